// Stand-in for a Minecraft server, which no registry serves: it enables the plugin that plugin.yml
// names, runs it from console lines (see the README) until "stop", then disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		Bukkit.console = new ConsoleCommandSender();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.players = new HashMap<String, Player>();
		URL pluginYml = StandInServer.class.getResource("/plugin.yml");
		// As on a real server, each start loads the plugin's classes anew; the API stays shared.
		URLClassLoader loader = new URLClassLoader(new URL[] { new URL(pluginYml, ".") }, StandInServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && !name.startsWith("org.bukkit.") && findResource(name.replace('.', '/') + ".class") != null) {
					loaded = findClass(name);
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(new PluginDescriptionFile(pluginYml.openStream()).getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			Player player = Bukkit.getPlayer(words[0]);
			Command command = words.length > 1 && words[1].startsWith("/") ? plugin.getCommand(words[1].substring(1)) : null;
			if (words[0].equals("join") && words.length > 1) {
				Bukkit.players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			} else if (command != null && (player != null || words[0].equals("console"))) {
				command.getExecutor().onCommand(player != null ? player : Bukkit.console, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (player != null && words.length == 3 && words[1].equals("hold") && words[2].matches("\\d+")) {
				player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			} else if (player != null && words.length == 3 && words[1].equals("pickup") && Material.getMaterial(words[2]) != null) {
				player.getInventory().addItem(new ItemStack(Material.getMaterial(words[2])));
			} else if (player != null && words.length == 3 && words[1].equals("hit")) {
				Entity target = Bukkit.getPlayer(words[2]);
				Bukkit.pluginManager.callEvent(new EntityDamageByEntityEvent(player, target != null ? target : new Entity(words[2]), DamageCause.ENTITY_ATTACK));
			} else if (player != null && words.length == 2 && words[1].equals("die")) {
				List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(player.getInventory().getContents()));
				// Only this EntityDeathEvent is fired; a real Bukkit server fires
				// PlayerDeathEvent, its subclass, when a player dies.
				Bukkit.pluginManager.callEvent(new EntityDeathEvent(player, drops));
				System.out.println(player.getName() + " drops " + drops);
				player.getInventory().clear();
			} else {
				System.out.println("Unknown line");
			}
		}
		plugin.onDisable();
	}
}
