/*
 * Static helpers for the banking app's screens: unit conversion, date arithmetic, soft-keyboard
 * control, sizing list and grid views to fit their items, input filtering, link styling, network
 * and GPS checks, phone masking and drawing text onto bitmaps. The largest part is a gate run
 * before a transaction. blockTransactions calls checkC06, which takes an identity-check response
 * from the application singleton, from preferences, or from a fresh SDK call. isCollection then
 * routes that response to the caller's callbacks, and switchCaseDialog shows a message when the
 * transaction is stopped. Shared state is limited to the font cache, the single titled loading
 * dialog, the application's cached response and the stored preference keys.
 */
package vn.cyrorel.mbanking.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.StringHelpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.ISChildData;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsData;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.BIOMETRIC_TYPE;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.activity.openweb.OpenPdfActivity;
import vn.cyrorel.mbanking.dialog.DialogGTTTMessage;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.utils.ParseToJSONUtil;

public class UiUtils {

	/**
	 * Shows a loading dialog and hands it to checkC06, which dismisses it on each of its paths.
	 * The inner callback runs only for a successful response and ends either in
	 * onListen.onSuccess, which lets the transaction proceed, or in switchCaseDialog, which calls
	 * onFail and shows a message.
	 */
	public static void blockTransactions(Activity activity, StartView startView, onListen onListen) {
		DialogLoading dialogLoading = new DialogLoading(activity);
		dialogLoading.show();

		checkC06(activity, startView, onListen, new onListenC06() {
			@Override
			public void onSuccess(IsCollectionResponse mCollectionResponse) {
				IsData data = mCollectionResponse.getData();
				int blockFunction = mCollectionResponse.getBlockFunction();
				// A blockFunction of 0 proceeds at once; any other value goes through the checks
				// below.
				if(blockFunction == 0){
					if (onListen != null) {
						onListen.onSuccess();
					}
				}else {
					String isVerifyByC06 = "";
					// A null or empty flag is left as "", so only a non-empty "yes", in any letter
					// case, counts as verified in the test below.
					if (!TextUtils.isEmpty(data.isVerifyByC06())) {
						isVerifyByC06 = data.isVerifyByC06().toLowerCase();
					}

					// Falls back to "VIETNAM" when no country is stored; only the exact string
					// "NATIONAL" sets isNational.
					String country = Preference.getInstance(activity).getString(Preference.KEY_CUSTOMER_COUNTRY, "VIETNAM");
					String validTime = "";
					if (!TextUtils.isEmpty(mCollectionResponse.getValidTime())) {
						validTime = mCollectionResponse.getValidTime().toLowerCase();
					}
					boolean isNational = country != null && country.equals("NATIONAL");
					String finalValidTime = validTime;
					String finalIsVerifyByC06 = isVerifyByC06;
					// validTime is lowercased, so both "N" and "n" lead to message case 4 before
					// checkExist is read.
					if (Objects.equals(finalValidTime, "n")) {
						switchCaseDialog(activity, onListen, 4);
					} else {
						ISChildData checkExist = data.getCheckExist();
						// Throws NullPointerException when checkExist is missing, so a blocked
						// response that reaches this branch must carry it.
						Objects.requireNonNull(checkExist);
						String decision = checkExist.getDecision();
						// All three conditions must hold: not verified as "yes", not NATIONAL, and
						// decision "TRUE". For example, with decision TRUE and verify "no", a
						// UISavings screen still proceeds, while any other UI type gets message
						// case 5.
						if (!Objects.equals(finalIsVerifyByC06, "yes") && !isNational && TextUtils.equals(decision, BIOMETRIC_TYPE.TRUE.name())) {
							switch (startView.getUiType()) {
								case "UIOnlineSavings":
								case "UISavings":
								case "UIOnlineLoan":
									dialogLoading.dismiss();
									if (onListen != null) {
										onListen.onSuccess();
									}

									break;
								default:
									switchCaseDialog(activity, onListen, 5);
									break;
							}
						} else {
							// Reached when the customer is verified, is NATIONAL, or the decision
							// is not TRUE. For UI types other than the three savings and loan
							// types, UNMATCH leads to case 6 and FALSE to case 7; any other
							// decision proceeds.
							if (TextUtils.equals(decision, BIOMETRIC_TYPE.UNMATCH.name())) {
								switch (startView.getUiType()) {
									case "UIOnlineSavings":
									case "UISavings":
									case "UIOnlineLoan":
										dialogLoading.dismiss();
										if (onListen != null) {
											onListen.onSuccess();
										}

										break;
									default:
										switchCaseDialog(activity, onListen, 6);
										break;
								}
							} else if (TextUtils.equals(decision, BIOMETRIC_TYPE.FALSE.name())) {
								switch (startView.getUiType()) {
									case "UIOnlineSavings":
									case "UISavings":
									case "UIOnlineLoan":
										dialogLoading.dismiss();
										if (onListen != null) {
											onListen.onSuccess();
										}

										break;
									default:
										switchCaseDialog(activity, onListen, 7);
										break;
								}
							} else {
								dialogLoading.dismiss();
								if (onListen != null) {
									onListen.onSuccess();
								}
							}
						}
					}
				}


			}
		}, dialogLoading);

	}

