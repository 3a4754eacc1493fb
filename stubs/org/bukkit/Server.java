// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server declares many more methods.
 */
public interface Server {
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	Collection<Player> getOnlinePlayers();
}
