/*
 * Answers /banlist Active|All|Unproofed by fetching the matching ban list from BanManager and
 * sending a header line followed by one small-format line per ban. The argument is matched
 * case-insensitively, so "active" and "ACTIVE" both work, and it picks both the BanManager query
 * and the suffix of the header's language key. An empty list sends the no-bans message instead,
 * and a wrong argument or count sends the syntax hint.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.utils.BanManager;
import de.selvitor.ppp.utils.Strings;

import java.util.ArrayList;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_banlist extends Command{

    public COMMAND_banlist(String name) {
        super(name);
    }

    @Override
    public void execute(CommandSender cs, String[] args) {

        if (cs.hasPermission("ppp.banlist")) {

            if (args.length == 1) {

                // The three words are checked up front so that one of the three branches below
                // always assigns array; the later size() call relies on that.
                if (args[0].equalsIgnoreCase("Active") | args[0].equalsIgnoreCase("All") | args[0].equalsIgnoreCase("Unproofed")) {

                    ArrayList<Ban> array = null;
                    String selection = null;

                    if (args[0].equalsIgnoreCase("Active")) {

                        selection = "active";
                        array = BanManager.getActiveBans();

                    }

                    if (args[0].equalsIgnoreCase("All")) {

                        selection = "all";
                        array = BanManager.getAllBans();

                    }

                    if (args[0].equalsIgnoreCase("Unproofed")) {

                        selection = "unproofed";
                        array = BanManager.getUnproofedBans();

                    }

                    if (array.size() != 0) {

                        // For example "All" gives the key command.message.banlist.all.
                        cs.sendMessage(language.get("command.message.banlist." + selection));

                        for (Ban b : array) {

                            cs.sendMessage(Strings.banToInfoString(b, language.get("plugin.format.banmessage.small")));

                        }

                    } else {

                        cs.sendMessage(language.get("command.error.nobans"));

                    }

                } else {

                    cs.sendMessage(language.get("command.error.syntax") + "/banlist Active,Unproofed,All");

                }

            } else {

                cs.sendMessage(language.get("command.error.syntax") + "/banlist Active,Unproofed,All");

            }

        } else {

            cs.sendMessage(language.get("command.error.nopermission"));

        }

    }

}
