// Stand-in for Bukkit's World: spawning an arrow prints where.
package org.bukkit;

import org.bukkit.entity.Arrow;
import org.bukkit.util.Vector;

public class World {
	public Arrow spawnArrow(Location location, Vector velocity, float speed, float spread) {
		System.out.println("Arrow at " + location.getX() + ", " + location.getY() + ", " + location.getZ());
		return new Arrow(location);
	}
}
