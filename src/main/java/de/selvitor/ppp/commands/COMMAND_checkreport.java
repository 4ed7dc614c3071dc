/*
 * Marks a report as checked: /checkreport <ID> sets the Report's state to report_checked and
 * records who did it, either a player's UUID string or the literal CONSOLE for any other sender.
 * Permission, argument count, integer format and existence are checked first, and a report that is
 * already checked is left unchanged with a notice.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Report;
import de.selvitor.ppp.utils.Strings;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_checkreport extends Command {

	public COMMAND_checkreport(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.checkreport")) {
			
			if (args.length == 1) {
				
				String idstring = args[0];
				if (Strings.isInteger(idstring)) {
					
					Report r = new Report(Integer.parseInt(idstring));
					if (r.exists()) {
						
						// State and operator are written only for an unchecked report, so the
						// identity of the first checker is kept.
						if (!r.checked()) {
							
							r.setState("report_checked");
							if (cs instanceof ProxiedPlayer) {
								r.setCheckOperator(((ProxiedPlayer) cs).getUniqueId().toString());
							} else {
								r.setCheckOperator("CONSOLE");
							}
							// The %ID% placeholder is filled with the argument text as it was
							// typed.
							cs.sendMessage(language.get("command.message.checkreport.sucess").replace("%ID%", idstring));
							
						} else {
							
							cs.sendMessage(language.get("command.message.checkreport.already"));
							
						}
						
					} else {
						
						cs.sendMessage(language.get("command.error.args.report.id"));
						
					}
					
				} else {
					
					cs.sendMessage(language.get("command.error.args.report.id"));
					
				}
				
			} else {
				
				cs.sendMessage(language.get("command.error.syntax") + "/checkreport <ID>");
				
			}
			
		} else {
			
			cs.sendMessage(language.get("command.error.nopermission"));
			
		}
	}

}
