/*
 * Runs the plugin end to end in StandInServer: run feeds console lines on standard input, captures
 * everything printed, and each test asserts on that text, where chat to a player shows as "[name]
 * message". Before each start, run deletes the saved config and may write a fresh one to set
 * chances, display names or drop rules, so tests never share config.
 */
package com.ZallaDex.TrinityTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.StandInServer;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class TrinityToolsTest {

	/**
	 * Relative to the working directory, the same plugins/<name>/config.yml path that JavaPlugin
	 * reads and saves.
	 */
	static final Path config = Paths.get("plugins/TrinityTools/config.yml");

	static String run(String configYml, String... lines) throws Exception {
		Files.deleteIfExists(config);
		if (configYml != null) {
			Files.createDirectories(config.getParent());
			Files.writeString(config, configYml);
		}
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Lines are joined with newlines and no "stop" is needed: at the end of input readLine
		// gives null, which ends the loop and still disables the plugin.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Runs to the end of input on this thread, so the output is complete when it returns.
		StandInServer.main(null);
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	@Test
	public void enablesWritesConfigAndDisables() throws Exception {
		String out = run(null);
		assertTrue(out.startsWith("=-=-=-=-=-[TrinityTools]-=-=-=-=-=\nVersion: 1.0\nAuthor: [ZallaDex]"));
		assertTrue(out.contains("§2Thanks for using TrinityTools"));
		// Compared as parsed YAML so only content counts, not layout; the cast picks
		// assertEquals(Object, Object) for the generic load results.
		assertEquals((Object) new Yaml().load(getClass().getResourceAsStream("/config.yml")), new Yaml().load(Files.readString(config)));
	}

	@Test
	public void usageAndHelp() throws Exception {
		String out = run(null, "join Alice", "Alice /tt", "Alice /trinitytools help", "Alice /tt give", "Alice /tt give Bob", "console /tt help");
		assertTrue(out.contains("[Alice] §cUsage: /trinitytools|tt help"));
		assertTrue(out.contains("[Alice] §c/tt give <player> <tool> - §3Give player a tool"));
		// n occurrences split the output into n + 1 pieces, so this demands exactly two usage
		// lines, one for "give" and one for "give Bob".
		assertEquals(2, out.split("Usage: /tt give <player> <tool>").length - 1);
		assertTrue(out.contains("\n§cOnly players can do that!"));
	}

	@Test
	public void giveNeedsTargetAndPermission() throws Exception {
		// Words after a joined name are that player's permission names.
		String out = run(null, "join Alice TrinityTools.Give.All", "join Fiona TrinityTools.Give.FlameDagger", "join Bob",
				"Alice /tt give Nobody all", "Alice /tt give Bob all", "Fiona /tt give Bob flamedagger", "Fiona /tt give Fiona witherscythe");
		assertTrue(out.contains("[Alice] §c'Nobody' not found"));
		assertTrue(out.contains("Bob gets §c§lFlame Dagger\nBob gets §8§lWither Scythe\n[Bob] §6You have been given all tools"));
		assertTrue(out.contains("[Bob] §2Fiona §6has given you a §l§cFlame Dagger"));
		assertTrue(out.contains("[Fiona] §cNo permission"));
		// Fiona holds only the FlameDagger permission, so the scythe never reaches her inventory.
		assertFalse(out.contains("Fiona gets"));
	}

	@Test
	public void flameDaggerSetsWhatItHitsOnFire() throws Exception {
		// Chance 100 makes the effect certain. The held slot starts at 0, the dagger, so the first
		// hit burns; slot 1 is empty and gives AIR, so the second hit does nothing.
		String out = run("Weapons:\n  FlameDagger:\n    Chance: 100\n    DisplayName: '&4Hot Knife'\n",
				"join Alice TrinityTools.Give.All", "Alice /tt give Alice flamedagger", "Alice hit Zombie", "Alice hold 1", "Alice hit Zombie");
		assertTrue(out.contains("Alice gets §4Hot Knife"));
		assertTrue(out.contains("Zombie burns for 100 ticks\n[Alice] §6You set §cZombie §6on fire"));
		assertEquals(1, out.split("burns").length - 1);
	}

	@Test
	public void witherScytheWithersPlayersOnly() throws Exception {
		String out = run("Weapons:\n  WitherScythe:\n    Chance: 100\n",
				"join Alice TrinityTools.Give.All", "join Bob", "Alice /tt give Alice witherscythe", "Alice hit Bob", "Alice hit Zombie");
		assertTrue(out.contains("Bob gets WITHER 1 for 100 ticks\n[Alice] §6You withered §8Bob"));
		assertFalse(out.contains("Zombie"));
	}

	@Test
	public void deathLeavesTheWeaponsUnlessDropOnDeath() throws Exception {
		String[] lines = { "join Alice TrinityTools.Give.All", "Alice /tt give Alice all", "Alice pickup IRON_SWORD", "Alice die" };
		assertTrue(run(null, lines).contains("Alice drops [IRON_SWORD]"));
		assertTrue(run("Weapons:\n  FlameDagger:\n    DropOnDeath: true\n", lines).contains("Alice drops [§c§lFlame Dagger, IRON_SWORD]"));
		assertTrue(run("Weapons:\n  WitherScythe:\n    DropOnDeath: true\n", lines).contains("Alice drops [§8§lWither Scythe, IRON_SWORD]"));
	}
}