	/**
	 * Both arguments must be Date when the flag is set and LocalDate otherwise, or the casts throw
	 * ClassCastException. The flag picks the same API branch that checkC06 used to build the
	 * values.
	 */
	private static boolean isDateBeforeOrEqual(Object date1, Object date2, boolean isBuildVersionLessO) {
		if (isBuildVersionLessO) {
			Date d1 = (Date) date1;
			Date d2 = (Date) date2;
			return d1.before(d2) || d1.equals(d2);
		} else {
			LocalDate d1 = (LocalDate) date1;
			LocalDate d2 = (LocalDate) date2;
			return d1.isBefore(d2) || d1.isEqual(d2);
		}
	}

	/**
	 * Divides by densityDpi / 160. For example, at 480 dpi the factor is 3, so 90 px becomes 30
	 * dp.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * The inverse of convertPixelsToDp: at 480 dpi, 10 dp becomes 30 px.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * java.time needs API 26. checkC06 calls this only from API 26 (O) upward and uses
	 * nextDateApi24 below that. Both arguments are unboxed, so neither may be null.
	 */
	@SuppressLint("NewApi")
	public static LocalDate nextDate(Long timeMilli, Long day) {
		// Get the current date
		LocalDate today = LocalDate.now();

		// Add the given number of days to the current date
		LocalDate tomorrow = today.plusDays(day);
		// A timeMilli of 0 means count from today. Otherwise the timestamp is turned into a local
		// date in the device's zone and day is added, so a timestamp on day D with day 5 gives
		// D+5.
		if (timeMilli != 0) {
			Instant instant = Instant.ofEpochMilli(timeMilli);
			LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
			LocalDate localDate = localDateTime.toLocalDate();
			return localDate.plusDays(day);
		}

		// Return the next date
		return tomorrow;
	}

	// Fallback for API levels below 26
	public static Date nextDateApi24(Long timeMilli, Long day) {
		// The Calendar starts at the current moment. Only year, month and day are replaced, so the
		// result keeps the current time of day. getYear counts from 1900, hence the +1900, and
		// both APIs number months from 0, so the month copies directly. For example, a stored day
		// D with day 1 gives D+1 at the present clock time.
		Calendar calendar = Calendar.getInstance();
		// lay ra ngay hien tai
		if (timeMilli != 0) {
			Date nextDay = new Date(timeMilli);
			calendar.set(Calendar.YEAR, nextDay.getYear() + 1900);
			calendar.set(Calendar.MONTH, nextDay.getMonth());
			calendar.set(Calendar.DAY_OF_MONTH, nextDay.getDate());
			calendar.add(Calendar.DAY_OF_YEAR, day.intValue());
		} else {
			calendar.add(Calendar.DAY_OF_YEAR, day.intValue());
		}

		// tra ve ngay tiep theo
		return calendar.getTime();
	}

	/**
	 * Gives the same result as nextDate(0L, day): today plus day days in the device's zone.
	 */
	@SuppressLint("NewApi")
	public static LocalDate getNextDateFromCurrentDate(Long day) {
		// Get the current date
		LocalDate today = LocalDate.now();

		// Add the given number of days to the current date
		LocalDate nextDate = today.plusDays(day);

		// Return the next date
		return nextDate;
	}

	/**
	 * Keyed by asset path. It keeps each loaded Typeface for the life of the process, so an asset
	 * font is read only once.
	 */
	private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

	/**
	 * A failed load returns null and is not cached, so the next call for the same name tries the
	 * asset again.
	 */
	public static Typeface getTypeface(String fontName, Context context) {
		Typeface typeface = fontCache.get(fontName);

		if (typeface == null) {
			try {
				typeface = Typeface.createFromAsset(context.getAssets(), fontName);
			} catch (Exception e) {
				return null;
			}

			fontCache.put(fontName, typeface);
		}

		return typeface;
	}

