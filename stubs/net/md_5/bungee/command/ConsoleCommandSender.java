/*
 * Stand-in for the BungeeCord proxy's console (net.md_5.bungee.command.ConsoleCommandSender):
 * named CONSOLE, holds every permission, and prints what it is sent to standard output without colour codes.
 */
package net.md_5.bungee.command;

import java.util.Collection;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.BaseComponent;

public class ConsoleCommandSender implements CommandSender {

	private static final ConsoleCommandSender instance = new ConsoleCommandSender();

	private ConsoleCommandSender() {
	}

	public static CommandSender getInstance() {
		return instance;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	@Override public void sendMessages(String... messages) { throw new UnsupportedOperationException(); }
	@Override public void sendMessage(BaseComponent... message) { throw new UnsupportedOperationException(); }
	@Override public void sendMessage(BaseComponent message) { throw new UnsupportedOperationException(); }
	@Override public Collection<String> getGroups() { throw new UnsupportedOperationException(); }
	@Override public void addGroups(String... groups) { throw new UnsupportedOperationException(); }
	@Override public void removeGroups(String... groups) { throw new UnsupportedOperationException(); }
	@Override public void setPermission(String permission, boolean value) { throw new UnsupportedOperationException(); }
	@Override public Collection<String> getPermissions() { throw new UnsupportedOperationException(); }
}
