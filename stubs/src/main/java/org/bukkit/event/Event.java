// Stand-in for Bukkit's Event types and priorities.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_CHAT, PLAYER_MOVE, ENTITY_DEATH }

	public enum Priority { Normal, Monitor }
}
