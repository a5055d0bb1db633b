// Stand-in for Bukkit's Entity: a thing at a location.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private Location location;

	public Entity(Location location) { this.location = location; }
	public Location getLocation() { return location; }
	public void teleport(Entity destination) { location = destination.getLocation(); }
	public void setFireTicks(int ticks) {} // nothing burns here
}
