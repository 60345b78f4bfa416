/*
 * Drives a three-tab flight search screen (payment code, flight number, journey) and sends the
 * chosen criteria as one flight-info request. initView builds the widgets, and
 * refreshLayoutAsCurrentTab shows the fields for the current tab. Picker fields fetch their data
 * on first use through loadRequest. onSuccess turns each response into lists of DetailEntity and
 * opens the picker screen. onActivityResult then writes the pick into the field named by the
 * shared point value. Pressing search runs isDataValidated and then setParams, whose response in
 * onSuccess opens a result screen or shows a no-result message.
 */
package com.brarador.ticketlib.FlightTracking;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.DatePickerItem;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;
import com.brarador.ticketlib.Component.VMB20ThongTinInput;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.AgentEntity;
import com.brarador.ticketlib.Entity.AirportEntity;
import com.brarador.ticketlib.Entity.AirwayEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_AirlineAgentEntity;
import com.brarador.ticketlib.Entity.Request.Re_AirportEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightSearchConditionEntity;
import com.brarador.ticketlib.Entity.Respon.AirlineAgentResult;
import com.brarador.ticketlib.Entity.Respon.AirportResult;
import com.brarador.ticketlib.Entity.Respon.AirwayResponse;
import com.brarador.ticketlib.Entity.Respon.TrackingFlightResponse;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.widget.CustomTextView;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlightSearchingActivity extends VMB20BaseActivity implements View.OnClickListener {

	/**
	 * Starts on the payment-code tab. Holds one of the three tab constants below and is read by
	 * the layout refresh, validation, the request and the response handling.
	 */
	public int currentTab = PAYMENT_CODE_TAB;
	public static final int FLIGHT_TAB = 1;
	public static final int JOURNEY_TAB = 2;
	public static final int PAYMENT_CODE_TAB = 3;

	public static final int MAX_LENGTH_FOR_FLIGHT_CODE = 10;   // max length of flight code that user can enter to search
	public static final int MAX_LENGTH_FOR_PAYMENT_CODE = 9;   // max length of flight payment code

	/**
	 * Holds one of the day constants; their values 4 to 6 stay apart from the tab values 1 to 3.
	 * Only the date item clicks change it, and getSelectedDate reads it when the request is built.
	 */
	public int currentDate = TODAY;
	public static final int LAST_DAY = 4;
	public static final int TODAY = 5;
	public static final int NEXT_DAY = 6;

	/**
	 * Display texts for the three date items, computed once in initView; the date sent with a
	 * request is computed again in getSelectedDate.
	 */
	public String sToday, sNextDay, sLastDay;
	Button searchFlight;
	DatePickerItem today, nextDay, lastDay;
	CustomTextView cPaymentCode, cFlight, cJourney;

	private VMB20ThongTinDropBox departureLocation, arriveLocation, airlineAgent;
	private VMB20ThongTinInput paymentCode, flightCode;
	private LinearLayout departureDate;
	private ArrayList<AirportEntity> airports;
	private ArrayList<AgentEntity> agents;
	/**
	 * listDeparture, listArrival, domList and interList are only created when the airway-pair
	 * response arrives, so getArrivalList can run only after that response.
	 */
	private ArrayList<DetailEntity> listAirports, listAirlineAgent, listArrival, listDeparture;
	/**
	 * Stay null until a pick comes back in onActivityResult; setParams sends an empty string for
	 * any that is still null.
	 */
	private DetailEntity departEntity, returnEntity, airlineEntity;
	private ArrayList<DetailEntity> domList, interList;


	/**
	 * Records which picker was opened last, so onActivityResult knows which field to fill; the
	 * airway response also builds the departure list only when this is DiemDi.
	 */
	private Enums.DiaDiem point = Enums.DiaDiem.DiemDi;  //Diem di hoac diem den
	public TrackingFlightResponse listFlightSearchResponse;
	public ArrayList<AirwayEntity> listAirway;
	private Re_BaseFlightEntity entity;

	public ArrayList<FlightDetailInfoEntity> dataTracking;

	/**
	 * Must run after setContentView, since every findViewById and component constructor looks up
	 * views in the inflated layout.
	 */
	public void initView() {
		// Two templates get title bar variant 0; every other template gets variant 1.
		if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
				|| VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
			initTitleBar(0);
		} else {
			initTitleBar(1);
		}
		titleBar.setTitle1(mContext.getResources().getString(R.string.tim_kiem_chuyen_bay));
		titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
		titleBar.setImageRight(-1);
		searchFlight = findViewById(R.id.button_tim_kiem);
		searchFlight.setOnClickListener(this);
		cPaymentCode = findViewById(R.id.payment_code);
		cPaymentCode.setOnClickListener(this);
		cFlight = findViewById(R.id.flight_code);
		cFlight.setOnClickListener(this);
		cJourney = findViewById(R.id.journey);
		cJourney.setOnClickListener(this);
		departureDate = findViewById(R.id.departure_date_layout);

		// Only the today item gets the selected style here, which matches the initial currentDate
		// of TODAY.
		View view = getWindow().getDecorView();
		lastDay = new DatePickerItem(view, R.id.last_day_item, this);
		lastDay.setTitle(mContext.getResources().getString(R.string.hom_qua));
		lastDay.setOnClickListener(this);
		today = new DatePickerItem(view, R.id.today_item, this);
		today.setTitle(mContext.getResources().getString(R.string.hom_nay));
		TypedValue tv = Utils.getBackgroundFromTheme(this, R.attr.selected_date_drawable);
		today.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_color_default_app), tv.resourceId);
		today.setOnClickListener(this);
		nextDay = new DatePickerItem(view, R.id.next_day_item, this);
		nextDay.setTitle(mContext.getResources().getString(R.string.ngay_mai));
		nextDay.setOnClickListener(this);

		(departureLocation = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.diem_di) {

			// Uses the cached airway list when it has entries; otherwise it requests the pairs,
			// and the response handler opens the departure picker itself.
			@Override
			public void onClickContent() {

				if (listAirway != null && listAirway.size() != 0)
					showDepartureList();
				else
					getDepatureList();
			}
		}).setTvInfoContent(mContext.getResources().getString(R.string.diem_di));
		(arriveLocation = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.diem_den) {

			@Override
			public void onClickContent() {

				// An arrival needs a chosen departure, because getArrivalList keeps only routes
				// whose origin code equals departEntity.value.
				if ("".equals(departureLocation.getContent())) {
					showDialog(FlightSearchingActivity.this.getResources().getString(R.string.vui_long_chon_diem_di_truoc));
				} else {
					showArrivalList();
				}
			}
		}).setTvInfoContent(mContext.getResources().getString(R.string.vmb20_lable_DiemDen));

		(airlineAgent = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.hang_hang_khong) {

			@Override
			public void onClickContent() {

				// Same pattern as departure: use the cached agent list or request it, and the
				// response opens the picker.
				if (listAirlineAgent != null && listAirlineAgent.size() != 0)
					showAirlineAgentList();
				else
					getListAgent();
			}
		}).setTvInfoContent(mContext.getResources().getString(R.string.vmb20_label_hang_khong));


		(paymentCode = new VMB20ThongTinInput(mContext, getWindow().getDecorView(), R.id.ma_thanh_toan) {

			@Override
			public void onClickContent() {
			}
		}).setTvInfoContent(mContext.getResources().getString(R.string.vmb20_ma_thanh_toan));
		// The payment code is capped twice, by the component's own max length and by the
		// LengthFilter added below.
		paymentCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		paymentCode.setMaxLenghtContent(MAX_LENGTH_FOR_PAYMENT_CODE);
		InputFilter filter = new InputFilter.LengthFilter(MAX_LENGTH_FOR_PAYMENT_CODE);
		// Accepts a typed or pasted chunk only when the whole chunk matches the pattern. Returning
		// null keeps the new text. Returning the replaced slice of dest leaves that range as it
		// was, so a non-matching paste changes nothing.
		InputFilter inputFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Pattern pattern = Pattern.compile(StringDecryptor.initData(""));
				CharSequence tempSource = source.subSequence(start, end);
				CharSequence tempDest = dest.subSequence(dstart, dend);
				Matcher matcher = pattern.matcher(tempSource);
				if (matcher.matches()) {
					return null;
				}
				return tempDest;
			}
		};
		// The length filter runs first, so the pattern filter sees text already trimmed to the
		// limit.
		paymentCode.setInputFilter(new InputFilter[]{filter, inputFilter});

		flightCode = new VMB20ThongTinInput(mContext, getWindow().getDecorView(), R.id.so_hieu_chuyen_bay) {
			@Override
			public void onClickContent() {

			}
		};
		flightCode.setMaxLenghtContent(MAX_LENGTH_FOR_FLIGHT_CODE);
		flightCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		flightCode.setTvInfoContent(mContext.getResources().getString(R.string.vmb20_so_hieu_chuyen_bay));
		// This input type is set last, so the field takes numeric input, in line with the number
		// hint set for the flight tab.
		flightCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Must come after every field above exists, since it toggles each one's visibility.
		refreshLayoutAsCurrentTab();

		// From day D the calendar goes back one day to D-1, then forward two days to D+1, so a
		// single Calendar yields all three labels.
		Calendar c = Calendar.getInstance();
		sToday = Utils_Date.convertformDate(c.getTime(), StringDecryptor.initData(""), mContext);
		c.add(Calendar.DATE, -1);
		sLastDay = Utils_Date.convertformDate(c.getTime(), StringDecryptor.initData(""), mContext);
		c.add(Calendar.DATE, 2);
		sNextDay = Utils_Date.convertformDate(c.getTime(), StringDecryptor.initData(""), mContext);

		lastDay.setValue(sLastDay);
		today.setValue(sToday);
		nextDay.setValue(sNextDay);
	}

	/**
	 * Every check for the current tab runs, and each failure overwrites msg. The dialog therefore
	 * shows the last failing check in source order. For example, on the payment tab with both
	 * fields empty, the choose-departure message wins over the enter-payment-code message.
	 */
	private boolean isDataValidated() {
		boolean validated = true;
		String msg = "";

		// check tab thanh toan
		if (currentTab == PAYMENT_CODE_TAB) {
			if (Utils_String.isNullOrEmpty(paymentCode.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_quy_khach_vui_long_nhap_ma_thanh_toan);
			}
			if (Utils_String.isNullOrEmpty(departureLocation.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_quy_khach_vui_long_chon_diem_di);
			}
		}

		// check tab so hieu chuyen bay
		if (currentTab == FLIGHT_TAB) {
			if (Utils_String.isNullOrEmpty(flightCode.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_quy_khach_vui_long_nhap_so_hieu_chuyen_bay);
			}
			if (Utils_String.isNullOrEmpty(airlineAgent.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_quy_khach_vui_long_chong_hang_hang_khong);
			}
		}

		// check hanh trinh
		if (currentTab == JOURNEY_TAB) {
			// Runs before the emptiness checks so that their messages take priority. With both
			// fields empty the two strings are equal, yet the departure message set last is the
			// one shown.
			if (departureLocation.getContent().equals(arriveLocation.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_diem_di_va_diem_den_trung_nhau);
			}
			if (Utils_String.isNullOrEmpty(arriveLocation.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_quy_khach_vui_long_chon_diem_den);
			}
			if (Utils_String.isNullOrEmpty(departureLocation.getContent())) {
				validated = false;
				msg = mContext.getResources().getString(R.string.dialog_quy_khach_vui_long_chon_diem_di);
			}
		}

		if (!validated) {
			showDialog(msg);
		}
		return validated;
	}


	/**
	 * Every field is sent whatever the tab; currentTab goes along as the search type, and the
	 * current time in milliseconds is added as a string. The reply arrives in onSuccess under
	 * LIST_FLIGHT_INFO.
	 */
	private void setParams() {
		entity = new Re_BaseFlightEntity();
		Re_FlightSearchConditionEntity request = new Re_FlightSearchConditionEntity(
				airlineEntity == null ? "" : airlineEntity.value,
				flightCode.getContent(),
				departEntity == null ? "" : departEntity.value,
				getSelectedDate(),
				currentTab,
				returnEntity == null ? "" : returnEntity.value,
				paymentCode.getContent(),
				System.currentTimeMillis() + "");

		entity.data = request;
		loadRequest(entity, VMB20MessageRequest.LIST_FLIGHT_INFO);
	}

	/**
	 * Recomputed from the clock at request time rather than taken from the stored labels. For
	 * example, LAST_DAY moves the calendar back one day before formatting.
	 */
	public String getSelectedDate() {
		Calendar cal = Calendar.getInstance();
		if (currentDate == TODAY) {
			return Utils_Date.convertformDate(cal.getTime(), StringDecryptor.initData(""));
		}
		if (currentDate == LAST_DAY) {
			cal.add(Calendar.DATE, -1);
			return Utils_Date.convertformDate(cal.getTime(), StringDecryptor.initData(""));
		}
		// Reached for any value other than TODAY or LAST_DAY, which in practice is NEXT_DAY.
		cal.add(Calendar.DATE, 1);
		return Utils_Date.convertformDate(cal.getTime(), StringDecryptor.initData(""));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results opened with the getAirpotFromSearching code are handled here; pickers
		// opened with getParamenterPlace fall through unhandled.
		if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.getAirpotFromSearching.getValue()) {
			DetailEntity place = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.initData(""), DetailEntity.class);
			// The selected entity and the field text are set together, so setParams sends the code
			// of what the user sees.
			if (point != null)
				switch (point) {
					case DiemDi:
						departEntity = place;
						departureLocation.setTextTvContent(place.name);
						break;
					case DiemDen:
						returnEntity = place;
						arriveLocation.setTextTvContent(place.name);
						break;
					case Airline:
						airlineEntity = place;
						airlineAgent.setTextTvContent(place.name);
						break;
					default:
						break;
				}

		}

	}

	/**
	 * Each check is a separate if rather than an else-if; a view id can match only one branch, so
	 * at most one action runs per click.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == cPaymentCode.getId()) {
			currentTab = PAYMENT_CODE_TAB;
			refreshLayoutAsCurrentTab();
		}
		if (view.getId() == cFlight.getId()) {
			currentTab = FLIGHT_TAB;
			refreshLayoutAsCurrentTab();
		}
		if (view.getId() == cJourney.getId()) {
			currentTab = JOURNEY_TAB;
			refreshLayoutAsCurrentTab();
		}
		// The tapped date item gets the app colour and the selected background, and the other two
		// go gray with the unselected background, so exactly one looks chosen.
		if (view.getId() == R.id.last_day_item) {
			TypedValue tv = Utils.getBackgroundFromTheme(this, R.attr.selected_date_drawable);
			lastDay.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_color_default_app), Utils.getBackgroundFromTheme(this, R.attr.selected_date_drawable).resourceId);
			today.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_gray), Utils.getBackgroundFromTheme(this, R.attr.unselected_date_drawable).resourceId);
			nextDay.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_gray), Utils.getBackgroundFromTheme(this, R.attr.unselected_date_drawable).resourceId);
			currentDate = LAST_DAY;
		}
		if (view.getId() == R.id.today_item) {
			today.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_color_default_app), Utils.getBackgroundFromTheme(this, R.attr.selected_date_drawable).resourceId);
			lastDay.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_gray), Utils.getBackgroundFromTheme(this, R.attr.unselected_date_drawable).resourceId);
			nextDay.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_gray), Utils.getBackgroundFromTheme(this, R.attr.unselected_date_drawable).resourceId);
			currentDate = TODAY;
		}
		if (view.getId() == R.id.next_day_item) {
			nextDay.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_color_default_app), Utils.getBackgroundFromTheme(this, R.attr.selected_date_drawable).resourceId);
			today.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_gray), Utils.getBackgroundFromTheme(this, R.attr.unselected_date_drawable).resourceId);
			lastDay.setDisplayView(Utils.getColorByTheme(mContext, R.attr.vmb20_gray), Utils.getBackgroundFromTheme(this, R.attr.unselected_date_drawable).resourceId);
			currentDate = NEXT_DAY;
		}
		// Nothing is sent unless validation passes; a failure has already shown its dialog.
		if (view.getId() == R.id.button_tim_kiem) {
				if (!isDataValidated()) return;
				setParams();
		}
	}


	/**
	 * Payment tab shows departure and payment code. Flight tab shows airline, flight code and
	 * dates. Journey tab shows departure, arrival and dates. The selected tab label gets the
	 * themed background and app colour; the others are transparent with the dimmed colour. Any
	 * other value leaves the layout as it is.
	 */
	public void refreshLayoutAsCurrentTab() {
		switch (currentTab) {
			case PAYMENT_CODE_TAB:
				departureLocation.setVisibility(View.VISIBLE);
				arriveLocation.setVisibility(View.GONE);
				airlineAgent.setVisibility(View.GONE);
				paymentCode.setVisibility(View.VISIBLE);
				flightCode.setVisibility(View.GONE);
				departureDate.setVisibility(View.GONE);
				TypedValue tv = Utils.getBackgroundFromTheme(this, R.attr.selected_tab_background);
				cPaymentCode.setBackgroundResource(tv.resourceId);
				cFlight.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
				cJourney.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
				cPaymentCode.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_default_app));
				cFlight.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_whiteTr30));
				cJourney.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_whiteTr30));
				break;

			case FLIGHT_TAB:
				departureLocation.setVisibility(View.GONE);
				arriveLocation.setVisibility(View.GONE);
				airlineAgent.setVisibility(View.VISIBLE);
				paymentCode.setVisibility(View.GONE);
				flightCode.setVisibility(View.VISIBLE);
				flightCode.setHintEdt(getString(R.string.vmb20_suggest_number));
				departureDate.setVisibility(View.VISIBLE);
				TypedValue tv1 = Utils.getBackgroundFromTheme(this, R.attr.selected_tab_background);
				cFlight.setBackgroundResource(tv1.resourceId);
				cPaymentCode.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
				cJourney.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
				cPaymentCode.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_whiteTr30));
				cFlight.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_color_default_app));
				cJourney.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_whiteTr30));
				break;

			case JOURNEY_TAB:
				departureLocation.setVisibility(View.VISIBLE);
				arriveLocation.setVisibility(View.VISIBLE);
				airlineAgent.setVisibility(View.GONE);
				paymentCode.setVisibility(View.GONE);
				flightCode.setVisibility(View.GONE);
				departureDate.setVisibility(View.VISIBLE);
				TypedValue tv2 = Utils.getBackgroundFromTheme(this, R.attr.selected_tab_background);
				cJourney.setBackgroundResource(tv2.resourceId);
				cPaymentCode.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
				cFlight.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
				cPaymentCode.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_whiteTr30));
				cFlight.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_whiteTr30));
				cJourney.setTextColor(Utils.getColorByTheme(mContext, R.attr.vmb20_color_default_app));
				break;

			default:
				break;
		}
	}

	/**
	 * The layout must be set before initView, which looks up its views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_searching_tab);
		initView();
	}

	/**
	 * Opens the domestic picker with the getParamenterPlace code, which onActivityResult does not
	 * handle.
	 */
	private void showAirportList() {
		point = Enums.DiaDiem.DiemDi;
		ActivityHelper.openDiaDiemActivity(this, point, Enums.CHANGBAY.NoiDia, listAirports, Enums.ACTIVITY_REQUESTCODE.getParamenterPlace);
	}

	private void showDepartureList() {
		point = Enums.DiaDiem.DiemDi;
		ActivityHelper.openDiaDiemActivity(this, point, Enums.CHANGBAY.QuocTe, listDeparture, Enums.ACTIVITY_REQUESTCODE.getAirpotFromSearching);
	}

	/**
	 * Rebuilds the arrival list just before opening, so it follows the latest departure pick.
	 */
	private void showArrivalList() {
		getArrivalList();
		point = Enums.DiaDiem.DiemDen;
		ActivityHelper.openDiaDiemActivity(this, point, Enums.CHANGBAY.QuocTe, listArrival, Enums.ACTIVITY_REQUESTCODE.getAirpotFromSearching);
	}

	/**
	 * Each group starts with a header entry, so a size above 1 means at least one real
	 * destination; a group with only its header is left out. Destinations come from airways whose
	 * origin code equals the chosen departure, split by the getDestDomestic flag (1 means the Viet
	 * Nam group).
	 */
	private void getArrivalList() {
		listArrival.clear();
		domList.clear();
		interList.clear();
		// Relies on departEntity having been set by a departure pick; the arrival click only
		// checks that the departure field text is not empty.
		String departureCode = departEntity.value;
		domList.add(new DetailEntity.builder(getResources().getString(R.string.vmb20_viet_nam)).desc(getResources().getString(R.string.vmb20_viet_nam)).typeRecycle(Enums.TYPERECYCLE.header).value(StringDecryptor.initData("")).build());
		interList.add(new DetailEntity.builder(getResources().getString(R.string.vmb20_quoc_te)).desc(getResources().getString(R.string.vmb20_quoc_te)).typeRecycle(Enums.TYPERECYCLE.header).value(StringDecryptor.initData("")).build());
		for (AirwayEntity airwayEntity : listAirway) {
			if (airwayEntity.getOrigCode().equals(departureCode)) {
				if (airwayEntity.getDestDomestic() == 1) {
					domList.add(new DetailEntity.builder(airwayEntity.getDestName()).value(airwayEntity.getDestCode()).build());
				} else {
					interList.add(new DetailEntity.builder(airwayEntity.getDestName()).value(airwayEntity.getDestCode()).build());
				}
			}
		}
		if (domList.size() > 1)
			listArrival.addAll(domList);
		if (interList.size() > 1)
			listArrival.addAll(interList);

	}

	private void showArrivedAirportList() {
		point = Enums.DiaDiem.DiemDen;
		ActivityHelper.openDiaDiemActivity(FlightSearchingActivity.this, point, Enums.CHANGBAY.NoiDia, listAirports, Enums.ACTIVITY_REQUESTCODE.getParamenterPlace);
	}

	private void showAirlineAgentList() {
		point = Enums.DiaDiem.Airline;
		ActivityHelper.openDiaDiemActivity(FlightSearchingActivity.this, point, Enums.CHANGBAY.Airline, listAirlineAgent, Enums.ACTIVITY_REQUESTCODE.getAirpotFromSearching);
	}

	/**
	 * Sets point to DiemDi so the airway-pair response goes on to build and open the departure
	 * list.
	 */
	private void getDepatureList() {
		point = Enums.DiaDiem.DiemDi;
		if (listAirway == null || listAirway.size() == 0) {
			Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
			// The first argument is read from shared preferences; the other fields are sent empty,
			// with the current time in milliseconds as the last one.
			entity.data = new Re_AirportEntity(
					getSPFInstance().getString(StringDecryptor.initData("")),
					"", "", "", System.currentTimeMillis() + "");
			loadRequest(entity, VMB20MessageRequest.FLIGHT_AIRPOT_PAIR);
		}

	}

	private void getListAgent() {
		Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
		entity.data = new Re_AirlineAgentEntity(
				getSPFInstance().getString(StringDecryptor.initData("")),
				"", "", "", System.currentTimeMillis() + "");
		loadRequest(entity, VMB20MessageRequest.FLIGHT_AGENT);
	}

	/**
	 * Dispatches on the request id. Each branch parses its JSON and either opens a picker, opens a
	 * result screen or shows a message.
	 */
	@Override
	public void onSuccess(int id, String result) {
		super.onSuccess(id, result);
		Gson gson = new Gson();
		// The airport list is rebuilt from scratch, null entries are skipped, and the picker opens
		// only when the response held at least one airport.
		if (id == VMB20MessageRequest.GetListAirport) { // search airports
			listAirports = new ArrayList<>();
			AirportResult responseAirport = gson.fromJson(result, AirportResult.class);
			if (responseAirport != null && responseAirport.getData() != null) {
				airports = (ArrayList<AirportEntity>) responseAirport.getData().getAirports();
				DetailEntity listItem;
				if (airports != null && airports.size() > 0) {
					for (AirportEntity airport : airports) {
						if (airport != null) {
							listItem = new DetailEntity.builder(airport.getAirportName()).value(airport.getAirportCode()).build();
							listAirports.add(listItem);
						}
					}
					showAirportList();
				}
			}
		} else if (id == VMB20MessageRequest.FLIGHT_AGENT) {// search airline agent
			// Replaced on every response, so an empty result leaves it empty and the next airline
			// click requests again.
			listAirlineAgent = new ArrayList<>();
			AirlineAgentResult responseAgent = gson.fromJson(result, AirlineAgentResult.class);
			if (responseAgent != null && responseAgent.getData() != null) {
				agents = (ArrayList<AgentEntity>) responseAgent.getData().getAgents();
				DetailEntity listItem;
				if (agents != null && agents.size() > 0) {
					for (AgentEntity airlineAgent : agents) {
						if (airlineAgent != null) {
							listItem = new DetailEntity.builder(airlineAgent.getAirline_name()).value(airlineAgent.getAirline_code()).build();
							listAirlineAgent.add(listItem);
						}
					}
					showAirlineAgentList();
				}
			}
		} else if (id == VMB20MessageRequest.LIST_FLIGHT_INFO) { // request tracking flight
			TrackingFlightResponse response = (TrackingFlightResponse) ViewHelpers.fromJson2(result, TrackingFlightResponse.class);
			listFlightSearchResponse = response;
			if (response != null && listFlightSearchResponse.data != null
					&& listFlightSearchResponse.data.flightInfo != null && listFlightSearchResponse.data.flightInfo.size() > 0) {
				// The journey tab opens the full result list with the tracking ID. The other two
				// tabs open the detail of the first flight only.
				if (currentTab == JOURNEY_TAB) {
					this.dataTracking = response.data.flightInfo;
					ActivityHelper.openTrackingFlightSearchResult(this, listFlightSearchResponse.data.flightInfo, response.data.trackingID, Enums.ACTIVITY_REQUESTCODE.getTrackingListFlightResult);
				} else {
					FlightDetailInfoEntity trackingFlight = listFlightSearchResponse.data.flightInfo.get(0);
					String trackingID = listFlightSearchResponse.data.trackingID;
					ActivityHelper.openFlightDetailInfoFromSearchTab(this, trackingID, "", trackingFlight, Enums.ACTIVITY_REQUESTCODE.getFlightDetailInfoFromSearchTab);
				}
			} else {
				// The two variables pick one message per tab. For the flight tab, msg1 becomes the
				// flight-number message. For the journey tab, msg2 becomes the journey message and
				// msg1 takes it. For the payment tab, both keep the payment-code message.
				String msg1 = mContext.getResources().getString(R.string.search_payment_code_no_result), msg2;

				if (currentTab == JOURNEY_TAB) {
					msg2 = mContext.getResources().getString(R.string.search_journey_no_result);
				} else {
					msg2 = msg1;
				}

				//Chon tab chuyen bay
				if (currentTab == FLIGHT_TAB) {
					msg1 = mContext.getResources().getString(R.string.search_flight_number_no_result);
				} else {
					msg1 = msg2;
				}

				showDialog(msg1);
			}
		} else if (id == VMB20MessageRequest.FLIGHT_AIRPOT_PAIR) { //search airways
			// The airway list is cached here so later departure clicks skip the request.
			AirwayResponse responseAirways = (AirwayResponse) ViewHelpers.fromJson2(result, AirwayResponse.class);
			listAirway = responseAirways.data.airways;
			if (point == Enums.DiaDiem.DiemDi) {
				listDeparture = new ArrayList<>();
				listArrival = new ArrayList<>();
				domList = new ArrayList<>();
				interList = new ArrayList<>();

				HashMap<String, String> mapDom = new HashMap<>();
				HashMap<String, String> mapInter = new HashMap<>();
				domList.add(new DetailEntity.builder(getResources().getString(R.string.vmb20_viet_nam)).desc(getResources().getString(R.string.vmb20_viet_nam)).typeRecycle(Enums.TYPERECYCLE.header).value(StringDecryptor.initData("")).build());
				interList.add(new DetailEntity.builder(getResources().getString(R.string.vmb20_quoc_te)).desc(getResources().getString(R.string.vmb20_quoc_te)).typeRecycle(Enums.TYPERECYCLE.header).value(StringDecryptor.initData("")).build());
				for (AirwayEntity airwayEntity : listAirway) {
					if (airwayEntity != null) {
						// The single map keyed by origin code drops repeat origins across both
						// groups; the first airway seen for an origin decides whether it is listed
						// as domestic or international.
						if (!mapDom.containsKey(airwayEntity.getOrigCode())) {
							mapDom.put(airwayEntity.getOrigCode(), airwayEntity.getOrigName());
							if (airwayEntity.getOrigDomestic() == 1) {
								domList.add(new DetailEntity.builder(airwayEntity.getOrigName()).value(airwayEntity.getOrigCode()).build());
							} else {
								interList.add(new DetailEntity.builder(airwayEntity.getOrigName()).value(airwayEntity.getOrigCode()).build());
							}
						}
					}
				}
				// A group is added only when it holds more than its header, as in getArrivalList.
				if (domList.size() > 1)
					listDeparture.addAll(domList);
				if (interList.size() > 1)
					listDeparture.addAll(interList);
				showDepartureList();
			}
		}
	}

}
