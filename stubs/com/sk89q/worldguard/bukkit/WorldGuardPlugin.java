// WorldGuard stand-in.
package com.sk89q.worldguard.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private final Map<Block, List<Player>> regions = new HashMap<>();
	public void protect(Block block, Player... members) { regions.put(block, Arrays.asList(members)); }

	public boolean canBuild(Player player, Block block) {
		List<Player> members = regions.get(block);
		// Build rights come only from this map, not from WorldGuard regions or flags.
		return members == null || members.contains(player);
	}
}
