/*
 * Lists reports for /reportlist Unchecked|All. The case-insensitive argument selects
 * ReportManager's unchecked or full list and the suffix of the header's language key, then each
 * report is sent as one line. An empty list sends the no-reports message, and anything other than
 * exactly one accepted word sends the syntax hint.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Report;
import de.selvitor.ppp.utils.ReportManager;
import de.selvitor.ppp.utils.Strings;

import java.util.ArrayList;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_reportlist extends Command {

	public COMMAND_reportlist(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender cs, String[] args) {
		if (cs.hasPermission("ppp.reportlist")) {
			
			if (args.length == 1) {

				// Only these two words pass, so one of the two branches below always sets array
				// before size() is called.
				if (args[0].equalsIgnoreCase("Unchecked") | args[0].equalsIgnoreCase("All")) {

					ArrayList<Report> array = null;
					String selection = null;

					if (args[0].equalsIgnoreCase("All")) {

						selection = "all";
						array = ReportManager.getAllReports();

					}

					if (args[0].equalsIgnoreCase("Unchecked")) {

						selection = "unchecked";
						array = ReportManager.getUncheckedReports();

					}

					if (array.size() != 0) {

						cs.sendMessage(language.get("command.message.reportlist." + selection));

						for (Report r : array) {

							cs.sendMessage(Strings.ReportToInfoString(r, language.get("plugin.format.banmessage.small")));

						}

					} else {

						cs.sendMessage(language.get("command.error.noreports"));

					}

				} else {

					cs.sendMessage(language.get("command.error.syntax") + "/reportlist Unchecked,All");

				}

			} else {

				cs.sendMessage(language.get("command.error.syntax") + "/reportlist Unchecked,All");

			}
			
		} else {
			
			cs.sendMessage(language.get("command.error.nopermission"));
			
		}
	}

}
