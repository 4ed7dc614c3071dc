/*
 * Tests for the report, reportlist, reportinfo, checkreport, kick, notreportable and notbanable
 * commands. Before each test Steve, Alice and Bob join with different permissions, and commands
 * are run as those players or as the console. Player messages carry the receiver's name in
 * brackets, so each assertion also shows who received the reply.
 */
package de.selvitor.ppp;

import static org.junit.jupiter.api.Assertions.assertFalse;

import de.selvitor.ppp.commands.COMMAND_checkreport;
import de.selvitor.ppp.commands.COMMAND_kick;
import de.selvitor.ppp.commands.COMMAND_notbanable;
import de.selvitor.ppp.commands.COMMAND_notreportable;
import de.selvitor.ppp.commands.COMMAND_report;
import de.selvitor.ppp.commands.COMMAND_reportinfo;
import de.selvitor.ppp.commands.COMMAND_reportlist;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReportKickCommandsTest extends PPPTest {

	final COMMAND_report report = new COMMAND_report("report");
	final COMMAND_reportinfo reportinfo = new COMMAND_reportinfo("reportinfo");
	final COMMAND_reportlist reportlist = new COMMAND_reportlist("reportlist");
	final COMMAND_checkreport checkreport = new COMMAND_checkreport("checkreport");
	final COMMAND_kick kick = new COMMAND_kick("kick");
	final COMMAND_notbanable notbanable = new COMMAND_notbanable("notbanable");
	final COMMAND_notreportable notreportable = new COMMAND_notreportable("notreportable");
	ProxiedPlayer alice;
	ProxiedPlayer bob;

	/**
	 * Runs after the base class empties the tables. Alice may report and kick, Bob may only
	 * report, and Steve has no permissions.
	 */
	@BeforeEach
	void joinPlayers() {
		proxy.join("Steve", "127.0.0.5");
		alice = proxy.join("Alice", "127.0.0.7", "ppp.report", "ppp.kick");
		bob = proxy.join("Bob", "127.0.0.8", "ppp.report");
	}

	@Test
	void aPlayerReportsAnotherOnce() {
		assertSays("[Alice] [PPP] You reported Steve!", run(alice, report, "Steve Spamming"));
		// The same reporter cannot report a player twice, but a different reporter, Bob, still
		// can.
		assertSays("[Alice] [PPP] You already reported this Player!", run(alice, report, "Steve again"));
		assertSays("[Bob] [PPP] You reported Steve!", run(bob, report, "Steve Hacking"));
		assertSays("[Alice] [PPP] User not found!", run(alice, report, "Nobody x"));
		assertSays("Please use: /report <Player> <Reason>", run(alice, report, "Steve"));
	}

	@Test
	void reportsAreListedShownAndChecked() {
		run(alice, report, "Steve Spamming");
		run(bob, report, "Steve Hacking");
		assertSays("Unchecked Reports:\n» #1 Steve | ✘ | Spamming \n» #2 Steve | ✘ | Hacking", run(console, reportlist, "Unchecked"));
		// Only the Time label is matched because the stored time changes from run to run.
		assertSays("ID: 1\nPlayer: Steve\nChecked: ✘\nReason: Spamming \nReporter: Alice\nTime: ", run(console, reportinfo, "1"));
		assertSays("Report 1 checked!", run(console, checkreport, "1"));
		assertSays("already checked", run(console, checkreport, "1"));
		assertSays("Checked: ✔", run(console, reportinfo, "1"));
		assertSays("Check-Operator: CONSOLE", run(console, reportinfo, "1"));
		// A checked report leaves the Unchecked list but still appears under All.
		assertFalse(run(console, reportlist, "Unchecked").contains("#1"));
		assertSays("» #1 Steve | ✔ | Spamming", run(console, reportlist, "All"));
		assertSays("Invalid Report-ID", run(console, reportinfo, "999"));
		assertSays("Invalid Report-ID", run(console, checkreport, "999"));
		// Checking the last open report leaves the Unchecked list empty.
		run(console, checkreport, "2");
		assertSays("No Reports found!", run(console, reportlist, "Unchecked"));
	}

	@Test
	void notreportableTogglesAndIsForTheConsoleOnly() {
		// Each call flips the flag: the first turns reporting off and the second turns it back on.
		assertSays("Steve is not reportable anymore!", run(console, notreportable, "Steve"));
		assertSays("[Bob] [PPP] This Player can not be reported!", run(bob, report, "Steve x"));
		// The console can still report a player who is marked not reportable.
		assertSays("You reported Steve!", run(console, report, "Steve x"));
		assertSays("Steve is reportable again!", run(console, notreportable, "Steve"));
		assertSays("[Bob] [PPP] You reported Steve!", run(bob, report, "Steve x"));
		assertSays("[Alice] [PPP] Only the Console can do that!", run(alice, notreportable, "Steve"));
		assertSays("[Alice] [PPP] Only the Console can do that!", run(alice, notbanable, "Steve"));
	}

	@Test
	void kickRespectsNotbanable() {
		// The kick disconnects Steve and shows the reason and the kicking player on the kick
		// screen.
		String out = run(alice, kick, "Steve Language");
		assertSays("Steve was disconnected: \n- You got kicked from this Server -\n\nReason: Language \nOperator: Alice", out);
		assertSays("[Alice] [PPP] Sucessfully kicked Player Steve!", out);
		assertSays("Steve is not banable anymore!", run(console, notbanable, "Steve"));
		// Steve rejoins because the kick above disconnected him.
		proxy.join("Steve", "127.0.0.5");
		assertSays("[Alice] [PPP] This Player is not banable!", run(alice, kick, "Steve x"));
		// Not banable blocks a kick by a player, but the console can still kick.
		assertSays("Operator: CONSOLE", run(console, kick, "Steve x"));
		assertSays("User not found!", run(console, kick, "Nobody x"));
		// Bob lacks ppp.kick, so his kick is refused.
		assertSays("You are not allowed to do that!", run(bob, kick, "Alice x"));
	}
}
