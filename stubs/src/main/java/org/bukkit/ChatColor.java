// Stand-in for Bukkit's ChatColor, printed as its colour code.
package org.bukkit;

public enum ChatColor {
	DARK_RED;

	@Override
	public String toString() { return "\u00A74"; }
}
