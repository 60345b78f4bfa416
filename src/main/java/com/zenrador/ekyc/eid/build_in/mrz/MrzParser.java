package com.zenrador.ekyc.eid.build_in.mrz;

/**
 * The SDK's built-in MRZ parser copy: reads fields out of the machine readable zone's rows,
 * where '<' is the filler.
 */
public class MrzParser {
    public static final char FILLER = '<';

    private final String[] rows;

    public MrzParser(String mrz) {
        // Split on \n only; the row numbers in MrzRange index this array.
        rows = mrz.split("\n");
    }

    /**
     * The text in the range: trailing fillers dropped, a double filler read as ", " (the name
     * separator) and a single one as a space.
     */
    public String parseString(MrzRange range) {
        String str = rows[range.row].substring(range.column, range.columnTo);
        // Trailing fillers are stripped before replacing, so "DOE<<JOHN<<<" gives "DOE, JOHN" with
        // no trailing separator.
        while (str.endsWith("" + FILLER)) {
            str = str.substring(0, str.length() - 1);
        }
        return str.replace("" + FILLER + FILLER, ", ").replace(FILLER, ' ');
    }
}
