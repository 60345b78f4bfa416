/*
 * Lets the user pick how many tickets of each type to buy for one session, then requests a seat
 * map and opens seat selection. onCreate must call readIntentExtras before initViews, because
 * initViews reads film and ticketTypes directly. Each ticket-type row has its own counter. The
 * counter writes its value into the quantity field of a TicketType object held in ticketTypes2,
 * and it also changes the activity-wide ticketCount and totalPrice. The select-seat click reads
 * those quantities back, merges them by area and sends them with the seat request. When the seat
 * screen returns RESULT_OK, or a cancel flagged with EXTRA_CANCEL_TICKET, the result is passed to
 * this screen's caller and this screen closes.
 */
package com.brarador.vexemphim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.launcher.ActivityLauncher;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.common.BundleGson;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.MoneyFormatter;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.SeatMapResponse;
import com.brarador.vexemphim.data.showtime.SessionListResponse;
import com.brarador.vexemphim.data.showtime.TicketTypeResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;
import com.brarador.vexemphim.widget.NumberWidget;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VXPSelectTicketNumberActivity extends BaseActivity2 {
  private TextView filmName, cinemaName, time, date, roomName, selectSeatButton, totalAmount;
  private ImageView filmThumbnail;
  private FilmListResponse.Film film;
  /**
   * Holds the chosen session, not ticket types: its sessionTime, roomName and sessionId are read
   * from it.
   */
  private SessionListResponse.Session ticketTypes;
  private LinearLayout ticketTypeContainer;
  /**
   * Running sum of typePrice for each ticket counted so far. For example, two tickets at 75000
   * plus one at 50000 give 200000.
   */
  private BigDecimal totalPrice = new BigDecimal("0");
  /**
   * Tickets counted across all rows. The counter listener keeps it at 10 or below.
   */
  private int ticketCount = 0;
  /**
   * Source of the rows. The counter listener updates each TicketType's quantity, and the
   * select-seat click reads it.
   */
  private TicketTypeResponse ticketTypes2;
  private String bookServiceId, cinema, cinemaAddress;

  private void readIntentExtras() {
    if (getIntent() != null) {
      if (getIntent().hasExtra("EXTRA_BOOK_SERVICE_ID")) {
        bookServiceId = getIntent().getStringExtra("EXTRA_BOOK_SERVICE_ID");
      }
      ticketTypes = BundleGson.getObject(getIntent().getExtras(), "EXTRA_SESSION", SessionListResponse.Session.class);
      film = BundleGson.getObject(getIntent().getExtras(), "EXTRA_FILMS", FilmListResponse.Film.class);
      ticketTypes2 = BundleGson.getObject(getIntent().getExtras(), "EXTRA_RESPON_TICKET_TYPES", TicketTypeResponse.class);
      if (getIntent().hasExtra("EXTRA_CINEMA")) {
        cinema = getIntent().getStringExtra("EXTRA_CINEMA");
      }
      if (getIntent().hasExtra("EXTRA_CINEMA_ADDRESS")) {
        cinemaAddress = getIntent().getStringExtra("EXTRA_CINEMA_ADDRESS");
      }
    }
  }

  private void initViews() {
    initTitleBar();
    findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            DeviceInfo.getStatusBarHeight(VXPSelectTicketNumberActivity.this)));
    ticketTypeContainer = findViewById(R.id.llTicketType);
    filmThumbnail = findViewById(R.id.ivFilmThumbnail);
    filmName = findViewById(R.id.tvFilmName);
    cinemaName = findViewById(R.id.tvCinemaName);
    time = findViewById(R.id.tvTime);
    date = findViewById(R.id.tvDate);
    totalAmount = findViewById(R.id.tvTotalAmount);
    selectSeatButton = findViewById(R.id.tvSelectSeat);
    roomName = findViewById(R.id.tvRoomName);

    // film and ticketTypes must already be set by readIntentExtras; they are dereferenced without
    // checks.
    if(!StringUtils.isEmpty(film.poster)) {
      Picasso.with(this).load(film.poster).into(filmThumbnail);
    }
    filmName.setText(film.getLocalizedName());
    cinemaName.setText(cinema);
    try {
      // Parses the session time with the full pattern, then shows only HH:mm and dd/MM/yyyy. If
      // parsing fails, both labels keep whatever text the layout gave them.
      Date sTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(ticketTypes.sessionTime);
      time.setText(new SimpleDateFormat("HH:mm").format(sTime));
      date.setText(new SimpleDateFormat("dd/MM/yyyy").format(sTime));
    } catch (ParseException e) {
    }

    renderTicketTypes();

    roomName.setText(ticketTypes.roomName);
  }

  private void setupListeners(){
    selectSeatButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A fresh list on every click, so repeated taps never add to an earlier request.
        final ArrayList<TicketTypeResponse.TicketType> ticketTypes1 = new ArrayList<>();

        // merge selected ticket types that share the same area
        for (TicketTypeResponse.TicketType ticketType : ticketTypes2.data.ticketTypes) {
          boolean isExit = false;
          // Types left at zero are skipped entirely and never reach the request.
          if (ticketType.quantity > 0) {
            if(ticketTypes1.size()>0)
            {
              for (int i = 0; i < ticketTypes1.size(); i++)
              {
                if(ticketTypes1.get(i).areaId.compareTo(ticketType.areaId)==0)
                {
                  // Entries sharing an areaId collapse into the first one seen, with quantities
                  // summed: 2 adult plus 1 student in the same area become one entry of 3. That
                  // first entry is a copy of the object from ticketTypes2, so the shared object's
                  // quantity field is left as it is.
                  ticketTypes1.get(i).quantity += ticketType.quantity;
                  isExit = true;
                  break;
                }
              }
              if(isExit)
                continue;
            }
            ticketTypes1.add(VXPSelectTicketNumberActivity.this.gson.fromJson(
                    VXPSelectTicketNumberActivity.this.gson.toJson(ticketType), TicketTypeResponse.TicketType.class));
          }
        }

        // If nothing was chosen the click does nothing. This matters because the disabled look set
        // by the counter does not remove this listener.
        if (ticketTypes1.size() > 0) {
          // Sends the queryId from the ticket-type response, the session id, bookServiceId and the
          // merged list. On success it parses the seat map and opens seat selection with request
          // code 104. That screen's result comes back through onActivityResult.
          new ApiRequest(VXPSelectTicketNumberActivity.this, RequestParams.buildTicketOrderRequest(ticketTypes2.data.queryId,
                  ticketTypes.sessionId, bookServiceId, ticketTypes1), ApiUrls.ActionCodes.actionSeats) {
            @Override
            public void onSuccessMessage(int statusCode, String response) {
              SeatMapResponse seatMap = VXPSelectTicketNumberActivity.this.gson.fromJson(response, SeatMapResponse.class);
              ActivityLauncher.startSelectSeatActivity(VXPSelectTicketNumberActivity.this, film, ticketTypes, seatMap, cinema, cinemaAddress, ticketTypes1, 104);
            }
          };
        }
      }
    });
  }

  private void renderTicketTypes() {
    // Clears earlier rows so that rendering again does not duplicate them. With null or empty data
    // the container stays empty.
    ticketTypeContainer.removeAllViews();
    if (ticketTypes2 == null || ticketTypes2.data == null || ticketTypes2.data.ticketTypes == null || ticketTypes2.data.ticketTypes.size() == 0) {
      return;
    }
    for (final TicketTypeResponse.TicketType ticketType : ticketTypes2.data.ticketTypes) {
      final View view = getLayoutInflater().inflate(R.layout.vxp_item_ticket_type, null);
      TextView typeName = view.findViewById(R.id.tvTypeName);
      TextView amount = view.findViewById(R.id.tvAmount);
      final NumberWidget wdNumber = view.findViewById(R.id.wdNumber);
      typeName.setText(ticketType.typeName + " (" + ticketType.areaName + ")");
      amount.setText(MoneyFormatter.formatMoney(ticketType.typePrice));
      wdNumber.setMin(0);
      // typeMax arrives as a string. A value that is not numeric makes parseInt throw
      // NumberFormatException here.
      wdNumber.setMax(Integer.parseInt(ticketType.typeMax));
      wdNumber.setNumberDefault(0);
      wdNumber.setListener(new NumberWidget.OnNumberChangeListener() {
        @Override
        public void onNumberChanged(int number) {
          // number is a step rather than a count: 1 when the counter went up, -1 when it went
          // down.
          if (number == 1) { //incremented
            // At the cap, the widget's text is set back to one below its current number and a
            // dialog is shown. The return skips the total, ticketCount and quantity updates. For
            // example, with 10 already counted, tapping plus on a row showing 3 puts it back to 3.
            if (ticketCount == 10) {
              wdNumber.setText(String.valueOf(wdNumber.getCurrentNumber() - 1));
              showDialogNormal(getString(R.string.vxp_quy_khach_chi_co_the_chon_toi_da_10_ve_1_lan));
              return;
            }
            ticketCount++;
            // Each step re-reads typePrice as a BigDecimal, so the total keeps exact decimal
            // values.
            totalPrice = totalPrice.add(new BigDecimal(ticketType.typePrice));
            selectSeatButton.setBackgroundResource(R.drawable.vxp_bg_button_default);
            selectSeatButton.setTextColor(getResources().getColor(
            R.color.vxp_color_button_default));

          } else if (number == -1) {//decremented
            ticketCount--;
            totalPrice = totalPrice.subtract(new BigDecimal(ticketType.typePrice));
            // At zero tickets the button only takes on a disabled look; its click listener stays
            // attached.
            if (ticketCount == 0) {
              selectSeatButton.setBackgroundResource(R.drawable.vxp_bg_button_default_disenable);
              selectSeatButton.setTextColor(getResources().getColor(R.color.vxp_white));
            }
          }
          // Mirrors the widget value into the shared TicketType so the select-seat click can read
          // the counts without going back to the views.
          ticketType.quantity = wdNumber.getCurrentNumber();

          // toPlainString keeps large totals out of exponent notation before formatting.
          totalAmount.setText(MoneyFormatter.formatMoney(totalPrice.toPlainString()));
        }
      });
      ticketTypeContainer.addView(view);


      // A 1-pixel divider is added after each row, including the last one.
      View line = new LinearLayout(this);
      line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
      line.setBackgroundResource(R.color.vxp_color_line);
      ticketTypeContainer.addView(line);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancel passes upward only when EXTRA_CANCEL_TICKET is true. Any other RESULT_CANCELED
    // leaves this screen open so the counts can be changed.
    if (resultCode == RESULT_CANCELED && data != null && data.hasExtra("EXTRA_CANCEL_TICKET") && data.getBooleanExtra("EXTRA_CANCEL_TICKET", false)) {
      setResult(RESULT_CANCELED, data);
      finish();
    } else if (resultCode == RESULT_OK) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen(0);
    setContentView(R.layout.vxp_activity_select_ticket_number);

    // The order is required: views read the extras, and the listener reads views and data that are
    // already filled in.
    readIntentExtras();
    initViews();
    setupListeners();
  }
}
