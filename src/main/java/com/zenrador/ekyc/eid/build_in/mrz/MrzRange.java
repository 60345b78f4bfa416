package com.zenrador.ekyc.eid.build_in.mrz;

/**
 * The SDK's built-in MRZ parser copy: a range of one MRZ row, columns column (inclusive) to
 * columnTo (exclusive).
 */
public class MrzRange {
    public final int column;
    public final int columnTo;
    public final int row;

    public MrzRange(int column, int columnTo, int row) {
        // Equal bounds pass and give an empty range. columnTo is exclusive, so for example 5-14
        // has length 9.
        if (column > columnTo) {
            throw new IllegalArgumentException("Parameter column: invalid value " + column + ": must be less than " + columnTo);
        }
        this.column = column;
        this.columnTo = columnTo;
        this.row = row;
    }

    public int length() {
        return columnTo - column;
    }

    @Override
    public String toString() {
        return "" + column + "-" + columnTo + "," + row;
    }
}
