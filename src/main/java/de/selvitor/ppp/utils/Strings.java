package de.selvitor.ppp.utils;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.constructors.Ban;
import de.selvitor.ppp.constructors.Report;

import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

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
		format = fill(format, "%ID%", () -> ban.id + "");
		format = fill(format, "%PLAYER%", () -> uuidEncode(ban.getUUID()));
		format = fill(format, "%STATE%", () -> banState(ban.getState()));
		format = fill(format, "%REASON%", () -> Objects.requireNonNullElse(ban.getReason(), language.get("ban.error.noreason")));
		format = fill(format, "%OPERATOR%", () -> operatorName(ban.getOperator(), language.get("ban.error.nooperator")));
		format = fill(format, "%TIME%", () -> timeLeft(ban.getEnd()));
		format = fill(format, "%PROOFOPERATOR%", () -> operatorName(ban.getProofOperator(), "-"));
		return fill(format, "%PROOF%", () -> Objects.requireNonNullElse(ban.getProof(), "-"));
	}

	public static String ReportToInfoString(Report report, String format) {
		format = fill(format, "%ID%", () -> report.id + "");
		format = fill(format, "%PLAYER%", () -> uuidEncode(report.getUUID()));
		format = fill(format, "%STATE%", () -> language.get("plugin.boolean." + report.checked()));
		format = fill(format, "%REASON%", () -> report.getReason());
		format = fill(format, "%OPERATOR%", () -> operatorName(report.getOperator(), language.get("ban.error.nooperator")));
		format = fill(format, "%TIME%", () -> report.getTIMESTAMP());
		return fill(format, "%CHECKOPERATOR%", () -> operatorName(report.getCheckOperator(), "-"));
	}

	private static String fill(String format, String placeholder, Supplier<String> value) {
		if(format.contains(placeholder)) {
			return format.replace(placeholder, value.get());
		}
		return format;
	}

	private static String banState(String state) {
		if(state == null) {
			return language.get("ban.error.nostate");
		}else if(state.equalsIgnoreCase("ban_unchecked")) {
			return language.get("ban.state.unchecked");
		}else if(state.equalsIgnoreCase("ban_checked")) {
			return language.get("ban.state.checked");
		}
		return state;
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
