package com.brarador.ticketlib.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Money and date text of the flight screens. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void moneyIsGroupedByThousandsWithoutDecimals() {
        assertEquals("1,500,000", Utils.formatCurrency("1500000"));
        assertEquals("1,500,000", Utils.formatCurrency("1500000.0"));
        assertEquals("abc", Utils.formatCurrency("abc"));
        assertEquals("", Utils.formatCurrency(null));
    }

    @Test
    public void datesAndDurations() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MAY, 1);
        assertEquals("01/05/2024", Utils_Date.convertformDate(day.getTime(), "dd/MM/yyyy"));
        assertEquals("", Utils_Date.convertformDate(day.getTime(), ""));
        assertEquals("2024/05/01", Utils_Date.reverseDate("01/05/2024"));
        assertEquals("06:30 01/05/2024", Utils.formatDate("2024-05-01T06:30:00"));
        assertEquals("not a date", Utils.formatDate("not a date"));
        assertEquals(390, Utils.getTotalMinute("06:30"));
        assertEquals("2h05", Utils.getHourMinute(125));
    }
}
