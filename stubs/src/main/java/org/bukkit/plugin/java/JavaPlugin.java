// Stand-in for Bukkit's JavaPlugin: config.yml is loaded from the data folder the server hands it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder, configFile;
	private final FileConfiguration config = new FileConfiguration();

	public void initialize(Server server, File dataFolder) throws IOException {
		this.server = server;
		this.dataFolder = dataFolder;
		configFile = new File(dataFolder, "config.yml");
		config.load(configFile);
	}

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public FileConfiguration getConfig() { return config; }
	/**
	 * Throws IOException, whereas Bukkit's saveConfig catches and logs it.
	 */
	public void saveConfig() throws IOException { config.save(configFile); }
	public abstract void onEnable();
	public abstract void onDisable();
}
