/*
 * Shows the seat map of one cinema session, lets the user pick seats, checks the picks and hands
 * the booking to VXPBookSeatActivity. onCreate reads the session, film, seat map and optional
 * ticket types from the intent, then initViews sizes seats to the screen and waits for the first
 * layout pass before buildSeatViews creates one view per seat. Seat clicks change shared state
 * (each seat's selected flag, selectedSeats and selectedSeatMap, selectedSeatCount, per-type
 * counters) and then call updateTotals. The payment button runs canProceed's count and gap rules,
 * packs the choice as JSON and starts the booking screen, whose result is passed back to this
 * activity's caller.
 */
package com.brarador.vexemphim.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.common.BundleGson;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.MoneyFormatter;
import com.brarador.vexemphim.custom.CustomTextView;
import com.brarador.vexemphim.custom.ZoomView;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.SeatItem;
import com.brarador.vexemphim.data.showtime.SeatMapResponse;
import com.brarador.vexemphim.data.showtime.SessionListResponse;
import com.brarador.vexemphim.data.showtime.TicketTypeResponse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VXPSelectSeatActivity extends BaseActivity2 {

    private FilmListResponse.Film film;
    private SessionListResponse.Session session;
    /**
     * Seat grid: data.rows holds the rows, each a list of seats in column order. The selected
     * flags on these seat objects are the state that canProceed and updateTotals read, and clicks
     * write.
     */
    private SeatMapResponse seatInfo;
    private TextView titleText;
    private ImageView screenImage;
    private LinearLayout infoLayout;
    private TextView filmNamePortraitText;
    private TextView filmNameLandscapeText;
    private TextView roomNameText;
    private ScrollView roomScrollView;
    private LinearLayout seatLayout;
    private RelativeLayout zoomContainer;
    private ZoomView zoomRoomView;
    private TextView seatCountText;
    private TextView priceText;
    private TextView paymentButton;
    private TextView showtimesText;
    private String cinemaName;
    private String cinemaAddress;
    private ArrayList<TicketTypeResponse.TicketType> ticketTypes;
    /**
     * Pixel sizes set once in initViews and used by buildSeatViews for every seat's width, height
     * and margins.
     */
    private int seatSize;
    private int seatMargin;
    private int seatGapRight;
    private int seatGapLeft;
    /**
     * In ticket-type mode this counts tickets, so a couple pair adds one; without ticket types it
     * counts cells, so a pair adds two.
     */
    private int selectedSeatCount;
    /**
     * Sum of the quantities of all passed ticket types; stays 0 when none were passed.
     */
    private int ticketCount;
    /**
     * In ticket-type mode this holds the full booked total fixed in initViews. Otherwise
     * updateTotals recomputes it on every change. Either way it is the value sent as filmMoney.
     */
    private BigDecimal totalAmount;

    private ArrayList<SeatItem> selectedSeats;  // Ghế đã chọn
    /**
     * Keyed by seatId and holding the same SeatItem instance that sits in selectedSeats, so a
     * deselected seat's entry can be found and removed from the ordered list.
     */
    private Map<String, SeatItem> selectedSeatMap;
    /**
     * Ticket types keyed by their areaId parsed as an int; a clicked seat's areaId picks the type
     * whose quota it counts against.
     */
    private Map<Integer, TicketTypeResponse.TicketType> ticketTypeMap;
    /**
     * Result of the last gap scan in canProceed: -1 means no gap, 0 means a single free seat
     * between selected seats, and 1 means a single free seat left at the edge of a row.
     */
    private int gapStatus;
    /**
     * True only when at least one ticket type came in the intent; it switches click limits,
     * validation and totals to ticket-type mode.
     */
    private boolean hasTicketTypeList;

    private static final int FLAG_NONE = 0;
    private static final int FLAG_SET = 1;

    /**
     * Starts with nothing selected, a zero total and no gap found; the real sizes and counts are
     * filled in by initViews.
     */
    public VXPSelectSeatActivity() {
        seatSize = 0;
        seatMargin = 0;
        seatGapRight = 0;
        seatGapLeft = 0;
        selectedSeatCount = 0;
        ticketCount = 0;
        totalAmount = new BigDecimal("0");
        selectedSeats = new ArrayList<>();
        selectedSeatMap = new HashMap<>();
        ticketTypeMap = new HashMap<>();
        gapStatus = -1;
        hasTicketTypeList = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(FLAG_NONE);

        setContentView(R.layout.vxp_activity_select_seat);

        // The order matters: initViews reads seatInfo, film, session and ticketTypes, so the
        // extras must be read first. paymentButton is only found in initViews, so listeners are
        // bound last.
        readIntentExtras();
        initViews();
        bindClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == RESULT_CANCELED) {
            if (data != null && data.hasExtra("EXTRA_CANCEL_TICKET") &&
                    data.getBooleanExtra("EXTRA_CANCEL_TICKET", false)) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * Session, film and seat map arrive as Gson-serialized extras. Cinema name and address are
     * optional and stay null when absent.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            session = BundleGson.getObject(getIntent().getExtras(), "EXTRA_SESSION", SessionListResponse.Session.class);
            film = BundleGson.getObject(getIntent().getExtras(), "EXTRA_FILMS", FilmListResponse.Film.class);
            seatInfo = BundleGson.getObject(getIntent().getExtras(), "EXTRA_SEAT", SeatMapResponse.class);

            if (getIntent().hasExtra("EXTRA_CINEMA")) {
                cinemaName = getIntent().getStringExtra("EXTRA_CINEMA");
            }

            if (getIntent().hasExtra("EXTRA_CINEMA_ADDRESS")) {
                cinemaAddress = getIntent().getStringExtra("EXTRA_CINEMA_ADDRESS");
            }

            // The list needs a TypeToken so Gson restores TicketType elements rather than generic
            // maps.
            if (getIntent().getExtras().containsKey("EXTRA_TICKET_TYPES")) {
                ticketTypes = BundleGson.getObjectWithType(getIntent().getExtras(),
                        "EXTRA_TICKET_TYPES",
                        ArrayList.class,
                        new TypeToken<ArrayList<TicketTypeResponse.TicketType>>() {}.getType());
            } else {
                // Without ticket types the empty list leaves hasTicketTypeList false in initViews,
                // which selects the free-choice mode limited to 10 seats.
                ticketTypes = new ArrayList<>();
            }
        }
    }

    /**
     * Binds views, sizes seats, sums prebooked ticket types, fills the film, room and time texts,
     * adapts to orientation, and defers building the seat grid until the zoom container has been
     * measured.
     */
    private void initViews() {
        initTitleBar();
        setTitle(cinemaName);

        titleText = findViewById(R.id.tvTitle);
        screenImage = findViewById(R.id.ivScreen);
        infoLayout = findViewById(R.id.llInfo1);
        roomScrollView = findViewById(R.id.svRoom);

        zoomRoomView = findViewById(R.id.zoomRoom);
        zoomRoomView.setListener(new ZoomView.ZoomListener() {
            @Override
            public void onZooming(float zoom, float x, float y) {
                // At exactly 1.2 neither branch runs, so the minimap keeps its previous state.
                if (zoomRoomView.getZoom() > 1.2f) {
                    zoomRoomView.setMiniMapEnabled(true);
                } else if (zoomRoomView.getZoom() < 1.2f) {
                    zoomRoomView.setMiniMapEnabled(false);
                }
            }

            @Override
            public void onZoomEnded(float zoom, float x, float y) {
                // Touch interception is disabled on the scroll view while pinching (see
                // onZoomStarted) so vertical scrolling does not steal the gesture. It is handed
                // back when the zoom ends.
                roomScrollView.requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onPanStarted() {
            }

            @Override
            public void onPanEnded() {
            }

            @Override
            public void onZoomStarted(float zoom, float x, float y) {
                roomScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        // Couple halves get asymmetric margins. With seatMargin 8 px, seatGapLeft is 8 + 8 + 2 =
        // 18 and seatGapRight is 8 - 8 - 2 = -2. The negative inner margin pulls the two halves
        // together while the outer side gets a wider gap.
        seatMargin = (int) getResources().getDimension(R.dimen._2sdp);
        seatGapLeft = seatMargin + seatMargin + (seatMargin / 4);
        seatGapRight = seatMargin - seatMargin - (seatMargin / 4);

        // The width comes from the first row's seat count. If the screen were 1080 px, there were
        // 20 seats, seatMargin were 4 and _13sdp were 40, then (1080 - 20*4*2 - 80) / 20 = 42 px
        // per seat. Later rows are assumed to fit the same width.
        seatSize = (int) (
                (DeviceInfo.getScreenWidth(this) -
                        (seatInfo.data.rows.get(0).size() * seatMargin * 2) -
                        (getResources().getDimension(R.dimen._13sdp) * 2)) /
                        seatInfo.data.rows.get(0).size()
        );

        // Caps the seat size on wide screens or short rows so seats never grow beyond _15sdp.
        if (seatSize > getResources().getDimension(R.dimen._15sdp)) {
            seatSize = (int) getResources().getDimension(R.dimen._15sdp);
        }

        roomNameText = findViewById(R.id.tvRoomName);
        showtimesText = findViewById(R.id.tvShowtimes);
        paymentButton = findViewById(R.id.tvPayment);
        filmNamePortraitText = findViewById(R.id.tvFilmNamePortrait);
        filmNameLandscapeText = findViewById(R.id.tvFilmNameLandscape);
        seatCountText = findViewById(R.id.tvNumberSeat);
        priceText = findViewById(R.id.tvPrince);
        seatLayout = findViewById(R.id.llSeat);
        zoomContainer = findViewById(R.id.rlZoom);

        // For each type, ticketCount adds its quantity and totalAmount adds price times quantity.
        // Two types priced 50000 x 2 and 90000 x 1 give ticketCount 3 and totalAmount 190000.
        if (ticketTypes != null && ticketTypes.size() > 0) {
            hasTicketTypeList = true;

            for (TicketTypeResponse.TicketType ticketType : ticketTypes) {
                ticketCount += ticketType.quantity;
                totalAmount = totalAmount.add(
                        new BigDecimal(ticketType.typePrice).multiply(
                                new BigDecimal(ticketType.quantity)));

                // Two types with the same areaId would both count in the totals, but only the
                // later one stays in the map.
                ticketTypeMap.put(Integer.parseInt(ticketType.areaId), ticketType);
            }
        }

        // Shows the starting count and price before any seat view exists; in ticket-type mode both
        // start from the per-type countSeatSelected values.
        updateTotals();

        // Sizes the spacer view to the status bar height so content starts below it.
        findViewById(R.id.llStatusBar).setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DeviceInfo.getStatusBarHeight(this)));

        filmNamePortraitText.setText(film.getLocalizedName());
        filmNameLandscapeText.setText(film.getLocalizedName());
        roomNameText.setText(seatInfo.data.roomName);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(session.sessionTime));

        String showtimes = new SimpleDateFormat("HH:mm").format(calendar.getTime()) + " ~ ";
        // The end time is the start plus film.duration minutes. A 19:30 start with duration "120"
        // shows "19:30 ~ 21:30".
        calendar.add(Calendar.MINUTE, Integer.parseInt(film.duration));
        showtimes += new SimpleDateFormat("HH:mm").format(calendar.getTime());

        showtimesText.setText(showtimes);

        // Portrait shows the title, the info block and the portrait screen image. Landscape hides
        // them, shows the film name in its landscape slot and uses the rotated screen image.
        if (getResources().getConfiguration().orientation ==
                android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            filmNamePortraitText.setVisibility(View.VISIBLE);
            filmNameLandscapeText.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.VISIBLE);
            screenImage.setImageResource(R.drawable.chonghe_doc);
            infoLayout.setVisibility(View.VISIBLE);
        } else if (getResources().getConfiguration().orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            filmNamePortraitText.setVisibility(View.GONE);
            filmNameLandscapeText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            screenImage.setImageResource(R.drawable.chonghe_xoay);
            infoLayout.setVisibility(View.GONE);
        }

        // The top padding keeps the info block below the status bar plus a 45sdp title bar area.
        infoLayout.setPadding(
                0,
                (int) (DeviceInfo.getStatusBarHeight(this)
                        +
                        getResources().getDimension(R.dimen._45sdp)),
                0,
                0
        );

        // buildSeatViews must wait for layout so zoomContainer has a real height to give the zoom
        // view as its minimum.
        zoomContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the grid is built on the first layout pass only; any
                        // later layout pass would otherwise add a second copy of every row.
                        zoomContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        zoomRoomView.setMinimumHeight(zoomContainer.getHeight());

                        // Xây dựng sơ đồ rạp
                        buildSeatViews();
                    }
                });
    }

    private void bindClickListeners() {
        findViewById(R.id.ivRotationScreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any requested orientation other than portrait, including the unspecified
                // default, switches to portrait. So the first tap from an unlocked state locks
                // portrait.
                if (getRequestedOrientation() ==
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canProceed shows its own dialog on failure, so nothing else happens here when it
                // returns false.
                if (canProceed()) {
                    // A failure to parse the session time or to build the JSON is caught, and the
                    // booking screen is then not started.
                    try {
                        JSONObject postData = new JSONObject();
                        postData.put("queryId", seatInfo.data.queryId);
                        postData.put("filmName", film.getLocalizedName());
                        postData.put("filmDuration", film.duration);
                        postData.put("filmDurationDisplay",
                                film.duration + " " +
                                        getString(R.string.vxp_minutes));
                        // Converts the session time from "dd/MM/yyyy HH:mm:ss" to "dd/MM/yyyy
                        // HH:mm"; "05/06/2024 19:30:00" becomes "05/06/2024 19:30".
                        postData.put("filmDateTime",
                                new SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                                        new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(
                                                session.sessionTime)));
                        postData.put("filmCinemaName", cinemaName);
                        postData.put("filmCinemaAddress", cinemaAddress);
                        // In ticket-type mode this is the full booked total from initViews, not
                        // the on-screen price for seats picked so far.
                        postData.put("filmMoney", totalAmount.toPlainString());
                        postData.put("filmMoneyDisplay",
                                MoneyFormatter.formatMoney(
                                        totalAmount.toPlainString()));
                        // selectedSeats is serialized in click order, and includes both halves of
                        // every couple pair.
                        postData.put("filmSeats",
                                new JSONArray(gson.toJson(selectedSeats)));

                        Intent intent = new Intent(VXPSelectSeatActivity.this,
                                VXPBookSeatActivity.class);
                        intent.putExtra("EXTRA_DATA", postData.toString());

                        // The result of this request is handled in onActivityResult.
                        startActivityForResult(intent,
                                103);

                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Runs count limits first, then scans rows for a single free seat stranded beside or between
     * selected seats. It shows a dialog and returns false on the first rule broken.
     */
    private boolean canProceed() {
        gapStatus = -1;

        // In ticket-type mode picking fewer tickets than were bought is rejected; clicks already
        // block picking more.
        if (hasTicketTypeList) {
            if (selectedSeatCount == 0) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_chon_ghe));
                return false;
            } else if (selectedSeatCount < ticketCount) {
                showDialogNormal(getString(R.string.vxp_vui_long_chon_du_so_ghe_da_dat));
                return false;
            }
        } else {
            // Without ticket types 1 to 10 cells are allowed. Couple halves count as two here.
            if (selectedSeatCount == 0) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_chon_ghe));
                return false;
            } else if (selectedSeatCount > 10) {
                showDialogNormal(getString(R.string.vxp_quy_khach_chi_co_the_chon_toi_da_10_ve_1_lan));
                return false;
            }
        }

        int firstSeatIndex = -1;
        int lastSeatIndex = -1;
        int numberSelectedOfRow;
        int numberBlankSeat;
        ArrayList<Integer> selectedSeatIndexes;

        // Per row, firstSeatIndex becomes the first free seat (a selectable type and not booked)
        // whether selected or not, and selectedSeatIndexes collects selected columns in ascending
        // order.
        for (int i = 0; i < seatInfo.data.rows.size(); i++) {
            selectedSeatIndexes = new ArrayList<>();
            numberSelectedOfRow = 0;

            firstSeatIndex = -1;
            lastSeatIndex = -1;

            for (int j = 0; j < seatInfo.data.rows.get(i).size(); j++) {
                SeatMapResponse.Seat seat = seatInfo.data.rows.get(i).get(j);

                // When a blocked or booked cell follows a free one, the free one becomes
                // lastSeatIndex, or the final seat if the row ends on a free one; each selected
                // seat clears it and only the first value after it is kept, so it ends as the last
                // free seat of the run holding the last selected seat.
                if (!isSelectableType(seat) ||
                        isSeatBooked(seat)) {
                    if (lastSeatIndex == -1 && j > 0 &&
                            isSelectableType(seatInfo.data.rows.get(i).get(j - 1)) &&
                            !isSeatBooked(seatInfo.data.rows.get(i).get(j - 1))) {
                        lastSeatIndex = j - 1;
                    }
                } else {
                    // Set only once per row, so later free seats never move it.
                    if (firstSeatIndex == -1) {
                        firstSeatIndex = j;
                    }

                    if (seat.selected) {
                        numberSelectedOfRow++;
                        selectedSeatIndexes.add(j);
                        lastSeatIndex = -1;
                    }

                    if (lastSeatIndex == -1 &&
                            j == seatInfo.data.rows.get(i).size() - 1) {
                        lastSeatIndex = j;
                    }
                }
            }

            // An edge gap means exactly one free seat left outside the selected block. In a row of
            // 8 free seats, picking columns 1 and 2 gives 1 - 0 = 1 and is rejected; picking 2 and
            // 3 leaves two seats and passes.
            if (numberSelectedOfRow > 0) {
                // Ghế trống giữa ghế bị khuất và ghế đặt
                if ((selectedSeatIndexes.get(0) - firstSeatIndex == 1) ||
                        (lastSeatIndex - selectedSeatIndexes.get(numberSelectedOfRow - 1) == 1)) {
                    gapStatus = 1;
                    // This break leaves the whole row loop, so later rows are not checked once an
                    // edge gap is found.
                    break;
                }
            }

            // Chỉ có bỏ trống ghế ở 2 ngoài cùng mới chấp nhận được
            // Chỉ áp dụng cho hàng có nhiều hơn 1 ghế đặt
            if (numberSelectedOfRow > 1) {
                // numberBlankSeat counts only free seats between two selected ones; booked or
                // non-seat cells in the gap are skipped.
                numberBlankSeat = 0;
                int lastSeatIndexOfRow = -1;

                // Walks the sorted selected columns until the first pair that is not adjacent.
                for (int index : selectedSeatIndexes) {
                    if (lastSeatIndexOfRow == -1) {
                        lastSeatIndexOfRow = index;
                    } else {
                        // Check liên tiếp, cách 1 ghế là không chấp nhận được
                        if ((index - lastSeatIndexOfRow) > 1) {
                            // Starts counting at the first column after the earlier selected seat.
                            // Selected at 2 and 4 with 3 free gives one blank and is rejected; at
                            // 2 and 5 with 3 and 4 free gives two and passes; at 2 and 4 with 3
                            // booked gives zero and passes.
                            lastSeatIndexOfRow++;

                            // Đếm số ghế trống
                            while (lastSeatIndexOfRow < index) {
                                if (isSelectableType(seatInfo.data.rows.get(i).get(lastSeatIndexOfRow)) &&
                                        !isSeatBooked(seatInfo.data.rows.get(i).get(lastSeatIndexOfRow))) {
                                    numberBlankSeat++;
                                }
                                lastSeatIndexOfRow++;
                            }

                            if (numberBlankSeat == 1) {
                                gapStatus = 0;
                            }

                            // Only the first gap between selected seats in a row is examined,
                            // whatever its count.
                            break;
                        } else {
                            lastSeatIndexOfRow = index;
                        }
                    }
                }
            }

            // Stops scanning rows once the middle-gap check has set a status.
            if (gapStatus != -1) {
                break;
            }
        }

        // Status 1 is checked first, but the scan stops at the first row with either status, so
        // only one of the two is ever set.
        if (gapStatus == 1) {
            showDialogNormal(getString(R.string.vxp_khong_duoc_bo_trong_ghe_ngoai_cung));
            return false;
        } else if (gapStatus == 0) {
            showDialogNormal(getString(R.string.vxp_quy_khach_khong_the_bo_trong_ve_o_giua));
            return false;
        }

        return true;
    }

    /**
     * Builds one horizontal row layout per seat row and one view per cell, including unselectable
     * ones, so a view's child index always equals its column. The click handlers rely on this to
     * reach a couple partner at index + 1 or index - 1.
     */
    private void buildSeatViews() {
        LinearLayout.LayoutParams rowParams;
        LinearLayout rowLayout;
        CustomTextView seatTextView;
        LinearLayout.LayoutParams seatParams;
        int rowNo;
        int colNo;
        int seatType;

        for (rowNo = 0; rowNo < seatInfo.data.rows.size(); rowNo++) {
            rowLayout = new LinearLayout(this);
            rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(rowParams);

            // Couple pairing restarts on every row, so a pair never spans two rows.
            seatType = 0;

            for (colNo = 0; colNo < seatInfo.data.rows.get(rowNo).size(); colNo++) {
                final SeatMapResponse.Seat seat = seatInfo.data.rows.get(rowNo).get(colNo);

                seatTextView = new CustomTextView(this);
                // The tag is the row and column numbers joined as text; row 3, column 7 gives
                // "37".
                seatTextView.setTag(String.valueOf(rowNo) + String.valueOf(colNo));
                seatParams = new LinearLayout.LayoutParams(seatSize, seatSize);

                // Type "2" and "3" cells are paired in order: the first couple cell gets counter 1
                // (left half), the next gets 2 (right half), and the counter resets to 0 after
                // that view is added. Types 0, 2, 3, 0 yield 0, 1, 2, 0.
                if (seat.seatType.equals("2") ||
                        seat.seatType.equals("3")) {
                    seatType += 1;
                }

                // Normal seats get even margins. A left half gets a wide outer left margin and a
                // negative inner right one, and a right half gets the mirror, so each pair is
                // drawn as one block.
                if (seatType == 0) {
                    seatParams.setMargins(seatMargin, seatMargin, seatMargin, seatMargin);
                } else if (seatType == 1) {
                    seatParams.setMargins(seatGapLeft, seatMargin, seatGapRight, seatMargin);
                } else if (seatType == 2) {
                    seatParams.setMargins(seatGapRight, seatMargin, seatGapLeft, seatMargin);
                }

                seatTextView.setLayoutParams(seatParams);
                seatTextView.setTextColor(getResources().getColor(R.color.vxp_white));
                // The text is 70% of the seat size and only shows the code of type "10" cells set
                // by setSeatBackground.
                seatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, seatSize * 0.7f);
                seatTextView.setGravity(Gravity.CENTER);

                setSeatBackground(seatTextView, seat);

                // Only free cells of the five selectable types get a click handler; booked seats
                // and other types stay inert.
                if (seat.seatStatus.compareTo("0") == 0 &&
                        (seat.seatType.equals("0") ||
                                seat.seatType.equals("1") ||
                                seat.seatType.equals("2") ||
                                seat.seatType.equals("3") ||
                                seat.seatType.equals("5"))) {

                    // Seats already flagged selected in the incoming data start in the selected
                    // state. The counters and lists are not changed for them.
                    if (seat.selected) {
                        seatTextView.setSelected(true);
                    }

                    // These finals capture the view, pair position, row view and indices for this
                    // cell's listener; curSeatType tells whether the partner is to the right (1)
                    // or the left (2).
                    final TextView curSeatTextView = seatTextView;
                    final int curSeatType = seatType;
                    final LinearLayout curRowLayout = rowLayout;
                    final int index = colNo;
                    final int rowIndex = rowNo;

                    seatTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView textView;

                            // Ticket-type mode: a seat may be toggled off at any time, but toggled
                            // on only while fewer tickets are picked than were bought.
                            if (hasTicketTypeList) {
                                if (curSeatTextView.isSelected() ||
                                        selectedSeatCount !=
                                                ticketCount) {
                                    curSeatTextView.setSelected(!curSeatTextView.isSelected());
                                    seat.selected = curSeatTextView.isSelected();

                                    // The seat's areaId must match a passed ticket type; its
                                    // countSeatSelected tracks this type's picks against its
                                    // quantity.
                                    TicketTypeResponse.TicketType ticketType
                                            = ticketTypeMap.get(Integer.parseInt(seat.areaId));

                                    // Deselecting lowers the ticket and type counters by one even
                                    // for a couple, since the pair is one ticket, then clears the
                                    // partner cell as well.
                                    if (!curSeatTextView.isSelected()) {
                                        selectedSeatCount--;
                                        ticketType.countSeatSelected--;
                                        selectedSeats.remove(
                                                selectedSeatMap.get(seat.seatId));
                                        selectedSeatMap.remove(seat.seatId);
                                        setSeatBackground(curSeatTextView, seat);
                                        if (curSeatType == 1) {
                                            textView = (TextView) curRowLayout.getChildAt(index + 1);
                                            textView.setSelected(false);
                                            seatInfo.data.rows.get(rowIndex).get(index + 1).selected = false;
                                            selectedSeats.remove(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId));
                                            selectedSeatMap.remove(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId);
                                            setSeatBackground(textView, seatInfo.data.rows.get(rowIndex).get(index + 1));
                                        } else if (curSeatType == 2) {
                                            textView = (TextView) curRowLayout.getChildAt(index - 1);
                                            textView.setSelected(false);
                                            seatInfo.data.rows.get(rowIndex).get(index - 1).selected = false;
                                            selectedSeats.remove(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId));
                                            selectedSeatMap.remove(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId);
                                            setSeatBackground(textView, seatInfo.data.rows.get(rowIndex).get(index - 1));
                                        }
                                    } else if (ticketType.countSeatSelected == ticketType.quantity) {
                                        // The type's quota is full, so the toggle made above is
                                        // undone and the handler returns before updateTotals.
                                        showDialogNormal(getString(R.string.vxp_ban_da_chon_het_so_luong_ve_cho_loai_ghe_nay));
                                        seat.selected = false;
                                        curSeatTextView.setSelected(false);
                                        return;
                                    } else {
                                        // Selecting adds one SeatItem per cell, so a couple adds
                                        // two SeatItems but only one ticket to the counters.
                                        selectedSeatMap.put(seat.seatId, new SeatItem(seat.seatId, seat.code));
                                        selectedSeats.add(selectedSeatMap.get(seat.seatId));
                                        selectedSeatCount++;
                                        ticketType.countSeatSelected++;
                                        curSeatTextView.setBackgroundResource(R.drawable.vxp_bg_seat_selected);
                                        if (curSeatType == 1) {
                                            textView = (TextView) curRowLayout.getChildAt(index + 1);
                                            textView.setSelected(true);
                                            textView.setBackgroundResource(R.drawable.vxp_bg_seat_selected);
                                            seatInfo.data.rows.get(rowIndex).get(index + 1).selected = true;
                                            selectedSeatMap.put(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId,
                                                    new SeatItem(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId,
                                                            seatInfo.data.rows.get(rowIndex).get(index + 1).code));
                                            selectedSeats.add(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId));
                                        } else if (curSeatType == 2) {
                                            textView = (TextView) curRowLayout.getChildAt(index - 1);
                                            textView.setSelected(true);
                                            textView.setBackgroundResource(R.drawable.vxp_bg_seat_selected);
                                            seatInfo.data.rows.get(rowIndex).get(index - 1).selected = true;
                                            selectedSeatMap.put(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId,
                                                    new SeatItem(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId,
                                                            seatInfo.data.rows.get(rowIndex).get(index - 1).code));
                                            selectedSeats.add(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId));
                                        }
                                    }
                                } else {
                                    // All bought tickets are placed; the user must deselect one
                                    // before picking another.
                                    showDialogNormal(getString(R.string.vxp_ban_da_chon_du_so_luong_ve_da_dat));
                                    return;
                                }
                            } else {
                                // Free mode: toggling on is allowed while fewer than 10 cells are
                                // picked. At 9 a single seat still fits.
                                if (curSeatTextView.isSelected() ||
                                        selectedSeatCount != 10) {

                                    curSeatTextView.setSelected(!curSeatTextView.isSelected());
                                    seat.selected = curSeatTextView.isSelected();

                                    if (!curSeatTextView.isSelected()) {
                                        selectedSeats.remove(selectedSeatMap.get(seat.seatId));
                                        selectedSeatMap.remove(seat.seatId);
                                        selectedSeatCount--;
                                        setSeatBackground(curSeatTextView, seat);
                                        if (curSeatType == 1) {
                                            // A couple pair counts two cells here, so deselecting
                                            // either half lowers the count by two in total.
                                            selectedSeatCount--;
                                            textView = (TextView) curRowLayout.getChildAt(index + 1);
                                            textView.setSelected(false);
                                            seatInfo.data.rows.get(rowIndex).get(index + 1).selected = false;
                                            selectedSeats.remove(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId));
                                            selectedSeatMap.remove(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId);
                                            setSeatBackground(textView, seatInfo.data.rows.get(rowIndex).get(index + 1));
                                        } else if (curSeatType == 2) {
                                            selectedSeatCount--;
                                            textView = (TextView) curRowLayout.getChildAt(index - 1);
                                            textView.setSelected(false);
                                            seatInfo.data.rows.get(rowIndex).get(index - 1).selected = false;
                                            selectedSeats.remove(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId));
                                            selectedSeatMap.remove(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId);
                                            setSeatBackground(textView, seatInfo.data.rows.get(rowIndex).get(index - 1));
                                        }
                                        // ghế đặt mới
                                    } else if ((curSeatType == 1 ||
                                            curSeatType == 2) &&
                                            selectedSeatCount + 2 > 10) {
                                        // A pair needs two free slots, so at 9 picked cells a
                                        // couple is refused and the toggle is undone.
                                        showDialogNormal(getString(R.string.vxp_quy_khach_chi_co_the_chon_toi_da_10_ghe_1_lan));
                                        seat.selected = false;
                                        curSeatTextView.setSelected(false);
                                        return;
                                    } else {
                                        // The clicked cell is added first, then its partner, so
                                        // both sit side by side in selectedSeats.
                                        selectedSeatMap.put(seat.seatId, new SeatItem(seat.seatId, seat.code));
                                        selectedSeats.add(selectedSeatMap.get(seat.seatId));
                                        selectedSeatCount++;

                                        curSeatTextView.setBackgroundResource(R.drawable.vxp_bg_seat_selected);
                                        if (curSeatType == 1) {
                                            // The second increment counts the partner cell, so a
                                            // pair raises the count by two.
                                            selectedSeatCount++;

                                            textView = (TextView) curRowLayout.getChildAt(index + 1);
                                            textView.setSelected(true);
                                            textView.setBackgroundResource(R.drawable.vxp_bg_seat_selected);
                                            seatInfo.data.rows.get(rowIndex).get(index + 1).selected = true;
                                            selectedSeatMap.put(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId,
                                                    new SeatItem(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId,
                                                            seatInfo.data.rows.get(rowIndex).get(index + 1).code));
                                            selectedSeats.add(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index + 1).seatId));
                                        } else if (curSeatType == 2) {
                                            selectedSeatCount++;
                                            textView = (TextView) curRowLayout.getChildAt(index - 1);
                                            textView.setSelected(true);
                                            textView.setBackgroundResource(R.drawable.vxp_bg_seat_selected);
                                            seatInfo.data.rows.get(rowIndex).get(index - 1).selected = true;
                                            selectedSeatMap.put(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId,
                                                    new SeatItem(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId,
                                                            seatInfo.data.rows.get(rowIndex).get(index - 1).code));
                                            selectedSeats.add(selectedSeatMap.get(seatInfo.data.rows.get(rowIndex).get(index - 1).seatId));
                                        }
                                    }
                                } else {
                                    // Already at 10 cells; only deselecting is possible until one
                                    // is freed.
                                    showDialogNormal(getString(R.string.vxp_quy_khach_chi_co_the_chon_toi_da_10_ghe_1_lan));
                                    return;
                                }
                            }
                            // Reached only after a successful toggle; every early return above
                            // skips the refresh.
                            updateTotals();
                        }
                    });
                }

                // Added whether clickable or not, which keeps child index equal to column index.
                rowLayout.addView(seatTextView);

                // Resets only after a right half, so the next couple cell starts a new pair.
                if (seatType == 2) {
                    seatType = 0;
                }
            }

            seatLayout.addView(rowLayout);
        }
    }

    /**
     * Picks the drawable by seat type: standard, VIP, deluxe or couple when free, and the booked
     * drawable otherwise. Type "10" cells show their code as text and get no background, and
     * unlisted types keep the default. Deselected seats are restored through this, while selection
     * sets the selected drawable directly.
     */
    private void setSeatBackground(TextView seatTextView, SeatMapResponse.Seat seat) {
        switch (seat.seatType) {
            case "0":
                if (!isSeatBooked(seat)) {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_standand);
                } else {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_booked);
                }
                break;
            case "1":
                if (!isSeatBooked(seat)) {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_vip);
                } else {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_booked);
                }
                break;
            case "5":
                if (!isSeatBooked(seat)) {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_deluxe);
                } else {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_booked);
                }
                break;
            case "2":
            case "3":
                if (!isSeatBooked(seat)) {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_couple);
                } else {
                    seatTextView.setBackgroundResource(
                            R.drawable.vxp_bg_seat_booked);
                }
                break;
            case "10":
                seatTextView.setText(seat.code);
                break;
        }
    }

    /**
     * Any status other than "0" counts as booked, so unknown status values also block selection.
     */
    private boolean isSeatBooked(SeatMapResponse.Seat seat) {
        return (seat.seatStatus.compareTo("0") != 0);
    }

    /**
     * The same five types that buildSeatViews makes clickable; canProceed uses this to tell seats
     * from non-seat cells.
     */
    public boolean isSelectableType(SeatMapResponse.Seat seat) {
        return (seat.seatType.equals("0") ||
                seat.seatType.equals("1") ||
                seat.seatType.equals("2") ||
                seat.seatType.equals("3") ||
                seat.seatType.equals("5"));
    }

    /**
     * Recomputes the seat count and price shown at the bottom from the current selection state.
     */
    public void updateTotals() {
        BigDecimal totalPrice = new BigDecimal("0");
        int totalSeatCount = 0;

        if (hasTicketTypeList) {
            for (TicketTypeResponse.TicketType ticketType : ticketTypes) {
                // Area "4" tickets count two seats each, so one couple ticket shows as 2 seats.
                if (ticketType.areaId.equals("4")) {
                    totalSeatCount += (ticketType.countSeatSelected * 2);
                } else {
                    totalSeatCount += ticketType.countSeatSelected;
                }

                totalPrice = totalPrice.add(
                        new BigDecimal(ticketType.typePrice).multiply(
                                new BigDecimal(ticketType.countSeatSelected)));
            }
        } else {
            // Free mode rebuilds totalAmount from scratch by walking every seat's selected flag
            // rather than the selection lists.
            totalAmount = new BigDecimal("0");
            ArrayList<String> seatPrices = new ArrayList<>();
            boolean hasSeatPrice;

            for (int i = 0; i < seatInfo.data.rows.size(); i++) {
                for (int j = 0; j < seatInfo.data.rows.get(i).size(); j++) {
                    if (seatInfo.data.rows.get(i).get(j).selected) {
                        totalSeatCount++;

                        hasSeatPrice = false;

                        // A seat's price is added only the first time its code appears among the
                        // selected cells, so cells sharing one code are charged once. Selected
                        // codes "A1" and "A2" at 50000 each total 100000, but two cells both coded
                        // "H5" add one price.
                        for (String price : seatPrices) {
                            if (price.compareTo(seatInfo.data.rows.get(i).get(j).code) == 0) {
                                hasSeatPrice = true;
                                break;
                            }
                        }

                        if (!hasSeatPrice) {
                            seatPrices.add(seatInfo.data.rows.get(i).get(j).code);
                            // Keeps totalPrice and totalAmount equal as a running sum; with
                            // nothing selected both stay 0.
                            totalPrice = totalAmount.add(
                                    new BigDecimal(
                                            seatInfo.data.rows.get(i).get(j).price));
                            totalAmount = totalPrice;
                        }
                    }
                }
            }
        }

        // Shows the count followed by the lowercased seat word, then the price formatted by
        // MoneyFormatter.
        seatCountText.setText(
                String.valueOf(totalSeatCount) + " " +
                        getString(R.string.vxp_ghe).toLowerCase());
        priceText.setText(
                String.valueOf(MoneyFormatter.formatMoney(totalPrice.toPlainString())));
    }
}
