/*
 * Toggles whether a player's punish account is banable, via /notbanable <Player>, and only from
 * the console; any other sender gets the console-only message. The argument is turned into a UUID
 * by Strings.getUUIDFromString, and a null result is reported as an invalid user.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.PlayerPunishAccount;
import de.selvitor.ppp.utils.Strings;

import java.util.UUID;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.command.ConsoleCommandSender;

public class COMMAND_notbanable extends Command {

	public COMMAND_notbanable(String name) {
		super(name);
	}

	@Deprecated
	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs instanceof ConsoleCommandSender) {
			
			if (args.length == 1) {
				
				String playerid = args[0];
				UUID uuid = Strings.getUUIDFromString(playerid);
				
				if (uuid != null) {
					
					PlayerPunishAccount ppa = new PlayerPunishAccount(uuid);
					
					// Each call flips the flag: a banable account becomes not banable and the
					// reverse, each with its matching message, so running the command twice
					// restores the original state.
					if (ppa.banable()) {
						
						ppa.setBanable(false);
						cs.sendMessage(language.get("command.message.notbanable.true").replace("%NAME%", Strings.uuidEncode(uuid.toString())));
						
					} else {
						
						ppa.setBanable(true);
						cs.sendMessage(language.get("command.message.notbanable.false").replace("%NAME%", Strings.uuidEncode(uuid.toString())));
						
					}
					
				} else {
					
					cs.sendMessage(language.get("command.error.args.user.invalid"));
					
				}
				
			} else {
				
				cs.sendMessage(language.get("command.error.syntax") + "/notbanable <Player>");
				
			}
			
		} else {
			
			cs.sendMessage(language.get("command.error.onlyconsole"));
			
		}
	}

}
