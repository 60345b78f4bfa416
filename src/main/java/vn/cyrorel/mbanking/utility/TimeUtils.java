package vn.cyrorel.mbanking.utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {


	/**
	 * Dates are parsed as "MM/dd/yyyy HH:mm:ss".
	 * @param timeInString Calendar field selecting the unit; 0 for any other field or on parse failure
	 */

	public static long calculateTime(String firstSession, String secondSession,
			int timeInString) {
		// Parses with the device default time zone, so both strings are read in the same zone.
		DateFormat date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		long different = 0;
		try {
			Date date1 = date.parse(firstSession);
			Date date2 = date.parse(secondSession);
			// Negative when secondSession is earlier than firstSession, and the modulo keeps that
			// sign.
			long differentInTime = date2.getTime() - date1.getTime();
			switch (timeInString) {
			case Calendar.SECOND:
				// Gives the remainder part only, not the total: a 3725000 ms difference yields 5
				// seconds, 2 minutes and 1 hour.
				different = (differentInTime / (1000)) % 60;
				break;
			case Calendar.MINUTE:
				different = (differentInTime / (60 * 1000)) % 60;
				break;
			case Calendar.HOUR:

				different = (differentInTime / (60 * 60 * 1000)) % 24;
				break;
			case Calendar.DAY_OF_MONTH:

				// The day count is not wrapped. It uses integer division, so 47 hours gives 1.
				different = (differentInTime / (24 * 60 * 60 * 1000));
				break;
			default:
				break;

			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return different;
	}
	
	/**
	 * 
	 * @param formatTime input format . default "yyyy/MM/dd HH:mm:ss"
	 * @return String, or "none" if formatting fails
	 */
	public static String getCurrentTime(String formatTime){
		// A null formatTime throws here, before the try block can catch it.
		if (formatTime.length()<=0) {
			formatTime = "yyyy/MM/dd HH:mm:ss";
		}
		try{
			DateFormat date = new SimpleDateFormat(formatTime);
			Date currentdate = new Date();
			return date.format(currentdate);
			
		}catch (Exception e) {
			return "none";
		}	
	}
}
