// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration conf = new YamlConfiguration();
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			// A YAML syntax error escapes here, where Bukkit logs it and returns the empty config.
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) conf.values.putAll(read);
		} catch (IOException e) {
		}
		return conf;
	}
}
