/*
 * Date helpers for overdraft report ranges, plus a money formatter. Each date helper clones the
 * given calendar, so the caller's Calendar is never moved, and returns a Date that keeps the
 * original time of day.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import vn.cyrorel.mbanking.utility.BusinessUtils;

public class OverdraftUtils {

    public static Date getMonthEndDate(Calendar curCal) {
        Calendar calendar = (Calendar) curCal.clone();
        // getActualMaximum gives the real length of that month, for example 28 or 29 for February
        // and 30 or 31 for the other months.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime();
    }

    public static Date getMonthStartDate(Calendar curCal) {
        Calendar calendar = (Calendar) curCal.clone();
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
        return calendar.getTime();
    }

    public static Date getWeekEndDate(Calendar curCal) {
        Calendar calendar = (Calendar) curCal.clone();
        // Walking forward to the next Monday and then back one day gives the Sunday that ends the
        // week; if the input is already a Monday the loop does not run, so the result is the
        // previous Sunday.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        calendar.add(Calendar.DAY_OF_MONTH, -1);

        return calendar.getTime();
    }

    public static Date getWeekStartDate(Calendar curCal) {
        Calendar calendar = (Calendar) curCal.clone();
        // Walks back one day at a time, at most six steps; a Monday input is returned as it is.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return calendar.getTime();
    }

    public static String formatMoney(Context context, double number) {
        // Always formats with the VND currency code through BusinessUtils.formatBalance.
        return BusinessUtils.formatBalance(number, "VND");
    }
}
