/*
 * Builds a full-screen check-in seat map dialog in which the user picks a seat for each passenger.
 * Each cabin's seat_map grid is wrapped into SeatObj rows and drawn as nested LinearLayouts of
 * icons and labels, while a ViewPager shows the passenger currently being seated. A seat tap
 * stages the choice in shared fields (currentSeatObj, preChooseSeat, currentImage,
 * currentTvIndex). The lnChooseSeat panel commits the staged seat, and a tap on lnOutSide rolls it
 * back. btnDone turns every passenger's seat_id into PassengerRqEntity entries and hands them to
 * the OnButtonClickListener.
 */
package com.brarador.ticketlib.Dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNACustomerCheckinAdapter;
import com.brarador.ticketlib.Entity.CabinEntity;
import com.brarador.ticketlib.Entity.CheckinChooseSeatRq;
import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.Entity.PassengerRqEntity;
import com.brarador.ticketlib.Entity.SeatObj;
import com.brarador.ticketlib.Entity.VNAPassengerEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.widget.CustomTextView;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

/**
 * Dialog holding the seat grid views, the per-passenger seat selections and the staged-tap state
 * that the click handlers share.
 */
public class DialogCheckinChooseSeat extends ListDialogBase {
    private Button btnDone;
    private LinearLayout lnChieuDi, lnOutSide, lnSeat;
    private View rootView, lineChieuDi;
    private LinearLayout lnNote;
    private AppCompatImageView seatCurrent;
    private TextView tvName, tvChieuDi, tvSeatNumber, tvSeatNote;
    private ImageView btnBack, btnNext, tvClose;
    /**
     * Passenger whose seat_id the most recent seat tap overwrote; the outside-tap and confirm
     * handlers both read it, so a seat must be tapped before either is used.
     */
    private VNAPassengerEntity preChooseSeat;
    /**
     * seat_id the passenger held before the last tap, kept so a tap outside the panel can restore
     * it.
     */
    private String preSeatId;
    /**
     * currentSeatObj is the seat staged by the last tap; passengerCurrent is the seat most
     * recently confirmed for a passenger.
     */
    private SeatObj currentSeatObj, passengerCurrent;
    private CustomTextView currentTvIndex;
    private AppCompatImageView currentImage;
    /**
     * Seats currently drawn or staged as chosen: filled while drawing from the segment's existing
     * seats, grown on each tap, and trimmed on cancel or confirm; seatExist checks it so one seat
     * cannot be staged twice.
     */
    public ArrayList<SeatObj> listSeatSelected = new ArrayList<>();
    private VMB20BaseActivity context;
    /**
     * Receives the passenger request list when Done is pressed; when it is null, Done does
     * nothing.
     */
    OnButtonClickListener click;

    /**
     * Rebuilt from scratch on every Done press, so it always holds one entry per passenger in
     * passenger order.
     */
    private ArrayList<PassengerRqEntity> passengersDepart = new ArrayList<>();
    private ViewPager viewPager;
    private VNACustomerCheckinAdapter customerPagerAdapter;
    private LinearLayout lnChooseSeat;
    private FrameLayout frChooseSeat;


    /**
     * Row identifiers of exit-type seats met while drawing, with no duplicates; a tapped seat
     * whose row is listed shows the lnNote view.
     */
    private ArrayList<String> rowIndexList = new ArrayList<>();
    /**
     * Pager index of the passenger being seated; it also sets the number shown on a tapped seat
     * (index + 1).
     */
    private int currentPosition;
    /**
     * Grid of the cabin being drawn, indexed [row][column]; initView replaces it for each cabin,
     * so after drawing it holds only the last cabin and the constructor's value is kept only when
     * cabins is null.
     */
    public ArrayList<ArrayList<SeatObj>> arrayLists;
    private int MaxCol = 0;
    public ArrayList<VNAPassengerEntity> passengers;
    public ArrayList<CabinEntity.Cabin> cabins;
    private FlightCheckInEntity selectedSegment;
    private ArrayList<VNAPassengerEntity> listPerson;

