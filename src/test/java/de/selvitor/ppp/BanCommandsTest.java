/*
 * Tests for the ban commands, run against the shared proxy and MySQL database set up in PPPTest.
 * Each test joins players through the test proxy, runs commands as the console or as a player, and
 * checks the captured console text with substring matches. The tables are truncated before every
 * test, so each test's first ban gets ID 1, which the baninfo and proofban calls rely on.
 */
package de.selvitor.ppp;

import de.selvitor.ppp.commands.COMMAND_ban;
import de.selvitor.ppp.commands.COMMAND_baninfo;
import de.selvitor.ppp.commands.COMMAND_banlist;
import de.selvitor.ppp.commands.COMMAND_check;
import de.selvitor.ppp.commands.COMMAND_disableban;
import de.selvitor.ppp.commands.COMMAND_proofban;
import de.selvitor.ppp.commands.COMMAND_unban;
import de.selvitor.ppp.utils.MySQL;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.junit.jupiter.api.Test;

class BanCommandsTest extends PPPTest {

	/**
	 * JUnit builds a new instance for each test method by default, so these command objects are
	 * created fresh for every test.
	 */
	final COMMAND_ban ban = new COMMAND_ban("ban");
	final COMMAND_baninfo baninfo = new COMMAND_baninfo("baninfo");
	final COMMAND_banlist banlist = new COMMAND_banlist("banlist");
	final COMMAND_proofban proofban = new COMMAND_proofban("proofban");
	final COMMAND_disableban disableban = new COMMAND_disableban("disableban");
	final COMMAND_unban unban = new COMMAND_unban("unban");
	final COMMAND_check check = new COMMAND_check("check");

	@Test
	void banDisconnectsAndBaninfoShowsTheBan() {
		proxy.join("Steve", "127.0.0.5");
		// A one-day ban kicks the online player, and the disconnect message is printed by the test
		// proxy.
		String out = run(console, ban, "Steve 1d Hacking");
		assertSays("Steve was disconnected: You got banned!", out);
		assertSays("Sucessfully banned Player Steve!", out);
		out = run(console, baninfo, "1");
		// Remaining time is read moments after the ban was set, so it is expected to be just under
		// one day rather than exactly 24 hours.
		assertSays("ID: 1\nPlayer: Steve\nState: ✘ (Not Proofed yet)\nReason: Hacking \nOperator: CONSOLE\nRemaining Time: 23 Hour(s) 59 Minute(s)", out);
	}

	@Test
	void banRefusesWrongTimesAndUnknownUsersAndTakesEndless() {
		proxy.join("Alex", "127.0.0.6");
		// An unknown unit, an unknown player and a missing reason are each refused before anything
		// is stored.
		assertSays("Wrong time format!", run(console, ban, "Alex 3x x"));
		assertSays("User not found!", run(console, ban, "Nobody 1d x"));
		assertSays("Please use: /ban <Player> <Time> <Reason>", run(console, ban, "Alex 1d"));
		// A time of -1 creates an endless ban, which baninfo shows as ∞.
		run(console, ban, "Alex -1 Griefing");
		assertSays("Remaining Time: ∞", run(console, baninfo, "1"));
	}

	@Test
	void banlistSelectsTheBans() {
		proxy.join("Steve", "127.0.0.5");
		proxy.join("Alex", "127.0.0.6");
		run(console, ban, "Steve 1d Hacking");
		run(console, ban, "Alex -1 Griefing");
		// After Alex's ban is proofed and Steve is unbanned, only ban 2 is active and no unproofed
		// ban is left, which the filters below check.
		run(console, proofban, "2 video.mp4");
		run(console, unban, "Steve");
		String out = run(console, banlist, "All");
		assertSays("All Bans:\n» #1 Steve | ban_unbanned:CONSOLE | Hacking \n» #2 Alex | ✔ (Proofed) | Griefing", out);
		// The filter is given in lower case here and in mixed case above; both are accepted.
		assertSays("Active Bans:\n» #2 Alex", run(console, banlist, "active"));
		assertSays("No Bans found!", run(console, banlist, "Unproofed"));
		assertSays("Please use: /banlist Active,Unproofed,All", run(console, banlist, "Foo"));
	}

	@Test
	void proofbanAndDisablebanWorkOnce() {
		proxy.join("Steve", "127.0.0.5");
		run(console, ban, "Steve 1d Hacking");
		assertSays("Ban 1 proofed!", run(console, proofban, "1 video.mp4"));
		// A second proofban keeps the first proof, as the baninfo check below shows.
		assertSays("already proofed", run(console, proofban, "1 other.mp4"));
		assertSays("Proof: video.mp4 \nProof-Operator: CONSOLE", run(console, baninfo, "1"));
		assertSays("Ban 1 disabled!", run(console, disableban, "1"));
		assertSays("already disabled", run(console, disableban, "1"));
		// Once a ban is disabled, the player no longer counts as banned.
		assertSays("is not banned", run(console, unban, "Steve"));
	}

	@Test
	void unknownBanIdsAreInvalid() {
		assertSays("Invalid Ban-ID", run(console, baninfo, "999"));
		// A non-numeric ID gets the same message as an unknown one.
		assertSays("Invalid Ban-ID", run(console, baninfo, "abc"));
		assertSays("Invalid Ban-ID", run(console, proofban, "999 x"));
		assertSays("Invalid Ban-ID", run(console, disableban, "999"));
	}

	@Test
	void unbanAndCheck() {
		proxy.join("Steve", "127.0.0.5");
		run(console, ban, "Steve 1d Hacking");
		assertSays("Name: Steve\nUUID: 5627dd98-e6be-3c21-b8a8-e92344183641\nActive Bans: 1 (1)\nIPs: 127.0.0.5\nBanned: ✔", run(console, check, "Steve"));
		assertSays("Sucessfully unbanned Player Steve!", run(console, unban, "Steve"));
		assertSays("The Player Steve is not banned!", run(console, unban, "Steve"));
		// The unban leaves the stored IP history unchanged and clears only the active ban.
		assertSays("Active Bans: 0 ()\nIPs: 127.0.0.5\nBanned: ✘", run(console, check, "Steve"));
	}

	@Test
	void aBanWhoseTimeRanOutEnds() {
		proxy.join("Steve", "127.0.0.5");
		run(console, ban, "Steve 1d Hacking");
		// Setting End to 1, a point long past, expires every stored ban without waiting a day.
		MySQL.update("UPDATE `ppp_bans` SET `End` = 1");
		assertSays("Banned: ✘", run(console, check, "Steve"));
		// The expired ban stays listed, now in the ended state, with no time left.
		assertSays("State: ban_ended", run(console, baninfo, "1"));
		assertSays("Remaining Time: 0 Second(s)", run(console, baninfo, "1"));
	}

	@Test
	void playersNeedThePermission() {
		// The extra arguments grant permissions: Mod may ban and view bans, and Guest has none.
		ProxiedPlayer mod = proxy.join("Mod", "127.0.0.10", "ppp.ban", "ppp.baninfo");
		ProxiedPlayer guest = proxy.join("Guest", "127.0.0.11");
		proxy.join("Alex", "127.0.0.6");
		// Messages sent to a player are printed with the player's name in brackets, which the test
		// uses to see who received them.
		assertSays("[Guest] [PPP] You are not allowed to do that!", run(guest, ban, "Alex 1h x"));
		assertSays("[Mod] [PPP] Sucessfully banned Player Alex!", run(mod, ban, "Alex 1h x"));
		// A ban made by a player records that player's name as the operator.
		assertSays("Operator: Mod", run(mod, baninfo, "1"));
	}
}
