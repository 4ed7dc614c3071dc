/*
 * Tests the login and ping listeners that PPPTest registers, plus MySQL's reconnect behaviour. A
 * join refused by LoginListener returns null and prints the ban screen, and a ping from a banned
 * player's address gets the ban description and a favicon. The last test rewrites the shared
 * mysql.yml and then restores it, so later tests still connect.
 */
package de.selvitor.ppp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.selvitor.ppp.commands.COMMAND_ban;
import de.selvitor.ppp.commands.COMMAND_unban;
import de.selvitor.ppp.utils.MySQL;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.md_5.bungee.api.ServerPing;

import org.junit.jupiter.api.Test;

class LoginPingTest extends PPPTest {

	final COMMAND_ban ban = new COMMAND_ban("ban");

	@Test
	void aBannedPlayerIsRefusedAndHisAddressSeesTheBanMotd() {
		proxy.join("Steve", "127.0.0.5");
		run(console, ban, "Steve 1d Hacking");
		// The refused join returns null, and its refusal screen is captured from the console
		// output.
		String out = capture(() -> assertNull(proxy.join("Steve", "127.0.0.5")));
		assertSays("Steve was refused: \n- You are banned from this Server -\n\nID: 1\nState: ✘ (Not Proofed yet)\nReason: Hacking \nOperator: CONSOLE\nRemaining Time: 23 Hour(s)", out);
		ServerPing ping = proxy.ping("127.0.0.5");
		assertSays("You are banned from this Server!", ping.getDescription());
		assertNotNull(ping.getFaviconObject());
		// A ping from an address with no ban gets no favicon.
		assertNull(proxy.ping("127.0.0.9").getFaviconObject());
		run(console, new COMMAND_unban("unban"), "Steve");
		// After the unban, the same player and address can join and ping normally again.
		assertNotNull(proxy.join("Steve", "127.0.0.5"));
		assertNull(proxy.ping("127.0.0.5").getFaviconObject());
	}

	@Test
	void aBanThatRanOutNoLongerRefuses() {
		proxy.join("Alex", "127.0.0.6");
		run(console, ban, "Alex 1d x");
		// With an end time long past, the ban no longer blocks the ping or the login.
		MySQL.update("UPDATE `ppp_bans` SET `End` = 1");
		assertNull(proxy.ping("127.0.0.6").getFaviconObject());
		assertNotNull(proxy.join("Alex", "127.0.0.6"));
	}

	@Test
	void theBanScreenShowsAnEndlessBan() {
		proxy.join("Alex", "127.0.0.6");
		run(console, ban, "Alex -1 Griefing");
		// An endless ban shows ∞ on the refusal screen.
		assertSays("Remaining Time: ∞", capture(() -> proxy.join("Alex", "127.0.0.6")));
	}

	@Test
	void theBanScreenIsBuiltWhenTheOperatorsNameCanNotBeLookedUp() {
		proxy.join("Steve", "127.0.0.5");
		run(console, ban, "Steve 1d x");
		// Sets the operator to a UUID that belongs to no known player, so the screen has to fall
		// back to the raw UUID.
		MySQL.update("UPDATE `ppp_bans` SET `Operator` = '0b7e6a2c-1111-4222-8333-444455556666'");
		assertSays("Operator: 0b7e6a2c-1111-4222-8333-444455556666", capture(() -> assertNull(proxy.join("Steve", "127.0.0.5"))));
	}

	@Test
	void aWrongPasswordLeavesMySQLDisconnected() throws IOException {
		Path settings = proxy.getPluginsFolder().toPath().resolve("PPP/mysql.yml");
		String good = Files.readString(settings);
		// The replace only has an effect if the file holds the empty password line, and it makes
		// the next prepare fail to log in.
		Files.writeString(settings, good.replace("password: ''", "password: wrong"));
		MySQL.prepare();
		assertFalse(MySQL.isConnected());
		// The original settings are written back and prepare is called again, because the
		// connection is shared by every later test class.
		Files.writeString(settings, good);
		MySQL.prepare();
		assertTrue(MySQL.isConnected());
	}
}
