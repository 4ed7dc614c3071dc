package de.selvitor.ppp.utils;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.constructors.Report;

import java.util.UUID;

public class Strings {

	private static final String[] timeUnits = {"months", "weeks", "days", "hours", "minutes", "seconds"};
	private static final long[] timeSeconds = {2592000L, 604800L, 86400L, 3600L, 60L, 1L};

	public static UUID getUUIDFromString(String string) {
		try {
			return UUID.fromString(string);
		} catch (IllegalArgumentException e) {
			return UUIDFetcher.getUUID(string);
		}
	}

	public static String uuidEncode(String uuid) {
		return UUIDFetcher.getName(UUID.fromString(uuid));
	}

	public static boolean isInteger(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isTimeString(String string) {
		return TimeStringToLong(string) != null;
	}

	public static Long TimeStringToLong(String string) {
		if(string.equals("-1")) {
			return -1L;
		}
		if(!string.matches("[0-9]{1,9}[smhdw]")) {
			return null;
		}
		long[] millis = {1000L, 60000L, 3600000L, 86400000L, 604800000L};
		return Long.parseLong(string.substring(0, string.length() - 1)) * millis["smhdw".indexOf(string.charAt(string.length() - 1))];
	}

	public static String banToInfoString(Ban ban, String format) {
		String state = ban.getState();
		if(state == null) {
			state = language.get("ban.error.nostate");
		}else if(state.equalsIgnoreCase("ban_unchecked")) {
			state = language.get("ban.state.unchecked");
		}else if(state.equalsIgnoreCase("ban_checked")) {
			state = language.get("ban.state.checked");
		}
		String reason = ban.getReason();
		if(reason == null) {
			reason = language.get("ban.error.noreason");
		}
		String proof = ban.getProof();
		if(proof == null) {
			proof = "-";
		}
		return format.replace("%ID%", ban.id + "").replace("%PLAYER%", uuidEncode(ban.getUUID())).replace("%STATE%", state).replace("%REASON%", reason).replace("%OPERATOR%", operatorName(ban.getOperator(), language.get("ban.error.nooperator"))).replace("%TIME%", timeLeft(ban.getEnd())).replace("%PROOFOPERATOR%", operatorName(ban.getProofOperator(), "-")).replace("%PROOF%", proof);
	}

	public static String ReportToInfoString(Report report, String format) {
		return format.replace("%ID%", report.id + "").replace("%PLAYER%", uuidEncode(report.getUUID())).replace("%STATE%", language.get("plugin.boolean." + report.checked())).replace("%REASON%", report.getReason()).replace("%OPERATOR%", operatorName(report.getOperator(), language.get("ban.error.nooperator"))).replace("%TIME%", report.getTIMESTAMP()).replace("%CHECKOPERATOR%", operatorName(report.getCheckOperator(), "-"));
	}

	private static String operatorName(String operator, String none) {
		if(operator == null) {
			return none;
		}else if(operator.equalsIgnoreCase("CONSOLE")) {
			return language.get("ban.operator.console");
		}
		return uuidEncode(operator);
	}

	private static String timeLeft(long end) {
		if(end == -1) {
			return language.get("time.format.endless");
		}
		long seconds = (end - System.currentTimeMillis()) / 1000;
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < timeSeconds.length; i++) {
			if(seconds >= timeSeconds[i]) {
				sb.append(seconds / timeSeconds[i]).append(" ").append(language.get("time.format." + timeUnits[i])).append(" ");
				seconds = seconds % timeSeconds[i];
			}
		}
		if(sb.length() == 0) {
			return "0 " + language.get("time.format.seconds");
		}
		return sb.toString().trim();
	}
	
}
