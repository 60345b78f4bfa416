/*
 * Shows a seat map for one or two flight legs, lets the user pick a seat for each passenger and
 * hands the picks to a confirm screen. getData reads the seat-map result and the booking from the
 * intent, splits passengers by allowBuySeat, sets allowSeat and draws each cabin with drawView or
 * drawViewReturn, which place every cell through setSeat. Tapping a free seat links it to the
 * passenger highlighted in the ViewPager and opens the llSecond panel, where tvConfirm keeps the
 * pick and llabove undoes it. The handlers share the selection lists, passengerCurrent,
 * seatBefore, chieu and kieudichuyen, and initView must run before getData.
 */
package com.brarador.ticketlib.VjAddOn.seats;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJGridSeatAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPasSeatAdapter;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Entity.CabinVJ;
import com.brarador.ticketlib.Entity.Request.Re_ConfirmSeatEntity;
import com.brarador.ticketlib.Entity.Request.Re_SeatItemEntity;
import com.brarador.ticketlib.Entity.Respon.VJListSeatResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.SeatMapVJ;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.widget.CustomTextView;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The base activity supplies titleBar, initTitleBar, showDialog and the default back handling that
 * the overrides below fall through to.
 */
public class VJBuySeatActivity extends VMB20BaseActivity {
    private RecyclerView rvNote;
    private TextView tvNote, tvPlane, tvConfirm, tvName, tvFee, tvTypeSeat, tvNoteSeat;
    private LinearLayout lnSeat, llabove, lnSeatReturn, llSecond;
    /**
     * Seat-map result read from the intent. Cabin 0 feeds lnSeat, or lnSeatReturn when allowSeat
     * is 2 and there is a single cabin; cabin 1, when present, feeds lnSeatReturn. Its data also
     * supplies the pnrRequestId sent with the confirmation request.
     */
    private VJListSeatResult listSeat;
    /**
     * Booking read from the intent; its passenger list is filtered into listPassengers and
     * listPassengersReturn, and the object is passed on to the confirm screen.
     */
    private VJPnrResult infoPnr;
    /**
     * A single passenger adapter serves both legs: updateData swaps its list between
     * listPassengers and listPassengersReturn, and its getPosition() decides which passenger a
     * tapped seat is assigned to, so the adapter position and the ViewPager page are kept in step
     * after every move.
     */
    private VJPasSeatAdapter pasSeatAdapter;
    private ViewPager viewPager;
    /**
     * Passengers of the two accepted types whose allowBuySeat is 1 or 3; while lnSeat is showing,
     * index i here is the passenger on ViewPager page i.
     */
    private ArrayList<VJPassenger> listPassengers;
    /**
     * Passengers whose allowBuySeat is 2 or 3. A passenger with value 3 is the same object in both
     * lists, so fields set on it for one leg, such as typeOfJourney, are seen from the other; that
     * is why every leg switch re-applies setTypeOfJourney.
     */
    private ArrayList<VJPassenger> listPassengersReturn;
    /**
     * Rows of cells for the first grid; row 0 is drawn as a header of column labels, later rows as
     * seats, and the length of row 0 sets the column count for every row.
     */
    private List<List<SeatMapVJ>> seatMap;
    private List<List<SeatMapVJ>> seatMapReturn;
    /**
     * Seats picked on the first grid, plus any seat already flagged chosen when the grid is drawn;
     * tvConfirm trims it to one entry per passengerId, and getListSeatItem turns each entry into a
     * request item for cabin 0.
     */
    private ArrayList<SeatMapVJ> listSeatSelected;
    /**
     * Set in getData: 1 when only listPassengers has entries, 2 when only listPassengersReturn
     * has, 3 when both have and 0 when neither has. It decides which grid is drawn and shown and
     * which cabin flight id getListSeatItem uses for return picks.
     */
    private int allowSeat;
    /**
     * Holds a SeatMapVJ: the seat most recently tapped and waiting in the llSecond panel;
     * tvConfirm keeps it and llabove releases it.
     */
    private SeatMapVJ passengerCurrent;
    /**
     * Seat the passenger held on the active grid before the latest tap, or null if none; llabove
     * puts it back when the pending pick is cancelled.
     */
    private SeatMapVJ seatBefore;
    /**
     * MotChieu when a single grid is in use, KhuHoi when the second cabin is used as well;
     * btnIgone and btnFinish branch on it to either finish or confirm, or to move on to the return
     * grid.
     */
    private Enums.KIEUDICHUYEN kieudichuyen = Enums.KIEUDICHUYEN.MotChieu;
    /**
     * Which grid is active: ChieuDi pairs with lnSeat, listPassengers and listSeatSelected,
     * ChieuVe with lnSeatReturn, listPassengersReturn and listSeatSelectedReturn.
     */
    private Enums.CHIEU chieu = Enums.CHIEU.ChieuDi;
    private ArrayList<SeatMapVJ> listSeatSelectedReturn;
    /**
     * Index of the passenger being served in the active passenger list; read from the adapter on
     * seat taps and from the ViewPager on confirm, and reset to 0 on every leg switch.
     */
    private int currentPosition;
    private ImageView btnBack, btnNext;
    private Button btnFinish, btnIgone;
    /**
     * Request built just before the confirm screen opens, from the current time in milliseconds as
     * a string, the seat result's pnrRequestId and getListSeatItem().
     */
    private Re_ConfirmSeatEntity confirmSeat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_seat_activity);
        // initView binds and presets the views before getData reads the intent, because getData
        // adds grids to lnSeat and lnSeatReturn and sets their visibility; swapping the two calls
        // would reach unbound fields.
        initView();
        getData();
    }

    @Override
    public void clickImageLeft() {

        // Title-bar back arrow: while lnSeatReturn is showing and lnSeat is gone in a two-leg
        // booking (allowSeat 3), it returns to the first grid instead of leaving, reloading
        // listPassengers into the adapter, jumping to the first passenger and restoring cabin 0's
        // legend and title. Every other state ends in the base handler. Picks made on either grid
        // stay in their lists.
        if (lnSeat != null && lnSeatReturn != null && lnSeatReturn.getVisibility() == View.VISIBLE && lnSeat.getVisibility() == View.GONE) {
            if (allowSeat == 3) {
                lnSeat.setVisibility(View.VISIBLE);
                lnSeatReturn.setVisibility(View.GONE);
                // Re-tagging is needed because a passenger shared with listPassengersReturn may
                // still carry journey 2 from the return grid.
                for (VJPassenger item : listPassengers) {
                    item.setTypeOfJourney(1);
                }
                pasSeatAdapter.updateData(listPassengers);
                currentPosition = 0;
                pasSeatAdapter.setPosition(currentPosition);
                viewPager.setCurrentItem(currentPosition, true);
                // The legend and aircraft name switch back to cabin 0 together with the grid.
                updateSeatType(listSeat.data.getCabins().get(0));
                chieu = Enums.CHIEU.ChieuDi;
                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_depart));
                return;
            }
        }
        if (lnSeat != null && lnSeatReturn != null && lnSeatReturn.getVisibility() == View.VISIBLE && lnSeat.getVisibility() == View.GONE) {
            super.clickImageLeft();
            return;
        }
        super.clickImageLeft();

    }

    /**
     * Reads the seat result and booking from the intent extras and sets up both grids, the
     * passenger pager and the starting leg. When the extras are missing the lists stay empty, no
     * adapter or grid is built and the views keep the state initView gave them.
     */
    private void getData() {
        // The lists are created before the bundle check so later size() calls in the click
        // handlers work even if no data arrives.
        listPassengers = new ArrayList<>();
        listPassengersReturn = new ArrayList<>();
        seatMap = new ArrayList<>();
        seatMapReturn = new ArrayList<>();
        listSeatSelected = new ArrayList<>();
        listSeatSelectedReturn = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each object is read only when its key is present; a missing key leaves listSeat or
            // infoPnr null, which the guards below treat as no seats or no passengers.
            if (bundle.containsKey(StringDecryptor.decrypt(""))) {
                listSeat = BundleUtils.getBundleDataObject(bundle, StringDecryptor.decrypt(""), VJListSeatResult.class);
            }

            if (bundle.containsKey(StringDecryptor.decrypt(""))) {
                infoPnr = BundleUtils.getBundleDataObject(bundle, StringDecryptor.decrypt(""), VJPnrResult.class);
            }
            if (listSeat != null && listSeat.data != null && listSeat.data.getCabins() != null && listSeat.data.getCabins().size() > 0) {
                // Only the first cabin's map is taken here; the second cabin's map is assigned
                // further down when the result has more than one cabin.
                seatMap = listSeat.data.getCabins().get(0).getSeatMap();

            }
            if (infoPnr != null && infoPnr.data != null && infoPnr.data.getPassengers() != null && infoPnr.data.getPassengers().size() > 0) {

                // The passenger list is walked twice with the same filter: null entries, entries
                // with an empty type and types other than the two compared values are skipped.
                // This first pass keeps allowBuySeat 1 or 3 for listPassengers; the second keeps 2
                // or 3 for listPassengersReturn.
                for (VJPassenger item : infoPnr.data.getPassengers()) {
                    if (item == null || Utils_String.isNullOrEmpty(item.getType())) {
                        continue;
                    }
                    if (!(item.getType().equals(StringDecryptor.decrypt(""))
                            || item.getType().equals(StringDecryptor.decrypt("")))) {
                        continue;
                    }
                    if (item.getAllowBuySeat() == 1 || item.getAllowBuySeat() == 3) {
                        listPassengers.add(item);
                    }
                }

                for (VJPassenger item : infoPnr.data.getPassengers()) {
                    if (item == null || Utils_String.isNullOrEmpty(item.getType())) {
                        continue;
                    }
                    if (!(item.getType().equals(StringDecryptor.decrypt(""))
                            || item.getType().equals(StringDecryptor.decrypt("")))) {
                        continue;
                    }
                    // Value 3 lands in both lists; 0 or any other value lands in neither, so such
                    // passengers get no tab in the pager.
                    if (item.getAllowBuySeat() == 2 || item.getAllowBuySeat() == 3) {
                        listPassengersReturn.add(item);
                    }
                }

                // Passengers of the first list start tagged with journey 1; return passengers are
                // tagged 2 only when a handler switches to the return grid.
                if (listPassengers != null && listPassengers.size() > 0) {
                    for (VJPassenger item : listPassengers) {
                        item.setTypeOfJourney(1);
                    }
                }

                //region Kiểm tra cho đi - về
                if (listPassengers.size() > 0 && listPassengersReturn.size() == 0) {
                    allowSeat = 1;
                } else if (listPassengersReturn.size() > 0 && listPassengers.size() == 0) {
                    allowSeat = 2;
                } else if (listPassengers.size() > 0 && listPassengersReturn.size() > 0) {
                    allowSeat = 3;
                } else {
                    allowSeat = 0;
                }
                //endregion
                ArrayList<VJPassenger> listAll = new ArrayList<>();
                if (allowSeat == 1 || allowSeat == 3) {
                    listAll.addAll(listPassengers);
                }
                if (allowSeat == 2) {
                    listAll.addAll(listPassengersReturn);
                }
                // Tapping a passenger tab moves the pager and the adapter highlight to that
                // passenger, so the next seat tap is assigned to them.
                pasSeatAdapter = new VJPasSeatAdapter(this, listAll, new IClick() {
                    @Override
                    public void Click(int position, Object item) {
                        viewPager.setCurrentItem(position, true);
                        pasSeatAdapter.setPosition(position);
                        pasSeatAdapter.notifyDataSetChanged();

                    }
                });
                // When the booking has no passengers pasSeatAdapter stays null; the first grid is
                // then not drawn and lnSeatReturn stays hidden, so no seat tap reaches the
                // adapter.
                viewPager.setAdapter(pasSeatAdapter);
            }

            // The column count comes from row 0, so every row needs at least that many cells; a
            // shorter row throws inside drawView, whose catch returns the rows completed before
            // it.
            if ((allowSeat == 1 || allowSeat == 3) && seatMap.size() > 0) {
                LinearLayout layout = drawView(seatMap.size(), seatMap.get(0).size(), seatMap);
                lnSeat.addView(layout);
            }
            // Return-only booking with one cabin: that cabin is drawn into lnSeatReturn, and
            // getListSeatItem later sends these picks with cabin 0's flight id.
            if (allowSeat == 2) {
                if (listSeat != null && listSeat.data != null && listSeat.data.getCabins() != null && listSeat.data.getCabins().size() == 1) {
                    kieudichuyen = Enums.KIEUDICHUYEN.MotChieu;
                    seatMapReturn = listSeat.data.getCabins().get(0).getSeatMap();
                    LinearLayout layout = drawViewReturn(seatMapReturn.size(), seatMapReturn.get(0).size(), seatMapReturn);
                    lnSeatReturn.addView(layout);
                }
            }
            // A second cabin is drawn into lnSeatReturn and marks the trip KhuHoi; for allowSeat 2
            // the single-cabin block above is skipped then, so the return grid shows cabin 1.
            if (listSeat != null && listSeat.data.getCabins() != null && listSeat.data.getCabins().size() > 1) {
                kieudichuyen = Enums.KIEUDICHUYEN.KhuHoi;
                seatMapReturn = listSeat.data.getCabins().get(1).getSeatMap();
                LinearLayout layout = drawViewReturn(seatMapReturn.size(), seatMapReturn.get(0).size(), seatMapReturn);
                lnSeatReturn.addView(layout);
            }

            // Nếu chỉ có 1 chiều đi

            if (allowSeat == 1) {
                chieu = Enums.CHIEU.ChieuDi;
                kieudichuyen = Enums.KIEUDICHUYEN.MotChieu;
                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_depart));
                lnSeat.setVisibility(View.VISIBLE);
                lnSeatReturn.setVisibility(View.GONE);
            } else if (allowSeat == 2) {
                kieudichuyen = Enums.KIEUDICHUYEN.MotChieu;
                chieu = Enums.CHIEU.ChieuVe;
                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_return));
                lnSeatReturn.setVisibility(View.VISIBLE);
                lnSeat.setVisibility(View.GONE);
            } else if (allowSeat == 3) {
                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_depart));
                kieudichuyen = Enums.KIEUDICHUYEN.KhuHoi;
                chieu = Enums.CHIEU.ChieuDi;
                lnSeat.setVisibility(View.VISIBLE);
                lnSeatReturn.setVisibility(View.GONE);
            } else {
                // With nobody allowed to buy a seat, lnSeat is hidden, lnSeatReturn stays hidden
                // from initView and the llBtn bar is removed, so the screen has no grid or action
                // buttons.
                lnSeat.setVisibility(View.GONE);
                findViewById(R.id.llBtn).setVisibility(View.GONE);
            }
            if (listSeat != null && listSeat.data.getCabins() != null && listSeat.data.getCabins().size() > 0) {
                // The legend starts from cabin 0 whichever grid is showing; leg switches call
                // updateSeatType again with the matching cabin.
                updateSeatType(listSeat.data.getCabins().get(0));
            }
        }

    }

    /**
     * cập nhật danh sách chọn loại ghế
     */
    private void updateSeatType(CabinVJ value) {
        // Shows the aircraft and fills the legend from the cabin's seat keys, first adding two
        // keys when missing. The keys are appended to the cabin's own list and checkHasKey stops a
        // later call adding them twice; getSeatKeys() must return a non-null ArrayList for the add
        // and the cast to succeed.
        tvPlane.setText(value.getAircraft());
        if (!checkHasKey(StringDecryptor.decrypt(""), value)) {
            value.getSeatKeys().add(StringDecryptor.decrypt(""));
        }
        if (!checkHasKey(StringDecryptor.decrypt(""), value)) {
            value.getSeatKeys().add(StringDecryptor.decrypt(""));
        }
        VJGridSeatAdapter adapter = new VJGridSeatAdapter((ArrayList<String>) value.getSeatKeys(), this);
        rvNote.setAdapter(adapter);
    }

    /**
     * Kiểm tra loại ghế có thuộc danh sách Seatkeys của chuyến bay không
     */
    private boolean checkHasKey(String key, CabinVJ cabin) {
        // Linear scan: false for a null cabin, a null or empty key list, or when no non-empty
        // entry equals key exactly, since equals is case-sensitive.
        if (cabin != null && cabin.getSeatKeys() != null && cabin.getSeatKeys().size() > 0) {
            for (String item : cabin.getSeatKeys()) {
                if (!Utils_String.isNullOrEmpty(item)) {
                    if (item.equals(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the first grid as a vertical stack of horizontal rows, one cell per seatMap entry,
     * and wires each cell's tap handler. setSeat places the cell according to its row and seat
     * fields, and seats already flagged chosen are collected into listSeatSelected as they are
     * drawn. An exception stops drawing, but the rows added so far are still returned.
     */
    private LinearLayout drawView(int rowCount, int colCount, List<List<SeatMapVJ>> listData) {
        LinearLayout chairLayout = new LinearLayout(this);
        try {

            chairLayout.setOrientation(LinearLayout.VERTICAL);
            // 1 equals Gravity.CENTER_HORIZONTAL, so each row is centred in the container.
            chairLayout.setHorizontalGravity(1);
            chairLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < rowCount; i++) {
                LinearLayout linGhe = new LinearLayout(this);
                linGhe.setOrientation(LinearLayout.HORIZONTAL);
                linGhe.setHorizontalGravity(1);
                linGhe.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                android.widget.LinearLayout.LayoutParams lyPrams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lyPrams.leftMargin = 10;
                lyPrams.rightMargin = 10;
                lyPrams.topMargin = 10;
                lyPrams.bottomMargin = 10;
                lyPrams.weight = 1;
                // One params object per row is shared by every cell in it: weight 1 with zero side
                // margins spreads the cells evenly across the row, and the 20 px top margin spaces
                // the rows apart.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 0;
                params.rightMargin = 0;
                params.topMargin = 20;
                params.bottomMargin = 0;
                params.weight = 1;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, 16);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.topMargin = 20;
                layoutParams.bottomMargin = 20;
                View divider = new View(this);
                divider.setLayoutParams(layoutParams);
                divider.setBackgroundColor(getResources().getColor(R.color.vmb20_gray));

                for (int j = 0; j < colCount; j++) {
                    // Three views per cell: imageView shows the seat state, tvSelectedIndex
                    // carries the text of header and label cells, and tvIndex is stored on the
                    // seat and passenger so later handlers can hide it.
                    AppCompatImageView imageView = new AppCompatImageView(this);

                    TextView tvSelectedIndex = new CustomTextView(this);
                    tvSelectedIndex.setPadding(0, 0, 0, 0);
                    tvSelectedIndex.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tvSelectedIndex.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    tvSelectedIndex.setGravity(Gravity.CENTER_HORIZONTAL);
                    tvSelectedIndex.setTextColor(getResources().getColor(R.color.vmb20_black));

                    TextView tvIndex = new CustomTextView(this);
                    tvIndex.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    tvIndex.setGravity(Gravity.CENTER);
                    tvIndex.setTextColor(getResources().getColor(R.color.vmb20_white));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    SeatMapVJ seat = listData.get(i).get(j);
                    // The cell records its own grid position on the SeatMapVJ object it draws.
                    seat.setCol(j);
                    seat.setRow(i);
                    // Row 0 is a header: a cell with a seat code becomes a text label the size of
                    // a seat and an empty one an invisible spacer, so the labels line up above the
                    // seat columns.
                    if (i == 0) {
                        if (!Utils_String.isNullOrEmpty(seat.getSeatCode())) {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 1, 0, linGhe, params);

                        } else {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 0, 0, linGhe, params);

                        }

                    } else {
                        // Seat type 1 is a seat: status 0 draws it as taken, status 1 as free with
                        // an icon chosen by seat key in the order shown, where two keys share the
                        // type 5 icon. Any other status adds no view for the cell, so later cells
                        // of that row move one place left.
                        if (seat.getSeatType() == 1) {
                            if (seat.getStatus() == 0 && seat.getSeatType() != -1) {
                                setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), -1, 0, linGhe, params);

                            } else if (seat.getStatus() == 1) {
                                if (!Utils_String.isNullOrEmpty(seat.getSeatKey()) && (seat.getSeatKey()
                                        .equals(StringDecryptor.decrypt(""))
                                        || seat.getSeatKey()
                                        .equals(StringDecryptor.decrypt("")))) {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 5, 0, linGhe, params);
                                } else if (!Utils_String.isNullOrEmpty(seat.getSeatKey()) && seat.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 2, 0, linGhe, params);
                                } else if (!Utils_String.isNullOrEmpty(seat.getSeatKey()) && seat.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 3, 0, linGhe, params);
                                } else {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 4, 0, linGhe, params);
                                }
                            }

                        } else if (seat.getSeatType() == -1) {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 6, 0, linGhe, params);

                        } else if (seat.getSeatType() == 9) {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 0, 0, linGhe, params);
                        }
                    }
                    // Seats the server already flags chosen join listSeatSelected here, so they
                    // count as picks in the button checks and in getListSeatItem without any tap.
                    if (seat.getIsChoose()) {
                        listSeatSelected.add(seat);
                    }
                    // The handler captures this cell's seat, imageView and tvIndex. It acts only
                    // on a free seat (status 1, type 1) that is not flagged chosen, and only while
                    // llSecond is hidden, so at most one pick waits for confirmation at a time.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (seat != null && seat.getStatus() == 1 && seat.getSeatType() == 1 && llSecond.getVisibility() == View.GONE) {
                                if (!seat.getIsChoose()) {
                                    // The pick goes to the passenger highlighted in the adapter;
                                    // the position indexes listPassengers, which is the list the
                                    // adapter holds while this grid is visible.
                                    currentPosition = pasSeatAdapter.getPosition();
                                    tvName.setText(listPassengers.get(currentPosition).getFullName());
                                    // The panel label starts as the bare seat code; a recognised
                                    // key appends a separator and a localized type name, while an
                                    // unknown key leaves the code alone and tvNoteSeat as it was.
                                    String seatType = seat.getSeatCode();
                                    if (!Utils_String.isNullOrEmpty(seat.getSeatKey())) {
                                        String seatKey = seat.getSeatKey();
                                        // loại ghế được so theo hash trước, rồi theo giá trị
                                        int keyIndex;
                                        // The hash only narrows the candidate and equals()
                                        // confirms it, because different strings can share a
                                        // hashCode. A match yields index 0 to 4 and anything else
                                        // -1, which the next switch has no case for.
                                        switch (seatKey.hashCode()) {
                                            case -1986416409:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 0 : -1;
                                                break;
                                            case 290953887:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 1 : -1;
                                                break;
                                            case 318226812:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 2 : -1;
                                                break;
                                            case 893080364:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 3 : -1;
                                                break;
                                            case 1811244820:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 4 : -1;
                                                break;
                                            default:
                                                keyIndex = -1;
                                                break;
                                        }
                                        switch (keyIndex) {
                                            case 0 -> { // Ghế thường
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghe_thuong))
                                                        .toString();
                                                tvNoteSeat.setVisibility(View.GONE);
                                            }
                                            case 1 -> { // Ghế phía trước
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghe_phia_truoc))
                                                        .toString();
                                                tvNoteSeat.setVisibility(View.GONE);
                                            }
                                            case 2 -> { // Ghế đặc biệt
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghe_dac_biet))
                                                        .toString();
                                                tvNoteSeat.setVisibility(View.GONE);
                                            }
                                            // Indexes 3 and 4 are two keys for the same seat type:
                                            // both get the same label and make the HTML note
                                            // visible, while indexes 0 to 2 hide that note.
                                            case 3, 4 -> { // Ghế thoát hiểm
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghr_thoat_hiem))
                                                        .toString();
                                                tvNoteSeat.setText(Html.fromHtml(getString(R.string.vmb20_note_seat), Html.FROM_HTML_MODE_COMPACT));
                                                tvNoteSeat.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    tvTypeSeat.setText(seatType);

                                    // The fee text is formatCurrency of the total amount's string
                                    // form, then Constant.SPACE, then the seat's currency; a total
                                    // of 150000 gives formatCurrency("150000") followed by a space
                                    // and the currency.
                                    tvFee.setText(Utils.formatCurrency(String.valueOf(seat.getTotalAmount())) + Constant.SPACE + seat.getCurrency());
                                    // The seat is flagged chosen before the panel opens, so a
                                    // second tap on it is ignored; llabove clears the flag when
                                    // the pick is cancelled.
                                    seat.setChoose(true);
                                    // The seat keeps its own imageView and tvIndex so tvConfirm
                                    // and llabove can repaint it later without searching the grid.
                                    seat.imageView = imageView;
                                    seat.tvSelectedIndex = tvIndex;
                                    seat.tvSelectedIndex.setVisibility(View.GONE);
                                    // Only a seat code not yet in listSeatSelected is linked to
                                    // the passenger and opens the confirmation panel.
                                    if (!seatExist(listSeatSelected, seat.getSeatCode())) {
                                        llSecond.setVisibility(View.VISIBLE);
                                        currentPosition = pasSeatAdapter.getPosition();
                                        // The passenger's id and full name are copied onto the
                                        // seat so tvConfirm can group seats by owner and
                                        // getListSeatItem can send the passenger id.
                                        VJPassenger passengerReturn = listPassengers.get(currentPosition);
                                        seat.setPassengerId(passengerReturn.getPassengerId());
                                        seat.setFullName(passengerReturn.getFullName());
                                        listSeatSelected.add(seat);
                                        // A passenger who already had a seat on this grid has it
                                        // released: its icon is repainted from its key in the same
                                        // priority as drawView, its flag and index text are
                                        // cleared and it leaves listSeatSelected. Holding 12A and
                                        // tapping 14C leaves 14C listed and 12A free.
                                        // getIsChoose() is true here, since the flag was set
                                        // above.
                                        if (seat.getIsChoose() && passengerReturn.imageView != null) {
                                            if (!Utils_String.isNullOrEmpty(passengerReturn.seatObj.getSeatKey()) && (passengerReturn.seatObj.getSeatKey().equals(StringDecryptor.decrypt(""))
                                                    || passengerReturn.seatObj.getSeatKey()
                                                    .equals(StringDecryptor.decrypt("")))) {
                                                passengerReturn.imageView.setImageResource(R.drawable.ic_thoathiem);

                                            } else if (!Utils_String.isNullOrEmpty(passengerReturn.seatObj.getSeatKey()) && passengerReturn.seatObj.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                                passengerReturn.imageView.setImageResource(R.drawable.ic_dacbiet);
                                            } else if (!Utils_String.isNullOrEmpty(passengerReturn.seatObj.getSeatKey()) && passengerReturn.seatObj.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                                passengerReturn.imageView.setImageResource(R.drawable.ic_phiatruoc);
                                            } else {
                                                passengerReturn.imageView.setImageResource(R.drawable.ic_ghethuong);
                                            }
                                            passengerReturn.seatObj.setChoose(false);
                                            passengerReturn.tvSelectIndex.setVisibility(View.GONE);
                                            listSeatSelected.remove(passengerReturn.seatObj);
                                        } else {
                                            // A first pick marks the passenger as holding a seat.
                                            passengerReturn.setChoose(true);
                                        }
                                        // The passenger now points at the new seat; the old one
                                        // goes to seatBefore and the new one to passengerCurrent,
                                        // so llabove can swap them back and tvConfirm knows which
                                        // seat to keep.
                                        passengerReturn.imageView = imageView;
                                        passengerReturn.tvSelectIndex = tvIndex;
                                        passengerReturn.setSeatCode(seat.getSeatCode());
                                        seatBefore = passengerReturn.seatObj;
                                        passengerReturn.seatObj = seat;
                                        passengerReturn.seatObj.setPassengerId(passengerReturn.getPassengerId());
                                        passengerCurrent = seat;
                                        if (pasSeatAdapter != null) {
                                            // The tabs are redrawn from the updated passenger
                                            // objects.
                                            pasSeatAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                chairLayout.addView(linGhe);
            }
        } catch (Exception e) {
            // Errors are only logged; the caller still adds the returned layout, which may hold
            // fewer rows than the map.
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());

        }
        return chairLayout;
    }
    /**
     * Adds one cell to linGhe according to type: 1 header label, -1 taken seat, 2 to 5 free seats
     * with their key icons, 0 invisible spacer, 6 text label over an invisible icon; an unknown
     * type adds nothing. Invisible icons keep a seat's measured size, so spacers and labels hold
     * the column alignment.
     */
    private void setSeat(AppCompatImageView imageView, TextView tvSelectedIndex, TextView tvIndex, String seatType, int type, int pos, LinearLayout linGhe, LinearLayout.LayoutParams params) {
        switch (type) {
            case 1: // ghế bắt đầu dãy số
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17.0f);
                params1.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setImageResource(R.drawable.ic_ghethuong);
                imageView.setLayoutParams(params1);
                // The header icon stays in the layout but invisible, so the code text sits in a
                // box exactly the size of a seat.
                imageView.setVisibility(View.INVISIBLE);

                tvSelectedIndex.setText(seatType);
                tvSelectedIndex.setTextColor(getResources().getColor(R.color.vmb20_black));
                tvSelectedIndex.setTextSize(14);
                tvSelectedIndex.setGravity(Gravity.CENTER);
                tvSelectedIndex.setPadding(0, 0, 0, 0);
                tvSelectedIndex.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17.0f));

                FrameLayout frameLayout2 = new FrameLayout(this);
                frameLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                frameLayout2.addView(imageView);
                frameLayout2.addView(tvSelectedIndex);
                linGhe.addView(frameLayout2, params);
                break;
            case -1: // case này là ghế đã đặt
                switch (pos) {
                    case 1:
                        imageView.setImageResource(R.drawable.ic_dachon);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_dachon);
                        break;
                    case 0:
                        imageView.setImageResource(R.drawable.ic_dachon);
                        break;
                }
                linGhe.addView(imageView, params);
                break;
            case 2:
                switch (pos) {
                    case 1:
                        imageView.setImageResource(R.drawable.ic_dacbiet);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_dacbiet);
                        break;
                    case 0:
                        imageView.setImageResource(R.drawable.ic_dacbiet);
                        break;
                }
                linGhe.addView(imageView, params);
                break;
            case 3:
                switch (pos) {
                    case 1:
                        imageView.setImageResource(R.drawable.ic_phiatruoc);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_phiatruoc);
                        break;
                    case 0:
                        imageView.setImageResource(R.drawable.ic_phiatruoc);
                        break;
                }
                linGhe.addView(imageView, params);
                break;
            case 4:
                switch (pos) {
                    case 1:
                        imageView.setImageResource(R.drawable.ic_ghethuong);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_ghethuong);
                        break;
                    case 0:
                        imageView.setImageResource(R.drawable.ic_ghethuong);
                        break;
                }
                linGhe.addView(imageView, params);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_thoathiem);
                linGhe.addView(imageView, params);
                break;
            case 0: // ghế không có
                imageView.setImageResource(R.drawable.ic_ghethuong);
                imageView.setVisibility(View.INVISIBLE);
                linGhe.addView(imageView, params);
                break;
            case 6:
                // The label text is the seat code passed in by the caller.
                tvSelectedIndex.setText(seatType);

                imageView.setImageResource(R.drawable.ic_ghethuong);
                imageView.setVisibility(View.INVISIBLE);
                tvSelectedIndex.setVisibility(View.VISIBLE);
                tvSelectedIndex.setTypeface(null, Typeface.NORMAL);
                FrameLayout frameLayout3 = new FrameLayout(this);
                frameLayout3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                frameLayout3.addView(imageView);
                frameLayout3.addView(tvSelectedIndex);
                linGhe.addView(frameLayout3, params);
                break;
        }
    }

    /**
     * Kiểm tra seatCode đã chọn chưa
     */
    private boolean seatExist(ArrayList<SeatMapVJ> listSeatSelected, String seatCode) {
        // Returns true when a non-null entry has a non-empty seat code equal to seatCode; a null
        // or empty list, a null seatCode or only null entries give false. Matching is by code, not
        // by object, so two SeatMapVJ objects with the same code count as one pick.
        if (listSeatSelected == null || listSeatSelected.size() == 0) {
            return false;
        }
        for (SeatMapVJ seatMap : listSeatSelected) {
            if (seatMap == null) {
                continue;
            } else {
                if (!Utils_String.isNullOrEmpty(seatMap.getSeatCode()) && seatMap.getSeatCode().equals(seatCode)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Same drawing and tap rules as drawView, but for lnSeatReturn: pre-flagged seats and picks go
     * to listSeatSelectedReturn, passengers come from listPassengersReturn, and the passenger's
     * imageViewReturn, seatObjReturn and return seat code are updated instead of the first-leg
     * fields.
     */
    private LinearLayout drawViewReturn(int rowCount, int colCount, List<List<SeatMapVJ>> listData) {
        LinearLayout chairLayout = new LinearLayout(this);
        try {

            chairLayout.setOrientation(LinearLayout.VERTICAL);
            chairLayout.setHorizontalGravity(1);
            chairLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < rowCount; i++) {
                LinearLayout linGhe = new LinearLayout(this);
                linGhe.setOrientation(LinearLayout.HORIZONTAL);
                linGhe.setHorizontalGravity(1);
                linGhe.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                android.widget.LinearLayout.LayoutParams lyPrams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lyPrams.leftMargin = 10;
                lyPrams.rightMargin = 10;
                lyPrams.topMargin = 10;
                lyPrams.bottomMargin = 10;
                lyPrams.weight = 1;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 0;
                params.rightMargin = 0;
                params.topMargin = 20;
                params.bottomMargin = 0;
                params.weight = 1;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, 16);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.topMargin = 20;
                layoutParams.bottomMargin = 20;
                View divider = new View(this);
                divider.setLayoutParams(layoutParams);
                divider.setBackgroundColor(getResources().getColor(R.color.vmb20_gray));

                for (int j = 0; j < colCount; j++) {
                    AppCompatImageView imageView = new AppCompatImageView(this);

                    TextView tvSelectedIndex = new CustomTextView(this);
                    tvSelectedIndex.setPadding(0, 0, 0, 0);
                    tvSelectedIndex.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tvSelectedIndex.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    tvSelectedIndex.setGravity(Gravity.CENTER_HORIZONTAL);
                    tvSelectedIndex.setTextColor(getResources().getColor(R.color.vmb20_black));

                    TextView tvIndex = new CustomTextView(this);
                    tvIndex.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    tvIndex.setGravity(Gravity.CENTER);
                    tvIndex.setTextColor(getResources().getColor(R.color.vmb20_white));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    SeatMapVJ seat = listData.get(i).get(j);
                    seat.setCol(j);
                    seat.setRow(i);
                    if (i == 0) {
                        if (!Utils_String.isNullOrEmpty(seat.getSeatCode())) {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 1, 0, linGhe, params);

                        } else {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 0, 0, linGhe, params);

                        }

                    } else {
                        if (seat.getSeatType() == 1) {
                            if (seat.getStatus() == 0 && seat.getSeatType() != -1) {
                                setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), -1, 0, linGhe, params);

                            } else if (seat.getStatus() == 1) {
                                if (!Utils_String.isNullOrEmpty(seat.getSeatKey()) && (seat.getSeatKey()
                                        .equals(StringDecryptor.decrypt(""))
                                        || seat.getSeatKey()
                                        .equals(StringDecryptor.decrypt("")))) {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 5, 0, linGhe, params);
                                } else if (!Utils_String.isNullOrEmpty(seat.getSeatKey()) && seat.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 2, 0, linGhe, params);
                                } else if (!Utils_String.isNullOrEmpty(seat.getSeatKey()) && seat.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 3, 0, linGhe, params);
                                } else {
                                    setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 4, 0, linGhe, params);
                                }
                            }

                        } else if (seat.getSeatType() == -1) {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 6, 0, linGhe, params);

                        } else if (seat.getSeatType() == 9) {
                            setSeat(imageView, tvSelectedIndex, tvIndex, seat.getSeatCode(), 0, 0, linGhe, params);
                        }
                    }
                    // Pre-flagged seats of this map join the return list, not listSeatSelected.
                    if (seat.getIsChoose()) {
                        listSeatSelectedReturn.add(seat);
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same acceptance rule as drawView: a free, unflagged seat, and only
                            // while no other pick waits in llSecond.
                            if (seat != null && seat.getStatus() == 1 && seat.getSeatType() == 1 && llSecond.getVisibility() == View.GONE) {
                                if (!seat.getIsChoose()) {
                                    currentPosition = pasSeatAdapter.getPosition();
                                    // The adapter position indexes listPassengersReturn, which the
                                    // adapter holds once a handler has switched legs or from the
                                    // start when allowSeat is 2.
                                    tvName.setText(listPassengersReturn.get(currentPosition).getFullName());
                                    String seatType = seat.getSeatCode();
                                    if (!Utils_String.isNullOrEmpty(seat.getSeatKey())) {
                                        String seatKey = seat.getSeatKey();
                                        // loại ghế được so theo hash trước, rồi theo giá trị
                                        int keyIndex;
                                        switch (seatKey.hashCode()) {
                                            case -1986416409:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 0 : -1;
                                                break;
                                            case 290953887:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 1 : -1;
                                                break;
                                            case 318226812:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 2 : -1;
                                                break;
                                            case 893080364:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 3 : -1;
                                                break;
                                            case 1811244820:
                                                keyIndex = seatKey.equals(StringDecryptor.decrypt("")) ? 4 : -1;
                                                break;
                                            default:
                                                keyIndex = -1;
                                                break;
                                        }
                                        switch (keyIndex) {
                                            case 0 -> { // Ghế thường
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghe_thuong))
                                                        .toString();
                                                tvNoteSeat.setVisibility(View.GONE);
                                            }
                                            case 1 -> { // Ghế phía trước
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghe_phia_truoc))
                                                        .toString();
                                                tvNoteSeat.setVisibility(View.GONE);
                                            }
                                            case 2 -> { // Ghế đặc biệt
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghe_dac_biet))
                                                        .toString();
                                                tvNoteSeat.setVisibility(View.GONE);
                                            }
                                            case 3, 4 -> { // Ghế thoát hiểm
                                                seatType = StringHelpers.newBuilderWith(seatType).append(StringDecryptor.decrypt(""))
                                                        .append(getString(R.string.vmb20_ghr_thoat_hiem))
                                                        .toString();
                                                tvNoteSeat.setText(Html.fromHtml(getString(R.string.vmb20_note_seat), Html.FROM_HTML_MODE_COMPACT));
                                                tvNoteSeat.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    tvTypeSeat.setText(seatType);

                                    tvFee.setText(Utils.formatCurrency(String.valueOf(seat.getTotalAmount())) + Constant.SPACE + seat.getCurrency());
                                    seat.setChoose(true);
                                    seat.imageView = imageView;
                                    seat.tvSelectedIndex = tvIndex;
                                    seat.tvSelectedIndex.setVisibility(View.GONE);
                                    if (!seatExist(listSeatSelectedReturn, seat.getSeatCode())) {
                                        llSecond.setVisibility(View.VISIBLE);
                                        // The passenger lookup reuses currentPosition as read at
                                        // the start of this tap.
                                        VJPassenger passengerReturn = listPassengersReturn.get(currentPosition);
                                        seat.setPassengerId(passengerReturn.getPassengerId());
                                        seat.setFullName(passengerReturn.getFullName());
                                        listSeatSelectedReturn.add(seat);
                                        // Releasing the previous return seat follows drawView's
                                        // steps but reads the passenger's return fields;
                                        // tvSelectIndex is one field shared by both legs, so
                                        // whichever grid set it last owns it.
                                        if (seat.getIsChoose() && passengerReturn.imageViewReturn != null) {
                                            if (!Utils_String.isNullOrEmpty(passengerReturn.seatObjReturn.getSeatKey()) && (passengerReturn.seatObjReturn.getSeatKey()
                                                    .equals(StringDecryptor.decrypt(""))
                                                    || passengerReturn.seatObjReturn.getSeatKey()
                                                    .equals(StringDecryptor.decrypt("")))) {
                                                passengerReturn.imageViewReturn.setImageResource(R.drawable.ic_thoathiem);

                                            } else if (!Utils_String.isNullOrEmpty(passengerReturn.seatObjReturn.getSeatKey()) && passengerReturn.seatObjReturn.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                                passengerReturn.imageViewReturn.setImageResource(R.drawable.ic_dacbiet);
                                            } else if (!Utils_String.isNullOrEmpty(passengerReturn.seatObjReturn.getSeatKey()) && passengerReturn.seatObjReturn.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                                passengerReturn.imageViewReturn.setImageResource(R.drawable.ic_phiatruoc);
                                            } else {
                                                passengerReturn.imageViewReturn.setImageResource(R.drawable.ic_ghethuong);
                                            }
                                            passengerReturn.seatObjReturn.setChoose(false);
                                            passengerReturn.tvSelectIndex.setVisibility(View.GONE);
                                            listSeatSelectedReturn.remove(passengerReturn.seatObjReturn);
                                        } else {
                                            passengerReturn.setChoose(true);
                                        }
                                        // The passenger's return fields now point at the new seat;
                                        // seatBefore and passengerCurrent are set as on the first
                                        // grid, so llabove and tvConfirm work the same way for
                                        // either leg.
                                        passengerReturn.imageViewReturn = imageView;
                                        passengerReturn.tvSelectIndex = tvIndex;
                                        passengerReturn.setSeatCodeRuturn(seat.getSeatCode());
                                        seatBefore = passengerReturn.seatObjReturn;
                                        passengerReturn.seatObjReturn = seat;
                                        passengerReturn.seatObjReturn.setPassengerId(passengerReturn.getPassengerId());
                                        passengerCurrent = seat;
                                        if (pasSeatAdapter != null) {
                                            pasSeatAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                chairLayout.addView(linGhe);
            }
        } catch (Exception e) {
            // As in drawView, a failure is logged and the partial layout returned.
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());

        }
        return chairLayout;
    }

    /**
     * Binds the views, hides lnSeatReturn and the llSecond panel so the screen opens on the first
     * grid with no pending pick, and registers every handler. It only wires listeners; the
     * handlers read data fields that getData fills afterwards.
     */
    private void initView() {
        initTitleBar(1);
        btnIgone = findViewById(R.id.btnIgone);
        btnFinish = findViewById(R.id.btnFinish);
        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);
        tvNote = findViewById(R.id.tvNote);
        lnSeat = findViewById(R.id.lnSeat);
        rvNote = findViewById(R.id.rvNote);
        tvPlane = findViewById(R.id.tvPlane);
        viewPager = findViewById(R.id.viewPager);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvName = findViewById(R.id.tvName);
        tvFee = findViewById(R.id.tvFee);
        llabove = findViewById(R.id.llabove);
        tvNoteSeat = findViewById(R.id.tvNoteSeat);
        tvTypeSeat = findViewById(R.id.tvTypeSeat);
        lnSeatReturn = findViewById(R.id.lnSeatReturn);
        lnSeatReturn.setVisibility(View.GONE);
        llSecond = findViewById(R.id.llSecond);
        llSecond.setVisibility(View.GONE);
        // The legend lists three seat types per row.
        rvNote.setLayoutManager(new GridLayoutManager(this, 3));
        tvNote.setText(Html.fromHtml(getString(R.string.vmb20_note_chose_seat)));

        // Tapping the note opens the longer explanation in a dialog.
        tvNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(getString(R.string.vmb20_content_note_chose_seat));
            }
        });
        // Cancelling the panel undoes the latest tap on the active grid: the pending seat loses
        // its flag and leaves the list, the passenger's previous seat, if any, returns to the list
        // with the current-selection icon, and the passenger's seat fields point back at it or
        // become null. Holding 12A, tapping 14C and cancelling leaves 12A selected and 14C free.
        llabove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSecond.setVisibility(View.GONE);
                // Đóng bảng xác nhận: bỏ ghế vừa chạm, trả lại ghế cũ của hành khách
                if (passengerCurrent != null) {
                    // chieu picks the list pair, so the undo lands on the grid that is showing;
                    // currentPosition still holds the index stored by the seat tap.
                    ArrayList<SeatMapVJ> listChosen = chieu == Enums.CHIEU.ChieuVe ? listSeatSelectedReturn : listSeatSelected;
                    VJPassenger passenger = (chieu == Enums.CHIEU.ChieuVe ? listPassengersReturn : listPassengers).get(currentPosition);
                    passengerCurrent.setChoose(false);
                    listChosen.remove(passengerCurrent);
                    if (seatBefore != null) {
                        seatBefore.imageView.setImageResource(R.drawable.ic_dangchon);
                        listChosen.add(seatBefore);
                    }
                    if (chieu == Enums.CHIEU.ChieuVe) {
                        passenger.imageViewReturn = seatBefore != null ? seatBefore.imageView : null;
                        passenger.setSeatCodeRuturn(seatBefore != null ? seatBefore.getSeatCode() : null);
                        passenger.seatObjReturn = seatBefore;
                    } else {
                        passenger.imageView = seatBefore != null ? seatBefore.imageView : null;
                        passenger.setSeatCode(seatBefore != null ? seatBefore.getSeatCode() : null);
                        passenger.seatObj = seatBefore;
                    }
                    // tvSelectIndex is a single field for both legs, so it is set from seatBefore
                    // on either path.
                    passenger.tvSelectIndex = seatBefore != null ? seatBefore.tvSelectedIndex : null;
                    pasSeatAdapter.notifyDataSetChanged();
                }
            }
        });
        // Confirming keeps the pending seat and drops every other seat of the same passenger on
        // the active grid. Each listed seat whose passengerId matches is repainted from its key,
        // has its index text hidden, is unflagged and collected; the pending seat is then painted
        // with the current-selection icon and re-added. [12A p1, 15B p2, 14C p1] with 14C pending
        // becomes [15B, 14C].
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSecond.setVisibility(View.GONE);
                ArrayList<SeatMapVJ> listTemp = new ArrayList<>();
                if (chieu != null) {
                    switch (chieu) {
                        case ChieuDi: {
                            for (SeatMapVJ item : listSeatSelected) {
                                // Seats are matched to the pending one by passengerId, which the
                                // tap handler copied from the passenger; the pending seat matches
                                // itself, so it too ends unflagged and seatExist is what keeps it
                                // from being picked again.
                                if (passengerCurrent != null && item != null && passengerCurrent.getPassengerId() == item.getPassengerId()) {
                                    if (item.imageView != null) {
                                        if (!Utils_String.isNullOrEmpty(item.getSeatKey()) && (item.getSeatKey().equals(StringDecryptor.decrypt(""))
                                                || item.getSeatKey()
                                                .equals(StringDecryptor.decrypt("")))) {
                                            item.imageView.setImageResource(R.drawable.ic_thoathiem);

                                        } else if (!Utils_String.isNullOrEmpty(item.getSeatKey()) && item.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                            item.imageView.setImageResource(R.drawable.ic_dacbiet);
                                        } else if (!Utils_String.isNullOrEmpty(item.getSeatKey()) && item.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                            item.imageView.setImageResource(R.drawable.ic_phiatruoc);
                                        } else {
                                            item.imageView.setImageResource(R.drawable.ic_ghethuong);
                                        }
                                        if (item.tvSelectedIndex != null) {
                                            item.tvSelectedIndex.setVisibility(View.GONE);
                                        }
                                        item.setChoose(false);
                                        listTemp.add(item);
                                    }
                                }
                            }
                            if (passengerCurrent != null) {
                                // passengerCurrent.imageView was stored by the tap handler, so the
                                // pending seat's own icon gets the current-selection drawable.
                                passengerCurrent.imageView.setImageResource(R.drawable.ic_dangchon);
                            }
                            // The swap runs only when the list has entries; the pending seat was
                            // added to it by the tap handler.
                            if (listSeatSelected != null && listSeatSelected.size() > 0) {
                                listSeatSelected.removeAll(listTemp);
                                listSeatSelected.add(passengerCurrent);
                            }
                            // After confirming, the pager moves on one page and the adapter
                            // highlight follows, so the next tap is assigned to the next
                            // passenger.
                            currentPosition = viewPager.getCurrentItem();
                            if (currentPosition <= listPassengers.size() - 1) {
                                viewPager.setCurrentItem(currentPosition + 1);
                                pasSeatAdapter.setPosition(viewPager.getCurrentItem());
                                pasSeatAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                        // Same steps against listSeatSelectedReturn for the return grid.
                        case ChieuVe: {
                            for (SeatMapVJ item : listSeatSelectedReturn) {
                                if (passengerCurrent != null && item != null && passengerCurrent.getPassengerId() == item.getPassengerId()) {
                                    if (item.imageView != null) {
                                        if (!Utils_String.isNullOrEmpty(item.getSeatKey()) && (item.getSeatKey().equals(StringDecryptor.decrypt(""))
                                                || item.getSeatKey()
                                                .equals(StringDecryptor.decrypt("")))) {
                                            item.imageView.setImageResource(R.drawable.ic_thoathiem);

                                        } else if (!Utils_String.isNullOrEmpty(item.getSeatKey()) && item.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                            item.imageView.setImageResource(R.drawable.ic_dacbiet);
                                        } else if (!Utils_String.isNullOrEmpty(item.getSeatKey()) && item.getSeatKey().equals(StringDecryptor.decrypt(""))) {
                                            item.imageView.setImageResource(R.drawable.ic_phiatruoc);
                                        } else {
                                            item.imageView.setImageResource(R.drawable.ic_ghethuong);
                                        }
                                        if (item.tvSelectedIndex != null) {
                                            item.tvSelectedIndex.setVisibility(View.GONE);
                                        }
                                        item.setChoose(false);
                                        listTemp.add(item);
                                    }
                                }
                            }
                            if (passengerCurrent != null) {
                                passengerCurrent.imageView.setImageResource(R.drawable.ic_dangchon);
                            }
                            if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() > 0) {
                                listSeatSelectedReturn.removeAll(listTemp);
                                listSeatSelectedReturn.add(passengerCurrent);
                            }
                            currentPosition = viewPager.getCurrentItem();
                            if (currentPosition <= listPassengers.size() - 1) {
                                viewPager.setCurrentItem(currentPosition + 1);
                                pasSeatAdapter.setPosition(viewPager.getCurrentItem());
                                pasSeatAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    }
                }
            }
        });
        // Skip: on a MotChieu trip it closes with RESULT_OK without sending seats. On KhuHoi from
        // the first grid it moves to the return grid, straight away if nothing was picked, after a
        // dialog if some passengers lack a seat, or directly if all have one. From the return grid
        // it closes when listSeatSelected is empty and otherwise opens the confirm screen with
        // picks from both grids.
        btnIgone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kieudichuyen != null) {
                    switch (kieudichuyen) {
                        case MotChieu:
                            setResult(RESULT_OK);
                            finish();

                            break;
                        case KhuHoi:
                            if (chieu != null) {
                                switch (chieu) {
                                    case ChieuDi:
                                        // The first-grid branch acts only when the seat result has
                                        // a second cabin, since every switch here reads cabin 1;
                                        // otherwise the button does nothing on this grid.
                                        if (listSeat != null && listSeat.data != null && listSeat.data.getCabins() != null && listSeat.data.getCabins().size() > 1) {
                                            if (listSeatSelected == null || listSeatSelected.size() == 0) {
                                                lnSeatReturn.setVisibility(View.VISIBLE);
                                                lnSeat.setVisibility(View.GONE);
                                                for (VJPassenger item : listPassengersReturn) {
                                                    item.setTypeOfJourney(2);
                                                }
                                                // The adapter now holds return passengers tagged
                                                // journey 2, and position 0 restarts the walk
                                                // through them.
                                                pasSeatAdapter.updateData(listPassengersReturn);

                                                currentPosition = 0;
                                                pasSeatAdapter.setPosition(currentPosition);
                                                viewPager.setCurrentItem(currentPosition, true);
                                                updateSeatType(listSeat.data.getCabins().get(1));
                                                chieu = Enums.CHIEU.ChieuVe;
                                                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_return));
                                                return;
                                            }
                                            // Example: three passengers and two picks give 2 < 3,
                                            // so the dialog opens first; only a callback position
                                            // of 1 moves on, any other leaves the first grid
                                            // showing.
                                            if (listSeatSelected.size() < listPassengers.size()) {
                                                ConfirmDialogNormal dialogFragment = new ConfirmDialogNormal(VJBuySeatActivity.this,
                                                        getString(R.string.vmb20_not_select_all_seat_for_pass),
                                                        getString(R.string.vmb20_label_continue),
                                                        getString(R.string.vmb20_label_cancel), new IClick() {
                                                    @Override
                                                    public void Click(int position, Object item) {
                                                        if (position == 1) {
                                                            chieu = Enums.CHIEU.ChieuVe;
                                                            titleBar.setTitle1(getString(R.string.vmb20_chose_seat_return));
                                                            lnSeatReturn.setVisibility(View.VISIBLE);
                                                            lnSeat.setVisibility(View.GONE);
                                                            updateSeatType(listSeat.data.getCabins().get(1));
                                                            currentPosition = 0;
                                                            pasSeatAdapter.setPosition(currentPosition);
                                                            viewPager.setCurrentItem(currentPosition, true);
                                                            for (VJPassenger item2 : listPassengersReturn) {
                                                                item2.setTypeOfJourney(2);
                                                            }
                                                            pasSeatAdapter.updateData(listPassengersReturn);

                                                        }
                                                    }
                                                });
                                                dialogFragment.show();
                                            } else {
                                                lnSeatReturn.setVisibility(View.VISIBLE);
                                                currentPosition = 0;
                                                pasSeatAdapter.setPosition(currentPosition);
                                                for (VJPassenger item : listPassengersReturn) {
                                                    item.setTypeOfJourney(2);
                                                }
                                                pasSeatAdapter.updateData(listPassengersReturn);

                                                viewPager.setCurrentItem(currentPosition, true);
                                                updateSeatType(listSeat.data.getCabins().get(1));
                                                lnSeat.setVisibility(View.GONE);
                                                chieu = Enums.CHIEU.ChieuVe;
                                                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_return));
                                            }
                                        }
                                        break;
                                    case ChieuVe:
                                        // From the return grid the decision to close looks at
                                        // listSeatSelected; with no first-grid picks the screen
                                        // closes with RESULT_OK.
                                        if (listSeatSelected == null || listSeatSelected.size() == 0) {
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            // Builds the request from both lists;
                                            // getListSeatSelected then re-tags each seat's journey
                                            // to 1 or 2 before the combined list is checked and
                                            // passed on.
                                            confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());
                                            if (getListSeatSelected().size() == 0) {
                                                showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                            } else {

                                                // Navi is the request code onActivityResult checks
                                                // to close this screen once the confirm screen
                                                // reports success.
                                                ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, getListSeatSelected(), infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);
                                            }
                                        }
                                        break;
                                }
                            }
                            break;
                    }

                }
            }
        });
        // Finish confirms the picks of the active grid or, on a KhuHoi first grid, moves to the
        // return grid. Each path first needs a non-empty list for that grid, otherwise a dialog
        // says nothing was chosen; fewer picks than passengers first opens a dialog, where only
        // callback position 1 proceeds.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kieudichuyen != null) {
                    switch (kieudichuyen) {
                        case MotChieu:
                            if (chieu != null) {
                                switch (chieu) {
                                    case ChieuDi:
                                        if (listSeatSelected != null && listSeatSelected.size() != 0) {
                                            if (listSeatSelected.size() > 0) {
                                                if (listSeatSelected.size() > 0) {
                                                    // Seats are tagged journey 1 before being handed to
                                                    // the confirm screen.
                                                    for (SeatMapVJ item : listSeatSelected) {
                                                        item.setTypeOfJourney(1);
                                                    }
                                                }


                                                // getListSeatSelected() serves here as an emptiness
                                                // check across both lists; it also re-tags every
                                                // listed seat.
                                                if (getListSeatSelected().size() == 0) {
                                                    showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                                    return;
                                                }


                                                if (listSeatSelected != null && listSeatSelected.size() > 0) {
                                                    if (listSeatSelected.size() < listPassengers.size()) {
                                                        ConfirmDialogNormal dialogFragment = new ConfirmDialogNormal(VJBuySeatActivity.this,
                                                                getString(R.string.vmb20_not_select_all_seat_for_pass),
                                                                getString(R.string.vmb20_label_continue),
                                                                getString(R.string.vmb20_label_cancel), new IClick() {
                                                            @Override
                                                            public void Click(int position, Object item) {
                                                                if (position == 1) {
                                                                    confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());

                                                                    // A MotChieu first-grid finish hands only
                                                                    // listSeatSelected to the confirm screen, while
                                                                    // confirmSeat carries items built from both lists by
                                                                    // getListSeatItem.
                                                                    ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, listSeatSelected, infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);
                                                                }
                                                            }
                                                        });
                                                        dialogFragment.show();
                                                    } else {
                                                        confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());

                                                        ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, listSeatSelected, infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);
                                                    }
                                                }
                                            }
                                        } else {
                                            showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                        }
                                        break;
                                    // The MotChieu return branch serves allowSeat 2 bookings:
                                    // picks are tagged journey 2 and only listSeatSelectedReturn
                                    // goes to the confirm screen.
                                    case ChieuVe:
                                        if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() != 0) {
                                            if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() > 0) {
                                                if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() > 0) {
                                                    for (SeatMapVJ item : listSeatSelectedReturn) {
                                                        item.setTypeOfJourney(2);
                                                    }
                                                }


                                                if (getListSeatSelected().size() == 0) {
                                                    showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                                    return;
                                                }


                                                if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() > 0) {
                                                    if (listSeatSelectedReturn.size() < listPassengersReturn.size()) {
                                                        ConfirmDialogNormal dialogFragment = new ConfirmDialogNormal(VJBuySeatActivity.this,
                                                                getString(R.string.vmb20_not_select_all_seat_for_pass),
                                                                getString(R.string.vmb20_label_continue),
                                                                getString(R.string.vmb20_label_cancel), new IClick() {
                                                            @Override
                                                            public void Click(int position, Object item) {
                                                                if (position == 1) {
                                                                    confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());

                                                                    ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, listSeatSelectedReturn, infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);
                                                                }
                                                            }
                                                        });
                                                        dialogFragment.show();
                                                    } else {
                                                        confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());

                                                        ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, listSeatSelectedReturn, infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);
                                                    }
                                                }
                                            }
                                        } else {
                                            showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                        }
                                        break;
                                }
                            }
                            break;
                        case KhuHoi:
                            if (chieu != null) {
                                switch (chieu) {
                                    // On a KhuHoi first grid, Finish switches to the return grid
                                    // rather than confirming, with the same shortfall dialog as
                                    // Skip.
                                    case ChieuDi:
                                        if (listSeatSelected != null && listSeatSelected.size() != 0) {

                                            if (listSeatSelected.size() < listPassengers.size()) {
                                                ConfirmDialogNormal dialogFragment = new ConfirmDialogNormal(VJBuySeatActivity.this,
                                                        getString(R.string.vmb20_not_select_all_seat_for_pass),
                                                        getString(R.string.vmb20_label_continue),
                                                        getString(R.string.vmb20_label_cancel), new IClick() {
                                                    @Override
                                                    public void Click(int position, Object item) {
                                                        if (position == 1) {
                                                            chieu = Enums.CHIEU.ChieuVe;
                                                            titleBar.setTitle1(getString(R.string.vmb20_chose_seat_return));
                                                            lnSeatReturn.setVisibility(View.VISIBLE);
                                                            lnSeat.setVisibility(View.GONE);
                                                            updateSeatType(listSeat.data.getCabins().get(1));
                                                            currentPosition = 0;
                                                            pasSeatAdapter.setPosition(currentPosition);
                                                            viewPager.setCurrentItem(currentPosition, true);
                                                            for (VJPassenger item2 : listPassengersReturn) {
                                                                item2.setTypeOfJourney(2);
                                                            }
                                                            pasSeatAdapter.updateData(listPassengersReturn);

                                                        }
                                                    }
                                                });
                                                dialogFragment.show();
                                            } else {
                                                lnSeatReturn.setVisibility(View.VISIBLE);
                                                lnSeat.setVisibility(View.GONE);
                                                currentPosition = 0;
                                                chieu = Enums.CHIEU.ChieuVe;
                                                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_return));
                                                pasSeatAdapter.setPosition(currentPosition);
                                                for (VJPassenger item2 : listPassengersReturn) {
                                                    item2.setTypeOfJourney(2);
                                                }
                                                pasSeatAdapter.updateData(listPassengersReturn);

                                                viewPager.setCurrentItem(currentPosition, true);
                                                updateSeatType(listSeat.data.getCabins().get(1));
                                            }


                                        } else {
                                            showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                        }
                                        break;
                                    case ChieuVe:
                                        // The last step of a two-leg booking needs at least one
                                        // return pick and then passes the combined list from
                                        // getListSeatSelected, so first-grid picks are confirmed
                                        // together with return picks.
                                        if (listSeatSelectedReturn.size() == 0) {
                                            showDialog(getString(R.string.vmb20_quy_khach_chua_chon_cho_bat_ky_hanh_trinh_nao));
                                            return;
                                        }
                                        if (listSeatSelectedReturn.size() < listPassengersReturn.size()) {
                                            ConfirmDialogNormal dialogFragment = new ConfirmDialogNormal(VJBuySeatActivity.this,
                                                    getString(R.string.vmb20_lbl_not_select_all_bag),
                                                    getString(R.string.vmb20_label_continue),
                                                    getString(R.string.vmb20_label_cancel), new IClick() {
                                                @Override
                                                public void Click(int position, Object item) {
                                                    if (position == 1) {
                                                        confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());

                                                        ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, getListSeatSelected(), infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);

                                                    }
                                                }
                                            });
                                            dialogFragment.show();
                                        } else {
                                            confirmSeat = new Re_ConfirmSeatEntity(String.valueOf(System.currentTimeMillis()), listSeat.data.getPnrRequestId(), getListSeatItem());

                                            ActivityHelper.openConfirmSeat(VJBuySeatActivity.this, Enums.MENUS.SEAT, getListSeatSelected(), infoPnr, confirmSeat, Enums.ACTIVITY_REQUESTCODE.Navi);

                                        }
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one passenger left unless already on the first page, then syncs the
                // adapter highlight; tap handlers read the passenger from the adapter, not from
                // the pager.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.arrowScroll(View.FOCUS_LEFT);
                    pasSeatAdapter.setPosition(viewPager.getCurrentItem());
                    pasSeatAdapter.notifyDataSetChanged();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one passenger right and syncs the adapter highlight from the page the
                // pager lands on.
                if (viewPager.getCurrentItem() < pasSeatAdapter.getCount()) {
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                    pasSeatAdapter.setPosition(viewPager.getCurrentItem());
                    pasSeatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Danh sách ghế chọn
     */
    private ArrayList<SeatMapVJ> getListSeatSelected() {
        // Returns a new list holding the first-grid picks tagged journey 1 followed by the return
        // picks tagged 2. The seat objects are shared with the source lists, so the tagging
        // changes them in place; callers treat an empty result as no seat chosen on either grid.
        ArrayList<SeatMapVJ> listSeatSelected1 = new ArrayList<>();
        if (listSeatSelected != null && listSeatSelected.size() > 0) {
            for (SeatMapVJ item : listSeatSelected) {
                item.setTypeOfJourney(1);
                listSeatSelected1.add(item);
            }
        }
        if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() > 0) {
            for (SeatMapVJ item : listSeatSelectedReturn) {
                item.setTypeOfJourney(2);
                listSeatSelected1.add(item);
            }
        }

        return listSeatSelected1;
    }

    /**
     * Danh sách ghế chọn theo hành khách và chuyến bay
     */
    private ArrayList<Re_SeatItemEntity> getListSeatItem() {
        // Turns picks into request items of passenger id, flight id and seat id, skipping null
        // entries. First-grid picks use cabin 0's flight; return picks use cabin 0 for allowSeat 1
        // or 2 and cabin 1 for allowSeat 3. With allowSeat 3, a passenger holding 12A on the first
        // grid and 3C on the return grid yields two items, one per cabin flight.
        ArrayList<Re_SeatItemEntity> seatSll = new ArrayList<>();
        if (listSeatSelected != null && listSeatSelected.size() > 0) {
            for (SeatMapVJ item : listSeatSelected) {
                if (item == null) {
                    continue;
                }
                Re_SeatItemEntity seatItemEntity = new Re_SeatItemEntity(item.getPassengerId(), listSeat.data.getCabins().get(0).getFlightId(), item.getSeatId());
                seatSll.add(seatItemEntity);
            }
        }
        if (listSeatSelectedReturn != null && listSeatSelectedReturn.size() > 0) {
            for (SeatMapVJ item : listSeatSelectedReturn) {
                if (item == null) {
                    continue;
                }
                // For allowSeat 0 neither condition holds, so return picks add no items.
                if (allowSeat == 2 || allowSeat == 1) {
                    Re_SeatItemEntity seatItemEntity = new Re_SeatItemEntity(item.getPassengerId(), listSeat.data.getCabins().get(0).getFlightId(), item.getSeatId());
                    seatSll.add(seatItemEntity);
                }
                if (allowSeat == 3) {
                    Re_SeatItemEntity seatItemEntity2 = new Re_SeatItemEntity(item.getPassengerId(), listSeat.data.getCabins().get(1).getFlightId(), item.getSeatId());
                    seatSll.add(seatItemEntity2);
                }
            }
        }
        return seatSll;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; another request code or result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.Navi.getValue()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same rule as clickImageLeft: in a two-leg booking it returns
        // from the return grid to the first with all picks kept; any other state closes through
        // the base handler.
        if (lnSeat != null && lnSeatReturn != null && lnSeatReturn.getVisibility() == View.VISIBLE && lnSeat.getVisibility() == View.GONE) {
            if (allowSeat == 3) {
                lnSeat.setVisibility(View.VISIBLE);
                lnSeatReturn.setVisibility(View.GONE);
                for (VJPassenger item : listPassengers) {
                    item.setTypeOfJourney(1);
                }
                pasSeatAdapter.updateData(listPassengers);
                currentPosition = 0;
                pasSeatAdapter.setPosition(currentPosition);
                viewPager.setCurrentItem(currentPosition, true);
                updateSeatType(listSeat.data.getCabins().get(0));
                chieu = Enums.CHIEU.ChieuDi;
                titleBar.setTitle1(getString(R.string.vmb20_chose_seat_depart));
                return;
            }
        }
        if (lnSeat != null && lnSeatReturn != null && lnSeatReturn.getVisibility() == View.VISIBLE && lnSeat.getVisibility() == View.GONE) {
            super.onBackPressed();
            return;
        }
        super.onBackPressed();

    }
}
