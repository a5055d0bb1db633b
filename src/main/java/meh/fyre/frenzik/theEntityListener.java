/*
 * Ends a shooting when its target player dies: drops the name from the static NMATK.isBeingShot
 * set, zeroes the shot count and restores creative mode if it was recorded.
 */
package meh.fyre.frenzik;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;

public class theEntityListener extends EntityListener {
	private final NMATK plugin;
	
	public theEntityListener(NMATK instance)
	{
		plugin = instance;
	}
	
	@Override
	public void onEntityDeath(EntityDeathEvent event) 
	{
		if (event.getEntity() instanceof Player && NMATK.isBeingShot.contains(((Player) event.getEntity()).getName()))
		{
			Player victim = (Player) event.getEntity();
			NMATK.isBeingShot.remove(victim.getName());
			// shots is one field on the plugin, so this zeroes the count whoever was shot.
			plugin.shots = 0;
			if (NMATK.wasCreative.contains(victim)){
				victim.setGameMode(GameMode.CREATIVE);
				NMATK.wasCreative.remove(victim);
			}
		}
	}
}
