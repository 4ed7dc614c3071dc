/*
 * Shows one report in the big report-message format for /reportinfo <ID>, after checking the
 * ppp.reportinfo permission, one argument, an integer ID and that the Report exists. A non-numeric
 * ID and an unknown one give the same report-ID error.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Report;
import de.selvitor.ppp.utils.Strings;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_reportinfo extends Command {

	public COMMAND_reportinfo(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.reportinfo")) {

			if (args.length == 1) {

				if (Strings.isInteger(args[0])) {

					// parseInt is reached only after Strings.isInteger accepted the text.
					Report r = new Report(Integer.parseInt(args[0]));

					if (r.exists()) {

						cs.sendMessage(Strings.ReportToInfoString(r, language.get("plugin.format.reportmessage.big")));

					} else {

						cs.sendMessage(language.get("command.error.args.report.id"));

					}

				} else {

					cs.sendMessage(language.get("command.error.args.report.id"));

				}

			} else {

				cs.sendMessage(language.get("command.error.syntax") + "/reportinfo <ID>");

			}

		} else {

			cs.sendMessage(language.get("command.error.nopermission"));

		}
	}

}
