/*
 * Handles the plugin's command for players by showing usage or help text, or by giving the custom
 * tools to a named online player. The argument count picks the branch, the first argument picks
 * the action, and for give the third argument picks the tool. Items come from the static factories
 * in FlameDagger and WitherScythe. Each give checks the sender's permission nodes from
 * Permissions, not the target's.
 */
package com.ZallaDex.TrinityTools.Commands;

import com.ZallaDex.TrinityTools.Permissions;
import com.ZallaDex.TrinityTools.Tools.FlameDagger;
import com.ZallaDex.TrinityTools.Tools.WitherScythe;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Tools implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		ConsoleCommandSender cSender = Bukkit.getConsoleSender();
		// If the sender is not a player
		if (!(sender instanceof Player)) {
			// The refusal goes to the server console rather than back to the sender, and returning
			// true ends handling.
			cSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cOnly players can do that!"));
			return true;
		}
		
		Player player = (Player)sender;
		
		// Only a command whose registered name is trinitytools reaches the branches below. Each
		// branch tests an exact argument count, so four or more arguments do nothing.
		if (cmd.getName().equalsIgnoreCase("trinitytools")) {
			
			if (args.length == 0) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cInvalid arguments"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /trinitytools|tt help"));
			}
			
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("give")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cInvalid arguments"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /tt give <player> <tool>"));
				}
				if (args[0].equalsIgnoreCase("help")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c========[TrinityTools]========"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/tt help - &3Display help menu"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/tt give <player> <tool> - &3Give player a tool"));
				}
			}
			
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cInvalid arguments"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /tt give <player> <tool>"));
				}
			}
			
			if (args.length == 3) {
				if (args[0].equalsIgnoreCase("give")) {
					String targetName = args[1];
					// Looks up an online player, and a null result stops the give before any item
					// is created.
					Player target = Bukkit.getPlayer(targetName);
					if (target == null) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c'" + targetName + "' not found"));
						return false;
					}
					String tool = args[2];
					// Give.All is the only node accepted here, and the target gets one of each
					// tool.
					if (tool.equalsIgnoreCase("all")) {
						if (!player.hasPermission(Permissions.command_giveAllTools)) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNo permission"));
						} else {
							target.getInventory().addItem(FlameDagger.flameDagger());
							target.getInventory().addItem(WitherScythe.witherScythe());
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have been given all tools"));
						}
					}
					
					if (tool.equalsIgnoreCase("flamedagger")) {
						// Either Give.All or the tool's own node is enough, so Give.All covers
						// every single-tool give.
						if (!player.hasPermission(Permissions.command_giveAllTools) && !player.hasPermission(Permissions.command_giveFlameDagger)) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNo permission"));
						} else {
							target.getInventory().addItem(FlameDagger.flameDagger());
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2" + player.getName() + " &6has given you a &l&cFlame Dagger"));
						}
					}
					
					// A third argument matching none of all, flamedagger or witherscythe passes
					// every check and sends nothing.
					if (tool.equalsIgnoreCase("witherscythe")) {
						if (!player.hasPermission(Permissions.command_giveAllTools) && !player.hasPermission(Permissions.command_giveWitherScythe)) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNo permission"));
						} else {
							target.getInventory().addItem(WitherScythe.witherScythe());
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2" + player.getName() + " &6has given you a &l&8Wither Scythe"));
						}
					}
				}
			}
			
		}
		// Every path except the console refusal ends with false, including completed gives. Bukkit
		// answers a false return by sending the command's configured usage message.
		return false;
	}
}
