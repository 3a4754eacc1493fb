/*
 * Enables Main as a server would, against a deep-stubbed mock Server that hands back the given
 * WorldGuard plugin.
 */
package ru.welmevik.guardnoanim;

import static org.mockito.Mockito.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.Server;

// Does the server's part, on a mock server.
public class Example {
	static Main enable(File dataFolder, WorldGuardPlugin worldGuard) {
		Server server = mock(Server.class, RETURNS_DEEP_STUBS);
		when(server.getPluginManager().getPlugin("WorldGuard")).thenReturn(worldGuard);
		// The plugin's getServer reads Bukkit's static server, so the mock is installed before
		// onEnable runs.
		Bukkit.setServer(server);
		Main main = new Main();
		main.setDataFolder(dataFolder);
		main.onEnable();
		return main;
	}

	public static void main(String[] args) {
		enable(new File("plugins/GuardNoAnim"), new WorldGuardPlugin());
	}
}
