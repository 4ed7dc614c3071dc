/*
 * Wraps one row of the ppp_reports table, identified by its ID. The constructor keeps the ID only
 * if a matching row exists, and every getter and setter needs that ID and a live connection. Each
 * getter runs its own query on every call and returns one column. When the row has gone, a getter
 * returns the text NULL; when it cannot query, it returns Java null. checked builds on getState,
 * and the setters write a single column straight back.
 */
package de.selvitor.ppp.constructors;

import de.selvitor.ppp.utils.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Report {

	/**
	 * Null when the row was missing, the query threw, or the database was disconnected during
	 * construction; in that case every getter returns null and every setter does nothing.
	 */
	public Integer id;
	
	public Report(Integer ID) {
		try {
			if(MySQL.isConnected()) {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE ID = \""+ID+"\"");
				// Only the presence of a matching row matters here; no column is read.
				if(rs.next()) {
					id = ID;
				} else {
					id = null;
				}
			}
		} catch(SQLException e) {
			id = null;
		}
		
	}
	
	/**
	 * Returns false only when State equals report_unchecked ignoring case, so REPORT_UNCHECKED
	 * also counts; any other state, or a disconnected database, counts as checked.
	 */
	public boolean checked() {
		if(MySQL.isConnected()) {
			if (getState().equalsIgnoreCase("report_unchecked")) return false;
			return true;
		}
		return true;
	}
	
	
	public boolean exists() {
		if (id == null) return false;
		return true;
	}
	
	/**
	 * Writes the given text as State without rechecking the row; if the row was deleted after
	 * construction, the UPDATE matches nothing.
	 */
	public void setState(String set) {
		if(MySQL.isConnected() && id != null) {
			MySQL.update("UPDATE `ppp_reports` SET `State` = '"+set+"' WHERE `ppp_reports`.`ID` = "+id+";\n");
		}
	}
	
	public void setCheckOperator(String set) {
		if(MySQL.isConnected() && id != null) {
			MySQL.update("UPDATE `ppp_reports` SET `CheckOperator` = '"+set+"' WHERE `ppp_reports`.`ID` = "+id+";\n");
		}
	}
	
	/**
	 * Reads the row again on each call rather than caching it, so two getter calls can see
	 * different values if the row changes in between.
	 */
	public String getReason() {
		if(MySQL.isConnected() && id != null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE ID = \""+id+"\"");
				if(rs.next()) {
					return rs.getString("Reason");
				} else {
					return "NULL";
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public String getState() {
		if(MySQL.isConnected() && id != null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE ID = \""+id+"\"");
				if(rs.next()) {
					return rs.getString("State");
				} else {
					return "NULL";
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public String getOperator() {
		if(MySQL.isConnected() && id != null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE ID = \""+id+"\"");
				if(rs.next()) {
					return rs.getString("Operator");
				} else {
					return "NULL";
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public String getCheckOperator() {
		if(MySQL.isConnected() && id != null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE ID = \""+id+"\"");
				if(rs.next()) {
					return rs.getString("CheckOperator");
				} else {
					return "NULL";
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public String getUUID() {
		if(MySQL.isConnected() && id != null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE ID = \""+id+"\"");
				if(rs.next()) {
					return rs.getString("UUID");
				} else {
					return "NULL";
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * The Time column is returned as text through getString.
	 */
	public String getTIMESTAMP() {
		if(MySQL.isConnected() && id != null) {
			try {
				ResultSet rs = MySQL.Query("SELECT * FROM ppp_reports WHERE ID = \""+id+"\"");
				if(rs.next()) {
					return rs.getString("Time");
				} else {
					return "NULL";
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
