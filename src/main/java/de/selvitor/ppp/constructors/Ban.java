/*
 * Wraps one row of the ppp_bans table, identified by its ID, and every getter and setter runs its
 * own query instead of caching values. The constructor sets id only when a row with that ID is
 * found, so exists() reflects the row's presence at construction time. Every other method skips
 * its work or returns a default when id is null or the database is disconnected. Strings written
 * by setters pass through escape before they are placed inside single-quoted SQL literals.
 */
package de.selvitor.ppp.constructors;

import de.selvitor.ppp.utils.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Ban {

	/**
	 * Stays null if construction found no row, the database was disconnected or the query failed.
	 */
	public Integer id;

	/*
	 * possible states:
	 * 
	 * ban_unchecked: Ban is set unchecked, and is active.
	 * ban_checked: Ban is set checked, and is active.
	 * ban_unbanned:BanHandler: Player was unbanned per command.
	 * ban_ended: Ban ended.
	 */

	public Ban(Integer id) {
		// A null result set or a swallowed SQLException leaves id null, so exists() returns false.
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
			try {
				if(rs!=null && rs.next()) {
					this.id = id;
				}
			} catch (SQLException e) {
			}
		}

	}

	// escapes backslashes and single quotes for use inside a quoted SQL literal
	static String escape(String value) {
		if(value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added before each
		// quote is not doubled again, e.g. it's becomes it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	public boolean exists() {
		return id!=null;
	}

	public boolean isActive() {
		String state = getState();
		// Only the unchecked and checked states count as active, compared ignoring case; ended and
		// any ban_unbanned form are inactive.
		return state.equalsIgnoreCase("ban_unchecked") || state.equalsIgnoreCase("ban_checked");
	}

	public boolean proofed() {
		// If the row disappeared after construction, getProof returns the string "NULL", which
		// counts as proofed.
		return getProof()!=null;
	}

	public void setState(String set) {
		if(MySQL.isConnected() && id!=null) {
			// Without a connection or a known id the update is skipped silently; the proof and
			// operator setters behave the same way.
			MySQL.update("UPDATE `ppp_bans` SET `State` = '" + escape(set) + "' WHERE `ppp_bans`.`ID` = " + id + ";\n");
		}
	}

	public void setProof(String set) {
		if(MySQL.isConnected() && id!=null) {
			MySQL.update("UPDATE `ppp_bans` SET `Proof` = '" + escape(set) + "' WHERE `ppp_bans`.`ID` = " + id + ";\n");
		}
	}

	public void setProofOperator(String set) {
		if(MySQL.isConnected() && id!=null) {
			MySQL.update("UPDATE `ppp_bans` SET `ProofOperator` = '" + escape(set) + "' WHERE `ppp_bans`.`ID` = " + id + ";\n");
		}
	}

	public String getReason() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					return rs.getString("Reason");
				}
				// A missing row yields the literal string "NULL", while disconnection or an
				// SQLException yields Java null; the other String getters follow the same pattern.
				return "NULL";
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public String getState() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					return rs.getString("State");
				}
				return "NULL";
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public String getOperator() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					return rs.getString("Operator");
				}
				return "NULL";
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public String getProofOperator() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					return rs.getString("ProofOperator");
				}
				return "NULL";
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public String getProof() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					return rs.getString("Proof");
				}
				return "NULL";
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public Long getEnd() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					// End holds an absolute epoch time in milliseconds, or -1 for a permanent ban,
					// as written by addBan.
					return rs.getLong("End");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// No row, an SQL error or a disconnection all yield 0, which checkBans sees as already
			// in the past.
			return 0L;
		}
		return 0L;
	}

	public String getUUID() {
		if(MySQL.isConnected() && id!=null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE ID = \"" + id + "\"");
				if(rs.next()) {
					return rs.getString("UUID");
				}
				return "NULL";
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
