// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) { yaml = new org.yaml.snakeyaml.Yaml().load(in); }
	/**
	 * A missing key gives the text "null", whereas Bukkit rejects such a file.
	 */
	public String getName() { return String.valueOf(yaml.get("name")); }
	public String getVersion() { return String.valueOf(yaml.get("version")); }
	public String getMain() { return String.valueOf(yaml.get("main")); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yaml.get("commands"); }
}
