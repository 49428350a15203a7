/*
 * Serves as the plugin entry point. On enable it publishes itself through the static instance,
 * logs a banner, registers the two tool listeners and the tt command executor, and writes the
 * default config. It then builds one of each tool into the static items list. The tool factories
 * read Core.instance and its config, so the instance must be set and the config loaded before any
 * item is built.
 */
package com.ZallaDex.TrinityTools;

import com.ZallaDex.TrinityTools.Commands.Tools;
import com.ZallaDex.TrinityTools.Tools.FlameDagger;
import com.ZallaDex.TrinityTools.Tools.WitherScythe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	public static Core instance;
	
	/**
	 * Field initializers run when the plugin object is constructed, before onEnable.
	 */
	PluginDescriptionFile pdf = getDescription();
	ConsoleCommandSender cLogger = Bukkit.getConsoleSender();
	PluginManager pm = Bukkit.getPluginManager();
	
	public static ArrayList<ItemStack> items = new ArrayList<ItemStack>();
	
	FlameDagger fd = new FlameDagger();
	WitherScythe ws = new WitherScythe();
	
	Tools tools = new Tools();
	
	@Override
	public void onEnable() {
		// This is set first because FlameDagger and WitherScythe read configuration through this
		// static reference.
		instance = this;
		enabledServerLog();
		registerEvents();
		registerCommands();
		loadConfigurations();
		// This runs last because building the items reads material and display name from the
		// loaded config.
		addItems();
	}
	
	@Override
	public void onDisable() {
		disabledServerLog();
	}
	
	public void enabledServerLog() {
		cLogger.sendMessage("=-=-=-=-=-[TrinityTools]-=-=-=-=-=");
		cLogger.sendMessage("Version: " + pdf.getVersion());
		cLogger.sendMessage("Author: " + pdf.getAuthors());
		cLogger.sendMessage(ChatColor.translateAlternateColorCodes('&', pdf.getDescription()));
		cLogger.sendMessage("=-=-=-=-=-[TrinityTools]-=-=-=-=-=");
	}
	
	public void disabledServerLog() {
		cLogger.sendMessage("=-=-=-=-=-[TrinityTools]-=-=-=-=-=");
		cLogger.sendMessage("Version: " + pdf.getVersion());
		cLogger.sendMessage("Author: " + pdf.getAuthors());
		cLogger.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Thanks for using TrinityTools"));
		cLogger.sendMessage("=-=-=-=-=-[TrinityTools]-=-=-=-=-=");
	}
	
	public void registerEvents() {
		pm.registerEvents(fd, this);
		pm.registerEvents(ws, this);
	}
	
	public void registerCommands() {
		getCommand("tt").setExecutor(tools);
	}
	
	public void loadConfigurations() {
		// Copies the default values bundled with the plugin into the live config, after which
		// saveConfig writes the file to the data folder.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void addItems() {
		items.add(FlameDagger.flameDagger());
		items.add(WitherScythe.witherScythe());
	}
}
