// Stand-in for Bukkit's Vector: the stand-in world keeps no flight.
package org.bukkit.util;

public class Vector {
	public Vector(double x, double y, double z) {}
}
