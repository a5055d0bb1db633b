// Stand-in for Bukkit's Player: health from 20, at y 64 in a world of his own.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * Health reaching 0 kills nothing here until Server.move fires the death event.
 */
public class Player extends Entity {
	private final String name;
	private final boolean op;
	private GameMode gameMode;
	private int health = 20;

	public Player(String name, boolean op, GameMode gameMode) {
		super(new Location(new World(), 0, 64, 0));
		this.name = name;
		this.op = op;
		this.gameMode = gameMode;
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public World getWorld() { return getLocation().getWorld(); }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public int getHealth() { return health; }
	public void setHealth(int health) { this.health = health; }
}
