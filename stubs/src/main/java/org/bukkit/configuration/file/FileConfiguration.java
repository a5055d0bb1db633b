// Stand-in for Bukkit's FileConfiguration: whole paths are the YAML keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/**
 * Dotted paths stay flat top-level keys here; Bukkit nests them at each dot.
 */
public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public void load(File file) throws IOException {
		Map<String, Object> loaded = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : null;
		if (loaded != null) values = loaded;
	}

	public void save(File file) throws IOException { Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes()); }
	public boolean contains(String path) { return values.containsKey(path); }
	public void set(String path, Object value) { values.put(path, value); }

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
