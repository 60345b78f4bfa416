package com.brarador.ticketlib.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Utils.Utils_String;

/**
 * Departure or arrival box of a tracked flight: scheduled and actual time (with their UTC
 * offsets), terminal and gate, built into the view with the given id.
 */
public class FlightInfoItem {
    private final Context context;
    private final TextView tvPlanned;
    private final TextView tvActual;
    private final TextView tvTerminal;
    private final TextView tvGate;

    public FlightInfoItem(Context context, View parent, int id) {
        this.context = context;
        tvPlanned = new TextView(context);
        tvActual = new TextView(context);
        tvTerminal = new TextView(context);
        tvGate = new TextView(context);
        View root = parent.findViewById(id);
        if (root instanceof ViewGroup) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(tvPlanned);
            box.addView(tvActual);
            box.addView(tvTerminal);
            box.addView(tvGate);
            ((ViewGroup) root).addView(box);
        }
    }

    public void setContent(String planned, String plannedUtc, String actual, String actualUtc, String terminal, String gate, String gateLabel) {
        tvPlanned.setText(withUtc(planned, plannedUtc));
        tvActual.setText(withUtc(actual, actualUtc));
        tvTerminal.setText(Utils_String.isNullOrEmpty(terminal) ? "-" : terminal);
        tvGate.setText(gateLabel + " " + (Utils_String.isNullOrEmpty(gate) ? "-" : gate));
    }

    private static String withUtc(String time, String utc) {
        if (Utils_String.isNullOrEmpty(time)) {
            return "-";
        }
        return Utils_String.isNullOrEmpty(utc) ? time : time + " (UTC" + utc + ")";
    }
}
