/*
 * Lifts an active ban through /disableban <ID> by setting the ban's state to ban_unbanned:
 * followed by the operator, either a player's UUID string or CONSOLE. The ban must exist and be
 * active; otherwise the sender gets the ID error or the already-disabled message. Permission,
 * argument count and integer format are checked before that.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.utils.Strings;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_disableban extends Command {

	public COMMAND_disableban(String name) {
		super(name);
	}

	@Deprecated
	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.disableban")) {
			
			if (args.length == 1) {
				
				if (Strings.isInteger(args[0])) {
					
					Integer banid = Integer.parseInt(args[0]);
					Ban b = new Ban(banid);
					if (b.exists()) {
						
						if (b.isActive()) {
							
							if (cs instanceof ProxiedPlayer) {
								
								// The operator is stored inside the state string itself, e.g.
								// ban_unbanned:CONSOLE when run from the console.
								b.setState("ban_unbanned:"+((ProxiedPlayer) cs).getUniqueId().toString());
							
							} else {
								
								b.setState("ban_unbanned:CONSOLE");
								
							}
							
							// banid+"" turns the Integer back into text for the %ID% placeholder.
							cs.sendMessage(language.get("command.message.disableban.sucess").replace("%ID%", banid+""));
							
						} else {
							
							cs.sendMessage(language.get("command.message.disableban.already"));
							
						}
						
					} else {
						
						cs.sendMessage(language.get("command.error.args.id"));
						
					}
					
				} else {
					
					cs.sendMessage(language.get("command.error.args.id"));
					
				}
				
			} else {
				
				cs.sendMessage(language.get("command.error.syntax") + "/disableban <ID>");
				
			}
			
		} else {
			
			cs.sendMessage(language.get("command.error.nopermission"));
			
		}
	}

}
