/*
 * Handles the check command on the proxy: a sender with ppp.check permission gives one player
 * argument, which is resolved to a UUID to load that player's punishment account. The active bans
 * supply a count and a comma-joined id list, the IP lookup supplies addresses, and all of these
 * fill one localized info message.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.constructors.PlayerPunishAccount;
import de.selvitor.ppp.utils.IPManager;
import de.selvitor.ppp.utils.Strings;

import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_check extends Command {

	public COMMAND_check(String name) {
		super(name);
	}

	@Deprecated
	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.check")) {
			
			if (args.length == 1) {
				
				UUID uuid = Strings.getUUIDFromString(args[0]);
				if (uuid != null) {
										
					PlayerPunishAccount ppa = new PlayerPunishAccount(uuid);
					
					ArrayList<Ban> array = ppa.getActiveBans();
					
					String idstring = "";
					
					for (Ban b : ppa.getActiveBans()) {
						
						// The first id gets no separator, so bans with ids 3 and 7 give "3,7";
						// with no active bans the list stays empty.
						if (idstring.equalsIgnoreCase("")) {
							
							idstring = b.id + "";
							
						} else {
							
							idstring = (idstring + "," + b.id);
							
						}
						
					}
					
					// Strips the square brackets from the returned value's toString text so only
					// its elements remain.
					String ipstring = IPManager.getIPs(uuid.toString()).toString().replace("[", "").replace("]", "");
					
					// %BANNED% picks the language key plugin.boolean.true or plugin.boolean.false
					// from isBanned.
					cs.sendMessage(language.get("command.message.check.info").replace("%NAME%", Strings.uuidEncode(uuid.toString())).replace("%UUID%", uuid.toString()).replace("%BANCOUNT%", array.size()+"").replace("%BANS%", idstring).replace("%IPS%", ipstring).replace("%BANNED%", language.get("plugin.boolean." + ppa.isBanned())));

				} else {
					
					cs.sendMessage(language.get("command.error.args.user.invalid"));
					
				}
				
			} else {
				
				cs.sendMessage(language.get("command.error.syntax") + "/check <Player>");
				
			}
			
		} else {
			
			cs.sendMessage(language.get("command.error.nopermission"));
			
		}
	}

}
