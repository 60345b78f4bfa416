/*
 * Shows a date as separate day, month-name and day-of-week texts under an optional title, inside
 * the bh_item_date layout that BaseWidget inflates. The BaseWidget constructor inflates the layout
 * and calls initViews, which finds the four TextViews before this class's constructor body runs.
 * init then sets the date to now, renders it through updateDisplay and applies the XML title
 * attributes. setDate replaces the stored date and renders it again, and updateDisplay reads that
 * date on each call.
 */
package com.ralleza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralleza.R;

import java.util.Calendar;
import java.util.Date;

public class BHWidgetItemDate extends BaseWidget {

    /**
     * These fields must have no initializer. initViews assigns them while the BaseWidget
     * constructor runs, and an initializer here would run afterwards and reset them to null.
     */
    private TextView titleView, dayView, monthView, dayOfWeekView;

    private String title;
    private Date date;

    public BHWidgetItemDate(Context context) {
        super(context);
    }

    public BHWidgetItemDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BHWidgetItemDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BHWidgetItemDate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        updateDisplay();
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            // This has its own try block, so a failure here does not stop the title attributes
            // below from being applied, and a failure there does not undo the date shown here.
            // With the one-argument constructor init is skipped, so date stays null until setDate
            // is called.
            date = Calendar.getInstance().getTime();
            updateDisplay(); // Khởi tạo ngày hiện tại
        } catch (Exception ex) {
        }
        // Đọc cấu hình từ attrs XML
        try {
            TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.BHWidgetItemDate);
            if (typedArray == null) return;

            title = typedArray.getString(R.styleable.BHWidgetItemDate_bh_title);
            titleView.setText(title);

            // A size of 0 or less, which includes the default when the attribute is absent, keeps
            // the layout's own text size; a set size is applied in pixels.
            int titleFontSize = typedArray.getDimensionPixelSize(R.styleable.BHWidgetItemDate_bh_titleFontSize, 0);
            if (titleFontSize > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
            }

            // The title is shown unless bh_titleEnable is explicitly false; GONE also removes the
            // space it would take in the layout.
            boolean titleEnable = typedArray.getBoolean(R.styleable.BHWidgetItemDate_bh_titleEnable, true);
            titleView.setVisibility(titleEnable ? View.VISIBLE : View.GONE);

        } catch (Exception ex) {
        }
    }

    // get tên tháng
    private String getMonthName(int month) {
        // Calendar.MONTH is 0-based, so 0 maps to bh_thang1 and 11 to bh_thang12; any other value
        // is returned as its digits.
        if (month == 0) return getContext().getString(R.string.bh_thang1);
        else if (month == 1) return getContext().getString(R.string.bh_thang2);
        else if (month == 2) return getContext().getString(R.string.bh_thang3);
        else if (month == 3) return getContext().getString(R.string.bh_thang4);
        else if (month == 4) return getContext().getString(R.string.bh_thang5);
        else if (month == 5) return getContext().getString(R.string.bh_thang6);
        else if (month == 6) return getContext().getString(R.string.bh_thang7);
        else if (month == 7) return getContext().getString(R.string.bh_thang8);
        else if (month == 8) return getContext().getString(R.string.bh_thang9);
        else if (month == 9) return getContext().getString(R.string.bh_thang10);
        else if (month == 10) return getContext().getString(R.string.bh_thang11);
        else if (month == 11) return getContext().getString(R.string.bh_thang12);
        else return String.valueOf(month);
    }

    // get tên thứ trong tuần
    private String getDayOfWeekName(int dayOfWeek) {
        // Calendar.DAY_OF_WEEK runs from 1 for SUNDAY to 7 for SATURDAY, so 1 maps to bh_chu_nhat
        // and 2 to 7 map to bh_th2 to bh_th7; other values come back as digits.
        if (dayOfWeek == 1) return getContext().getString(R.string.bh_chu_nhat);
        else if (dayOfWeek == 2) return getContext().getString(R.string.bh_th2);
        else if (dayOfWeek == 3) return getContext().getString(R.string.bh_th3);
        else if (dayOfWeek == 4) return getContext().getString(R.string.bh_th4);
        else if (dayOfWeek == 5) return getContext().getString(R.string.bh_th5);
        else if (dayOfWeek == 6) return getContext().getString(R.string.bh_th6);
        else if (dayOfWeek == 7) return getContext().getString(R.string.bh_th7);
        else return String.valueOf(dayOfWeek);
    }

    public void updateDisplay() {
        // Calendar.getInstance uses the default time zone, so the day shown is the day of the
        // stored instant in that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayText = String.valueOf(day);
        // Days below 10 are zero-padded: the 5th shows as 05 and the 17th as 17.
        if (dayText.length() == 1) dayText = "0" + dayText;
        dayView.setText(dayText);

        monthView.setText(getMonthName(calendar.get(Calendar.MONTH)));
        dayOfWeekView.setText(getDayOfWeekName(calendar.get(Calendar.DAY_OF_WEEK)));
    }//end-updateDisplay

    @Override
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        dayView = (TextView) findViewById(R.id.tvDay);
        monthView = (TextView) findViewById(R.id.tvMonth);
        dayOfWeekView = (TextView) findViewById(R.id.tvDayOfWeek);
    }//end-initViews

    @Override
    public int getLayoutId() {
        return R.layout.bh_item_date;
    }//end-getLayoutId
}
