/*
 * Keeps pairs of player UUID and IP in the ppp_ips table. add inserts a pair, and INSERT IGNORE
 * skips a row that would break a unique key instead of failing. remove deletes one exact pair. The
 * two lookups return every UUID seen on an IP or every IP seen for a UUID. ipPlayerBanned checks
 * the accounts of all UUIDs seen on an IP.
 */
package de.selvitor.ppp.utils;

import de.selvitor.ppp.constructors.PlayerPunishAccount;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.UUID;

public class IPManager {

	public static void add(String uuid, String ip) {
		if(MySQL.isConnected()) {
			MySQL.update("INSERT IGNORE INTO `ppp_ips` (`UUID`, `IP`) VALUES ('"+uuid+"', '"+ip+"');");
		}
	}
	
	public static void remove(String uuid, String ip) {
		if(MySQL.isConnected()) {
			MySQL.update("DELETE FROM `ppp_ips` WHERE UUID = '"+uuid+"' AND IP = '"+ip+"'");
		}
	}
	
	public static ArrayList<String> getUUIDs(String ip) {
		ArrayList<String> array = new ArrayList<String>();
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_ips` WHERE IP = '"+ip+"'");
			try {
				while(rs.next()) {
					array.add(rs.getString("UUID"));
				}
			} catch (SQLException e) {}
		}
		return array;
	}
	
	public static ArrayList<String> getIPs(String uuid) {
		ArrayList<String> array = new ArrayList<String>();
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_ips` WHERE UUID = '"+uuid+"'");
			try {
				while(rs.next()) {
					array.add(rs.getString("IP"));
				}
			} catch (SQLException e) {}
		}
		return array;
	}
	
	public static boolean ipPlayerBanned(String ip) {
		for(String uuid : getUUIDs(ip)) {
			// Stored values for which Strings.getUUIDFromString returns null are skipped, so
			// UUID.fromString only sees values that passed that check.
			if(Strings.getUUIDFromString(uuid) != null) {
				PlayerPunishAccount ppa = new PlayerPunishAccount(UUID.fromString(uuid));
				// Stops at the first banned account; an IP with no rows or no banned accounts
				// returns false.
				if(ppa.isBanned()) return true;
			}
		}
		return false;
	}
	
}
