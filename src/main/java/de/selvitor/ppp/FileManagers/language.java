/*
 * Holds the plugin's chat messages. Built-in defaults are merged into PPP/messages.yml, and
 * colored, placeholder-substituted text is served from that file by key. preapare fills the
 * default map, creates the file if needed, and writes in only the keys the file lacks, so edits in
 * the file are kept. get reloads the YAML on every call and depends on preapare having set the
 * static file first. Until then file is null and every get fails.
 */
package de.selvitor.ppp.FileManagers;

import de.selvitor.ppp.main;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.config.Configuration;

public class language {
	
/**
 * Key to default text, filled only by preapare. Calling preapare again puts the same values again
 * without adding duplicates.
 */
public static HashMap<String,String> default_messages = new HashMap<String,String>();

/**
 * Null until preapare runs. Afterwards get reads through it on every call, so hand edits to
 * messages.yml show up on the next get without a reload.
 */
public static managedFile file;

	/**
	 * The defaults must all be in the map before the merge loop below. The file must exist before
	 * getYamlConfiguration, which returns null for a missing file.
	 */
	public static void preapare() {
		// Texts use '&' color codes, which get turns into section-sign codes. A literal
		// section-sign code, as in this entry, passes through unchanged.
		default_messages.put("player.error.general","&c&lError in Bansystem\n\n&7Please contact the &6Support &7or\n&7watch our §6Website");
		default_messages.put("player.ban.disconnect","&cYou got banned!\n&7Relogin for more &aInformations");
		
		default_messages.put("ban.error.noreason", "&c&lNo Reason defined!");
		default_messages.put("ban.error.nostate", "&c&lNo State defined!");
		default_messages.put("ban.error.nooperator", "&kAnonymus");
		default_messages.put("ban.operator.console", "&5&lCONSOLE");
		default_messages.put("time.format.seconds", "Second(s)");
		
		// get swaps %PREFIX% for main.prefix. Other tokens such as %PLAYER% or %ID% are left in
		// the returned text untouched.
		default_messages.put("command.error.nopermission", "%PREFIX%&7You are not allowed to do that!");
		default_messages.put("command.error.syntax", "%PREFIX%&7Please use:&b ");
		default_messages.put("command.error.args.user.invalid", "%PREFIX%&cUser not found!");
		default_messages.put("command.message.ban.sucess", "%PREFIX%&cSucessfully banned Player &b%PLAYER%&c!");
		default_messages.put("command.message.unban.sucess", "%PREFIX%&cSucessfully unbanned Player &b%PLAYER%&c!");
		default_messages.put("command.error.notbanned", "%PREFIX%&cThe Player &b%PLAYER% &cis not banned!");
		default_messages.put("command.error.args.id", "%PREFIX%&cInvalid Ban-ID");
		default_messages.put("command.message.proof.sucess", "%PREFIX%&cBan &b%ID% &cproofed!");
		default_messages.put("command.message.proof.already", "%PREFIX%&cThis Ban is already proofed!");
		default_messages.put("command.error.args.time", "%PREFIX%&cWrong time format! Use: &bx(s,m,h,d,w)");
		
		default_messages.put("time.format.minutes", "Minute(s)");
		default_messages.put("time.format.hours", "Hour(s)");
		default_messages.put("time.format.days", "Day(s)");
		default_messages.put("time.format.weeks", "Week(s)");
		default_messages.put("time.format.months", "Month(s)");
		// The file holds ASCII tokens like U+221E, U+2713 and U+2718. Only get's output replaces
		// them with the ∞, ✔ and ✘ symbols.
		default_messages.put("time.format.endless", "U+221E");
		
		// %BANS% sits inside the screen text. get does not fill it, so it is still present in the
		// string get returns.
		default_messages.put("ban.banscreen", "\n&7- &c&lYou are banned from this Server &7-%BANS%\n\n&7Unbanrequests at:\n&6TeamSpeak or Website");
		default_messages.put("ban.state.unchecked", "&cU+2718 (Not Proofed yet)");
		
		default_messages.put("motd.banned.message", "&8» &4&lYou are banned from this Server!\n&8» &b&lLog in &6for more &aInformations");
		// Kept as an ordinary message value, so the merge and get treat it like any other text.
		default_messages.put("motd.banned.image", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAABHNCSVQICAgIfAhkiAAAAF96VFh0UmF3IHByb2ZpbGUgdHlwZSBBUFAxAAAImeNKT81LLcpMVigoyk/LzEnlUgADYxMuE0sTS6NEAwMDCwMIMDQwMDYEkkZAtjlUKNEABZgamFmaGZsZmgMxiM8FAEi2FMk61EMyAAAFvklEQVR4nO2bWYwUVRSGv1vVU9ND9ywygOFB4xJcIMREgixxi5qIKCEqiGgCLxqNiMOSEGOUJYIRCYoE44NrVJAAhhAT4MGY+AACxrAoq6AYjJGlm5me3qq6qo4PDaSnZ2Cqe6qrmdB/Ug96txz//PX7VP33qqCGq5tqGp0elj2NK/cPnqGWNwEoAxOLprwwWc3qHnpoLkEJsCGpIzc9APvJpKMdwxaUlmw7Pw5IwSRBtBN2qNRdj47kQVTDHUwCF4VF0CAJzfJrg6bMe0JUJI3qqKeRfJsREFLEzTr7N48VY2tNMGKxp/5vcw61cHq82k05XZP+nIQAdGgNYIztIm2ryepjyrFUatU4OlbZeHJTtacT6JpPVxxNFAXjuLLoBRoArFO9L87WTNtqyysFM+KjIDJG2V2PMfqVKIocQVaCMQBq+N0J3r9CQAc81aj+fpGpYNrk//fXIAIRJug1eDVzVP8Hwm+CyDAA1+Jk8ygdcldB9cySZ89tfHIomHP9NT2jiV/bBgw5MapWp2BOF1jRhtwf5qhdL8J+y7AQ9/I7vYM9yi3oJMQWIlY7MDcQYO8xLhrVexcXXRgaxcRNGgZwK4fn1fj/OTraw2YvFVGmlpR8hrYyQ7PyQPsn9M6yE4l4qqAnXLBVIx9eruM8JOzrwLE46zIprraxHXZ19biOfmL2NfW3CqudLFlU3A6xoo+kSyCrwJYJmMKC5gKQS6b+a7ceKaV2axCBQaBnMnYPlDsBl8FUGFaCgXQdDjQFp1SbrzfZ0ee0vQCg4AKc10fKHaDbwKM/kJedK0Cg4Jc2uzsa1w7baYLS7VrwqjP5YW+xr0I3wQwHYZK4fBXoBl1f/Y1rqo3jhXOJUTAyrlD+xr3InwTQExp6Gb0Ove9MroHsWWAH4HBzxqgkN6d/OpL862viq0F+gtqAvgVKOM4Zg9mpwdbSXBF3GLbZfoqC2VVKQGmb5FvUxa34gIKsWwiZ1OMKJwGhw3ig6McdVxCl4t1Jega9pkkt5sWAy/1rcHgCAeNECkEhYY0GpxYO1k9V04yJbeZtkUWx9IsiiUv7O4UBiv6LT4ttXqLKwpaIzCkkcXrJqklJcUuxfmJ9TKvw2VlMkHXte5VAFcg2gwDNdq2TFOrvbYrqQZ0WCxJdV59yUOeUyoBcZOlJbXz6jj2U5lpQfQqzP0SFGBB46hPZIbXNp4FSFsy3rXL4hUoXBtsS8Z79fcsgODqAc71yoeAq3u/63ivAf1qytRt6nBZ9Ku0KoGaANUmUG1c8wKUNUf3BerCYzFAXKjWHSZ4ARRodWDFzyZdQocBNGXfabQMjhY/FgsCgQqgNHAsM/PX5mUL4tveXlN4rmXi0tdufnz+ct0Ih7svgCuH4GqAAidnZfbOCg8oTh6gfeubq/fOamhwcrlMkO+tBCaAVgfnj+95vTe/c0f3vKHVBcEoj2AEUOBkrOTJ9+/rdZl66sN7VzlZKxXUKAhEAKVA1ecLnid/I3TInx313hFgDSgho6CyJyABxAUDNdyrv6HU8KDuBIGNAFcn8tg6mdOb36PrZJ6rEQmCEwQoQC4LGeGdK81zBDBdluWyQbEKUAAFdCRpeGStZF7aLm3F51/eJnMfXiuZjhThILfdAp0JasD5JOF9NqsmrJVldSEOAdg2w/eeIZLLBr86C3wtoAA7C2cggmI0kH/xgeq8uFy11aCCqq0AC3HN7wfUBKg2gWqjJkBFXKuOCjzucDNppzof2JQIBU4m7fkhnmcBrFR8p9J796s2lA52IrbDs38pwe/+2Ewo3Wi8Gu7fPUKBa5ude18JN3ltUtIf+9/ffl6kG1TpW7NeoEA34L/9O94qpVlJgzr5y5e76m+ZSLhp4IN6Q37jTqkqH1p+v9HNZjh35NfF/6y5f3kpOZV9LW+bv3N9/dBhIzVdhanepFa5jmTNM8cPHHtv3PQqcaihhhpq6L/4H37l9FKBoQ9KAAAAAElFTkSuQmCC");
		default_messages.put("ban.state.checked", "&aU+2713 (Proofed)");
		
		// Each line of this block is separated by a newline escape. The six %…% fields stay for
		// whoever formats the ban, since get only resolves %PREFIX%.
		default_messages.put("ban.baninfo", "&7ID: &b%ID%\n&7State: &b%STATE%\n&7Reason: &b%REASON%\n&7Operator: &b%OPERATOR%\n&7Remaining Time: &c%TIME%");
		
		default_messages.put("plugin.format.banmessage.big", "%PREFIX%&7ID: &b%ID%\n&7Player: &b%PLAYER%\n&7State: &b%STATE%\n&7Reason: &b%REASON%\n&7Operator: &b%OPERATOR%\n&7Remaining Time: &c%TIME%\n&7Proof: &b%PROOF%\n&7Proof-Operator: &b%PROOFOPERATOR%");
		default_messages.put("plugin.format.banmessage.small", "&8» &b#%ID% &7%PLAYER% &8| %STATE% &8| &7%REASON%");
		default_messages.put("plugin.format.reportmessage.big", "%PREFIX%&7ID: &b%ID%\n&7Player: &b%PLAYER%\n&7Checked: &b%STATE%\n&7Reason: &b%REASON%\n&7Reporter: &b%OPERATOR%\n&7Time: &b%TIME%\n&7Check-Operator: &b%CHECKOPERATOR%");
		default_messages.put("plugin.boolean.true", "&aU+2713");
		default_messages.put("plugin.boolean.false", "&cU+2718");
		default_messages.put("command.message.banlist.active", "%PREFIX%&7Active Bans:");
		default_messages.put("command.message.banlist.all", "%PREFIX%&7All Bans:");
		default_messages.put("command.message.banlist.unproofed", "%PREFIX%&7Unproofed Bans:");
		default_messages.put("command.error.nobans", "%PREFIX%&cNo Bans found!");
		default_messages.put("command.message.check.info", "%PREFIX%&7Name: &b%NAME%\n&7UUID: &b%UUID%\n&7Active Bans: &b%BANCOUNT% &7(&b%BANS%&7)\n&7IPs: &b%IPS%\n&7Banned: %BANNED%");
		default_messages.put("command.message.disableban.sucess", "%PREFIX%&cBan &b%ID% &cdisabled!");
		default_messages.put("command.message.disableban.already", "%PREFIX%&cThis Ban is already disabled!");
		default_messages.put("command.error.onlyconsole", "%PREFIX%&cOnly the Console can do that!");
		default_messages.put("command.error.args.user.notbanabled", "%PREFIX%&cThis Player is not banable!");
		default_messages.put("command.error.args.user.notreportable", "%PREFIX%&cThis Player can not be reported!");
		default_messages.put("command.message.notbanable.true", "%PREFIX%&b%NAME% &cis not banable anymore!");
		default_messages.put("command.message.notbanable.false", "%PREFIX%&b%NAME% &cis banable again!");
		default_messages.put("command.message.notreportable.true", "%PREFIX%&b%NAME% &cis not reportable anymore!");
		default_messages.put("command.message.notreportable.false", "%PREFIX%&b%NAME% &cis reportable again!");
		
		default_messages.put("command.message.report.sucess", "%PREFIX%&aYou reported &b%NAME%&a!");
		default_messages.put("command.error.alreadyreported", "%PREFIX%&cYou already reported this Player!");
		default_messages.put("command.message.reportlist.all", "%PREFIX%&7All Reports:");
		default_messages.put("command.message.reportlist.unchecked", "%PREFIX%&7Unchecked Reports:");
		default_messages.put("command.error.noreports", "%PREFIX%&cNo Reports found!");
		default_messages.put("command.message.checkreport.sucess", "%PREFIX%&cReport &b%ID% &cchecked!");
		default_messages.put("command.message.checkreport.already", "%PREFIX%&cThis Report is already checked!");
		default_messages.put("command.error.args.report.id", "%PREFIX%&cInvalid Report-ID");
		default_messages.put("kick.kickscreen", "\n&7- &c&lYou got kicked from this Server &7-\n\n&7Reason: &b%REASON%\n&7Operator: &b%OPERATOR%");
		default_messages.put("command.message.kick.sucess", "%PREFIX%&cSucessfully kicked Player &b%NAME%&c!");
		
		
		// Stored at mainfolder/PPP/messages.yml. createFile leaves an existing file alone, so
		// earlier edits survive a restart.
		file = new managedFile("PPP","messages","yml");
		file.createFile();
		
		Configuration cfg = file.getYamlConfiguration();
		
		// Only keys missing from the file are added. Customized values and extra keys already in
		// the file stay as they are. For example, a file holding only a changed
		// "command.error.nobans" keeps that text and gains every other default. HashMap iteration
		// means new keys arrive in no fixed order.
		for(Map.Entry<String,String> entry : default_messages.entrySet()) {
			if(!cfg.contains(entry.getKey())) {
				cfg.set(entry.getKey(), entry.getValue());
			}
		}
		
		// The file is written back even when no key was missing.
		file.save(cfg);
	}
	
	/**
	 * Color codes are translated before %PREFIX% is inserted, so the prefix text itself is never
	 * '&'-translated. Example: "command.error.nobans" with its default "%PREFIX%&cNo Bans found!"
	 * becomes "§7[§bPPP§7] §cNo Bans found!".
	 */
	public static String get(String key) {
		Configuration cfg = file.getYamlConfiguration();
		if(cfg.contains(key)) {
			return ChatColor.translateAlternateColorCodes('&', cfg.getString(key)).replace("%PREFIX%",main.prefix).replace("U+2713","✔").replace("U+2718","✘").replace("%PREFIX%",main.prefix).replace("U+221E","∞");
		}else {
			// A missing key yields readable text naming the key instead of null, so callers can
			// send the result straight to chat.
			return "Message not found: "+key;
		}
		
	}
	
}
