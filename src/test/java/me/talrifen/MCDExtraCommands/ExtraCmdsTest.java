package me.talrifen.MCDExtraCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Each job, through the stand-in server that loads the plug-in from target/classes as the start does. */
public class ExtraCmdsTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private String started;

	@Before
	public void start() throws Exception {
		server = new StandInServer(new PrintStream(out, true));
		server.load(new File("target/classes"));
		started = out.toString();
		type("join alice", "join bob", "op alice");
	}

	/** Types the lines into the console and returns what they printed. */
	private String type(String... lines) {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString();
	}

	private String pass() {
		return type("getOpPass").substring("The Op Pass is : ".length()).trim();
	}

	@Test
	public void enablesAndDisables() throws Exception {
		assertEquals("ExtraCommands Version 1.0 Has Been Enabled!\n"
				+ "Use getOpPass in console to get the Op password for this session\n", started);
		out.reset();
		server.run(new BufferedReader(new StringReader("stop")));
		assertEquals("ExtraCommands Has Been Disabled!\n", out.toString());
	}

	@Test
	public void givesTheOpPassToTheConsole() {
		assertTrue(type("getOpPass").matches("The Op Pass is : [0-9a-z]+\n"));
	}

	@Test
	public void opsWithThePass() {
		assertEquals("[bob] You are now op!\n[alice] You Opped bob\n", type("alice /op " + pass() + " Bob"));
		assertTrue(server.getPlayer("bob").isOp());
	}

	@Test
	public void savesAPositionAndTeleportsBack() {
		type("alice /savepos Home", "alice /tptl 5 70 -3");
		assertEquals("[alice] You Have Been Teleported To home\n", type("alice /tpt home"));
		assertEquals("world 0.0 64.0 0.0", server.getPlayer("alice").getLocation().toString());
	}

	@Test
	public void teleportsToCoordinates() {
		type("alice /tptl 1 2 3");
		assertEquals("world 1.0 2.0 3.0", server.getPlayer("alice").getLocation().toString());
		type("alice /tptl world_nether 4 5 6");
		assertEquals("world_nether 4.0 5.0 6.0", server.getPlayer("alice").getLocation().toString());
	}

	@Test
	public void hidesAndShows() {
		assertEquals("[alice] bob Can no longer see you.\n[alice] bob Cannot see you.\n",
				type("alice /invis bob", "alice /invis test bob"));
		assertEquals("[alice] bob Can now see you.\n[alice] bob Can see you.\n",
				type("alice /invis bob", "alice /invis test bob"));
	}

	@Test
	public void trades() {
		for (int i = 0; i < 100; i++) {
			type("alice /trade create");
		}
		type("op bob", "give alice stone 10", "give alice diamond 1", "give bob diamond 3", "alice /trade create",
				"alice hold stone", "alice /trade setGive 10", "alice hold diamond", "alice /trade setWant 2");
		assertEquals("[alice] Trade Sent!\n[bob] alice Would Like to trade 10 Of Item STONE For 2 Of Item DIAMOND\n"
				+ "[bob] Type /Trade Accept to confirm this request\n", type("alice /trade send bob"));
		assertEquals("[bob] Trade Complete!\n[bob] No Current Trade Requests\n", type("bob /trade accept", "bob /trade accept"));
		assertTrue(type("look alice").endsWith("inventory [3 DIAMOND]\n"));
		assertTrue(type("look bob").endsWith("inventory [1 DIAMOND, 10 STONE]\n"));
	}

	@Test
	public void setsGameModes() {
		type("alice /agm c");
		assertEquals("CREATIVE", server.getPlayer("alice").getGameMode().name());
		assertEquals("[alice] bob is now in gamemode Creative\n[alice] bob is now in gamemode survival\n"
				+ "[alice] player bob is in gamemode SURVIVAL\n", type("alice /agm bob c", "alice /agm bob s", "alice /agm bob check"));
	}

	@Test
	public void onlyOpsPlaceBedrockAndIronRegistersOnce() {
		assertEquals("[bob] Only Ops can place bedrock\nbob was stopped placing bedrock\n", type("bob place bedrock"));
		assertEquals("alice placed bedrock\n", type("alice place bedrock"));
		assertEquals("[bob] [ExtraCommands] Iron Block Registerd, Extra Commands Next up date will give you the ablity"
				+ " to repair items at a cost using this!\nbob placed iron_block\n", type("bob place iron_block"));
		assertEquals("bob placed iron_block\n", type("bob place iron_block"));
	}

	@Test
	public void kicksOncePerSwearingMessage() {
		assertEquals("<bob> hello there\n<bob> my class passed\n", type("bob say hello there", "bob say my class passed"));
		assertEquals("bob was kicked: Tried to swear in chat\n", type("bob say what the fucking hell"));
		assertEquals("1", ExtraCmdListener.plugin.sessionkicks.get("bob"));
		type("join Bob", "Bob say FUCK");
		assertEquals("2", ExtraCmdListener.plugin.sessionkicks.get("bob"));
	}

	@Test
	public void refusesWrongArguments() {
		assertEquals("[alice] Please Name This Location\n[alice] Invalid Arguments\n", type("alice /savepos", "alice /tpt a b"));
		assertEquals("[alice] Invalid Arguments\n[alice] Usage : /TptL X, Y, Z\n[alice]    Or : /TptL World, X, Y, Z\n",
				type("alice /tptl 1 2"));
		assertTrue(type("alice /invis").startsWith("[alice] Invalid Arguments\n[alice] Usage : /Invis player name"));
		assertTrue(type("alice /agm").startsWith("[alice] Invalid Arguments\n[alice] Usage : /AGm "));
		assertEquals("[alice] Invalid args.\nUSAGE : Op [PlayerName]\n", type("alice /op a b c", "op"));
	}

	@Test
	public void refusesUnknownNames() {
		type("alice /savepos home", "op bob");
		assertEquals("[bob] Invalid Location Name\n[alice] Invalid World\n[alice] Invalid player or player not online\n"
				+ "[alice] Invalid player\n[alice] Invalid Player Name\nINVALID PLAYER NAME\n",
				type("bob /tpt home", "alice /tptl moon 1 2 3", "alice /invis carl", "alice /agm carl s",
						"alice /op " + pass() + " carl", "op carl"));
	}

	@Test
	public void refusesNonOps() {
		assertEquals("[bob] You do not have permission to perform this command\n"
				+ "[bob] You do not have permission to perfrom this command.\n", type("bob /tptl 1 2 3", "bob /op " + pass()));
		assertEquals("world 0.0 64.0 0.0", server.getPlayer("bob").getLocation().toString());
	}

	@Test
	public void wrongOpPassIsRefusedUnlessRegistered() {
		assertEquals("[alice] Incorrect Op pass use getOpPass in console to get the OP pass\n", type("alice /op wrong bob"));
		type("bob place iron_block");
		assertEquals("[bob] You are now op!\n", type("bob /op wrong"));
	}

	@Test
	public void refusesUnreadyTrades() {
		type("op bob", "give alice stone 10", "give alice diamond 1", "give bob diamond 1", "alice /trade create");
		assertEquals("[alice] Please finnish setting up your trade with :\n[alice] /trade setGive  + /trade setWant\n"
				+ "[bob] No Current Trade Requests\n", type("alice /trade send bob", "bob /trade accept"));
		type("alice hold stone", "alice /trade setGive 10", "alice hold diamond", "alice /trade setWant 2");
		assertEquals("[alice] Invalid Player!\n", type("alice /trade send carl"));
		type("alice /trade send bob");
		assertEquals("[bob] please make sure you and your trade partner have the correct ammount of items and try again.\n",
				type("bob /trade accept"));
		assertTrue(type("look bob").endsWith("inventory [1 DIAMOND]\n"));
	}
}
