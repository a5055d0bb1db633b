/*
 * Drives NMATK through the stub Server, where chat lines start a shooting, each move advances it
 * and the death event ends it. NMATK.isBeingShot and wasCreative are static, so each test empties
 * them first.
 */
package meh.fyre.frenzik;

import static org.junit.Assert.*;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;
import java.io.File;
import java.nio.file.Files;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class NMATKTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final Server server = new Server();

	@Before
	public void clearLists() {
		NMATK.isBeingShot.clear();
		NMATK.wasCreative.clear();
	}

	@Test
	public void arrowToTheKneeShootsUntilDeath() throws Exception {
		NMATK plugin = (NMATK) server.loadPlugin(plugins.getRoot());
		Player steve = new Player("Steve", true, GameMode.CREATIVE);
		// Not a trigger, so the next move leaves health at 20; the mixed-case line after it does
		// start shooting.
		server.chat(steve, "an arrow");
		server.move(steve);
		assertEquals(20, steve.getHealth());
		server.chat(steve, "my Arrow, my KNEE");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		// Each move costs 5 health: 15, 10, 5, 0; at 0 Server.move fires the death event,
		// restoring creative mode.
		for (int health = 15; health >= 0; health -= 5) {
			server.move(steve);
			assertEquals(health, steve.getHealth());
		}
		assertFalse(NMATK.isBeingShot.contains("Steve"));
		assertEquals(0, plugin.shots);
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
	}

	@Test
	public void settingsAndImmunity() throws Exception {
		// The folder must match the name in plugin.yml, since loadPlugin uses that folder as the
		// data folder.
		File config = new File(plugins.newFolder("AttK"), "config.yml");
		Files.write(config.toPath(), "General.KillPlayer: false\n".getBytes());
		PermissionHandler handler = new PermissionHandler();
		handler.grant("Alex", "AttK.arrowknee");
		server.getPluginManager().addPlugin("Permissions", new Permissions(handler));
		NMATK plugin = (NMATK) server.loadPlugin(plugins.getRoot());
		// The existing KillPlayer value is kept and the missing OpImmunity default is written
		// alongside it.
		assertEquals("General.KillPlayer: false\nGeneral.OpImmunity: false\n", new String(Files.readAllBytes(config.toPath())));

		server.chat(new Player("Alex", false, GameMode.CREATIVE), "arrow knee");
		assertFalse(NMATK.isBeingShot.contains("Alex"));
		Player steve = new Player("Steve", false, GameMode.CREATIVE);
		server.chat(steve, "arrow knee");
		server.move(steve);
		// With KillPlayer false, one move leaves Steve at 1 health and ends the shooting.
		assertEquals(1, steve.getHealth());
		assertFalse(NMATK.isBeingShot.contains("Steve"));
		assertEquals(GameMode.CREATIVE, steve.getGameMode());

		plugin.getConfig().set("General.OpImmunity", true);
		server.chat(new Player("Notch", true, GameMode.CREATIVE), "arrow knee");
		assertFalse(NMATK.isBeingShot.contains("Notch"));
	}
}
