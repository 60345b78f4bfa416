/*
 * Stand-in for MPAndroidChart 2.2.x (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
 * Charts are plain Views that draw nothing; the data classes hold what is put in them.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mYVals;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<Integer>();
    private int mValueTextColor = 0xFF000000;
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
        mLabel = label;
    }

    public void setYVals(List<T> yVals) {
        mYVals = yVals;
    }

    public List<T> getYVals() {
        return mYVals;
    }

    @Override
    public int getEntryCount() {
        return mYVals.size();
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<Integer>();
        mColors.add(color);
    }

    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /**
     * Gives null until one is set; MPAndroidChart hands back a default formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
