// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Has no cancel state or held item, unlike Bukkit's event.
 */
public class BlockDamageEvent {
	private final Player player;
	private final Block block;
	public BlockDamageEvent(Player player, Block block) { this.player = player; this.block = block; }
	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
}
