/*
 * Groups ban, report and flag operations for one player UUID over the ppp_bans, ppp_reports and
 * ppp_accounts tables. Bans are loaded as Ban objects by ID and filtered to active states. Expiry
 * is applied lazily, because isBanned runs checkBans before counting, so ended states are written
 * only when someone asks. Adding a ban stores an absolute end time and disconnects the player if
 * the proxy has them connected.
 */
package de.selvitor.ppp.constructors;

import de.selvitor.ppp.FileManagers.language;
import de.selvitor.ppp.utils.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.BungeeCord;

public class PlayerPunishAccount {

	public UUID uuid;

	public PlayerPunishAccount(UUID uuid) {
		this.uuid = uuid;
	}

	public ArrayList<Ban> getBans() {
		ArrayList<Ban> array = new ArrayList<Ban>();
		if(uuid!=null) {
			if(MySQL.isConnected()) {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE UUID = \"" + uuid.toString() + "\"");
				try {
					while(rs.next()) {
						// Each Ban constructor queries its row again, so n bans cost n+1 queries
						// before any state is read.
						array.add(new Ban(rs.getInt("ID")));
					}
				} catch (SQLException e) {
				}
			}
		}
		return array;
	}

	public ArrayList<Ban> getActiveBans() {
		ArrayList<Ban> array = new ArrayList<Ban>();
		if(uuid!=null) {
			if(MySQL.isConnected()) {
				for(Ban b : getBans()) {
					// These are the same active states as Ban.isActive, with getState queried once
					// per comparison.
					if(b.getState().equalsIgnoreCase("ban_unchecked") || b.getState().equalsIgnoreCase("ban_checked")) {
						array.add(b);
					}
				}
			}
		}
		return array;
	}

	public void checkBans() {
		for(Ban b : getActiveBans()){
			// With End 1000 ms in the past the difference is -1000, so the ban ends; an End of -1
			// marks a permanent ban and is skipped.
			long diffrence = b.getEnd() - System.currentTimeMillis();
			if(diffrence < 0) {
				if(b.getEnd()!=-1) {
					b.setState("ban_ended");
				}
			}
		}
	}

	public boolean isBanned() {
		checkBans();
		return !getActiveBans().isEmpty();
	}

	public void addBan(String reason, String operator, Long timeMillis) {
		if(MySQL.isConnected()) {
			
			// -1 stays permanent, and any other value is a relative duration turned into an end
			// time, e.g. 3600000 at time T becomes T+3600000.
			if(timeMillis==-1) {
				timeMillis = -1L;
			}else {
				timeMillis = timeMillis+System.currentTimeMillis();
			}

			// Every new ban starts as ban_unchecked with no proof and no proof operator.
			MySQL.update("INSERT INTO `ppp_bans` (`UUID`, `End`, `Reason`, `Operator`, `State`, `Proof`, `ProofOperator`, `ID`) VALUES ('" + uuid + "', '" + timeMillis + "', '" + Ban.escape(reason)  + "', '" + Ban.escape(operator) + "', 'ban_unchecked', NULL, NULL, NULL);");

			// The player is kicked only if the proxy currently has them connected; otherwise the
			// ban applies on their next check.
			if(BungeeCord.getInstance().getPlayer(uuid)!=null) {
				BungeeCord.getInstance().getPlayer(uuid).disconnect(language.get("player.ban.disconnect"));
			}
		}
	}

	/**
	 * Sets a bare ban_unbanned state; the unban command uses the handler overload below.
	 */
	public void unban() {
		if(MySQL.isConnected()) {
			for(Ban b : getActiveBans()) {
				b.setState("ban_unbanned");
			}
		}
	}

	public void unban(String handler) {
		if(MySQL.isConnected()) {
			for(Ban b : getActiveBans()) {
				b.setState("ban_unbanned:" + handler);
			}
		}
	}

	public void addRepeort(String reason, String operator) {
		if(MySQL.isConnected()) {
			MySQL.update("INSERT INTO `ppp_reports` (`UUID`, `Reason`, `Operator`, `State`) VALUES ('" + uuid + "', '" + Ban.escape(reason) + "', '" + Ban.escape(operator) + "', 'report_unchecked');");
		}
	}

	public boolean banable() {
		return getFlag("Banable");
	}

	public void setBanable(boolean set) {
		setFlag("Banable", set);
	}

	public boolean reportable() {
		return getFlag("Reportable");
	}

	public void setReportable(boolean set) {
		setFlag("Reportable", set);
	}

	private boolean getFlag(String flag) {
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_accounts` WHERE UUID = \"" + uuid.toString() + "\"");
			try {
				if(rs.next()) {
					return rs.getBoolean(flag);
				}
			} catch (SQLException e) {
			}
		}
		// No account row, a disconnected database or an SQL error all default to true, so players
		// stay bannable and reportable until a row says otherwise.
		return true;
	}

	private void setFlag(String flag, boolean set) {
		if(MySQL.isConnected()) {
			// Creates the account row on first use and otherwise updates only the named column;
			// the boolean is written as a bare true or false.
			MySQL.update("INSERT INTO `ppp_accounts` (`UUID`, `" + flag + "`) VALUES ('" + uuid + "', " + set + ") ON DUPLICATE KEY UPDATE `" + flag + "` = " + set + ";");
		}
	}
}