    /**
     * Only stores the arguments; views are built later in onCreate once the dialog window exists.
     */
    public DialogCheckinChooseSeat(VMB20BaseActivity context, ArrayList<VNAPassengerEntity> passengers, ArrayList<CabinEntity.Cabin> cabins, ArrayList<ArrayList<SeatObj>> arraySeat, FlightCheckInEntity selectedSegment, OnButtonClickListener click) {
        super(context);
        this.context = context;
        this.click = click;
        this.arrayLists = arraySeat;
        this.passengers = passengers;
        this.cabins = cabins;
        this.selectedSegment = selectedSegment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root takes its size from the full-display layout
        // params passed to setContentView below.
        rootView = LayoutInflater.from(context).inflate(R.layout.vna_checkin_seat_map_dialog, null, false);
        // The order matters: setData assigns the passenger indexes that auto-advance relies on and
        // flags seated passengers, initView then draws the grid, and setEvents binds handlers to
        // the views initView looked up.
        setData();
        initView();
        setEvents();
        setContentView(rootView, new FrameLayout.LayoutParams((int) getWidth(), (int) getHeight()));
    }

    private void setData() {
        if (this.passengers != null)
            for (int i = 0; i < this.passengers.size(); i++) {
                // index records the list position; the confirm handler compares it with
                // currentPosition to find the next passenger without a seat.
                this.passengers.get(i).index = i;
            }
        // Flags passengers who already hold a seat in the segment by matching pax_index; the break
        // stops at the first match for each passenger.
        if (this.selectedSegment != null && this.selectedSegment.seats != null) {
            for (VNAPassengerEntity item : passengers) {
                for (CheckinChooseSeatRq.SeatRqEntity seatSelected : this.selectedSegment.seats) {
                    if (item.pax_index == seatSelected.pax_index) {
                        item.isChoose = true;
                        break;
                    }
                }
            }
        }
    }

    private void initView() {
        btnDone = rootView.findViewById(R.id.btnDone);
        lnOutSide = rootView.findViewById(R.id.lnOutSide);
        btnBack = rootView.findViewById(R.id.btnBack);
        btnNext = rootView.findViewById(R.id.btnNext);
        tvClose = rootView.findViewById(R.id.tvClose);
        lnSeat = rootView.findViewById(R.id.lnSeat);
        frChooseSeat = rootView.findViewById(R.id.frChooseSeat);
        lnChooseSeat = rootView.findViewById(R.id.lnChooseSeat);
        lnNote = rootView.findViewById(R.id.lnNote);
        tvName = rootView.findViewById(R.id.tvName);
        viewPager = rootView.findViewById(R.id.viewPager);
        tvSeatNumber = rootView.findViewById(R.id.tvSeatNumber);
        tvSeatNote = rootView.findViewById(R.id.tvSeatNote);
        // Clears any previous grid so each build shows each cabin exactly once.
        lnSeat.removeAllViews();
        if (cabins != null) {
            for (CabinEntity.Cabin item : cabins) {
                // A fresh grid for each cabin must be filled before drawView runs, because
                // drawView reads arrayLists rather than taking the grid as an argument.
                arrayLists = new ArrayList<>();
                for (int i = 0; i < item.seat_map.size(); i++) {
                    ArrayList<SeatObj> col = new ArrayList<>();
                    // Wraps every raw seat string in a SeatObj. For example, a seat_map of 3 rows
                    // with 7 entries each yields 3 lists of 7 SeatObj.
                    for (int j = 0; j < item.seat_map.get(i).size(); j++) {
                        SeatObj value = new SeatObj();
                        value.seat = item.seat_map.get(i).get(j);
                        col.add(value);
                    }
                    arrayLists.add(col);
                }
                // Column count comes from row 0, so seat_map must not be empty and every later row
                // must have at least as many entries as row 0, or drawView reads past a row's end.
                MaxCol = item.seat_map.get(0).size();
                LinearLayout viewCabin = drawView(item.seat_map.size(), item.seat_map.get(0).size());
                lnSeat.addView(viewCabin);
            }
        }

        // A tap on a passenger page only moves the adapter's highlighted position; seat assignment
        // reads that position when a seat is tapped.
        customerPagerAdapter = new VNACustomerCheckinAdapter(context, passengers, new VNACustomerCheckinAdapter.OnClickViewPager() {
            @Override
            public void PagerClicked(int position, VNAPassengerEntity item) {
                customerPagerAdapter.setPosition(position);
                customerPagerAdapter.notifyDataSetChanged();
            }
        });
        // Starts with the first passenger selected, so the first seat tap goes to passengers[0].
        customerPagerAdapter.setPosition(0);
        viewPager.setAdapter(customerPagerAdapter);
    }

