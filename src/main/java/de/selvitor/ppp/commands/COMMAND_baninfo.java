/*
 * Answers /baninfo <ID> by sending the sender one ban, formatted with the big ban-message
 * template. It first checks the ppp.baninfo permission, then that there is exactly one argument,
 * that it is an integer ID and that the Ban for that ID exists. Each failed check sends its own
 * language message and stops there.
 */
package de.selvitor.ppp.commands;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.utils.Strings;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class COMMAND_baninfo extends Command{

    public COMMAND_baninfo(String name) {
        super(name);
    }

    @Override
    public void execute(CommandSender cs, String[] args) {

        if (cs.hasPermission("ppp.baninfo")) {

            if (args.length == 1) {

                if (Strings.isInteger(args[0])) {

                    // parseInt is reached only after Strings.isInteger accepted the argument; a
                    // non-numeric ID and a missing ban share the same error message.
                    Ban b = new Ban(Integer.parseInt(args[0]));

                    if (b.exists()) {

                        cs.sendMessage(Strings.banToInfoString(b, language.get("plugin.format.banmessage.big")));

                    } else {

                        cs.sendMessage(language.get("command.error.args.id"));

                    }

                } else {

                    cs.sendMessage(language.get("command.error.args.id"));

                }

            } else {

                cs.sendMessage(language.get("command.error.syntax") + "/baninfo <ID>");

            }

        } else {

            cs.sendMessage(language.get("command.error.nopermission"));

        }

    }

}
