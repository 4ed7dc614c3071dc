/*
 * Disconnects an online player with /kick <Player> <Reason...>, showing the kickscreen template
 * with the reason and the sender's name, then confirms to the sender. The target is looked up by
 * name among players connected to the proxy, so a name that is not found there gives the
 * invalid-user message.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.PlayerPunishAccount;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.command.ConsoleCommandSender;

public class COMMAND_kick extends Command {

	public COMMAND_kick(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.kick")) {

			if (args.length >= 2) {

				String playerid = args[0];
				ProxiedPlayer p = BungeeCord.getInstance().getPlayer(playerid);

				if (p != null) {

					PlayerPunishAccount ppa = new PlayerPunishAccount(p.getUniqueId());
					// The console may kick any player; other senders may only kick players whose
					// punish account reports them as banable.
					if (ppa.banable() || cs instanceof ConsoleCommandSender) {

						StringBuilder sb = new StringBuilder();
						// All words after the name form the reason, each followed by a space, so
						// "spam now" becomes "spam now "; & colour codes are translated
						// afterwards.
						for (int i = 1; i < args.length; i++) {

							sb.append(args[i]).append(" ");

						}

						p.disconnect(language.get("kick.kickscreen").replace("%REASON%", ChatColor.translateAlternateColorCodes('&', sb.toString())).replace("%OPERATOR%",cs.getName()));

						cs.sendMessage(language.get("command.message.kick.sucess").replace("%NAME%", p.getName()));

					} else {

						cs.sendMessage(language.get("command.error.args.user.notbanabled"));

					}

				} else {

					cs.sendMessage(language.get("command.error.args.user.invalid"));

				}

			} else {

				cs.sendMessage(language.get("command.error.syntax") + "/kick <Player> <Reason>");

			}

		} else {

			cs.sendMessage(language.get("command.error.nopermission"));

		}
	}

}
