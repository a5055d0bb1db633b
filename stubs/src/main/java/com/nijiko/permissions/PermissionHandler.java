// Stand-in for the Permissions plugin's PermissionHandler: nodes granted per player name.
package com.nijiko.permissions;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.entity.Player;

public class PermissionHandler {
	private final Set<String> granted = new HashSet<>();

	public void grant(String player, String node) { granted.add(player + " " + node); }
	public boolean has(Player player, String node) { return granted.contains(player.getName() + " " + node); }
}
