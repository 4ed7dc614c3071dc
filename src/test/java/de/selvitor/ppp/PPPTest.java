/*
 * Shared base for the plugin tests. A single BungeeCord proxy is built once in a temporary folder,
 * and its mysql.yml names the ppp_test database. MySQL, the language file and the IP file are then
 * prepared, and the login and ping listeners are registered. Every test starts with empty tables,
 * and run and capture turn console output into a string for the assertions.
 */
package de.selvitor.ppp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.selvitor.ppp.FileManagers.IPFile;
import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.listener.LoginListener;
import de.selvitor.ppp.listener.ProxyPingListener;
import de.selvitor.ppp.utils.MySQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import net.md_5.bungee.command.ConsoleCommandSender;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

abstract class PPPTest {

	/**
	 * Static and created only once, so every subclass in the same JVM reuses this proxy and its
	 * database connection.
	 */
	static BungeeCord proxy;
	static final CommandSender console = ConsoleCommandSender.getInstance();

	@BeforeAll
	static void start() throws IOException {
		// @BeforeAll runs once per test class, so this guard keeps setup from repeating.
		if(proxy == null) {
			File folder = Files.createTempDirectory("ppp").toFile();
			new File(folder, "plugins/PPP").mkdirs();
			// Only the database name is written; the other connection settings come from whatever
			// MySQL.prepare fills in.
			Files.writeString(new File(folder, "plugins/PPP/mysql.yml").toPath(), "database: ppp_test\n");
			proxy = new BungeeCord(folder);
			MySQL.prepare();
			language.preapare();
			IPFile.prepare();
			// An empty anonymous plugin serves only as the owner for the listener registrations.
			Plugin plugin = new Plugin(proxy, new PluginDescription()) {};
			proxy.getPluginManager().registerListener(plugin, new LoginListener());
			proxy.getPluginManager().registerListener(plugin, new ProxyPingListener());
		}
		// Checked for every class, so a lost database connection fails the class before any test
		// runs.
		assertTrue(MySQL.isConnected());
	}

	@BeforeEach
	void emptyTables() {
		// Truncating resets MySQL's auto-increment counters, so IDs restart at 1 in each test.
		for(String table : new String[] {"ppp_bans", "ppp_reports", "ppp_ips", "ppp_accounts"}) {
			MySQL.update("TRUNCATE TABLE `" + table + "`");
		}
	}

	static String run(CommandSender sender, Command command, String args) {
		// An empty string is turned into an empty array, because split would return one empty
		// argument instead.
		return capture(() -> command.execute(sender, args.isEmpty() ? new String[0] : args.split(" ")));
	}

	static String capture(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The UTF-8 stream with autoflush keeps symbols such as ✔ and ∞ intact in the buffer.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			// The real stream is restored in finally, even if the command throws.
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	static void assertSays(String expected, String output) {
		// Uses a substring match, and a failure message shows the full output.
		assertTrue(output.contains(expected), "expected \"" + expected + "\" in:\n" + output);
	}
}
