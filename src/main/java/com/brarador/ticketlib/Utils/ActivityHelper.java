/*
 * Builds and launches Android Intents for the ticket library's screens, with one static method per
 * target screen or screen family. Each method creates an explicit Intent for its activity class.
 * It attaches enums, strings and flags with putExtra and model objects through
 * BundleUtils.putDataBundle, mostly only when they are non-null or non-empty, then starts the
 * activity from the given FragmentActivity. Many methods call startActivity when the request code
 * is Enums.ACTIVITY_REQUESTCODE.Empty and startActivityForResult otherwise. OpenTerms never asks
 * for a result, and the remaining methods always do. A few methods choose the target activity from
 * the CHANGBAY and KIEUDICHUYEN enums or from the configured template.
 */
package com.brarador.ticketlib.Utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20ActivityThoiGianNew;
import com.brarador.ticketlib.Activity.VMB20BookFlightSuccessActivity;
import com.brarador.ticketlib.Activity.VMB20BookFlightSuccessActivity2;
import com.brarador.ticketlib.Activity.VMB20BookHistoryActivity;
import com.brarador.ticketlib.Activity.VMB20DetailFlightQuocteActivity;
import com.brarador.ticketlib.Activity.VMB20DetailPriceFlightActivity;
import com.brarador.ticketlib.Activity.VMB20DiaDiemActivity;
import com.brarador.ticketlib.Activity.VMB20FlightOnewWayInternationalActivity;
import com.brarador.ticketlib.Activity.VMB20HangHangKhongActivity;
import com.brarador.ticketlib.Activity.VMB20InfoBookQuocTeActivity;
import com.brarador.ticketlib.Activity.VMB20InfoBookTecketActivity;
import com.brarador.ticketlib.Activity.VMB20ListFlightActivity;
import com.brarador.ticketlib.Activity.VMB20LoadingActivity;
import com.brarador.ticketlib.Activity.VMB20RoundTripInternalActivity;
import com.brarador.ticketlib.Activity.VMB20RoundTripInternationalActivity;
import com.brarador.ticketlib.Activity.VMB20TermActivity;
import com.brarador.ticketlib.Activity.VMB20ThoiGianActivity;
import com.brarador.ticketlib.Activity.VMB20TicketDetailsActivity;
import com.brarador.ticketlib.Activity.VMB20TimChuyenBayActivity;
import com.brarador.ticketlib.Activity.VMB20XacNhanChuyenBayActivity;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_ConfirmSeatEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetFeeChangeFlightEntity;
import com.brarador.ticketlib.Entity.Respon.DetailHistoryResult;
import com.brarador.ticketlib.Entity.Respon.FeeRenameResult;
import com.brarador.ticketlib.Entity.Respon.GetFeeResult;
import com.brarador.ticketlib.Entity.Respon.PnrInfoResult;
import com.brarador.ticketlib.Entity.Respon.VJListFlight;
import com.brarador.ticketlib.Entity.Respon.VJListSeatResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.Respon.VJSearchAncillaryResult;
import com.brarador.ticketlib.Entity.SeatMapVJ;
import com.brarador.ticketlib.Entity.VJBook;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.Entity.VJHistory;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.FlightTracking.FlightDetailActivity;
import com.brarador.ticketlib.FlightTracking.FlightSearchingActivity;
import com.brarador.ticketlib.FlightTracking.FlightTrackingMapActivity;
import com.brarador.ticketlib.FlightTracking.FollowingFlightActivity;
import com.brarador.ticketlib.FlightTracking.SearchingResultActivity;
import com.brarador.ticketlib.VjAddOn.VJInfoFlightActivity;
import com.brarador.ticketlib.VjAddOn.VJListFlightActivity;
import com.brarador.ticketlib.VjAddOn.VMB20SearchPnrActivity;
import com.brarador.ticketlib.VjAddOn.changeFlight.VJConfirmChangeFlightActivity;
import com.brarador.ticketlib.VjAddOn.changeFlight.VJEditSegmentFlightActivity;
import com.brarador.ticketlib.VjAddOn.history.VJDetailTicketActivity;
import com.brarador.ticketlib.VjAddOn.history.VJInfoTicketActivity;
import com.brarador.ticketlib.VjAddOn.meals.VJAddOnMealActivity;
import com.brarador.ticketlib.VjAddOn.meals.VJConfirmAddOnActivity;
import com.brarador.ticketlib.VjAddOn.rename.VJDetailFeeActivity;
import com.brarador.ticketlib.VjAddOn.rename.VJDetailUpdateActivity;
import com.brarador.ticketlib.VjAddOn.rename.VJRenameActivity;
import com.brarador.ticketlib.VjAddOn.seats.VJBuySeatActivity;
import com.brarador.ticketlib.checkin.CheckinActivity;
import com.brarador.ticketlib.checkin.InitChooseSeatActivity;
import com.brarador.ticketlib.checkin.PnrInfoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static launch helpers; the only shared members are the key fields below, and
 * every method needs a live FragmentActivity because it is both the Intent's context and the
 * caller of startActivity.
 */
