// Stand-in for the Bukkit API, which no registry serves.
// StandInServer sets these fields.
package org.bukkit;

import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static ConsoleCommandSender console;
	static PluginManager pluginManager;
	static Map<String, Player> players;

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Exact names only; Bukkit matches prefixes too.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
}
