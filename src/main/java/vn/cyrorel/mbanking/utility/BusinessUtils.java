/*
 * Static helpers for a banking app: they format and parse money strings, check dates, passwords
 * and phone numbers, and read the user's saved settings. Most settings getters read one string
 * each from the Preference singleton under a fixed key. The money helpers use US-style symbols,
 * with "," grouping and "." decimals, except when getDotMoney is asked to swap them. They hold no
 * state of their own, so callers may use them in any order.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AccountInfo;

public class BusinessUtils {

	/*
	 * Source account associated with default account in settings will be placed
	 * at first
	 */
	public static void arrangeSourceAccount(Context context, ArrayList<AccountInfo> arrAccounts) {

		String defaultAccountId = Preference.getInstance(context).getString(Preference.KEY_DEFAUL_ACCOUNT,
				"ALL");

		if (!defaultAccountId.equals("ALL")) {
			for (int i = 0; i < arrAccounts.size(); i++) {
				AccountInfo item = arrAccounts.get(i);
				if (item.AccountNo.equals(defaultAccountId)) {
					arrAccounts.remove(i);
					arrAccounts.add(0, item);
					break;
				}

			}
		}
	}

	public static String removeDotDouble(String strInput) {
		String result = strInput;
		// Text without a dot is returned unchanged, so whole numbers keep their zeros: "100" stays
		// "100" instead of being cut to "1" by the pattern below.
		if (!strInput.contains(".")) {
			return result;
		}

		// Trailing zeros are removed, and the dot too when nothing follows it. For example
		// "12.500" gives "12.5" and "100.0" gives "100".
		result = strInput.replaceAll("\\.?0*$", "");

		return result;

	}

	/**
	 * convert String to Double
	 * 
	 * @param balance_string
	 * @return
	 */
	public static Double convertToDouble(String balance_string) {

		try {
			// Only a trailing run of zero decimals such as ".00" is removed, so "10.05" stays
			// "10.05". Null or unparsable input returns null.
			return Double.parseDouble(balance_string.replace(",", "")
					.replaceAll("\\.0+$", "").replace(" ", ""));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Compares only day, month and year in local time, so any time of day on today's date counts.
	 * Unparsable text is logged and gives false.
	 */
	public static boolean compareDateToday(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(
				"dd/MM/yyyy");
		try {
			Date dateBirth = sdf.parse(date);
			Date dateToday = new Date();
			if (dateBirth.getDate() == dateToday.getDate()
					&& dateBirth.getMonth() == dateToday.getMonth()
					&& dateBirth.getYear() == dateToday.getYear()) {
				return true;
			}
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return false;
	}

	public static boolean isValidPassword(String pw) {
		// Null input fails, and any other text passes from six characters up, with no check on
		// which characters it holds.
		if (pw == null || pw.length() < 6) {
			return false;
		}

		return true;
	}

	public static String convertDoubleToString(double money) {
		// Rounds to a whole number with DecimalFormat's default half-even rounding, so 2.5 gives
		// "2" and 3.5 gives "4".
		DecimalFormat formatter = new DecimalFormat("#");
		formatter.setMaximumFractionDigits(0);
		return formatter.format(money);
	}

	public static String formatBalance(Double balance) {
		NumberFormat formatter;
		DecimalFormatSymbols syms = new DecimalFormatSymbols(Locale.US);
		syms.setDecimalSeparator('.');
		syms.setGroupingSeparator(',');

		// Groups digits by three and shows at most two decimals, with no trailing zeros: 1234567.5
		// gives "1,234,567.5", 1234.567 gives "1,234.57" and 100.0 gives "100".
		String formatBalance = "###,###,###,###.##";

		formatter = new DecimalFormat(formatBalance, syms);

		String strBalance = formatter.format(balance);
		if (strBalance.contains(".00")) {
			strBalance = strBalance.replace(".00", "");
		}

		return strBalance;
	}

	public static String formatBalance2(Double balance) {
		NumberFormat formatter;
		DecimalFormatSymbols syms = new DecimalFormatSymbols(Locale.US);
		syms.setDecimalSeparator('.');
		syms.setGroupingSeparator(',');

		// Same as formatBalance but without grouping, so 1234.5 gives "1234.5".
		String formatBalance = "###.##";

		formatter = new DecimalFormat(formatBalance, syms);

		String strBalance = formatter.format(balance);
		if (strBalance.contains(".00")) {
			strBalance = strBalance.replace(".00", "");
		}

		return strBalance;
	}

	public static String formatBalance(Double balance, String currencyName) {
		return String.format("%s %s", formatBalance(balance), currencyName);
	}

	public static boolean isMobilePhone(String phone) {
		// Requires a leading 0 followed by 9 or 10 digits, so 10 or 11 digits in all with nothing
		// else in the text.
		Pattern pattern = Pattern.compile("^0[0-9]{9,10}");
		return pattern.matcher(phone).matches();
	}

	/**
	 * Get mobile phone of user.
	 *
	 * @param context
	 * @return
	 */
	public static String getMobile(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_USERNAME);
	}

	/**
	 * Get CIF code of user.
	 * 
	 * @param context
	 * @return
	 */
	public static String getCifCode(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_CIF_CODE);
	}

	/**
	 * Like the getters around it, this returns the value stored under its one preference key.
	 */
	public static String getAdjustId(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_ADJUST_ID);
	}
	
	/**
	 * Get customer name of user.
	 * 
	 * @param context
	 * @return
	 */
	public static String getCusName(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_USER_ALIAS);
	}
	
	public static String getPromoG200Title(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_PROMO_G200_TITLE);
	}
	
	public static String getPromoG200Content(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_PROMO_G200_CONTENT);
	}
	

	public static boolean hasSpecialCharacter(String text) {
		Pattern pattern = Pattern.compile("[|,^,$,#,<,>,/]");
		return pattern.matcher(text).matches();
	}


	//Chuyen doi cac ky tu ',' hay '.' trong chuoi chuyen thanh dang tien te. (,000.00.
	public static String getDotMoney(String price, int type){
    	String result = price;
    	String value1 = ".";
		String value2 = ",";

		if (type == 1) {
			//doi dinh dang "," va "."
			value1 = ",";
			value2 = ".";
		}

		try {

			// Splits at the decimal sign. Only the integer part is stripped of anything but digits
			// and "-", then regrouped by the lookahead pattern. With type 0, "1234567" gives
			// "1,234,567" and "1234.5" gives "1,234.5". With type 1, "1234,5" gives "1.234,5". A
			// trailing sign gives no second part, so "1234." becomes "1,234".
			String temp[] = result.split(Pattern.quote(value2));
			if (temp.length < 2) {
				result = result.replaceAll("[^\\d-]", "").replaceAll("\\B(?=(\\d{3})+(?!\\d))", value1);
			} else {
				String temp1 = temp[0].replaceAll("[^\\d-]", "").replaceAll("\\B(?=(\\d{3})+(?!\\d))", value1);
				String temp2 = temp[1];

				result = temp1 + value2 + temp2;
			}

		} catch (Exception e) {
		}

    	return result;
    }
	/**
	 * convert String to Double format Account wallet
	 * 
	 * @param strNum
	 * @param dotMoney
	 * @return
	 */
	public static double convertToDouble(String strNum, String dotMoney) {

		// dotMoney is passed to replaceAll, so it is read as a regular expression; commas are
		// removed after it. Text that still fails to parse gives 0.
		String str = strNum.replaceAll(dotMoney, "");
		String result = str.replaceAll("[,]", "");
		try {
			return Double.parseDouble(result);
		} catch (Exception e) {
		}
		return 0;

	}
	public static String getEmail(Context context) {
		return Preference.getInstance(context).getString(
				Preference.KEY_EMAIL);
	}

	public static int getAuthMethod(Context context){
		// Reads an int straight from the underlying preferences and uses 1 when nothing is stored.
		return Preference.getInstance(context).mPrefs.getInt( Preference.KEY_AUTH_METHOD, 1);
	}


	/**
	 * Get language of app.
	 *
	 * @param mContext
	 * @return
	 */
	public static String getLanguage(Context mContext) {
		return Preference.getInstance(mContext).getString(Preference.KEY_SETTING_LANG);
	}

	/**
	 * Get session token of app.
	 *
	 * @param mContext
	 * @return
	 */
	public static String getToken(Context mContext) {
		return Preference.getInstance(mContext).getString(Preference.KEY_TOKEN);
	}
	
	/**
	 * A count above 1 picks the plural unit string and any other count picks the singular. The
	 * option is trimmed and compared case-insensitively to W/WEEK, M/MONTH, D/DAY or Y/YEAR.
	 * Anything else returns null.
	 */
	public static String formatDate(Context context ,int month, String option) {
		String result = null;
		if (month > 1) {
			if (option.trim().toUpperCase().equals("W")
					|| option.trim().toUpperCase().equals("WEEK")) {
				result = context.getResources().getString(R.string.saving_txtWeeks);
			}
			if (option.trim().toUpperCase().equals("M")
					|| option.trim().toUpperCase().equals("MONTH")) {
				result = context.getResources().getString(R.string.saving_txtMonths);
			}
			if (option.trim().toUpperCase().equals("D")
					|| option.trim().toUpperCase().equals("DAY")) {
				result = context.getResources().getString(R.string.saving_txtDays);
			}
			if (option.trim().toUpperCase().equals("Y")
					|| option.trim().toUpperCase().equals("YEAR")) {
				result = context.getResources().getString(R.string.saving_txtYears);
			}
		} else {
			if (option.trim().toUpperCase().equals("W")
					|| option.trim().toUpperCase().equals("WEEK")) {
				result = context.getResources().getString(R.string.saving_txtWeek);
			}
			if (option.trim().toUpperCase().equals("M")
					|| option.trim().toUpperCase().equals("MONTH")) {
				result = context.getResources().getString(R.string.saving_txtMonth);
			}
			if (option.trim().toUpperCase().equals("D")
					|| option.trim().toUpperCase().equals("DAY")) {
				result = context.getResources().getString(R.string.saving_txtDay);
			}
			if (option.trim().toUpperCase().equals("Y")
					|| option.trim().toUpperCase().equals("YEAR")) {
				result = context.getResources().getString(R.string.saving_txtYear);
			}
		}
		return result;
	}
	
}
