package com.brarador.ticketlib.Component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.FlightCheckInEntity;

/**
 * One flight of a booking on the check-in screens: flight number, route and departure time.
 */
public class InfoFlightItem extends LinearLayout {

    public InfoFlightItem(Context context, FlightCheckInEntity flight) {
        super(context);
        setOrientation(VERTICAL);
        TextView tvFlight = new TextView(context);
        tvFlight.setText(flight.getAirlineCode() + flight.getFlightNumber());
        addView(tvFlight);
        TextView tvRoute = new TextView(context);
        tvRoute.setText(flight.getOriginal() + " - " + flight.getDestination());
        addView(tvRoute);
        TextView tvTime = new TextView(context);
        tvTime.setText(flight.getDepartureDate());
        addView(tvTime);
    }
}
