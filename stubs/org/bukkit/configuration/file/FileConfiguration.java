// Stand-in for Bukkit's FileConfiguration: YAML read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

public class FileConfiguration {

	private Object root;

	/**
	 * A missing or unreadable file leaves every value unset, with no jar defaults behind it as
	 * Bukkit has.
	 */
	public FileConfiguration(File file) {
		try (Reader in = new FileReader(file)) {
			root = new org.yaml.snakeyaml.Yaml().load(in);
		} catch (IOException e) {
		}
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) { return getString(path, null); }
	public String getString(String path, String def) { return get(path) == null ? def : String.valueOf(get(path)); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public boolean getBoolean(String path) { return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
}
