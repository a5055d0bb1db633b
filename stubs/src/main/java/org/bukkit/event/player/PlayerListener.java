// Stand-in for Bukkit's PlayerListener.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

/**
 * Only chat and move handlers, unlike Bukkit's.
 */
public class PlayerListener implements Listener {
	public void onPlayerChat(PlayerChatEvent event) {}
	public void onPlayerMove(PlayerMoveEvent event) {}
}
