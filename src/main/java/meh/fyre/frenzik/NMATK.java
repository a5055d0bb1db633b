/*
 * Bukkit plugin entry point that loads two boolean settings, hooks the Permissions plugin if it is
 * present, and registers listeners for chat, movement and entity death. The chat listener puts
 * player names into isBeingShot, and arrowSlay then hits those players on each move event. The
 * hits continue until the player is killed or, with KillPlayer off, left at one health, unmarked,
 * and put back in creative mode if wasCreative holds them. Both lists are static and shared with
 * the listener.
 */
package meh.fyre.frenzik;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class NMATK extends JavaPlugin {
    private static final Logger log = Logger.getLogger("Minecraft");
	public static PermissionHandler permissionHandler = null;
    private final thePlayerListener playerListener = new thePlayerListener(this);
    private final theEntityListener entityListener= new theEntityListener(this);
    /**
     * Names of players marked for arrows; the chat listener appends them without a duplicate
     * check, and onPlayerMove tests membership on every move.
     */
    public static ArrayList<String> isBeingShot = new ArrayList<String>();
	public static ArrayList<Player> wasCreative = new ArrayList<Player>();
	FileConfiguration config;
    /**
     * A single hit counter on the plugin instance, shared by every player being shot rather than
     * kept per player.
     */
    public int shots = 0;

    /**
     * Called When the Plugin is enabled
     */
    @Override
    public void onEnable() {
        try{
        	config = getConfig();
        	getDataFolder().mkdir();
        	File configFile = new File(getDataFolder() + File.separator + "config.yml");
        	configFile.createNewFile();
        	
        	// Only missing keys get defaults, so values an admin already set survive each enable;
        	// saveConfig then writes the result out.
        	if (!config.contains("General.KillPlayer"))
        		config.set("General.KillPlayer", true);
        	
        	if (!config.contains("General.OpImmunity"))
        		config.set("General.OpImmunity", false);
        	
        	saveConfig();
        	
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }

        // Runs even when config setup threw, so the listeners are still registered.
        setupPermissions();
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvent(Event.Type.PLAYER_CHAT, playerListener, Event.Priority.Monitor, this);
        pm.registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.ENTITY_DEATH, entityListener, Event.Priority.Normal, this);
    	log.info("[Attk] Enabled!");
    }
    /**
     * Called When the Plugin is Disabled
     */
    @Override
    public void onDisable() {
    	log.info("[Attk] Disabled!");
    }
    
    /**
     * In kill mode each call takes 5 health, or sets 0 when health is under 5; for example, 12
     * health goes to 7, 2, then 0 over three moves. The location is rebuilt at +2, +1, +2 from the
     * player, so the passed value does not affect placement.
     */
    public void arrowSlay(Location arrows, World world, Player player)
    {	
    	if (config.getBoolean("General.KillPlayer", true)){
    	arrows = new Location(world, player.getLocation().getX()+2, player.getLocation().getY()+1, player.getLocation().getZ()+2);
    	Arrow arrow = world.spawnArrow(arrows,new Vector(5, 1, 5),2, 4);
    	world.spawnArrow(arrows, new Vector(5, 1, 5), 2, 4);
    	// Only the first of the two spawned arrows is set burning and moved onto the player.
    	arrow.setFireTicks(100);
    	arrow.teleport(player);
    	if (player.getHealth() < 5){
    		player.setHealth(0);
    		shots = 0;
    	}
    	else{
    		player.setHealth(player.getHealth() - 5);
    		shots++;
    		// After ten hits, counted across all shot players together, the current target is
    		// killed outright even with health left.
    		if (shots >= 10){
    			player.setHealth(0);
    			shots = 0;
    		}
    	}
    	}
    	else
    	{
    		arrows = new Location(world, player.getLocation().getX()+2, player.getLocation().getY()+1, player.getLocation().getZ()+2);
        	Arrow arrow = world.spawnArrow(arrows,new Vector(5, 1, 5),2, 4);
        	world.spawnArrow(arrows, new Vector(5, 1, 5), 2, 4);
        	arrow.setFireTicks(100);
        	arrow.teleport(player);
        	// Non-lethal mode leaves the player at one health and ends the effect after this
        	// single call.
        	player.setHealth(1);
        	isBeingShot.remove(player.getName());
        	if (wasCreative.contains(player)){
        		player.setGameMode(GameMode.CREATIVE);
        		wasCreative.remove(player);
        	}
    	}
    }
    
    public void setupPermissions() {

        Plugin permissionsPlugin = this.getServer().getPluginManager().getPlugin("Permissions");

        if (permissionsPlugin == null) {
            log.info("[AttK] Permission plugin not detected, defaulting to OP.");
        } else {
            permissionHandler = ((Permissions) permissionsPlugin).getHandler();
            log.info("[AttK] Permission plugin detected.");
        }
    }

    /**
     * Grants when the Permissions handler allows the node, and otherwise falls back to op status;
     * with no handler detected, only ops pass.
     */
    public static boolean hasPermissions(Player player, String node) {

        if ((permissionHandler != null)) {
            if (permissionHandler.has(player, node)) {
                return true;
            } else {
               return player.isOp();
            }
        } else {
           return player.isOp();
        }
    }
}
