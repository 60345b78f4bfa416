/*
 * Lists the user's tickets, binding film name, cinema, session time and amount into recycled rows.
 * Items are read straight from the list passed in, and row ids come from each ticket's queryId
 * parsed as a long. Only the last row shows the bottom line.
 */
package com.brarador.vexemphim.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.MoneyFormatter;
import com.brarador.vexemphim.data.showtime.MyFilmResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TicketAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<MyFilmResponse.MyFilm> tickets;

    public TicketAdapter(Activity activity, ArrayList<MyFilmResponse.MyFilm> tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    public MyFilmResponse.MyFilm getTicket(int location) {
        return tickets.get(location);
    }

    @Override
    public int getCount() {
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int i) {
        return getTicket(i);
    }

    @Override
    public long getItemId(int i) {
        // queryId must be numeric, or parsing throws NumberFormatException.
        return Long.parseLong(tickets.get(i).queryId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TicketViewHolder ticketViewHolder;

        // Child views are looked up once per new row and kept in the tag.
        if (convertView == null) {
            ticketViewHolder = new TicketViewHolder();

            convertView = this.activity.getLayoutInflater().inflate(R.layout.vxp_item_my_ticket, parent, false);

            ticketViewHolder.filmName = (TextView) convertView.findViewById(R.id.tvFilmName);
            ticketViewHolder.cinemaName = (TextView) convertView.findViewById(R.id.tvCinemaName);
            ticketViewHolder.time = (TextView) convertView.findViewById(R.id.tvTime);
            ticketViewHolder.amount = (TextView) convertView.findViewById(R.id.tvAmount);
            ticketViewHolder.bottomLine = (LinearLayout) convertView.findViewById(R.id.llBottom);

            convertView.setTag(ticketViewHolder);
        } else {
            ticketViewHolder = (TicketViewHolder) convertView.getTag();
        }

        MyFilmResponse.MyFilm ticket = getTicket(position);

        ticketViewHolder.filmName.setText(ticket.filmName);

        ticketViewHolder.cinemaName.setText(ticket.cinemaName);

        // Visibility is set both ways because rows are recycled; e.g. with 5 tickets only position
        // 4 shows the line.
        if (position == getCount()-1)
            ticketViewHolder.bottomLine.setVisibility(View.VISIBLE);
        else
            ticketViewHolder.bottomLine.setVisibility(View.GONE);

        // Cuts the session time from dd/MM/yyyy HH:mm:ss to dd/MM/yyyy HH:mm; on any exception the
        // time view is not updated.
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(ticket.sessionTime);
            ticketViewHolder.time.setText( new SimpleDateFormat("dd/MM/yyyy HH:mm").format(date));
        } catch (Exception e) {

        }

        // The amount is formatted with its currency by MoneyFormatter.
        ticketViewHolder.amount.setText(MoneyFormatter.formatMoneyWithCurrency(ticket.amount, false));

        return convertView;
    }

    /**
     * Holds a row's child views for reuse across binds.
     */
    public class TicketViewHolder {

        TextView filmName;
        TextView cinemaName;
        TextView time;
        TextView amount;
        LinearLayout bottomLine;
    }
}