    private LinearLayout drawView(int iRow, int iCol) {
        // Captured in a local so each cell's click handler keeps this cabin's grid even after
        // initView replaces arrayLists for the next cabin.
        ArrayList<ArrayList<SeatObj>> cabinSeats = arrayLists;
        LinearLayout llMain = new LinearLayout(context);
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams paramMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llMain.setLayoutParams(paramMain);
        for (int i = 0; i < iRow; i++) {
            LinearLayout llTemp = new LinearLayout(context);
            llTemp.setOrientation(LinearLayout.HORIZONTAL);
            llTemp.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams paramTemp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llTemp.setLayoutParams(paramTemp);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Seat cells use 10px margins and weight 1, so each row's cells share the width
            // evenly.
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.topMargin = 10;
            params.bottomMargin = 10;
            params.weight = 1;
            // Used for header and label cells; the 20px top margin separates them from the row
            // above.
            LinearLayout.LayoutParams paramTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramTitle.leftMargin = 0;
            paramTitle.rightMargin = 0;
            paramTitle.topMargin = 20;
            paramTitle.bottomMargin = 0;
            paramTitle.weight = 1;
            LinearLayout.LayoutParams paramDifider = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 16);
            paramDifider.leftMargin = 0;
            paramDifider.rightMargin = 0;
            paramDifider.topMargin = 20;
            paramDifider.bottomMargin = 20;
            View differender = new View(context);
            differender.setLayoutParams(paramDifider);
            differender.setBackgroundColor(context.getResources().getColor(R.color.vmb20_gray));
            for (int j = 0; j < iCol; j++) {
                AppCompatImageView ibSeat = new AppCompatImageView(context);

                CustomTextView tvSeat = new CustomTextView(context);
                // Plain label used when a cell shows text instead of an icon, such as the header
                // row.
                tvSeat.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tvSeat.setGravity(Gravity.CENTER);
                tvSeat.setTextColor(Color.BLACK);

                ibSeat.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // White number overlay drawn on top of a chosen seat's icon; click handlers keep a
                // reference to it so they can show or clear the passenger number.
                CustomTextView tvSelectedIndex = new CustomTextView(context);
                tvSelectedIndex.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tvSelectedIndex.setGravity(Gravity.CENTER);
                tvSelectedIndex.setPadding(0, 0, 0, 2);
                tvSelectedIndex.setTextColor(Color.WHITE);

                SeatObj seat = arrayLists.get(i).get(j);
                if (seat != null) {
                    // row and col are stored on the seat so the click handler can find its
                    // neighbours in cabinSeats.
                    seat.col = j;
                    seat.row = i;
                    // Seats containing this marker become text labels. Outside row 0, the label is
                    // the first three characters of the first seat in the row longer than 3
                    // characters. If no seat in the row is that long, no view is added for this
                    // cell.
                    if (!Utils_String.isNullOrEmpty(seat.seat) && seat.seat.contains(StringDecryptor.Click(""))) {
                        if (i != 0) {
                            for (SeatObj seat1 : arrayLists.get(i)) {
                                if (seat1.seat.length() > 3) {
                                    setSeatColor(ibSeat, tvSeat, tvSelectedIndex, "", seat1.seat.substring(0, 3), 1, 0, llTemp, paramTitle);
                                    break;
                                }
                            }
                        } else {
                            setSeatColor(ibSeat, tvSeat, tvSelectedIndex, "", seat.seat, 0, 0, llTemp, paramTitle);
                        }

                    } else if (i == 0) {
                        setSeatColor(ibSeat, tvSeat, tvSelectedIndex, "", seat.seat, 1, 0, llTemp, paramTitle);
                    } else if (!Utils_String.isNullOrEmpty(seat.seat) && (seat.seat.contains(StringDecryptor.Click("")) || seat.seat.contains(StringDecryptor.Click("")))) {
                        if (seat.isExitWD()) {
                            if (!checkSeatInRowEWD(seat.getRow())) {
                                rowIndexList.add(seat.getRow());
                            }
                            int seatType = 0;
                            // seatType picks the icon variant: 1 for column 0, 2 for the last
                            // column, 0 otherwise. With 7 columns, j = 6 gives 2.
                            if (j == 0) {
                                seatType = 1;
                            } else if (j == iCol - 1) {
                                seatType = 2;
                            }
                            seat.seatType = seatType;
                            setSeatColor(ibSeat, tvSeat, tvSelectedIndex, "", seat.seat, 4, seatType, llTemp, paramTitle);
                        } else {
                            // A seat already assigned in the segment takes its pax_index and STT
                            // from checkHasChoose and is drawn with its passenger number.
                            seat.isChoose = checkHasChoose(seat);
                            if (seat.isChoose) {
                                seat.imageView = ibSeat;
                                seat.tvSelectedIndex = tvSelectedIndex;
                                String strText = StringHelpers.appendIntAndString(new StringBuilder(), seat.STT, "");
                                setSeatColor(ibSeat, tvSeat, tvSelectedIndex, strText, seat.seat, 7, 0, llTemp, paramTitle);
                            } else {
                                setSeatColor(ibSeat, tvSeat, tvSelectedIndex, "", seat.seat, 4, 0, llTemp, paramTitle);
                            }
                        }
                    } else if (!Utils_String.isNullOrEmpty(seat.seat) && seat.seat.contains(StringDecryptor.Click(""))) {
                        setSeatColor(ibSeat, tvSeat, tvSelectedIndex, "", seat.seat, 0, 0, llTemp, paramTitle);
                    } else {
                        // Remaining cells are drawn as selectable seats (imageType 2) unless the
                        // segment already assigns them, in which case imageType 7 adds the
                        // passenger number.
                        seat.isChoose = checkHasChoose(seat);
                        if (seat.isChoose) {
                            seat.imageView = ibSeat;
                            seat.tvSelectedIndex = tvSelectedIndex;
                            String strText = StringHelpers.appendIntAndString(new StringBuilder(), seat.STT, "");
                            setSeatColor(ibSeat, tvSeat, tvSelectedIndex, strText, seat.seat, 7, 0, llTemp, paramTitle);
                        } else if (seat.isExitWD()) {
                            int seatType = 0;
                            if (j == 0) {
                                seatType = 1;
                            } else if (j == iCol - 1) {
                                seatType = 2;
                            }
                            setSeatColor(ibSeat, tvSeat, tvSelectedIndex, StringHelpers.appendIntAndString(new StringBuilder(), seat.STT, ""), seat.seat, seat.isChoose ? 5 : 2, seatType, llTemp, paramTitle);
                        } else {
                            setSeatColor(ibSeat, tvSeat, tvSelectedIndex, StringHelpers.appendIntAndString(new StringBuilder(), seat.STT, ""), seat.seat, seat.isChoose ? 5 : 2, 0, llTemp, paramTitle);
                        }
                    }
                }
                // Preselected seats go into listSeatSelected so seatExist stops them from being
                // staged again.
                if (seat.isChoose) listSeatSelected.add(seat);
                ibSeat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only seats reporting isAvailable react to a tap; every other cell
                        // ignores it.
                        if (seat.isAvailable()) {
                            String note = "";
                            if (seat != null) {
                                // Edge columns are labelled window seats. For middle columns, a
                                // neighbour equal to the marker gives an aisle label, and
                                // otherwise the seat is labelled center. For example, with 7
                                // columns, col 2 whose col 1 holds the marker is an aisle seat.
                                if (seat.col == 0 || seat.col == iCol - 1) {
                                    note = seat.getDisplaySeat() + StringDecryptor.Click("") + context.getString(R.string.DC_BOK_lbl_window_seat);
                                } else if (seat.col > 0 && seat.col < iCol) {
                                    if (!cabinSeats.get(seat.row).get(seat.col - 1).seat.equals(StringDecryptor.Click("")) && (seat.col + 1 >= iCol || !cabinSeats.get(seat.row).get(seat.col + 1).seat.equals(StringDecryptor.Click("")))) {
                                        if (cabinSeats.get(seat.row).get(seat.col - 1).seat.equals(StringDecryptor.Click("")) || seat.col + 1 >= iCol || cabinSeats.get(seat.row).get(seat.col + 1).seat.equals(StringDecryptor.Click(""))) {
                                            note = seat.getDisplaySeat();
                                        } else {
                                            note = seat.getDisplaySeat() + StringDecryptor.Click("") + context.getString(R.string.DC_BOK_lbl_center_seat);
                                        }
                                    } else {
                                        note = seat.getDisplaySeat() + StringDecryptor.Click("") + context.getString(R.string.DC_BOK_lbl_aisle_seat);
                                    }
                                }
                            }
                            tvSeatNote.setText(note);

                            // Stages the seat at once: it is flagged chosen and added to
                            // listSeatSelected before the user confirms. Cancel relies on it being
                            // the last entry in the list.
                            if (!seat.isChoose && !seatExist(listSeatSelected, seat.seat)) {
                                frChooseSeat.setVisibility(View.VISIBLE);
                                tvSeatNumber.setText(seat.getDisplaySeat());
                                seat.imageView = ibSeat;
                                seat.tvSelectedIndex = tvSelectedIndex;
                                tvSelectedIndex.setVisibility(View.GONE);
                                seat.isChoose = true;
                                currentPosition = customerPagerAdapter.getPosition();
                                // Number shown is the pager position plus one, so the third
                                // passenger's seat shows 3.
                                tvSelectedIndex.setText((currentPosition + 1) + "");
                                seat.STT = currentPosition + 1;
                                VNAPassengerEntity customer = passengers.get(currentPosition);
                                // The previous seat_id is saved before being overwritten, so
                                // cancel can put it back.
                                preSeatId = customer.seat_id;
                                customer.seat_id = seat.seat;
                                tvName.setText(customer.full_name);
                                seat.ticket_no = customer.ticket_no;
                                listSeatSelected.add(seat);
                                preChooseSeat = customer;
                                currentSeatObj = seat;
                                currentTvIndex = tvSelectedIndex;
                                currentImage = ibSeat;
                                // Shows lnNote only when the tapped seat's row held an exit-type
                                // seat during drawing.
                                lnNote.setVisibility(checkSeatInRowEWD(seat.getRow()) ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });
            }
            llMain.addView(llTemp);
        }
        return llMain;
    }

