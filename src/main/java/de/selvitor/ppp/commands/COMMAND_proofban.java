/*
 * Attaches proof text to an existing ban given by numeric ID and marks it ban_checked, but only if
 * no proof is stored yet. The sender needs ppp.checkban, the ID must parse as an integer and its
 * ban row must exist. The operator, proof and state are then written as three separate updates.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.utils.Strings;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_proofban extends Command {

	public COMMAND_proofban(String name) {
		super(name);
	}

	@Deprecated
	public void execute(CommandSender cs, String[] args) {
		if(cs.hasPermission("ppp.checkban")) {
			if(args.length >=2) {
				// A non-integer ID and an ID with no ban row both produce the same id error.
				if(Strings.isInteger(args[0])) {
					Integer banid = Integer.parseInt(args[0]);
					StringBuilder sb = new StringBuilder();
					// The proof is every argument after the ID, each followed by a space.
					for(int i = 1; i < args.length; i++) {
						sb.append(args[i]).append(" ");
					}
					Ban b = new Ban(banid);
					if(b.exists()) {
						// A ban counts as proofed once its Proof column is non-null, so proof can
						// be set only once through this command.
						if(!b.proofed()) {
							if(cs instanceof ProxiedPlayer) {
								b.setProofOperator(((ProxiedPlayer) cs).getUniqueId().toString());
							}else {
								b.setProofOperator("CONSOLE");
							}
							b.setProof(sb.toString());
							b.setState("ban_checked");
							cs.sendMessage(language.get("command.message.proof.sucess").replace("%ID%", banid + ""));
						}else {
							cs.sendMessage(language.get("command.message.proof.already"));
						}
					}else {
						cs.sendMessage(language.get("command.error.args.id"));
					}
				}else {
					cs.sendMessage(language.get("command.error.args.id"));
				}
			}else {
				cs.sendMessage(language.get("command.error.syntax") + "/checkban <ID> <Proof>");
			}
		}else {
			cs.sendMessage(language.get("command.error.nopermission"));
		}
	}
}