public class ActivityHelper {
	/**
	 * Each key is computed once, when the class initialises, by
	 * IScreen$CircleProgressBar$OvalShadow.getWidth. Most methods below do not read these fields;
	 * they call getWidth again inline, so a receiving screen must read with the key produced at
	 * that call.
	 */
	public static final String FLIGHT_DETAIL_INFO_FROM_FOLLOWING_FLIGHT = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_DATA2 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String FLIGHT_DETAIL_INFO_FROM_SEARCH_TAB = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_DATA = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_DATA1 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_TYPE1 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_CHANGBAY = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String FOLLOW_FLIGHT = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_TYPE = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_NoData = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_KIEUDICHUYEN = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_LIST = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_Title = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_BookError = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String Key_Error = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static final String TRACKING_FLIGHT_SEARCH_RESULT = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	/**
	 * Unlike the fields above, these three are not final. openConfirmChangeFlight,
	 * openConfirmAddOnAncillary and openDetailFeeVJ read their current value at call time, so
	 * assigning them elsewhere changes the key those launches use.
	 */
	public static String Key_DATA3 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static String Key_DATA4 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	public static String Key_DATA5 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
	/**
	 * Opens FollowingFlightActivity with no extras. It always uses startActivityForResult, even
	 * when the request code is Empty, so the caller's onActivityResult sees
	 * requestCode.getValue().
	 */
	public static void openFlightTrackingFromApp(FragmentActivity activity,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, FollowingFlightActivity.class);
		activity.startActivityForResult(intent, requestCode.getValue());
	}
	/**
	 * Opens FlightSearchingActivity with no extras and always waits for a result under
	 * requestCode.getValue().
	 */
	public static void openSearchFlight(FragmentActivity activity,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, FlightSearchingActivity.class);
		activity.startActivityForResult(intent, requestCode.getValue());
	}
	/**
	 * Opens FlightTrackingMapActivity. A null data still launches the map, just without the
	 * bundled flight entity, so the map screen must cope with a missing entry.
	 */
	public static void openMap(FragmentActivity activity,FlightDetailInfoEntity data,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, FlightTrackingMapActivity.class);
		if (data != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
		}
		activity.startActivityForResult(intent, requestCode.getValue());
	}

	/**
	 * Same target as openFlightTrackingFromApp, but it can also carry a Re_BaseFlightEntity, which
	 * is attached only when non-null.
	 */
	public static void openFollowFlight(FragmentActivity activity,Re_BaseFlightEntity data,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, FollowingFlightActivity.class);
		if (data != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
		}
		activity.startActivityForResult(intent, requestCode.getValue());
	}
	/**
	 * Opens FlightDetailActivity from a search. flightDate and flightNo are always put, even when
	 * null, while the FlightDetailInfoEntity is added only when present.
	 */
	public static void openFlightDetailInfoFromSearchTab(FragmentActivity activity,String flightDate, String flightNo,FlightDetailInfoEntity data,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, FlightDetailActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), flightDate);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), flightNo);
		if (data != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
		}
		activity.startActivityForResult(intent, requestCode.getValue());
	}

	/**
	 * Second route into FlightDetailActivity. It passes a single string (named gson, used as
	 * given) instead of a date and flight number, plus an optional entity.
	 */
	public static void openFlightDetailInfoFromFollowingList(FragmentActivity activity,String gson,FlightDetailInfoEntity data,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, FlightDetailActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), gson);
		if (data != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
		}
		activity.startActivityForResult(intent, requestCode.getValue());
	}

	/**
	 * The list, the type string and the launch itself all sit inside the null check. With a null
	 * list nothing is started, and the caller gets no result callback.
	 */
	public static void openTrackingFlightSearchResult(FragmentActivity activity,ArrayList<FlightDetailInfoEntity> data,String type,Enums.ACTIVITY_REQUESTCODE requestCode) {
		Intent intent = new Intent(activity, SearchingResultActivity.class);
		if (data != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), type);
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Generic launcher for VMB20LoadingActivity. The int type is always put, and each optional
	 * enum and entity is added only when non-null. For example, passing Empty as requestCode with
	 * null changbay gives a plain startActivity with the type and whichever data objects were
	 * supplied.
	 */
	public static void openLoadingActivity(FragmentActivity activity, int type, Re_BaseFlightEntity data1 ,InformationEntity data2,Enums.CHANGBAY changbay,Enums.KIEUDICHUYEN kieu,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity, VMB20LoadingActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), type);
		if(changbay != null){
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), changbay);
		}
		if(kieu != null){
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieu);
		}
		if (data1 != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data1, intent);
		}
		if(data2 != null){
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data2, intent);
		}
		// Empty is compared by identity, which works because it is an enum constant. Any other
		// constant is forwarded as its getValue() code, so the caller gets onActivityResult.
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Opens VMB20TimChuyenBayActivity. changbay is put without a null check; an enum extra travels
	 * as a Serializable.
	 */
	public static void openTimChuyenBayActivity(FragmentActivity activity, Enums.CHANGBAY changbay,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity, VMB20TimChuyenBayActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), changbay);
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Chooses among four list screens from the two enums. Both must be non-null, because a Java
	 * switch on a null enum throws NullPointerException. A pair not matched by these cases builds
	 * no intent and starts nothing.
	 */
	public static void OpenListFlight(FragmentActivity activity, Enums.CHANGBAY changbay, Enums.KIEUDICHUYEN kieudichuyen, String title, InformationEntity data,Enums.ACTIVITY_REQUESTCODE requestCode){
		switch (changbay) {
			case NoiDia:
				// Every branch of this nested switch builds the same extras: both enums, the title
				// only when non-empty, and data only when non-null. Only the activity class
				// differs, so a new extra must be added to all four branches.
				switch (kieudichuyen) {
					case MotChieu:
						Intent intent = new Intent(activity,VMB20ListFlightActivity.class);
						intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
						intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
						if(!Utils_String.isNullOrEmpty(title)){
							intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
						}
						if(data != null){
							BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
						}
						if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
							activity.startActivity(intent);
						}
						else {
							activity.startActivityForResult(intent, requestCode.getValue());
						}
						break;
					// KhuHoi under NoiDia routes to VMB20RoundTripInternalActivity rather than the
					// list screen used for MotChieu.
					case KhuHoi:
						Intent intent1 = new Intent(activity,VMB20RoundTripInternalActivity.class);
						intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
						intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
						if(!Utils_String.isNullOrEmpty(title)){
							intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
						}
						if(data != null){
							BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent1);
						}
						if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
							activity.startActivity(intent1);
						}
						else {
							activity.startActivityForResult(intent1, requestCode.getValue());
						}
						break;
				}
				break;
			// For QuocTe the pair maps to VMB20FlightOnewWayInternationalActivity for MotChieu and
			// VMB20RoundTripInternationalActivity for KhuHoi.
			case QuocTe:
				switch (kieudichuyen) {
					case MotChieu:
						Intent intent = new Intent(activity,VMB20FlightOnewWayInternationalActivity.class);
						intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
						intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
						if(!Utils_String.isNullOrEmpty(title)){
							intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
						}
						if(data != null){
							BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
						}
						if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
							activity.startActivity(intent);
						}
						else {
							activity.startActivityForResult(intent, requestCode.getValue());
						}
						break;
					case KhuHoi:
						Intent intent1 = new Intent(activity,VMB20RoundTripInternationalActivity.class);
						intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
						intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
						if(!Utils_String.isNullOrEmpty(title)){
							intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
						}
						if(data != null){
							BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent1);
						}
						if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
							activity.startActivity(intent1);
						}
						else {
							activity.startActivityForResult(intent1, requestCode.getValue());
						}
						break;
				}
				break;
		}

	}
	/**
	 * Selects the price detail screen by changbay alone. changbay must be non-null for the switch,
	 * while kieudichuyen is optional here and is put only when non-null.
	 */
	public static void OpenDetailPriceFlight(FragmentActivity activity,String title, Enums.CHANGBAY changbay, Enums.KIEUDICHUYEN kieudichuyen, InformationEntity data,Enums.ACTIVITY_REQUESTCODE requestCode){
		switch (changbay) {
			case NoiDia:
				Intent intent = new Intent(activity,VMB20DetailPriceFlightActivity.class);
				intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
				if(kieudichuyen != null){
					intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
				}
				if(!Utils_String.isNullOrEmpty(title)){
					intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
				}
				if(data != null){
					BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
				}

				if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
					activity.startActivity(intent);
				}
				else {
					activity.startActivityForResult(intent, requestCode.getValue());
				}
				break;
			// QuocTe goes to VMB20DetailFlightQuocteActivity with the same optional extras as the
			// NoiDia branch.
			case QuocTe:
				Intent intent1 = new Intent(activity,VMB20DetailFlightQuocteActivity.class);
				intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
				if(kieudichuyen != null){
					intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
				}
				if(!Utils_String.isNullOrEmpty(title)){
					intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
				}
				if(data != null){
					BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent1);
				}
				if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
					activity.startActivity(intent1);
				}
				else {
					activity.startActivityForResult(intent1, requestCode.getValue());
				}
				break;
		}
	}
	/**
	 * Opens VMB20TermActivity with every argument optional. This helper takes no request code and
	 * always uses plain startActivity, so the caller never receives a result from it.
	 */
	public static void OpenTerms(FragmentActivity activity,Enums.CHANGBAY changbay, Enums.KIEUDICHUYEN kieudichuyen,InformationEntity data){
		Intent intent = new Intent(activity,VMB20TermActivity.class);
			if(changbay != null){
				intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
			}
			if(kieudichuyen != null){
				intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
			}
			if(data != null)
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
			// This line sits outside the if above, which has no braces and guards only the
			// putDataBundle call, so the launch happens whether or not data is null.
			activity.startActivity(intent);
	}
	/**
	 * Picks the booking info screen. changbay must be non-null for the outer switch, and under
	 * NoiDia kieudichuyen must also be non-null for the inner switch.
	 */
	public static void OpenInfoBookTecket(FragmentActivity activity,Enums.CHANGBAY changbay, Enums.KIEUDICHUYEN kieudichuyen,InformationEntity data,String title,Enums.ACTIVITY_REQUESTCODE requestCode){
		switch (changbay) {
			case NoiDia:
				switch (kieudichuyen) {
					case MotChieu:
						Intent intent = new Intent(activity, VMB20InfoBookTecketActivity.class);
						intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), changbay);
						intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), kieudichuyen);
						if (data != null)
							BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
						if(!Utils_String.isNullOrEmpty(title)){
							intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
						}
						if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
							activity.startActivity(intent);
						}
						else {
							activity.startActivityForResult(intent, requestCode.getValue());
						}
						break;
					// Under NoiDia, both MotChieu and KhuHoi open the same
					// VMB20InfoBookTecketActivity with identical extras, so the receiving screen
					// tells them apart only by the kieudichuyen extra.
					case KhuHoi:
						Intent intent1 = new Intent(activity, VMB20InfoBookTecketActivity.class);
						intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), changbay);
						intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), kieudichuyen);
						if (data != null)
							BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent1);
						if(!Utils_String.isNullOrEmpty(title)){
							intent1.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
						}
						if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
							activity.startActivity(intent1);
						}
						else {
							activity.startActivityForResult(intent1, requestCode.getValue());
						}
						break;
				}
				break;

			// QuocTe does not switch on kieudichuyen; it always opens VMB20InfoBookQuocTeActivity
			// and puts kieudichuyen unchecked, so a null value is still accepted here.
			case QuocTe:
				Intent intent3 = new Intent(activity, VMB20InfoBookQuocTeActivity.class);
				intent3.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), changbay);
				intent3.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), kieudichuyen);
				if (data != null)
					BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent3);

				if(!Utils_String.isNullOrEmpty(title)){
					intent3.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),title);
				}
				if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
					activity.startActivity(intent3);
				}
				else {
					activity.startActivityForResult(intent3, requestCode.getValue());
				}
				break;
		}
	}
	/**
	 * Opens a date picker screen whose class depends on configuration. The KIEUDICHUYEN and
	 * KIEUNGAY enums are always put, and the date list is attached only when it has at least one
	 * entry.
	 */
	public static void openThoiGianActivity(FragmentActivity activity,Enums.KIEUDICHUYEN kieudichuyen,Enums.KIEUNGAY kieungay, ArrayList<Date> listDate,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent=null;
		// VMB20TicketConfig.getConfig(activity).getTemplate() is fetched again for each
		// comparison. A match with any of the nine listed TEMPLATE values selects
		// VMB20ActivityThoiGianNew.
		if(VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue())
			||VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE04.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE02.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE01.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
				|| VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue())) {
			 intent = new Intent(activity, VMB20ActivityThoiGianNew.class);
		}
		else{
			// When no listed template matches, the static flag Constant.isNA decides: true still
			// gives VMB20ActivityThoiGianNew, and false falls back to VMB20ThoiGianActivity.
			// intent is therefore never null past this block.
			if (Constant.isNA){
				intent = new Intent(activity, VMB20ActivityThoiGianNew.class);
			}
			else {
				intent = new Intent(activity, VMB20ThoiGianActivity.class);
			}
		}
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieungay);
		// An empty list is treated like null, so the picker receives no date bundle at all rather
		// than an empty one.
		if(listDate != null && listDate.size()>0){
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),listDate,intent);
		}
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}

	}
	/**
	 * Opens the place picker with both enums always put. The request code itself travels as an
	 * extra only for getAirpotFromSearching, which lets that one caller be recognised inside the
	 * target.
	 */
	public static void openDiaDiemActivity(FragmentActivity activity, Enums.DiaDiem diadiem, Enums.CHANGBAY changbay,List<DetailEntity> list ,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity, VMB20DiaDiemActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),diadiem);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.getAirpotFromSearching){
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), requestCode);
		}
		// The DetailEntity list is attached only when it is non-empty.
		if(list != null && list.size()>0){
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), list, intent);
		}
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}

	}
	/**
	 * Opens the airline picker. The list is bundled only when it is non-empty, and Empty again
	 * selects a plain start.
	 */
	public static void openHangHangKhongActivity(FragmentActivity activity,ArrayList<DetailEntity> list,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity, VMB20HangHangKhongActivity.class);
		if(list != null && list.size()>0){
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), list, intent);
		}
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Passes a single string extra, named gson by the caller, to VMB20BookHistoryActivity without
	 * parsing it here; null is put as is.
	 */
	public static void openBookHistory(FragmentActivity activity,String gson,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity,VMB20BookHistoryActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),gson);
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Same pattern as openBookHistory, but the target is VMB20BookFlightSuccessActivity.
	 */
	public static void openBookSuccess(FragmentActivity activity,String gson,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity,VMB20BookFlightSuccessActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),gson);
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Identical to openBookSuccess except that it targets VMB20BookFlightSuccessActivity2.
	 */
	public static void openBookSuccess2(FragmentActivity activity,String gson,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity,VMB20BookFlightSuccessActivity2.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),gson);
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Forwards one string to VMB20TicketDetailsActivity, with the usual Empty check deciding
	 * whether a result is awaited.
	 */
	public static void openTicketDetails(FragmentActivity activity,String data,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity,VMB20TicketDetailsActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),data);
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Opens the flight confirmation screen. Both enums are always put, even when null, and data is
	 * bundled only when present.
	 */
	public static void openXacNhanChuyenBayActivity(FragmentActivity activity,Enums.KIEUDICHUYEN kieudichuyen,Enums.CHANGBAY changbay,InformationEntity data,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity,VMB20XacNhanChuyenBayActivity.class);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),changbay);
		intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),kieudichuyen);
		if(data != null){
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
		}
		if(requestCode == Enums.ACTIVITY_REQUESTCODE.Empty){
			activity.startActivity(intent);
		}
		else {
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	/**
	 * Like openTrackingFlightSearchResult, both the bundle and the launch are inside the null
	 * check. A null VJHistory starts nothing, and the Empty code is not special-cased.
	 */
	public static void openDetailHistory(FragmentActivity activity,VJHistory data,Enums.ACTIVITY_REQUESTCODE requestCode){
		Intent intent = new Intent(activity, VJInfoTicketActivity.class);
		if (data != null) {
			BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
			activity.startActivityForResult(intent, requestCode.getValue());
		}
	}
	//VJ
		public static void openPnrVJ(FragmentActivity activity,Enums.MENUS menu,Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VMB20SearchPnrActivity.class);
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),menu);
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Carries the VJPnrResult, when present, into VJInfoFlightActivity.
		 */
		public static void openInfoFlightVJ(FragmentActivity activity,VJPnrResult pnrResult, Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VJInfoFlightActivity.class);
			if (pnrResult != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnrResult, intent); 
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Up to three objects are bundled, each under its own getWidth key and only when non-null:
		 * the flight list, the PNR and the selected VJFlight.
		 */
		public static void openListFlightVJ(FragmentActivity activity,VJListFlight listFlight,VJFlight result,VJPnrResult pnr, Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VJListFlightActivity.class);
			if (listFlight != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), listFlight, intent); 
			}
            if (pnr != null) {
                BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnr, intent);
            }
			if (result != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), result, intent);
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}

		/**
		 * Opens VJEditSegmentFlightActivity with the PNR and the flight segment being changed,
		 * each optional.
		 */
		public static void openChangeBooking (FragmentActivity activity,VJPnrResult pnrResult,VJFlight flight ,Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VJEditSegmentFlightActivity.class);
			if (pnrResult != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnrResult, intent); 
			}
			if (flight != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), flight, intent); 
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Bundles the fee result, the flight and the departure flight under inline keys. The PNR
		 * alone goes under the shared Key_DATA3 field, so the confirm screen must read it with
		 * that field.
		 */
		public static void openConfirmChangeFlight(FragmentActivity activity,VJFlight flight, VJDepartureFlight departureFlight,VJPnrResult pnr,GetFeeResult result, Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VJConfirmChangeFlightActivity.class);
			if (result != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), result, intent); 
			}
			if (flight != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), flight, intent); 
			}
			if (departureFlight != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), departureFlight, intent); 
			}
			if (pnr != null) {
				BundleUtils.putDataBundle(Key_DATA3, pnr, intent); 
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Sends the seat list result and the PNR, each optional, to VJBuySeatActivity.
		 */
		public static void openListSeatVJ(FragmentActivity activity,VJListSeatResult result,VJPnrResult pnr,Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VJBuySeatActivity.class);
			if (result != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), result, intent);
			}
			if(pnr != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnr, intent);
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}

		/**
		 * Opens the check-in seat chooser with the PNR data and passenger list. Unlike several
		 * list arguments elsewhere, an empty passenger list is still bundled; only null is
		 * skipped.
		 */
		public static void openSelectSeat(FragmentActivity activity, PnrInfoResult.DataPnrInfo pnr, ArrayList<Passenger> listPassenger, Enums.ACTIVITY_REQUESTCODE requestCode) {
			Intent intent = new Intent(activity,InitChooseSeatActivity.class);
			if (pnr != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnr, intent);
			}
			if(listPassenger != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), listPassenger, intent);
			}
			activity.startActivityForResult(intent, requestCode.getValue());

		}
		/**
		 * Opens CheckinActivity with an optional DetailEntity.
		 */
		public static void openCheckIn(FragmentActivity activity, DetailEntity data, Enums.ACTIVITY_REQUESTCODE requestCode) {
			Intent intent = new Intent(activity,CheckinActivity.class);
			if (data != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data, intent);
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Second entry into CheckinActivity that passes a raw string extra instead of a bundled
		 * entity, so the check-in screen has two ways to receive its input.
		 */
		public static void openCheckInOnlineFromApp(FragmentActivity activity, String data, Enums.ACTIVITY_REQUESTCODE requestCode) {
			Intent intent = new Intent(activity,CheckinActivity.class);
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""), data);
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Continues check-in in PnrInfoActivity with the PNR data when it is present.
		 */
		public static void openCheckIncontinue(FragmentActivity activity, PnrInfoResult.DataPnrInfo pnr, Enums.ACTIVITY_REQUESTCODE requestCode) {
			Intent intent = new Intent(activity,PnrInfoActivity.class);
			if (pnr != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnr, intent);
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}
		/**
		 * Opens VJConfirmAddOnActivity for seats. menu is an optional enum extra, and the confirm
		 * screen is shared with openConfirmAddOnAncillary, which fills a different set of extras.
		 */
		public static void openConfirmSeat(FragmentActivity activity,Enums.MENUS menu, ArrayList<SeatMapVJ> listSeatSelect , VJPnrResult pnr ,Re_ConfirmSeatEntity confirmSeat,Enums.ACTIVITY_REQUESTCODE requestCode){
			Intent intent = new Intent(activity,VJConfirmAddOnActivity.class);
			if(menu != null){
				intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),menu);
			}
			// A selection list with no entries is not bundled, so the target sees it as absent.
			if(listSeatSelect != null && listSeatSelect.size()>0){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),listSeatSelect,intent);
			}
			if (pnr != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnr, intent);
			}
			if(confirmSeat != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),confirmSeat,intent);
			}
			activity.startActivityForResult(intent, requestCode.getValue());
		}

		/**
		 * Opens VJAddOnMealActivity with the ancillary search result and the PNR, each optional.
		 */
		public static void openSearchAncillary(FragmentActivity activity, VJSearchAncillaryResult result, VJPnrResult pnr, Enums.ACTIVITY_REQUESTCODE code) {
			Intent intent = new Intent(activity,VJAddOnMealActivity.class);
			if (result != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), result, intent);
			}
			if(pnr != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnr, intent);
			}
			activity.startActivityForResult(intent,code.getValue());
		}

		/**
		 * Second launcher for VJConfirmAddOnActivity. It adds the mode, the confirm entity, a
		 * non-empty passenger list and the fee result, each only when present.
		 */
		public static void openConfirmAddOnAncillary(FragmentActivity activity, Enums.MENUS modeAddOn, Re_BaseFlightEntity confirm, ArrayList<VJPassenger> passengers, FeeRenameResult result, VJPnrResult pnrResult,Enums.ACTIVITY_REQUESTCODE code) {
			Intent intent = new Intent(activity,VJConfirmAddOnActivity.class);
			if(modeAddOn != null){
				intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),modeAddOn);
			}
			if (confirm != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), confirm, intent);
			}
			if(passengers != null && passengers.size()>0){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),passengers,intent);
			}
			if(result != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),result,intent);
			}

			if(pnrResult !=null){
				// The PNR is bundled under the mutable Key_DATA3 field, the same field
				// openConfirmChangeFlight and openDetailFeeVJ use.
				BundleUtils.putDataBundle(Key_DATA3, pnrResult, intent);
			}
			activity.startActivityForResult(intent,code.getValue());
		}

		/**
		 * Opens VJRenameActivity. The passenger list is bundled whenever it is non-null, including
		 * when it is empty.
		 */
		public static void openRename(FragmentActivity activity, List<VJPassenger> passengers, VJPnrResult pnrResult, Enums.ACTIVITY_REQUESTCODE code) {
			Intent intent = new Intent(activity,VJRenameActivity.class);
			if (passengers != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), passengers, intent);
			}
			if (pnrResult != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnrResult, intent);
			}
			activity.startActivityForResult(intent,code.getValue());
		}

		/**
		 * Same arguments and checks as openRename, but the target is VJDetailUpdateActivity.
		 */
		public static void openDetailUpdate(FragmentActivity activity, List<VJPassenger> passengers, VJPnrResult pnrResult, Enums.ACTIVITY_REQUESTCODE code) {
			Intent intent = new Intent(activity,VJDetailUpdateActivity.class);
			if (passengers != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), passengers, intent);
			}
			if (pnrResult != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), pnrResult, intent);
			}
			activity.startActivityForResult(intent,code.getValue());
		}

		/**
		 * Fee detail launcher shared by several add-on flows. The isUpdate flag and modeAddon are
		 * always put, modeAddon even when null; every object argument is optional.
		 */
		public static void openDetailFeeVJ(FragmentActivity activity, FeeRenameResult result, Re_BaseFlightEntity bookEntity, boolean isUpdate, Re_GetFeeChangeFlightEntity changeFlightEntity, Enums.MENUS modeAddon, GetFeeResult getFee, VJDepartureFlight departureFlight, VJPnrResult pnrResult, Enums.ACTIVITY_REQUESTCODE code) {
			Intent intent = new Intent(activity,VJDetailFeeActivity.class);
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),isUpdate);
			intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),modeAddon);
			if(result != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),result,intent);
			}

			if(bookEntity !=null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""),bookEntity,intent);
			}

			if(getFee != null){
				// The fee, departure flight and PNR use the Key_DATA3, Key_DATA4 and Key_DATA5
				// fields rather than inline keys, so VJDetailFeeActivity has to read them through
				// those same fields.
				BundleUtils.putDataBundle(Key_DATA3,getFee,intent);
			}
			if(departureFlight != null){
				BundleUtils.putDataBundle(Key_DATA4,departureFlight,intent);
			}
			if(pnrResult != null){
				BundleUtils.putDataBundle(Key_DATA5,pnrResult,intent);
			}
			// This entity is not bundled like the others. It is turned into a JSON string with
			// Gson.toJson and put as a String extra, so the receiver has to parse it back into
			// Re_GetFeeChangeFlightEntity.
			if (changeFlightEntity != null){
				Gson gson = new Gson();
				intent.putExtra(IScreen$CircleProgressBar$OvalShadow.getWidth(""),gson.toJson(changeFlightEntity));
			}
			activity.startActivityForResult(intent,code.getValue());
		}

		/**
		 * Opens VJDetailTicketActivity with the booking and its detail history result, each
		 * bundled only when non-null, and always waits for a result.
		 */
		public static void openDetailHistoryVJ(FragmentActivity activity, VJBook result, DetailHistoryResult detailHistoryResult, Enums.ACTIVITY_REQUESTCODE code) {
			Intent intent = new Intent(activity,VJDetailTicketActivity.class);
			if (result != null) {
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), result, intent);
			}
			if(detailHistoryResult != null){
				BundleUtils.putDataBundle(IScreen$CircleProgressBar$OvalShadow.getWidth(""), detailHistoryResult,intent);
			}
			activity.startActivityForResult(intent, code.getValue());
		}
}
