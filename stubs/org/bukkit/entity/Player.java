// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;

/**
 * Unlike Bukkit's Player, extends nothing.
 */
public interface Player {
	boolean hasPermission(String name);
	boolean addPotionEffect(PotionEffect effect, boolean force);
	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
}
