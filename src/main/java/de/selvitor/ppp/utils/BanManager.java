/*
 * Builds lists of Ban objects from the ppp_bans table: all rows, rows whose State is
 * ban_unchecked, and active bans. A list is empty when the database is disconnected. If a read
 * fails partway, the list keeps the rows read up to that point.
 */
package de.selvitor.ppp.utils;

import de.selvitor.ppp.constructors.Ban;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class BanManager {

	public static ArrayList<Ban> getAllBans() {
		ArrayList<Ban> array = new ArrayList<Ban>();
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans`");
			try {
				while(rs.next()) {
					// Only the ID column is read here; it is passed to the Ban constructor.
					array.add(new Ban(rs.getInt("ID")));
				}
			} catch(SQLException e) {}
		}
		return array;
	}
	
	public static ArrayList<Ban> getUnproofedBans() {
		ArrayList<Ban> array = new ArrayList<Ban>();
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_bans` WHERE State = 'ban_unchecked'");
			try {
				while(rs.next()) {
					array.add(new Ban(rs.getInt("ID")));
				}
			} catch(SQLException e) {}
		}
		return array;
	}
	
	public static ArrayList<Ban> getActiveBans() {
		ArrayList<Ban> array = new ArrayList<Ban>();
		
		if(MySQL.isConnected()) {
			for(Ban b : getAllBans()) {
				// Filters in Java instead of SQL and compares case-insensitively, unlike the exact
				// SQL match in getUnproofedBans; getState is called up to twice per ban.
				if(b.getState().equalsIgnoreCase("ban_unchecked") || b.getState().equalsIgnoreCase("ban_checked")) {
					array.add(b);
				}
			}
		}
		
		return array;
	}
	
}
