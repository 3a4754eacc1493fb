/*
 * Drives a freshly enabled Main directly through its event handlers, its timer task and its
 * commands. Mockito verification then checks which potion effect amplifier each player is handed.
 * Before every test the plugin is enabled on a new mock server over an empty temporary folder.
 * Some tests rewrite config.yml on disk between calls.
 */
package ru.welmevik.guardnoanim;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.nio.file.*;
import java.util.Arrays;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.mockito.ArgumentCaptor;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Player builder = mock(Player.class), stranger = mock(Player.class), bypass = mock(Player.class);
	Block block = mock(Block.class);
	Main main;
	Path config;

	@Before
	public void enable() {
		WorldGuardPlugin worldGuard = new WorldGuardPlugin();
		// With builder as the only member, the stub's canBuild on this block is true for builder
		// and false for stranger and bypass.
		worldGuard.protect(block, builder);
		when(bypass.hasPermission("nobreakanim.bypass")).thenReturn(true);
		main = Example.enable(folder.getRoot(), worldGuard);
		config = folder.getRoot().toPath().resolve("config.yml");
	}

	/**
	 * Passes only if exactly one addPotionEffect call had this amplifier with force set to true;
	 * calls with other amplifiers are not counted.
	 */
	void given(Player player, int amplifier) { verify(player).addPotionEffect(argThat(e -> e.amplifier == amplifier), eq(true)); }
	void givenNothing(Player player) { verify(player, never()).addPotionEffect(any(), anyBoolean()); }

	@Test
	public void enablingWritesDefaultsAndStartsTheTimer() throws Exception {
		String text = new String(Files.readAllBytes(config));
		assertTrue(text.contains("Mousefix: true") && text.contains("Movefix: false"));
		verify(main.getServer().getPluginManager()).registerEvents(main, main);
		ArgumentCaptor<Runnable> timer = ArgumentCaptor.forClass(Runnable.class);
		// Captures the repeating task that onEnable scheduled, with a 5-tick delay and period, so
		// the test can run one pass by hand.
		verify(main.getServer().getScheduler()).scheduleSyncRepeatingTask(eq(main), timer.capture(), eq(5L), eq(5L));
		// Answers only for the arguments null and 5; any other call returns Mockito's default
		// null.
		when(stranger.getTargetBlock(null, 5)).thenReturn(block);
		when(main.getServer().getOnlinePlayers()).thenReturn(Arrays.asList(stranger));
		timer.getValue().run();
		given(stranger, 0);
	}

	@Test
	public void clickIntoAirAndMoveWithMovefixGiveFatigue() throws Exception {
		main.onPlayerInteract(new PlayerInteractEvent(stranger, null));
		main.onPlayerInteract(new PlayerInteractEvent(builder, block));
		main.onPlayerMove(new PlayerMoveEvent(builder));
		given(stranger, 4);
		givenNothing(builder);
		// Replaces the whole file, so Mousefix is no longer on disk.
		Files.write(config, "Movefix: true".getBytes());
		main.onPlayerMove(new PlayerMoveEvent(builder));
		given(builder, 4);
	}

	@Test
	public void damageLiftsFatigueOnlyWhereThePlayerMayBuild() {
		for (Player player : Arrays.asList(builder, stranger, bypass)) main.onBlockDamage(new BlockDamageEvent(player, block));
		given(builder, 0);
		given(stranger, 4);
		// The bypass permission stops any effect, though bypass is not a member of the block.
		givenNothing(bypass);
	}

	@Test
	public void commandsAnswerAndReloadTheConfig() throws Exception {
		CommandSender sender = mock(CommandSender.class);
		assertTrue(main.onCommand(sender, new Command("nobreakanim"), "", null));
		verify(sender).sendMessage("NoBreakAnim 0.2 plugin by Plugin Author");
		Files.write(config, "Debug: true".getBytes());
		assertTrue(main.onCommand(sender, new Command("nobreakanimreload"), "", null));
		verify(sender).sendMessage("[NoBreakAnim] Configuration reload");
		assertTrue(main.getConfig().getBoolean("Debug"));
	}
}
