/*
 * Queries ppp_reports to list reports and to detect duplicate open reports. getAllReports wraps
 * each row's ID in a Report, and each Report runs its own existence query. getUncheckedReports
 * filters that list through Report.checked, which queries the State once more for each report.
 */
package de.selvitor.ppp.utils;

import de.selvitor.ppp.constructors.Report;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ReportManager {

	public static ArrayList<Report> getAllReports() {
		ArrayList<Report> array = new ArrayList<Report>();
		if(MySQL.isConnected()) {
			ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports`");
			try {
				while(rs.next()) {
					array.add(new Report(rs.getInt("ID")));
				}
			} catch(SQLException e) {}
		}
		return array;
	}
	
	public static ArrayList<Report> getUncheckedReports() {
		ArrayList<Report> array = new ArrayList<Report>();
		
		for(Report r : getAllReports()) {
			// Keeps only reports whose State is report_unchecked; a disconnected database gives an
			// empty list, because getAllReports returns none.
			if(!r.checked()) {
				array.add(r);
			}
		}
		
		return array;
	}
	
	public static boolean alreadyReported(String uuid, String Operator) {
			if(MySQL.isConnected()) {
				// True only when this operator already has a report_unchecked report on this UUID;
				// a disconnected database or a failed read returns false.
				ResultSet rs = MySQL.Query("SELECT * FROM `ppp_reports` WHERE UUID = '"+uuid+"' AND Operator = '"+Operator+"' AND State = 'report_unchecked'");
				try {
					if(rs.next()) {
						return true;
					} else {
						return false;
					}
				} catch(SQLException e) {
					return false;
				}
			}
		return false;
	}
	
}
