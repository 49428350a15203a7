// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> description;

	public PluginDescriptionFile(InputStream stream) {
		description = new Yaml().load(stream);
	}

	public String getName() {
		return (String) description.get("name");
	}

	public String getVersion() {
		return String.valueOf(description.get("version"));
	}

	public List<?> getAuthors() {
		// Here "author" hides "authors" and neither gives null; Bukkit lists both, or an empty
		// list.
		return description.containsKey("author") ? Collections.singletonList(description.get("author")) : (List<?>) description.get("authors");
	}

	public String getDescription() {
		return (String) description.get("description");
	}

	public String getMain() {
		return (String) description.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) description.get("commands");
	}
}
