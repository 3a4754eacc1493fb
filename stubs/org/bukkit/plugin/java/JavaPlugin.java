// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private FileConfiguration config;
	public void setDataFolder(File dataFolder) { this.dataFolder = dataFolder; }
	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return Bukkit.getServer(); }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	/**
	 * Reads only config.yml, where Bukkit's reloadConfig also applies the jar's bundled config.yml
	 * as defaults.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public void saveConfig() { getConfig().save(new File(dataFolder, "config.yml")); }
}
