/*
 * Files a report against an online player with /report <Player> <Reason...>, storing the reason
 * and the reporter on the target's punish account. The reporter is a player's UUID string or
 * CONSOLE. The console skips the reportable check, and ReportManager.alreadyReported blocks a
 * second report by the same reporter against the same target.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.PlayerPunishAccount;
import de.selvitor.ppp.utils.ReportManager;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.command.ConsoleCommandSender;

public class COMMAND_report extends Command {

	public COMMAND_report(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.report")) {

			if (args.length >= 2) {

				String playerid = args[0];
				ProxiedPlayer p = BungeeCord.getInstance().getPlayer(playerid);

				if (p != null) {
					
					PlayerPunishAccount ppa = new PlayerPunishAccount(p.getUniqueId());

					if (ppa.reportable() || cs instanceof ConsoleCommandSender) {

						// The NULL default is always replaced by the branch below, since every
						// sender is either a player or not.
						String operator = "NULL";
						
						if (cs instanceof ProxiedPlayer) {
							
							operator = ((ProxiedPlayer) cs).getUniqueId().toString();
							
						} else {
							
							operator = "CONSOLE";
							
						}
						
						// The duplicate check runs before the reason is built, so a repeated
						// report writes nothing.
						if (!ReportManager.alreadyReported(ppa.uuid.toString(), operator)) {

							StringBuilder sb = new StringBuilder();
							// Words after the name are joined with a trailing space after each, as
							// in the kick command.
							for (int i = 1; i < args.length; i++) {

								sb.append(args[i]).append(" ");

							}
							
							ppa.addRepeort(sb.toString(), operator);
							cs.sendMessage(language.get("command.message.report.sucess").replace("%NAME%", p.getName()));
							
						} else {
							
							cs.sendMessage(language.get("command.error.alreadyreported"));
							
						}

					} else {

						cs.sendMessage(language.get("command.error.args.user.notreportable"));

					}

				} else {

					cs.sendMessage(language.get("command.error.args.user.invalid"));

				}

			} else {

				cs.sendMessage(language.get("command.error.syntax") + "/report <Player> <Reason>");

			}

		} else {

			cs.sendMessage(language.get("command.error.nopermission"));

		}
	}

}
