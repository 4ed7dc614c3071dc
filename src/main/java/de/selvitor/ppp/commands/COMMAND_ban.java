/*
 * Records a timed ban for the player named by the first argument, with every remaining argument
 * joined into the reason. The sender needs the ppp.ban permission. The first argument is resolved
 * to a UUID and the time argument is validated and converted. The ban is then stored through a
 * punishment account and a localized result message is sent back.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.PlayerPunishAccount;
import de.selvitor.ppp.utils.Strings;
import de.selvitor.ppp.utils.UUIDFetcher;

import java.util.UUID;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_ban extends Command {

	public COMMAND_ban(String name) {
		super(name);
	}
	
	@Deprecated
	public void execute(CommandSender cs, String[] args) {
		if(cs.hasPermission("ppp.ban")) {
			// Needs a player, a time and at least one reason word; anything shorter gets the
			// syntax hint.
			if(args.length >= 3) {
				String playerid = args[0];
				String timearg = args[1];
				String reason = "";
				UUID uuid = Strings.getUUIDFromString(playerid);
				if(uuid!=null) {
					PlayerPunishAccount ppa = new PlayerPunishAccount(uuid);
					if(Strings.isTimeString(timearg)) {

						StringBuilder sb = new StringBuilder();
						// Each reason word gets a trailing space, so "hacking again" is stored as
						// "hacking again ".
						for(int i = 2; i< args.length; i++) {
							sb.append(args[i]).append(" ");
						}
						reason = sb.toString();
						
						Long time = Strings.TimeStringToLong(timearg);
						// Passing isTimeString is not enough, because a null conversion result
						// gets the same time error.
						if(time!=null) {
							// Player senders are stored as operator by UUID string, any other
							// sender as CONSOLE.
							if(cs instanceof ProxiedPlayer) {
								ppa.addBan(reason, ((ProxiedPlayer) cs).getUniqueId().toString(), time);
							}else {
								ppa.addBan(reason, "CONSOLE", time);
							}
							cs.sendMessage(language.get("command.message.ban.sucess").replace("%PLAYER%", UUIDFetcher.getName(uuid)));
						}else {
							cs.sendMessage(language.get("command.error.args.time"));
						}
					}else {
						cs.sendMessage(language.get("command.error.args.time"));
					}
				}else {
					cs.sendMessage(language.get("command.error.args.user.invalid"));
				}
			}else {
				cs.sendMessage(language.get("command.error.syntax") + "/ban <Player> <Time> <Reason>");
			}
		}else {
			cs.sendMessage(language.get("command.error.nopermission"));
		}
	}
}
