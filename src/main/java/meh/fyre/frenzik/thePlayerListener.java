/*
 * Reacts to chat lines naming both an arrow and a knee by marking the speaker for arrowSlay, and
 * forwards each move of a marked player to the plugin. Ops are spared only when OpImmunity is
 * true. Other players are spared when hasPermissions grants AttK.arrowknee, which never happens
 * for a non-op without a Permissions plugin.
 */
package meh.fyre.frenzik;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;

public class thePlayerListener extends PlayerListener {
	private final NMATK plugin;
	
	public thePlayerListener(NMATK instance)
	{
		plugin = instance;
	}
	
	@Override
	public void onPlayerChat(PlayerChatEvent event) 
	{
		// Both words are matched case-insensitively anywhere in the message, so a line like "Knee
		// ARROWS" also triggers.
		if (event.getMessage().toLowerCase().contains("arrow") && event.getMessage().toLowerCase().contains("knee"))
		{
        	if (event.getPlayer().isOp())
        	{
        		if (plugin.config.getBoolean("General.OpImmunity", false)){
                	return;
                }
        		// Only players not already in survival are switched and recorded, so arrowSlay's
        		// non-lethal branch restores creative mode only to them.
        		if (event.getPlayer() != null && event.getPlayer().getGameMode() != GameMode.SURVIVAL){
        			event.getPlayer().setGameMode(GameMode.SURVIVAL);
        			NMATK.wasCreative.add(event.getPlayer());	
        		}
        		Player victim = event.getPlayer();
        		World world = event.getPlayer().getWorld();
        		NMATK.isBeingShot.add(event.getPlayer().getName());
        		plugin.getServer().broadcastMessage(ChatColor.DARK_RED + event.getPlayer().getName() + " took his arrow to the knee, and 50 more.");
        		// The probe walks the diagonal from offset -4 to 5 on x and z, one block above the
        		// feet. It checks at most ten blocks and returns at the first air block (type id
        		// 0).
        		int x = -4;
        		Location arrows = new Location(world, victim.getLocation().getX()+x, victim.getLocation().getY()+1, victim.getLocation().getZ()+x);
        		// Step diagonally around the victim looking for an air block
        		for(;;)
    			{
    				if (arrows.getBlock().getTypeId() == 0){
    				return;
    				}
    				x++;
    				arrows = new Location(world, victim.getLocation().getX()+x, victim.getLocation().getY()+1, victim.getLocation().getZ()+x);
    				if (arrows.getBlock().getTypeId() == 0){
    				return;
    				}
    				if (x > 4){
    					return;
    				}
    				
    			}
            }
            else{
            	// For a non-op, hasPermissions can only return true through the handler, so this
            	// node works as an exemption.
            	if (NMATK.hasPermissions(event.getPlayer(), "AttK.arrowknee"))
            	{
            		return;
            	}
            	else
            	{
            		if (event.getPlayer() != null && event.getPlayer().getGameMode() != GameMode.SURVIVAL){
            			event.getPlayer().setGameMode(GameMode.SURVIVAL);
            			NMATK.wasCreative.add(event.getPlayer());	
            		}
            		Player victim = event.getPlayer();
            		World world = event.getPlayer().getWorld();
            		NMATK.isBeingShot.add(event.getPlayer().getName());
            		plugin.getServer().broadcastMessage(ChatColor.DARK_RED + event.getPlayer().getName() + " took his arrow to the knee, and 50 more.");
            		int x = -4;
            		Location arrows = new Location(world, victim.getLocation().getX()+x, victim.getLocation().getY()+1, victim.getLocation().getZ()+x);
            		// Step diagonally around the victim looking for an air block
            		for(;;)
        			{
        				if (arrows.getBlock().getTypeId() == 0){
        				return;
        				}
        				x++;
        				arrows = new Location(world, victim.getLocation().getX()+x, victim.getLocation().getY()+1, victim.getLocation().getZ()+x);
        				if (arrows.getBlock().getTypeId() == 0){
        				return;
        				}
        				if (x > 4){
        					return;
        				}
        				
        			}
            	}
            }
		}
	}
	@Override
	public void onPlayerMove(PlayerMoveEvent event) 
	{
		// Runs on every move event, so the rate of hits follows how often the marked player moves.
		if (NMATK.isBeingShot.contains(event.getPlayer().getName())){
			plugin.arrowSlay(event.getTo(), event.getPlayer().getWorld(), event.getPlayer());
		}
	}
}
