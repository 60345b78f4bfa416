package com.brarador.ticketlib.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Date chooser of the flight search: a month calendar from today on. One way: the day tapped is
 * the departure. Round trip: the first day tapped is the departure, the second (not before it)
 * the return. The chosen days go back to the search form as DetailEntity (name = the day as
 * shown, date = the day).
 */
public class VMB20ThoiGianActivity extends VMB20BaseActivity {
    protected Enums.KIEUDICHUYEN kieuDiChuyen = Enums.KIEUDICHUYEN.MotChieu;
    // the days chosen so far (MiscUtils.initDates empties it)
    public ArrayList<Date> dates = new ArrayList<>();
    protected TextView tvChosen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object kieu = getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
        if (kieu instanceof Enums.KIEUDICHUYEN) {
            kieuDiChuyen = (Enums.KIEUDICHUYEN) kieu;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvChosen = new TextView(this);
        root.addView(tvChosen);
        CalendarView calendar = new CalendarView(this);
        Calendar today = Calendar.getInstance();
        // The minimum is set one second before now, so today itself is not excluded.
        calendar.setMinDate(today.getTimeInMillis() - 1000);
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                // The month is 0-based, as CalendarView passes it. Time is zeroed, so before()
                // compares whole days.
                day.set(year, month, dayOfMonth, 0, 0, 0);
                day.set(Calendar.MILLISECOND, 0);
                onDayChosen(day.getTime());
            }
        });
        root.addView(calendar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    // a tapped day: the departure, then for a round trip the return (an earlier day starts again)
    public void onDayChosen(Date day) {
        // before() is strict, so tapping the departure day again makes it the return day too. Only
        // an earlier day restarts the choice.
        if (!dates.isEmpty() && day.before(dates.get(0))) {
            dates.clear();
        }
        dates.add(day);
        tvChosen.setText(label(dates.get(0)) + (dates.size() > 1 ? " - " + label(dates.get(1)) : ""));
        // One way finishes on the first tap and a round trip on the second. The days are written
        // in order: departure, then return.
        if (kieuDiChuyen == Enums.KIEUDICHUYEN.MotChieu || dates.size() == 2) {
            Intent data = new Intent();
            for (Date d : dates) {
                BundleUtils.putDataBundle(StringDecryptor.decrypt(""), new DetailEntity.builder(label(d)).date(d).build(), data);
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    protected String label(Date day) {
        // For example, the 5th of March is shown as 05/03 followed by the four-digit year.
        return new SimpleDateFormat("dd/MM/yyyy", Constant.getCurrentLocal(this)).format(day);
    }
}