    /**
     * Linear search over rowIndexList; used both to avoid adding a row twice while drawing and to
     * decide whether lnNote is shown.
     */
    private boolean checkSeatInRowEWD(String row) {
        for (String item : rowIndexList) {
            if (item.equals(row)) {
                return true;
            }
        }
        return false;
    }

    /**
     * imageType selects the cell shape. 0 is an invisible placeholder, kept INVISIBLE rather than
     * GONE so it still takes space. 1 is a text label, 2 is an icon with an empty number overlay,
     * 4 is an icon alone, and 5, 6 and 7 are an icon with a bold number. iType selects the left,
     * right or plain drawable, and any other iType leaves the image unset.
     */
    private void setSeatColor(AppCompatImageView iboSeat, TextView tvSeat, TextView tvNumber, String strText, String seat, int imageType, int iType, ViewGroup llMain, LinearLayout.LayoutParams param) {
        switch (imageType) {
            case 0:
                iboSeat.setImageResource(R.drawable.ic_ck_ghetrong);
                iboSeat.setVisibility(View.INVISIBLE);
                llMain.addView(iboSeat, param);
                break;
            case 1:
                tvSeat.setText(seat);
                llMain.addView(tvSeat, param);
                break;
            case 2:
                switch (iType) {
                    case 1:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghetrong_th_left);
                        break;
                    case 2:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghetrong_th_right);
                        break;
                    case 0:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghetrong);
                        break;
                }
                //frameLayout
                FrameLayout viewFrame = new FrameLayout(context);
                viewFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewFrame.addView(iboSeat);
                llMain.addView(viewFrame, param);

                if (tvNumber != null) {
                    tvNumber.setText("");
                    viewFrame.addView(tvNumber);
                }
                break;
            case 4:
                switch (iType) {
                    case 1:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghehet_th_left);
                        break;
                    case 2:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghehet_th_right);
                        break;
                    case 0:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghehet);
                        break;
                }
                // No overlay is attached here, so the number view of a cell drawn this way is not
                // in the view tree.
                llMain.addView(iboSeat, param);
                break;
            case 5:
                switch (iType) {
                    case 1:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon_th_left);
                        break;
                    case 2:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon_th_right);
                        break;
                    case 0:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon);
                        break;
                }
                // tvNumber must be non-null for imageTypes 5 to 7, since it is shown and attached
                // without a null check.
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setTypeface(null, Typeface.BOLD);
                tvNumber.setText(strText);

                // frameLayout
                FrameLayout fr = new FrameLayout(context);
                fr.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fr.addView(iboSeat);
                fr.addView(tvNumber);

                llMain.addView(fr, param);
                break;
            case 6:
                switch (iType) {
                    case 1:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon_th_left);
                        break;
                    case 2:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon_th_right);
                        break;
                    case 0:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon);
                        break;
                }
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setTypeface(null, Typeface.BOLD);
                tvNumber.setText(strText);

                // frameLayout
                FrameLayout fr1 = new FrameLayout(context);
                fr1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fr1.addView(iboSeat);
                fr1.addView(tvNumber);

                llMain.addView(fr1, param);
                break;
            case 7:
                switch (iType) {
                    case 1:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon_th_left);
                        break;
                    case 2:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon_th_right);
                        break;
                    case 0:
                        iboSeat.setImageResource(R.drawable.ic_ck_ghechon);
                        break;
                }
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setTypeface(null, Typeface.BOLD);
                tvNumber.setText(strText);

                // frameLayout
                FrameLayout fra = new FrameLayout(context);
                fra.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fra.addView(iboSeat);
                fra.addView(tvNumber);

                llMain.addView(fra, param);
                break;
        }
    }

    /**
     * Matches by the raw seat string, so two SeatObj for the same seat count as one; a null or
     * empty list returns false.
     */
    private boolean seatExist(ArrayList<SeatObj> listSeatSelected, String seat) {
        if (listSeatSelected == null || listSeatSelected.size() == 0)
            return false;
        for (SeatObj item : listSeatSelected) {
            if (item.seat.equals(seat)) {
                return true;
            }
        }
        return false;
    }

    private void setEvents() {
        // All three Done paths do the same work: for each selected seat they fill a missing
        // ticket_no from the passenger with the same pax_index, then rebuild passengersDepart from
        // every passenger's seat_id, which may be null or empty for unseated passengers, and pass
        // it to the callback.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CommonData.isReCheckin set, the result is sent without the confirmation
                // step.
                if (CommonData.isReCheckin) {
                    if (click != null) {
                        for (SeatObj seat : listSeatSelected) {
                            for (VNAPassengerEntity passenger : passengers) {
                                if (seat.pax_index == passenger.pax_index) {
                                    if (TextUtils.isEmpty(seat.ticket_no)) {
                                        seat.ticket_no = passenger.ticket_no;
                                    }
                                    break;
                                }
                            }
                        }
                        passengersDepart.clear();
                        for (VNAPassengerEntity passenger : passengers) {
                            PassengerRqEntity p = new PassengerRqEntity(passenger.pax_index, "", "", "", passenger.seat_id);
                            passengersDepart.add(p);
                        }
                        click.Onclick(DialogCheckinChooseSeat.this, passengersDepart);
                    }
                } else {
                    // The confirmation dialog appears only when no passenger has a seat at all;
                    // one seated passenger among three is enough to skip it.
                    if (!isSelected()) {
                        ConfirmDialogNormal confirmDialogNormal = new ConfirmDialogNormal(context, context.getString(R.string.vmb20_lbl_not_select_all_bag), "", "", new IClick() {
                            @Override
                            public void Click(int i, Object item) {
                                // Button index 1 is the accepting choice; any other index leaves
                                // the dialog state unchanged.
                                if (i == 1) {
                                    if (click != null) {
                                        for (SeatObj seat : listSeatSelected) {
                                            for (VNAPassengerEntity passenger : passengers) {
                                                if (seat.pax_index == passenger.pax_index) {
                                                    if (TextUtils.isEmpty(seat.ticket_no)) {
                                                        seat.ticket_no = passenger.ticket_no;
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        passengersDepart.clear();
                                        for (VNAPassengerEntity passenger : passengers) {
                                            PassengerRqEntity p = new PassengerRqEntity(passenger.pax_index, "", "", "", passenger.seat_id);
                                            passengersDepart.add(p);
                                        }
                                        click.Onclick(DialogCheckinChooseSeat.this, passengersDepart);
                                    }
                                }
                            }
                        });
                        confirmDialogNormal.show();
                    } else {
                        if (click != null) {
                            for (SeatObj seat : listSeatSelected) {
                                for (VNAPassengerEntity passenger : passengers) {
                                    if (seat.pax_index == passenger.pax_index) {
                                        if (TextUtils.isEmpty(seat.ticket_no)) {
                                            seat.ticket_no = passenger.ticket_no;
                                        }
                                        break;
                                    }
                                }
                            }
                            passengersDepart.clear();
                            for (VNAPassengerEntity passenger : passengers) {
                                PassengerRqEntity p = new PassengerRqEntity(passenger.pax_index, "", "", "", passenger.seat_id);
                                passengersDepart.add(p);
                            }
                            click.Onclick(DialogCheckinChooseSeat.this, passengersDepart);
                        }
                    }
                }
            }
        });

        lnOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels a staged tap: hides the confirm panel, removes the last list entry,
                // which after a tap is the staged seat, and restores the passenger's earlier
                // seat_id.
                frChooseSeat.setVisibility(View.GONE);
                if (listSeatSelected != null && listSeatSelected.size() > 0) {
                    SeatObj obj = listSeatSelected.get(listSeatSelected.size() - 1);
                    obj.isChoose = false;
                    listSeatSelected.remove(obj);
                }
                preChooseSeat.seat_id = preSeatId;
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the callback, so the caller receives no seat data.
                dismiss();
            }
        });

        lnChooseSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this passenger already held a confirmed seat, that seat's icon, number and
                // chosen flag are reset and it leaves listSeatSelected before the new seat is
                // recorded.
                if (preChooseSeat.isChoose) {
                    if (preChooseSeat.imageView != null) {
                        switch (currentSeatObj.seatType) {
                            case 0:
                                preChooseSeat.imageView.setImageResource(R.drawable.ic_ck_ghetrong);
                                break;
                            case 1:
                                preChooseSeat.imageView.setImageResource(R.drawable.ic_ck_ghetrong_th_left);
                                break;
                            case 2:
                                preChooseSeat.imageView.setImageResource(R.drawable.ic_ck_ghetrong_th_right);
                                break;
                        }
                        preChooseSeat.tvSelectIndex.setText("");
                        preChooseSeat.seatObj.isChoose = false;
                        listSeatSelected.remove(preChooseSeat.seatObj);
                    }
                } else {
                    preChooseSeat.seat_id = currentSeatObj.seat;
                    preChooseSeat.isChoose = true;
                }
                // The passenger now points at the views and SeatObj of the staged seat, so the
                // next re-selection can reset them.
                preChooseSeat.imageView = currentImage;
                preChooseSeat.tvSelectIndex = currentTvIndex;
                preChooseSeat.STT = currentPosition + 1;
                preChooseSeat.seatObj = currentSeatObj;

                // Copying pax_index onto the seat links it to the passenger; the sweep below and
                // the Done handler match seats to passengers through this value.
                currentSeatObj.pax_index = preChooseSeat.pax_index;
                passengerCurrent = currentSeatObj;

                frChooseSeat.setVisibility(View.GONE);


                ArrayList<SeatObj> removeList = new ArrayList<>();

                // Every listed seat carrying this pax_index is reset. This includes the staged
                // seat itself, since it was added when tapped. Removal is deferred to removeAll so
                // the list is not changed while being iterated.
                for (SeatObj ticket : listSeatSelected) {
                    if (passengerCurrent.pax_index == ticket.pax_index) {
                        if (ticket.imageView != null) {
                            switch (ticket.seatType) {
                                case 0:
                                    ticket.imageView.setImageResource(R.drawable.ic_ck_ghetrong);
                                    break;
                                case 1:
                                    ticket.imageView.setImageResource(R.drawable.ic_ck_ghetrong_th_left);
                                    break;
                                case 2:
                                    ticket.imageView.setImageResource(R.drawable.ic_ck_ghetrong_th_right);
                                    break;
                            }
                            if (ticket.tvSelectedIndex != null)
                                ticket.tvSelectedIndex.setVisibility(View.GONE);
                            ticket.isChoose = false;
                            removeList.add(ticket);
                        }
                    }
                }
                // The confirmed seat is redrawn with the ghehet variant for its seatType, and its
                // passenger number is made visible.
                switch (passengerCurrent.seatType) {
                    case 0:
                        passengerCurrent.imageView.setImageResource(R.drawable.ic_ck_ghehet);
                        break;
                    case 1:
                        passengerCurrent.imageView.setImageResource(R.drawable.ic_ck_ghehet_th_left);
                        break;
                    case 2:
                        passengerCurrent.imageView.setImageResource(R.drawable.ic_ck_ghehet_th_right);
                        break;
                }
                passengerCurrent.tvSelectedIndex.setText(passengerCurrent.STT + "");
                passengerCurrent.tvSelectedIndex.setVisibility(View.VISIBLE);

                // removeAll followed by add leaves exactly one entry for this passenger, at the
                // end of the list.
                listSeatSelected.removeAll(removeList);
                listSeatSelected.add(passengerCurrent);

                // Advances to the next passenger without a seat. If the current passenger is not
                // the last, only later indexes are searched; from the last one the search starts
                // again at index 0. For example, with 3 passengers, confirming at 0 while
                // passenger 1 is seated moves to 2. If no seat_id is empty the position stays, and
                // only the adapter highlight moves, not the ViewPager page.
                if (currentPosition >= 0 && currentPosition < passengers.size() - 1) {
                    for (VNAPassengerEntity item : passengers) {
                        if (Utils_String.isNullOrEmpty(item.seat_id) && currentPosition < item.index) {
                            currentPosition = item.index;
                            customerPagerAdapter.setPosition(currentPosition);
                            customerPagerAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (currentPosition == passengers.size() - 1) {
                    for (VNAPassengerEntity item : passengers) {
                        if (Utils_String.isNullOrEmpty(item.seat_id)) {
                            currentPosition = item.index;
                            customerPagerAdapter.setPosition(currentPosition);
                            customerPagerAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After scrolling, the adapter position is synced to the page now shown, so the
                // next seat tap goes to that passenger.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.arrowScroll(View.FOCUS_LEFT);
                    customerPagerAdapter.setPosition(viewPager.getCurrentItem());
                    customerPagerAdapter.notifyDataSetChanged();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() < customerPagerAdapter.getCount()) {
                    viewPager.arrowScroll(View.FOCUS_RIGHT);
                    customerPagerAdapter.setPosition(viewPager.getCurrentItem());
                    customerPagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // Marks the seat as chosen when it matches a seat already assigned in the selected segment
    private boolean checkHasChoose(SeatObj seatObj) {
        // Each assigned seat_id is normalised by length before comparison: 2 or 3 characters get a
        // prefix from StringDecryptor.Click, 4 characters are kept as-is, and any other length
        // goes through fj.m. The grid seat always goes through fj.m. The first match copies
        // pax_index and STT onto the seat and returns true.
        String displaySeat = seatObj.getDisplaySeat();
        if (selectedSegment != null && selectedSegment.seats != null) {
            for (CheckinChooseSeatRq.SeatRqEntity selected : selectedSegment.seats) {
                String seatSelected = "";
                String seatCurrent = "";

                if (!Utils_String.isNullOrEmpty(selected.seat_id)) {
                    seatSelected = (selected.seat_id.length() == 2) ? StringDecryptor.Click("") + selected.seat_id : selected.seat_id.length() == 3 ? StringDecryptor.Click("") + selected.seat_id : selected.seat_id.length() == 4 ? selected.seat_id : fj.m(selected.seat_id, 2, 0);
                    seatCurrent = fj.m(seatObj.seat, 2, 0);
                }

                if (!Utils_String.isNullOrEmpty(selected.seat_id)
                        && !Utils_String.isNullOrEmpty(seatObj.seat)
                        && seatCurrent.equals(seatSelected)) {
                    seatObj.pax_index = selected.pax_index;
                    seatObj.STT = selected.STT;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one passenger has a non-empty seat_id, not only when all do; a null
     * or empty passenger list gives false.
     */
    private boolean isSelected() {
        if (passengers != null && passengers.size() > 0) {
            for (VNAPassengerEntity item : passengers) {
                if (item != null && !Utils_String.isNullOrEmpty(item.seat_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public float getHeight() {
        // Full display height in pixels; it reads through getWindow, so it is only valid once the
        // dialog window exists, as it is in onCreate.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    @Override
    public float getWidth() {
        // Full display width in pixels, paired with getHeight to size the content view to the
        // whole screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Receives the dialog so the caller can dismiss it, plus one request entry per passenger in
     * the order of passengers.
     */
    public interface OnButtonClickListener {
        public void Onclick(DialogCheckinChooseSeat dialog, ArrayList<PassengerRqEntity> data);
    }
}
