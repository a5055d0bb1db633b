// Stand-in for Bukkit's PluginManager: plugins by name, a listener per event type.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<Event.Type, Listener> listeners = new HashMap<>();

	public void addPlugin(String name, Plugin plugin) { plugins.put(name, plugin); }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Keeps one listener per type, replacing earlier ones; Bukkit keeps all.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) { listeners.put(type, listener); }
	public Listener getListener(Event.Type type) { return listeners.get(type); }
}
