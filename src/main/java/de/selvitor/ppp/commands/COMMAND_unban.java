/*
 * Lifts every active ban of the player given as the single argument and records who lifted it. The
 * sender needs ppp.unban. Because isBanned first moves bans whose end time has passed to
 * ban_ended, a ban that already ran out is reported as not banned instead of being unbanned.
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

public class COMMAND_unban extends Command {

	public COMMAND_unban(String name) {
		super(name);
	}
	
	@Deprecated
	public void execute(CommandSender cs, String[] args) {
		if(cs.hasPermission("ppp.unban")) {
			// Exactly one argument is accepted; extra words also get the syntax hint.
			if(args.length == 1) {
				String playerid = args[0];
				UUID uuid = Strings.getUUIDFromString(playerid);
				if(uuid!=null) {
					PlayerPunishAccount ppa = new PlayerPunishAccount(uuid);
					if(ppa.isBanned()) {
						if(cs instanceof ProxiedPlayer) {
							// Each active ban's state becomes "ban_unbanned:" followed by this
							// UUID, or by CONSOLE below.
							ppa.unban(((ProxiedPlayer) cs).getUniqueId().toString());
						}else {
							ppa.unban("CONSOLE");
						}
						cs.sendMessage(language.get("command.message.unban.sucess").replace("%PLAYER%", UUIDFetcher.getName(uuid)));
					}else {
						cs.sendMessage(language.get("command.error.notbanned").replace("%PLAYER%", UUIDFetcher.getName(uuid)));
					}
				}else {
					cs.sendMessage(language.get("command.error.args.user.invalid"));
				}
			}else {
				cs.sendMessage(language.get("command.error.syntax") + "/unban <Player>");
			}
		}else {
			cs.sendMessage(language.get("command.error.nopermission"));
		}
	}
}