	/**
	 * Keeps letters, digits and Unicode space characters; punctuation and symbols are rejected.
	 */
	private static boolean isCharAllowed(char chr) {
		return Character.isLetterOrDigit(chr) || Character.isSpaceChar(chr);
	}

	/**
	 * Uses the field's application window token. HIDE_NOT_ALWAYS leaves the keyboard up if the
	 * user opened it explicitly.
	 */
	public static void hideKeyboard(Context activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * SHOW_IMPLICIT asks for the keyboard only as an implicit request, so the system may decline
	 * when the field lacks focus.
	 */
	public static void showKeyboard(Context activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Lets a ListView inside a scrolling parent show all rows. Each row is inflated and measured
	 * unconstrained (spec 0), and the heights are summed with dividerHeight × (count − 1). For
	 * example, three 100 px rows with a 2 px divider give 304 px.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		Adapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		LogUtils.LogDebug("Layout adapter: " + listAdapter.getCount());

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
		listView.forceLayout();
	}

	/**
	 * Same as setListViewHeightBasedOnChildren, but each row adds only two-thirds of its height
	 * with integer division, so a 100 px row counts as 66 px.
	 */
	public static void setListViewHeightBased(ListView listView) {
		Adapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		LogUtils.LogDebug("Layout adapter: " + listAdapter.getCount());

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight() * 2 / 3;
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
		listView.forceLayout();
	}

	/**
	 * Uses the tallest item as the row height and rounds the row count up. For example, 7 items in
	 * 3 columns give 3 rows, so the height is 3 × the tallest item. With no more items than
	 * columns the height is one row. Spacing between rows is not added.
	 */
	public static void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
		Adapter listAdapter = gridView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int items = listAdapter.getCount();
		int maxHeight = 0;
		for (int i = 0; i < items; i++) {
			View listItem = listAdapter.getView(i, null, gridView);
			listItem.measure(0, 0);

			int itemHeight = listItem.getMeasuredHeight();
			if (itemHeight > maxHeight) {
				maxHeight = itemHeight;
			}
		}
		// each row takes the height of the tallest item
		int totalHeight = maxHeight;
		if (items > columns) {
			int rows = items / columns + (items % columns != 0 ? 1 : 0);
			totalHeight = maxHeight * rows;
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = totalHeight;
		gridView.setLayoutParams(params);
	}

	public static void removeSpecialCharacter(EditText editText1) {
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Rebuilds the typed or pasted range keeping only characters that isCharAllowed
				// accepts.
				StringBuilder builder = new StringBuilder(end - start);
				boolean allCharValid = true;
				for (int i = start; i < end; i++) {
					char charChecked = source.charAt(i);
					if (isAllowedCharacter(charChecked)) {
						builder.append(charChecked);
					} else {
						allCharValid = false; // other characters are considered invalid
					}
				}
				// Returning null tells the framework to keep the input unchanged; any returned
				// text replaces the source range instead. For example, pasting "a-b" inserts "ab".
				if (allCharValid) {
					return null;
				}
				// When the input is styled, spans from the source are copied onto the filtered
				// text so that formatting survives.
				if (source instanceof Spanned) {
					SpannableString spannable = new SpannableString(builder);
					TextUtils.copySpansFrom((Spanned) source, start, builder.length(), null, spannable, 0);
					return spannable;
				} else {
					return builder;
				}
			}
		};
		// setFilters replaces every filter already set on the field, including any length limit.
		editText1.setFilters(new InputFilter[]{filter});

	}

	public static boolean isAllowedCharacter(char charChecked) {
		return UiUtils.isCharAllowed(charChecked);
	}

	/**
	 * Wraps the current text in a SpannableString with one UnderlineSpan over its whole length.
	 * Earlier spans on the text are kept.
	 */
	public static void underLines(TextView view) {
		SpannableString content = new SpannableString(view.getText());
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		view.setText(content);
	}

	/**
	 * Each URLSpan is swapped for a URLSpanNoUnderline with the same URL over the same range, so
	 * links stay clickable. The paint underline flag is then cleared for the whole view.
	 */
	public static void stripUnderlines(TextView textView) {
		Spannable s = new SpannableString(textView.getText());
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
		for (URLSpan span : spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			s.setSpan(span, start, end, 0);
		}
		textView.setText(s);
		textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * Any exception from the location service is swallowed and reported as GPS unavailable.
	 */
	public static boolean isGpsAvailable(Context context) {
		LocationManager lm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		try {
			gps_enabled = lm
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		if (!gps_enabled) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Routes a response to the callbacks. Only a successful response reaches onListenC06. A failed
	 * response calls onFail and shows its status and messages through Utils.checkErrorFail. A null
	 * response does the same with "error" and empty messages. Either callback may be null.
	 */
	public static void isCollection(Activity activity, onListen onListen,
									onListenC06 onListenC06, IsCollectionResponse mCollectionResponse) {
		if (mCollectionResponse != null) {
			if (mCollectionResponse.isSuccess()) {
				if (onListenC06 != null) {
					onListenC06.onSuccess(mCollectionResponse);
				}
			} else {
				if (onListen != null) {
					onListen.onFail();
				}
				Utils.checkErrorFail(activity, mCollectionResponse.getStatus() + "", mCollectionResponse.getMessage(), mCollectionResponse.getMessageEn());
			}

		} else {
			if (onListen != null) {
				onListen.onFail();
			}
			Utils.checkErrorFail(activity, "error", "", "");
		}
	}

	/**
	 * Used when a stored TRUE decision is still inside its window. A non-null response goes
	 * through isCollection; a null one lets the transaction proceed.
	 */
	private static void processValidData(
			Activity activity,
			onListen onListen,
			onListenC06 onListenC06,
			DialogLoading dialogLoading,
			IsCollectionResponse response
	) {
		dialogLoading.dismiss();
		if (response != null) {
			isCollection(activity, onListen, onListenC06, response);
		} else {
			if (onListen != null) {
				onListen.onSuccess();
			}
		}
	}

	/**
	 * Used for stored decisions other than empty, UNMATCH or TRUE. The stored JSON is parsed again
	 * and routed through isCollection; an empty string lets the transaction proceed.
	 */
	private static void processFallbackData(
			Activity activity,
			onListen onListen,
			onListenC06 onListenC06,
			DialogLoading dialogLoading,
			String fallbackData
	) {
		dialogLoading.dismiss();
		if (!TextUtils.isEmpty(fallbackData)) {
			IsCollectionResponse mCollectionResponse = ParseToJSONUtil.convertJsonToObject(
					fallbackData, IsCollectionResponse.class);
			isCollection(activity, onListen, onListenC06, mCollectionResponse);
		} else {
			if (onListen != null) {
				onListen.onSuccess();
			}
		}
	}

	/**
	 * Picks the response source in this order: the application's in-memory response, then stored
	 * preferences (used as is, checked for expiry, or refreshed), then a new SDK call. Each path
	 * dismisses dialogLoading before calling back.
	 */
	public static void checkC06(
			Activity activity,
			StartView startView,
			onListen onListen,
			onListenC06 onListenC06,
			DialogLoading dialogLoading) {

		// A response already held by the application singleton takes priority and skips the stored
		// data and expiry checks.
		if (SHBApplication.getInstance().getCollectionResponse() != null) {
			dialogLoading.dismiss();
			isCollection(activity, onListen, onListenC06, SHBApplication.getInstance().getCollectionResponse());
			return;
		}

		// The stored timestamp defaults to 0, which makes nextDate and nextDateApi24 count from
		// today. Stored data defaults to "", which gives an empty response and therefore an empty
		// decision.
		Preference preference = Preference.getInstance(activity);
		Long keyIsCollection = preference.getLong(Preference.KEY_IS_COLLECTION_DATE_TIME, 0L);
		String supportIsCollection = preference.getString(Preference.KEY_IS_COLLECTION_DATA, "");

		IsCollectionResponse mCollectionResponse = !TextUtils.isEmpty(supportIsCollection)
				? ParseToJSONUtil.convertJsonToObject(supportIsCollection, IsCollectionResponse.class)
				: new IsCollectionResponse();

		// An empty decision, UNMATCH or validTime "N" (checked just below) triggers a fresh call
		// through callIsCollectionApi.
		String decision = mCollectionResponse.getData() != null
				&& mCollectionResponse.getData().getCheckExist() != null
				? mCollectionResponse.getData().getCheckExist().getDecision()
				: "";

		String validTime = mCollectionResponse.getValidTime() != null
				? mCollectionResponse.getValidTime()
				: "";

		// Calculate date values
		Object dateNow, day1, day5;
		// The API level picks between Date and LocalDate values, and the same flag is passed on to
		// isDateBeforeOrEqual so the casts match.
		boolean isBuildVersionLessO = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

		if (isBuildVersionLessO) {
			dateNow = UiUtils.nextDateApi24(0L, 0L);
			day1 = UiUtils.nextDateApi24(keyIsCollection, 1L);
			day5 = UiUtils.nextDateApi24(keyIsCollection, 5L);
		} else {
			dateNow = UiUtils.nextDate(0L, 0L);
			day1 = UiUtils.nextDate(keyIsCollection, 1L);
			day5 = UiUtils.nextDate(keyIsCollection, 5L);
		}

		// Logic xử lý dữ liệu dựa trên decision
		if (decision.isEmpty()
				|| decision.equals(BIOMETRIC_TYPE.UNMATCH.name())
				|| validTime.equals("N")) {
			// Khởi tạo gọi API mới
			callIsCollectionApi(activity, onListen, onListenC06, dialogLoading);
		} else if (decision.equals(BIOMETRIC_TYPE.TRUE.name())) {
			// A TRUE decision stays valid for 5 days after the saved timestamp when validTime is
			// "NULL", and for 1 day otherwise. It counts as expired once that date is on or before
			// today. For example, saved on day D with validTime "Y" gives day1 = D+1, so it is
			// still valid on D and refreshed from D+1 on.
			boolean isExpired = isDateBeforeOrEqual(
					validTime.equals("NULL") ? day5 : day1,
					dateNow,
					isBuildVersionLessO
			);

			// An expired decision is fetched again; a current one is reused from storage.
			if (isExpired) {
				callIsCollectionApi(activity, onListen, onListenC06, dialogLoading);
			} else {
				processValidData(activity, onListen, onListenC06, dialogLoading, mCollectionResponse);
			}
		} else {
			// Xử lý dữ liệu cũ cho các trường hợp khác
			processFallbackData(activity, onListen, onListenC06, dialogLoading, supportIsCollection);
		}
	}

	public static void callIsCollectionApi(Activity activity,
											onListen onListen,
											onListenC06 onListenC06,
											DialogLoading dialogLoading) {
		// Only a response carrying data and checkExist is saved. Any response, null or not, still
		// goes to isCollection, which reports a failure.
		FptSdkManager.INSTANCE.isCollection(activity, new FptSdkManager.OnCollectionSuccessListener() {
			@Override
			public void onSuccess(@Nullable IsCollectionResponse mCollectionResponse) {
				dialogLoading.dismiss();
				if (mCollectionResponse != null && mCollectionResponse.getData() != null
						&& mCollectionResponse.getData().getCheckExist() != null) {
					// Only the decision, validTime and the current time are saved. The saved time
					// is the start from which checkC06 counts its 1- or 5-day window.
					saveDataIsCollection(activity, mCollectionResponse);
				}
				isCollection(activity, onListen, onListenC06, mCollectionResponse);
			}
		});
	}

	public static void saveDataIsCollection(Activity activity, IsCollectionResponse mCollectionResponse) {
		Preference preference = Preference.getInstance(activity);
		// The response must carry data and checkExist, or this throws NullPointerException.
		// callIsCollectionApi calls it only for a response that has both.
		String decision = mCollectionResponse.getData().getCheckExist().getDecision();
		// setPreferenceString stores "" in place of null, so later reads never see a missing
		// decision or validTime here.
		setPreferenceString(preference, Preference.KEY_IS_COLLECTION_DECISION, decision);
		setPreferenceString(preference, Preference.KEY_IS_COLLECTION_VALIDTIME, mCollectionResponse.getValidTime());
		preference.setLong(Preference.KEY_IS_COLLECTION_DATE_TIME, System.currentTimeMillis());
	}

	/**
	 * Turns null into "" before storing.
	 */
	private static void setPreferenceString(Preference pref, String key, String value) {
		pref.setString(key, value != null ? value : "");
	}

	/**
	 * Needs an active network that reports both available and connected. Any exception, such as a
	 * missing service, is printed and treated as no network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm.getActiveNetworkInfo() != null
					&& cm.getActiveNetworkInfo().isAvailable()
					&& cm.getActiveNetworkInfo().isConnected()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true when a network is connected. Otherwise it shows the no-Wi-Fi message dialog and
	 * returns false.
	 */
	public static boolean checkNetworkDisconnect(Context context) {
		if (isNetworkAvailable(context)) {
			return true;
		} else {
			DialogMessage custom = new DialogMessage(context, "ExampleBank",
					context.getResources().getString(
							R.string.alert_NoWifi), null);
			custom.show();

			return false;
		}

	}

	/**
	 * Throws on a null phone. A string shorter than 7 characters is returned unchanged.
	 */
	public static String maskMobilePhone(String phone) {
		int lenPhone = phone.length();
		if (lenPhone < 3 + 4)
			return phone;

		// Keeps the first 3 and last 3 characters and puts one dot for each hidden character. For
		// example, "abcdefghij" becomes "abc....hij".
		String result = phone.substring(0, 3);
		String end = phone.substring(lenPhone - 3, lenPhone);
		StringBuilder builder = StringHelpers.newBuilderWith(result);
		for (int i = 0; i < lenPhone - 3 - 3; i++) {
			builder.append(".");
		}
		result = builder.append(end).toString();
		return result;
	}

	/**
	 * Draws red text, sized 14 × density, centred on a mutable copy of the resource image.
	 */
	public static Bitmap drawTextToBitmap(Context gContext,
										  int gResId,
										  String gText) {
		Resources resources = gContext.getResources();
		float scale = resources.getDisplayMetrics().density;
		Bitmap bitmap =
				BitmapFactory.decodeResource(resources, gResId);


		// Falls back to ARGB_8888 when the decoded bitmap reports no config, so that copy has a
		// valid format.
		android.graphics.Bitmap.Config bitmapConfig =
				bitmap.getConfig();
		// set default bitmap config if none
		if(bitmapConfig == null) {
			bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
		}
		// resource bitmaps are imutable,
		// so we need to convert it to mutable one
		bitmap = bitmap.copy(bitmapConfig, true);

		Canvas canvas = new Canvas(bitmap);
		// new antialised Paint
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// text color - #FF3D3D
		paint.setColor(Color.rgb(255, 61, 61));
		// text size in pixels
		paint.setTextSize((int) (14 * scale));
		// text shadow
		paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

		// draw text to the Canvas center
		Rect bounds = new Rect();
		paint.getTextBounds(gText, 0, gText.length(), bounds);
		// Centres the text's measured bounds. x is the leftover width halved. y is the baseline,
		// placed so the text's height sits in the middle. For example, on a 200×100 image with
		// 80×20 text bounds, x = 60 and y = 60.
		int x = (bitmap.getWidth() - bounds.width())/2;
		int y = (bitmap.getHeight() + bounds.height())/2;

		canvas.drawText(gText, x, y, paint);

		return bitmap;
	}

	/**
	 * applyDimension scales by the user's font scale and density. The cast truncates, so 10.7 px
	 * becomes 10.
	 */
	public static int convertSpToPixels(float sp, Context context) {
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP,
				sp,
				context.getResources().getDisplayMetrics()
		);
	}

	/**
	 * Gives the whole days from now until the parsed date. TimeUnit.convert truncates toward zero,
	 * so a date 36 hours ahead gives 1. A parse failure or null input returns -1.
	 */
	public static int numDayPassFromNow(String expiredIdDate,String formatDate) {
		DateFormat dateFormat = new SimpleDateFormat(formatDate);
		Date currentDate = Calendar.getInstance().getTime();
		long diffDay = 0;
		try {
			long expDate = dateFormat.parse(expiredIdDate).getTime();
			long diffInTime = expDate - currentDate.getTime();

			diffDay = TimeUnit.DAYS.convert(diffInTime, TimeUnit.MILLISECONDS);
			return (int) diffDay;
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Gives endDate minus startDate in whole days, truncated toward zero, so an end before the
	 * start gives a negative count. A parse failure returns -1.
	 */
	public static int numDayPassBetween(String startDate, String endDate,String formatDate) {
		DateFormat dateFormat = new SimpleDateFormat(formatDate);
		long diffDay = 0;
		try {
			long expDate = dateFormat.parse(startDate).getTime();
			long expDateEnded = dateFormat.parse(endDate).getTime();
			long diffInTime = expDateEnded - expDate;

			diffDay = TimeUnit.DAYS.convert(diffInTime, TimeUnit.MILLISECONDS);
			return (int) diffDay;
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Draws a card number and type in white on a mutable copy of the given bitmap, using the
	 * CardFont.ttf asset. The font is loaded directly each time, not through fontCache.
	 */
	public static Bitmap drawCardFromBitmap(Context mContext, Bitmap bitmap, String cardNumber, String cardType) {

		Resources resources = mContext.getResources();
		float scale = resources.getDisplayMetrics().density;

		Bitmap.Config bitmapConfig =
				bitmap.getConfig();
		bitmap = bitmap.copy(bitmapConfig, true);

		Canvas canvas = new Canvas(bitmap);

		// new antialised Paint
		Paint paintCardNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "CardFont.ttf");
		paintCardNumber.setTypeface(typeface);
		paintCardNumber.setColor(Color.WHITE);
		paintCardNumber.setTextSize((int) (17 * scale));
		paintCardNumber.setShadowLayer(8, 0f, 8, Color.BLACK);

		Rect boundsCardNumber = new Rect();
		paintCardNumber.getTextBounds(cardNumber, 0, cardNumber.length(), boundsCardNumber);
		// Centres the number horizontally and then shifts it 20 px left. The baseline sits at 64%
		// of the image height.
		int xNumber = (canvas.getWidth() / 2 - boundsCardNumber.width() / 2 - 20);
		int yNumber = (int) (0.64f * bitmap.getHeight());

		canvas.drawText(cardNumber, xNumber, yNumber, paintCardNumber);

		Paint paintCardType = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintCardType.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "CardFont.ttf"));
		paintCardType.setTextSize((int) (11 * scale));
		paintCardType.setColor(Color.WHITE);
		paintCardType.setShadowLayer(5f, 0, 5f, Color.BLACK);

		// The type shares the number's left edge. Its baseline is 30 px plus three number-heights
		// below the number's baseline.
		canvas.drawText(cardType, xNumber, yNumber + 30 + boundsCardNumber.height() * 3, paintCardType);

		return bitmap;
	}

	/**
	 * Does the same drawing as drawCardFromBitmap but decodes the image from a resource. It
	 * returns null when the resource can't be decoded.
	 */
	public static Bitmap drawCard(Context mContext, int resId, String cardNumber, String cardType) {
		Resources resources = mContext.getResources();
		float scale = resources.getDisplayMetrics().density;
		Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);

		if (bitmap == null)
			return null;

		// resource bitmaps are imutable,
		// so we need to convert it to mutable one
		android.graphics.Bitmap.Config bitmapConfig =
				bitmap.getConfig();
		// set default bitmap config if none
		if(bitmapConfig == null) {
			bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
		}
		Bitmap mutableBitmap = bitmap.copy(bitmapConfig, true);
		// The decoded resource is immutable, so it is copied, and the original is recycled right
		// after to free its memory.
		bitmap.recycle();
		bitmap = mutableBitmap;

		Canvas canvas = new Canvas(bitmap);
		// new antialised Paint
		Paint paintCardNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "CardFont.ttf");
		paintCardNumber.setTypeface(typeface);
		// text color - white
		paintCardNumber.setColor(Color.WHITE);
		// text size in pixels
		paintCardNumber.setTextSize((int) (17 * scale));
		// text shadow
		paintCardNumber.setShadowLayer(8, 0f, 8, Color.BLACK);

		// draw text horizontally centered on the Canvas
		Rect boundsCardNumber = new Rect();
		paintCardNumber.getTextBounds(cardNumber, 0, cardNumber.length(), boundsCardNumber);
		// Unlike drawCardFromBitmap, the number is centred exactly, with no 20 px shift.
		int xNumber = canvas.getWidth() / 2 - boundsCardNumber.width() / 2;
		int yNumber = (int) (0.64f * bitmap.getHeight());

		canvas.drawText(cardNumber, xNumber, yNumber, paintCardNumber);

		Paint paintCardType = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintCardType.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "CardFont.ttf"));
		paintCardType.setTextSize((int) (11 * scale));
		paintCardType.setColor(Color.WHITE);
		paintCardType.setShadowLayer(5f, 0, 5f, Color.BLACK);

		// The type sits 30 px plus 2.6 number-heights below the number's baseline.
		canvas.drawText(cardType, xNumber, yNumber + 30 + boundsCardNumber.height() * 2.6f, paintCardType);

		return bitmap;
	}

	/**
	 * Always calls onFail first, so the caller stops before any message appears. Only the values 4
	 * to 7 show a dialog; any other value only fails.
	 */
	public static void switchCaseDialog(Activity activity, onListen onListen, int profileCard) {
		if (onListen != null) {
			onListen.onFail();
		}
		switch (profileCard) {
			case 4:
				// Each dialog is posted 200 ms later on a Handler bound to the calling thread's
				// Looper. The caller therefore must be on a thread with a Looper, such as the main
				// thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						DialogMessage mDialogMessage = new DialogMessage(activity, activity.getString(R.string.str_noti), activity.getString(R.string.str_expired_gttt), activity.getString(R.string.manager_txtDong),
								new View.OnClickListener() {
									@Override
									public void onClick(View view) {

									}
								}, true);
						mDialogMessage.showHtml(true);
						mDialogMessage.show();

					}
				}, 200);

				break;
			case 5:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Cases 5 and 6 build the same two-button dialog and differ only in the
						// body string.
						DialogGTTTMessage mDialogMessage = new DialogGTTTMessage(activity, activity.getString(R.string.str_noti), activity.getString(R.string.str_title_bold_c06_ekyc), activity.getString(R.string.str_not_c06), activity.getString(R.string.saha_find_more),
								activity.getString(R.string.add_now), new DialogGTTTMessage.DialogMessageListener() {
							@Override
							public void okClickOne() {
								String data = "https://files.example/rpt/notice.pdf";
								// The first button opens OpenPdfActivity, passing the document
								// address in the "DATA" extra.
								Intent intent = new Intent(activity, OpenPdfActivity.class);
								intent.putExtra("DATA", data);
								activity.startActivity(intent);
							}

							@Override
							public void okClickTwo() {
								// The second button sets the title for the liveness success screen
								// and raises KEY_ADD_BIOMETRIC in preferences before starting the
								// biometric enrolment screen.
								SHBApplication.getInstance().setTitleSuccessLiveNess(activity.getString(R.string.str_continue_opening_cards));
								Preference pref = Preference.getInstance(activity);
								pref.setBoolean(Preference.KEY_ADD_BIOMETRIC, true);
								activity.startActivity(AddNewBiometricActivity.intent(activity, null, null));
							}
						}, true);
						mDialogMessage.showHtml(true);
						mDialogMessage.show();

					}
				}, 200);

				break;

			case 6:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						DialogGTTTMessage mDialogMessage = new DialogGTTTMessage(activity, activity.getString(R.string.str_noti), activity.getString(R.string.str_title_bold_c06_ekyc), activity.getString(R.string.str_not_ekyc), activity.getString(R.string.saha_find_more),
								activity.getString(R.string.add_now), new DialogGTTTMessage.DialogMessageListener() {
							@Override
							public void okClickOne() {
								String data = "https://files.example/rpt/notice.pdf";
								Intent intent = new Intent(activity, OpenPdfActivity.class);
								intent.putExtra("DATA", data);
								activity.startActivity(intent);
							}

							@Override
							public void okClickTwo() {
								SHBApplication.getInstance().setTitleSuccessLiveNess(activity.getString(R.string.str_continue_opening_cards));
								Preference pref = Preference.getInstance(activity);
								pref.setBoolean(Preference.KEY_ADD_BIOMETRIC, true);
								activity.startActivity(AddNewBiometricActivity.intent(activity, null, null));
							}
						}, true);
						mDialogMessage.showHtml(true);
						mDialogMessage.show();
					}
				}, 200);

				break;

			case 7:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						DialogMessage mDialogMessage = new DialogMessage(activity, activity.getString(R.string.str_noti), activity.getString(R.string.str_ekyc_fails), activity.getString(R.string.manager_txtDong),
								new View.OnClickListener() {
									@Override
									public void onClick(View view) {

									}
								}, true);
						mDialogMessage.showHtml(true);
						mDialogMessage.show();
					}
				}, 200);
				break;
		}
	}

	/**
	 * A single static slot shared by all activities. It holds the dialog from showTitleLoading
	 * until hideLoading closes it.
	 */
	private static vn.cyrorel.mbanking.dialog.DialogLoading titleLoading;

	/**
	 * Shows one loading dialog titled with the given text over the activity, in place of any shown
	 * before by this method; hideLoading closes it.
	 */
	public static void showTitleLoading(Activity activity, String title,
										android.content.DialogInterface.OnCancelListener onCancel, boolean cancelable) {
		// Closes any earlier dialog first, so showing a new one never leaves an old one open
		// without a reference.
		hideLoading(activity);
		vn.cyrorel.mbanking.dialog.DialogLoading dialog = new vn.cyrorel.mbanking.dialog.DialogLoading(activity);
		dialog.title = title;
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(onCancel);
		dialog.show();
		titleLoading = dialog;
	}

	/**
	 * The activity argument isn't used. The slot is cleared after dismissing, so repeated calls do
	 * nothing.
	 */
	public static void hideLoading(Activity activity) {
		if (titleLoading != null) {
			titleLoading.dismiss();
			titleLoading = null;
		}
	}
}
