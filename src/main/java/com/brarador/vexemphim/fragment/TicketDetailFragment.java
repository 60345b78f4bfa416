/*
 * Shows the details of a single ticket. The ticket arrives as JSON under the EXTRA_DATA argument,
 * as MyTicketListFragment sends it. onCreateView inflates the layout, decodes that JSON into
 * ticket and then fills the views, and this order matters because showTicket reads both root and
 * ticket. If the argument is missing or cannot be parsed, ticket stays null and only the views'
 * layout defaults appear. onResume sets the title on the root ticket fragment.
 */
package com.brarador.vexemphim.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.VXPMainActivity;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.common.DeviceCache;
import com.brarador.vexemphim.common.MoneyFormatter;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.data.showtime.MyFilmResponse;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.text.SimpleDateFormat;

public class TicketDetailFragment extends BaseFragment2 {
    private View root;
    private ImageView poster;
    private TextView nameView;
    private TextView cinemaView;
    private TextView dateView;
    private TextView durationView;
    private TextView seatsView;
    private TextView amountView;
    private TextView roomView;
    private TextView codeView;

    private MyFilmResponse.MyFilm ticket;

    private void showTicket() {
        poster = root.findViewById(R.id.ivPoster);
        // The usable width is the screen width minus twice the _25sdp margin. The minimum height
        // keeps a 93:40 ratio, for example a width of 930 px gives a minimum height of 400 px.
        int width = DeviceCache.getScreenWidth(getActivity()) -
                ((int) (2 * getResources().getDimension(R.dimen._25sdp)));

        poster.setMinimumHeight((width * 40) / 93);

        nameView = root.findViewById(R.id.tvFilmName);
        cinemaView = root.findViewById(R.id.tvCinemaName);
        dateView = root.findViewById(R.id.tvDate);
        durationView = root.findViewById(R.id.tvDuration);
        seatsView = root.findViewById(R.id.tvListSeat);
        amountView = root.findViewById(R.id.tvAmount);
        roomView = root.findViewById(R.id.tvRoomName);
        codeView = root.findViewById(R.id.tvTicketCode);

        if(ticket != null){
            if(!StringUtils.isNullOrEmpty(ticket.banner)) {
                Picasso.with(VXPMainActivity.getInstance())
                        .load(ticket.banner)
                        .into(poster);
            }
            nameView.setText(ticket.filmName);
            cinemaView.setText(ticket.cinemaName);
            try {
                // The session time is parsed with seconds and shown without them. If parsing
                // fails, the exception is caught and the raw string is shown instead.
                SimpleDateFormat inf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                SimpleDateFormat outf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                dateView.setText(outf.format(inf.parse(ticket.sessionTime)));
            }catch (Exception e){
                dateView.setText(ticket.sessionTime);
            }
            durationView.setText(ticket.duration + " " + getString(R.string.vxp_minutes));
            // Builds an HTML string that wraps each seat code in bold text with a colour tag, and
            // puts " | " between seats but not after the last. For example, seats A1 and A2 give
            // "<b>…A1…</b> | <b>…A2…</b>".
            String seats = "";
            for(MyFilmResponse.MyFilm.MySeat seat : ticket.seats){
                seats = StringHelpers.appendTwoStrings(StringHelpers.newBuilderWithTwo(seats, "<b><font color='")
                        .append(String.format("#%06X", (0xFFFFFF & getResources().getColor(R.color.vxp_color_text_content_level_1))))
                        .append("'>"), seat.seatCode, "</font></b>");

                if(ticket.seats.indexOf(seat) < ticket.seats.size() - 1){
                    seats = EncodingHelpers.concatStrings(seats, " | ");
                }
            }
            seatsView.setText(Html.fromHtml(seats));
            amountView.setText(MoneyFormatter.formatMoneyWithCurrency(ticket.amount, false));
            roomView.setText(ticket.roomName);
            codeView.setText(ticket.ticketCode);
        }
    }

    /**
     * Any parse failure is swallowed, so ticket keeps its previous value, which is null on first
     * creation.
     */
    private void readArguments() {
        try {
            if (getArguments() != null && getArguments().containsKey("EXTRA_DATA")) {
                ticket = gson.fromJson(getArguments().getString("EXTRA_DATA"), MyFilmResponse.MyFilm.class);
            }
        }catch (Exception e){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        root = inflater.inflate(R.layout.vxp_activity_my_ticket_details, container, false);
        readArguments();
        showTicket();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(VXPMyTicketRootFragment.getInstance() != null) {
            VXPMyTicketRootFragment.getInstance()
                    .setTitle(getString(R.string.vxp_chi_tiet_ve));
        }
    }
}
