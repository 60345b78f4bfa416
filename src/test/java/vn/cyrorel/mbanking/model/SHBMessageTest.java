package vn.cyrorel.mbanking.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** How a gateway reply is read: fields between the MSG tags, and records of rows and columns. */
public class SHBMessageTest {

    @Test
    public void fieldsAreReadBetweenTheTagsOnly() {
        SHBMessage m = new SHBMessage();
        // Only text between MSG tags is read. Fields split on '|' and key from value on '#'. A
        // field without '#' reads "", and "URL#a#b" keeps only "a".
        m.putToHash("<html><MSG>ERR_CODE#00|CUST_NAME#NGUYEN VAN AN|EMPTY|URL#a#b</MSG>|LATE#1</html>");
        assertEquals("00", m.getValue("ERR_CODE"));
        assertEquals("NGUYEN VAN AN", m.getValue("CUST_NAME"));
        assertEquals("", m.getValue("EMPTY"));
        assertEquals("a", m.getValue("URL"));
        assertEquals("", m.getValue("LATE"));
        assertEquals("", m.getValue("MISSING"));

        // Without the tags nothing is read, and the previous reply is forgotten.
        m.putToHash("TIME_OUT");
        assertEquals("", m.getValue("ERR_CODE"));
    }

    @Test
    public void recordsAreRowsOfColumns() {
        SHBMessage m = new SHBMessage();
        // Rows split on '^' and columns on '$'. A column past the end reads "", while an absent
        // key gives -1 rows and a null value.
        m.putToHash("<MSG>ERR_CODE#00|RECORD#1000012345$VND$TK THANH TOAN$25000000^1000012346$VND$TK TIET KIEM$5000000</MSG>");
        assertEquals(2, m.getLengthRowForRecord("RECORD"));
        assertEquals("1000012346", m.getValueForRecord("RECORD", 1, 0));
        assertEquals("25000000", m.getValueForRecord("RECORD", 0, 3));
        assertEquals("", m.getValueForRecord("RECORD", 0, 9));
        assertEquals(-1, m.getLengthRowForRecord("NONE"));
        assertNull(m.getValueForRecord("NONE", 0, 0));

        m.putToHash("<MSG>DETAIL#NAME$Ann$AGE$30</MSG>");
        // By name key, a row is read as name$value pairs.
        assertEquals("30", m.getValueForRecordByNamekey("DETAIL", 0, "AGE"));
        assertEquals("", m.getValueForRecordByNamekey("DETAIL", 0, "CITY"));
    }
}
