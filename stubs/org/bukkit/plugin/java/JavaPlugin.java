// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(configFile.exists() ? Files.readString(configFile.toPath()) : "", getClass().getClassLoader().getResourceAsStream("config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// Save errors print a stack trace here; Bukkit logs them at SEVERE through the
			// plugin's logger.
			e.printStackTrace();
		}
	}

	public Command getCommand(String name) {
		for (Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Object aliases = entry.getValue().get("aliases");
			if (entry.getKey().equalsIgnoreCase(name) || (aliases instanceof List ? (List<?>) aliases : Collections.singletonList(aliases)).contains(name)) {
				return commands.computeIfAbsent(entry.getKey(), Command::new);
			}
		}
		return null;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
