// Stand-in for a Bukkit server: runs the plugin that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }
	public void broadcastMessage(String message) { System.out.println(message); }

	/**
	 * With no chat listener this throws, where Bukkit would do nothing.
	 */
	public void chat(Player player, String text) {
		((PlayerListener) pluginManager.getListener(Event.Type.PLAYER_CHAT)).onPlayerChat(new PlayerChatEvent(player, text));
	}

	/**
	 * Fires the death event itself when health ends at 0 or below; Bukkit raises it from damage.
	 */
	public void move(Player player) {
		((PlayerListener) pluginManager.getListener(Event.Type.PLAYER_MOVE)).onPlayerMove(new PlayerMoveEvent(player, player.getLocation()));
		if (player.getHealth() <= 0)
			((EntityListener) pluginManager.getListener(Event.Type.ENTITY_DEATH)).onEntityDeath(new EntityDeathEvent(player));
	}

	public JavaPlugin loadPlugin(File plugins) throws Exception {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(plugins, description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		plugins.mkdir();
		JavaPlugin plugin = server.loadPlugin(plugins);
		Player player = new Player(args[0], false, GameMode.CREATIVE);
		server.chat(player, args[1]);
		for (int move = 0; move < 10 && player.getHealth() > 0; move++) {
			server.move(player);
			System.out.println(player.getName() + ": health " + player.getHealth() + ", " + player.getGameMode());
		}
		plugin.onDisable();
	}
}
