/*
 * Shows one hotel's details and its bookable rates, built from JSON passed in the launching
 * Intent. onCreate parses the extras into fields, finds the views, binds the hotel text,
 * facilities, description, rating and map, then turns the room types into one pager page per rate
 * before wiring the click and scroll listeners. The room pager and room dialog lead to the booking
 * screen, carrying the shared requestId. onSetup re-reads the shared searchSession and requests
 * rooms again through apiClient, replacing the pager items. A booking result that comes back to
 * onActivityResult is passed on and closes this screen.
 */
package com.ralleza.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralleza.R;
import com.ralleza.activity.launch.Navigator;
import com.ralleza.adapter.RoomPagerAdapter;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.api.model.ReviewSummary;
import com.ralleza.api.model.RoomType;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.dialog.BaseDialog;
import com.ralleza.dialog.RoomDetailsDialog;
import com.ralleza.api.LocationHelper.ResponseCallback;
import com.ralleza.widget.BHWidgetNumber;
import com.ralleza.widget.BHWidgetStar;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.jsoup.Jsoup;

public class HotelDetailsActivity extends BaseActivity2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparentStatusBar(0);
		setContentView(R.layout.bh_activity_hotel_details);
		// Intent data must be parsed before initViews, because binding reads hotelDetails and
		// rooms; setListeners comes last because it uses the views found in initViews.
		loadIntentData();
		initViews();
		setListeners();
	}

	private ArrayList<RoomType> rooms;
	/**
	 * Set only when the EXTRA_HOTEL extra is present, so it may stay null; the rating code checks
	 * for that before reading reviewPoint.
	 */
	private HotelSearchResult.HotelItem hotelInfo;
	private HotelDetail hotelDetails;
	private String requestId;
	private void loadIntentData() {
		// EXTRA_DATA holds a JSON array of room types; rooms may end up null, which bindRoomList
		// tolerates.
		rooms = gson.fromJson(getIntent().getStringExtra("EXTRA_DATA"), new TypeToken<ArrayList<RoomType>>() {}.getType());
		if (getIntent().hasExtra("EXTRA_HOTEL")) {
			hotelInfo = gson.fromJson(getIntent().getStringExtra("EXTRA_HOTEL"), HotelSearchResult.HotelItem.class);
		}
		hotelDetails = gson.fromJson(getIntent().getStringExtra("EXTRA_HOTEL_DETAILS"), HotelDetail.class);
		requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
	}

	private LinearLayout titleBar;
	private ScrollView scrollView;
	private TextView titleView;
	private TextView subTitleView;
	private TextView hotelNameView;
	private TextView photoCountView;
	private LinearLayout photosLayout;
	private TextView checkInRuleView;
	private TextView viewMoreView;
	private ImageView viewMoreIcon;
	private RelativeLayout desContentLayout;
	private LinearLayout facilityLineLayout;
	private LinearLayout desContentParent;
	private LinearLayout viewMoreLayout;
	private TextView desContentView;
	private ImageView bannerImage;
	private LinearLayout facilityLayout;
	private LinearLayout feedbackLayout;
	private TextView rateView;
	private BHWidgetStar rateStar;
	private TextView feedbackCountView;
	private ImageView mapImage;
	private LinearLayout directLayout;
	private TextView addressView;
	private LinearLayout itemDetailsLayout;
	private LinearLayout checkInDateLayout;
	private TextView checkInDateView;
	private LinearLayout nightLayout;
	private TextView nightTotalView;
	private LinearLayout roomLayout;
	private TextView roomNumberView;
	private ViewPager roomPager;
	private void initViews() {
		setupBackButton();
		// The status bar is made transparent in onCreate, so these spacers are sized to its height
		// to keep content from being drawn beneath it.
		findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));
		findViewById(R.id.llStatusBar2).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));
		titleBar = findViewById(R.id.llTitleBar);
		// The title bar starts fully transparent and fades in through the scroll listener in
		// setListeners.
		titleBar.setAlpha(0);
		scrollView = findViewById(R.id.sv);
		titleView = findViewById(R.id.tvTitle);
		subTitleView = findViewById(R.id.tvSubTitle);
		hotelNameView = findViewById(R.id.tvHotelName);
		photoCountView = findViewById(R.id.tvPhotoCount);
		photosLayout = findViewById(R.id.llPhotos);
		checkInRuleView = findViewById(R.id.tvHotelCheckInRule);
		viewMoreView = findViewById(R.id.tvViewMore);
		desContentView = findViewById(R.id.tvDesContent);
		facilityLineLayout = findViewById(R.id.llLineFacility);
		desContentParent = findViewById(R.id.llDesContentParent);
		viewMoreLayout = findViewById(R.id.llViewMore);
		desContentLayout = findViewById(R.id.rlDesContent);
		viewMoreIcon = findViewById(R.id.ivViewMore);
		feedbackLayout = findViewById(R.id.llFeedback);
		rateView = findViewById(R.id.tvRate);
		feedbackCountView = findViewById(R.id.tvCountFeedback);
		mapImage = findViewById(R.id.ivMap);
		directLayout = findViewById(R.id.llDirect);
		addressView = findViewById(R.id.tvAddress);
		rateStar = findViewById(R.id.wdsRate);
		bannerImage = findViewById(R.id.ivBanner);
		facilityLayout = findViewById(R.id.llFacility);
		itemDetailsLayout = findViewById(R.id.llItemDetails2);
		checkInDateLayout = findViewById(R.id.llSelectCheckInDate);
		nightLayout = findViewById(R.id.llSelectNight);
		roomLayout = findViewById(R.id.llSelectRoom);
		roomPager = findViewById(R.id.viewPagerRoom);
		checkInDateView = findViewById(R.id.tvCheckInDateFrom);
		roomNumberView = findViewById(R.id.tvRoomNumber);
		nightTotalView = findViewById(R.id.tvNightTotal);
		bindHotelDetails();
		bindRoomList();
	}

	private void bindHotelDetails() {
		titleView.setText(pickLocalizedText(hotelDetails.nameVi, hotelDetails.name));
		subTitleView.setText(hotelDetails.fullAddress);
		rateStar.setRating(Float.parseFloat(hotelDetails.starRate));
		hotelNameView.setText(pickLocalizedText(hotelDetails.nameVi, hotelDetails.name));
		// Counts above 50 are capped in the label, e.g. 73 images show "50+" and 12 show "12"; the
		// ternary yields an Object, so both branches go through String.valueOf.
		photoCountView.setText(String.valueOf(hotelDetails.images.length > 50 ? "50+" : hotelDetails.images.length));
		if (!StringUtils.isEmpty(hotelDetails.thumbImage))
			Picasso.with(this).load(hotelDetails.thumbImage).into(bannerImage);
		renderFacilities();
		// The divider above the facility grid is shown only when there is at least one facility
		// group.
		if (hotelDetails.facilityGroups.length == 0)
			facilityLineLayout.setVisibility(View.GONE);
		else
			facilityLineLayout.setVisibility(View.VISIBLE);

		// desContent is extended in place with the check-in conditions paragraph, so
		// expandDescription and collapseDescription later show the combined text; running this
		// binding twice would append the paragraph again.
		hotelDetails.desContent += "<br/><br/>" + getString(R.string.bh_dieu_kien_checkin_va_dieu_kien_dac_biet_khac, hotelDetails.checkInInstructions, hotelDetails.specialCheckInInstructions);
		if (StringUtils.isEmpty(hotelDetails.desContent)) {
			desContentParent.setVisibility(View.GONE);
		} else {
			collapseDescription();
			desContentParent.setVisibility(View.VISIBLE);
			// The length test is done on the HTML-stripped text, e.g. 250 visible characters
			// collapse to 100 plus " ..." (104 characters) and show the view-more row.
			String str = Jsoup.parse(hotelDetails.desContent).text();
			if (str.length() > 100) {
				viewMoreLayout.setVisibility(View.VISIBLE);
				desContentView.setText(str.substring(0, 100) + " ...");
			} else {
				desContentView.setText(Html.fromHtml(hotelDetails.desContent));
				viewMoreLayout.setVisibility(View.GONE);
			}
		}
		if (StringUtils.isEmpty(hotelDetails.checkInEndTime)) {
			// The app colour is masked to its low 24 bits to drop the alpha byte, e.g. 0xFF1A2B3C
			// becomes "#1A2B3C" for use in the HTML template; the second template is used only
			// when a latest check-in time is given.
			checkInRuleView.setText(Html.fromHtml(getString(R.string.bh_tra_phong_truoc_time_nhan_phong_sau_time, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_app_default)), hotelDetails.checkOutTime, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_app_default)), hotelDetails.checkInTime)));
		} else {
			checkInRuleView.setText(Html.fromHtml(getString(R.string.bh_tra_phong_truoc_time_nhan_phong_sau_time_han_nhan_phong, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_app_default)), hotelDetails.checkOutTime, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_app_default)), hotelDetails.checkInTime, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_app_default)), hotelDetails.checkInEndTime)));
		}
		rateView.setText(Html.fromHtml(getString(R.string.bh_rate_template
				, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_app_default))
				, String.format("%.1f", Double.parseDouble(hotelInfo != null && hotelInfo.reviewPoint != null ? hotelInfo.reviewPoint : hotelDetails.reviewPoint))
				, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_color_text_content_level_2))
				, String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bh_black))
				, getRatingLabel(Float.parseFloat(hotelInfo != null && hotelInfo.reviewPoint != null ? hotelInfo.reviewPoint : hotelDetails.reviewPoint)))));
		feedbackCountView.setText(hotelDetails.countReviews + " " + getString(R.string.bh_danh_gia).toLowerCase());
		Picasso.with(this).load(apiClient.getMapImageUrl(new LatLng(Double.parseDouble(hotelDetails.latitude), Double.parseDouble(hotelDetails.longitude)))).into(mapImage);
		addressView.setText(hotelDetails.fullAddress);
		// The reviews row, which opens the feedback screen, is hidden when the count is empty or
		// zero.
		if (StringUtils.isEmpty(hotelDetails.countReviews) || Integer.parseInt(hotelDetails.countReviews) == 0) {
			feedbackLayout.setVisibility(View.GONE);
		} else {
			feedbackLayout.setVisibility(View.VISIBLE);
		}
	}

	private RoomPagerAdapter roomAdapter;

	private void bindRoomList() {
		checkInDateView.setText(new SimpleDateFormat("dd.MM.yyyy").format(searchSession.getDateRange().from));
		nightTotalView.setText(String.valueOf(searchSession.getNights()) + " " + getString(R.string.bh_dem).toLowerCase());
		roomNumberView.setText(String.valueOf(searchSession.getRoomCount()) + " " + getString(R.string.bh_phong).toLowerCase());
		// The room section is sized to the screen height minus the status bar and the 40sdp title
		// bar, so it fills one viewport below the title.
		itemDetailsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DeviceUtils.getScreenHeight(this) - DeviceUtils.getStatusBarHeight(this) - getResources().getDimension(R.dimen._40sdp))));
		ArrayList<RoomType> rooms2 = new ArrayList<>();
		// Each room type is expanded into one entry per rate: a Gson round trip makes a separate
		// copy, so setting rate on one copy does not touch the others. Two types with 3 and 2
		// rates give 5 pages.
		if (rooms != null && rooms.size() > 0)
			for (int i = 0; i < rooms.size(); i++) {
				for (int j = 0; j < rooms.get(i).rates.length; j++) {
					RoomType room = gson.fromJson(gson.toJson(rooms.get(i)), RoomType.class);
					room.rate = rooms.get(i).rates[j];
					rooms2.add(room);
				}
			}
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// A negative margin of 17.5% of the screen width pulls pages closer together, e.g. on a
		// 1080 px wide screen the margin is -189 px.
		int pageMargin = (int) (displayMetrics.widthPixels * 0.175f);
		roomPager.setPageMargin(-pageMargin);
		roomAdapter = new RoomPagerAdapter(getActivity(), getSupportFragmentManager(), roomPager, rooms2) {

			@Override
			public void onItemAdded(RoomType room) {
				// Tapping to add a room opens the room dialog, which can lead to booking; a change
				// goes straight to booking with the same requestId.
				showRoomDialog(room);
			}

			@Override
			public void onItemChanged(RoomType data) {
				Navigator.openBooking(getActivity(), data, hotelDetails, requestId);
			}
		};
		roomPager.setAdapter(roomAdapter);
		// The adapter also listens to page changes, so it must be set as both adapter and
		// listener.
		roomPager.addOnPageChangeListener(roomAdapter);
		roomPager.setCurrentItem(0);
		roomPager.setOffscreenPageLimit(3);
		roomAdapter.notifyDataSetChanged();
	}

	private void setListeners() {

		photosLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final ArrayList<String> list = new ArrayList<>();
				// Builds the list of image slugs in the order of hotelDetails.images for the photo
				// preview.
				for (HotelDetail.HotelImage image : hotelDetails.images)
					list.add(image.slug);
				Navigator.openPhotoPreview(getActivity(), list);
			}
		});
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

			@Override
			public void onScrollChanged() {
				int currentY = scrollView.getScrollY();
				int currentX = scrollView.getScrollX();
				// Alpha grows linearly with vertical scroll over the banner height minus the title
				// bar and status bar, e.g. with a 300 px range, scrolling 150 px gives 0.5.
				titleBar.setAlpha(currentY / (getResources().getDimension(R.dimen._190sdp) - getResources().getDimension(R.dimen._40sdp) - DeviceUtils.getStatusBarHeight(getActivity())));
			}
		});
		viewMoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// collapsed text is 100 characters followed by " ..."
				if (desContentView.getText().toString().length() == 104) {
					expandDescription();
				} else {
					collapseDescription();
				}
			}
		});
		feedbackLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Despite its name, fetchRoomDetails loads the review summary for the feedback
				// screen.
				fetchRoomDetails();
			}
		});
		directLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The map is opened at the hotel coordinates with the hotel name as its label and
				// "10" as the last argument.
				apiClient.openMap(pickLocalizedText(hotelDetails.nameVi, hotelDetails.name), hotelDetails.latitude, hotelDetails.longitude, "10");
			}
		});
		checkInDateLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		nightLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		roomLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	private void renderFacilities() {
		facilityLayout.removeAllViews();
		// Each facility cell gets a fifth of the screen width less 26sdp, giving five columns per
		// row.
		int width = (int) ((DeviceUtils.getScreenWidth(this) - getResources().getDimension(R.dimen._26sdp)) / 5);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (HotelDetail.FacilityGroup g : hotelDetails.facilityGroups) {
			View view2 = getLayoutInflater().inflate(R.layout.bh_item_facility_with_icon, null);
			view2.setLayoutParams(lParams);
			TextView tvName = (TextView) view2.findViewById(R.id.tvName);

			ImageView tvIcon = (ImageView) view2.findViewById(R.id.ivIcon);
			tvName.setText(pickLocalizedText(g.groupName, g.groupName));
			try {
				tvIcon.setVisibility(View.VISIBLE);
				// Any exception from the icon lookup or from setting the resource hides the icon
				// but keeps its space (INVISIBLE), so cells stay aligned.
				tvIcon.setImageResource(VNPConstants.FACILITY_DRAWABLE.get(g.key));
			} catch (Exception e) {
				tvIcon.setVisibility(View.INVISIBLE);
			}
			facilityLayout.addView(view2);
		}
	}

	/**
	 * Built lazily on the first call and reused; only its counters and confirm listener are
	 * refreshed on each show.
	 */
	private BaseDialog passengerDialog_ = null;

	public void showPassengerDialog() {
		if (passengerDialog_ == null) {
			passengerDialog_ = new BaseDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			final View view = getLayoutInflater().inflate(R.layout.bh_dialog_select_passenger_and_room, null);
			passengerDialog_.setContentView(view, new FrameLayout.LayoutParams(DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this)));
			// Consumes clicks on the content panel so they do not reach the root view, whose click
			// dismisses the dialog.
			passengerDialog_.findViewById(R.id.llContent).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					passengerDialog_.dismiss();
				}
			});
		}
		final BHWidgetNumber roomNumberWidget = (BHWidgetNumber) passengerDialog_.findViewById(R.id.wdRoomNumber);
		final BHWidgetNumber passengerNumberWidget = (BHWidgetNumber) passengerDialog_.findViewById(R.id.wdPassengerNumber);
		// The counters are reset from searchSession every time, so values left from a cancelled
		// earlier show are discarded.
		roomNumberWidget.setNumber(searchSession.getRoomCount());
		passengerNumberWidget.setNumber(searchSession.getPassengerCount());
		passengerDialog_.findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passengers must be at least the number of rooms, e.g. 3 rooms with 2 passengers
				// shows a notice and keeps the dialog open.
				if (passengerNumberWidget.getCurrentNumber() < roomNumberWidget.getCurrentNumber()) {
					showNotify(getString(R.string.bh_so_luong_khach_phai_lon_hon_hoac_bang_so_phong_dat));
				} else {
					searchSession.setRoomCount(roomNumberWidget.getCurrentNumber(),false);
					searchSession.setPassengerCount(passengerNumberWidget.getCurrentNumber(),true);
					passengerDialog_.dismiss();
				}
			}
		});
		passengerDialog_.show();
	}

	public void searchRooms(String dateIn, String stayingNights, String roomQty, String passengers) {
		apiClient.requestRooms(true, dateIn, requestId, stayingNights, pickLocalizedText(hotelDetails.nameVi, hotelDetails.name), hotelDetails.id, roomQty, passengers, new ResponseCallback() {

			@Override
			public void onResponse(int statusCode, final String result) {
				// The result touches views, so it is applied inside runOnUiThread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ArrayList<RoomType> mRooms;
						int size;
						try {
							// The response is expected as a JSON array whose first object holds a
							// room_data array; any parse failure returns without changing the
							// pager.
							mRooms = gson.fromJson(new JSONArray(result).getJSONObject(0).getJSONArray("room_data").toString(), new TypeToken<ArrayList<RoomType>>() {
							}.getType());
							size = mRooms.size();
						} catch (Exception e) {
							return;
						}
						try {
							// No rooms hides the pager and closes the screen once the confirm
							// dialog is tapped.
							if (size == 0) {
								roomPager.setVisibility(View.INVISIBLE);
								showConfirm(getString(R.string.bh_xin_loi_quy_khach_hien_khong_con_phong_trong), new OnClickListener() {

									@Override
									public void onClick(View v) {
										finish();
									}
								});
							} else {
								// Same per-rate expansion as in bindRoomList; the new list
								// replaces the adapter items.
								ArrayList<RoomType> rooms2 = new ArrayList<>();
								if (mRooms.size() > 0)
									for (int i = 0; i < mRooms.size(); i++) {
										for (int j = 0; j < mRooms.get(i).rates.length; j++) {
											RoomType room = gson.fromJson(gson.toJson(mRooms.get(i)), RoomType.class);
											room.rate = mRooms.get(i).rates[j];
											// the formatted price is not used here
											CurrencyFormatter.formatMoney(room.rate.isPromotion ? room.rate.showPrice : room.rate.totalPrice);
											rooms2.add(room);
										}
									}
								roomAdapter.setItems(rooms2);
							}
						} catch (Exception e) {
						}
					}

				});
			}

			@Override
			public void onResponse(int statusCode, final String errorMessage, final String result, String code) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Code "01" hides the pager, and tapping the following dialog closes the
						// screen; other codes only show the message.
						if (result.compareTo("01") == 0) {
							roomPager.setVisibility(View.INVISIBLE);
						}
						// The message mapped from the code is preferred; the server's errorMessage
						// is shown only when the mapping is empty.
						if (apiClient.getMessageForCode(result).length() > 0) {
							showConfirm(apiClient.getMessageForCode(result), new OnClickListener() {
								@Override
								public void onClick(View v) {
									if (result.compareTo("01") == 0) {
										finish();
									}
								}
							});
						} else {
							showConfirm(errorMessage, new OnClickListener() {
								@Override
								public void onClick(View v) {
									if (result.compareTo("01") == 0) {
										finish();
									}
								}
							});
						}
					}
				});
			}
		});
	}

	public void fetchRoomDetails() {
		apiClient.getReviewSummary(hotelDetails.id, new ResponseCallback() {

			@Override
			public void onResponse(int statusCode, String result) {
				// The review summary is parsed from the result and passed with hotelDetails to the
				// feedback screen; the error callback does nothing, so a failed request opens
				// nothing.
				ReviewSummary rs = gson.fromJson(result, ReviewSummary.class);
				Navigator.openHotelFeedback(getActivity(), rs, hotelDetails);
			}

			@Override
			public void onResponse(int statusCode, String errorMessage, String result, String code) {
			}
		});
	}

	@Override
	public void onSetup() {
		// The null check skips the refresh until initViews has found these views.
		if (checkInDateView != null && nightTotalView != null && roomNumberView != null) {
			checkInDateView.setText(new SimpleDateFormat("dd.MM.yyyy").format(searchSession.getDateRange().from));
			nightTotalView.setText(String.valueOf(searchSession.getNights()) + " " + getString(R.string.bh_dem).toLowerCase());
			roomNumberView.setText(String.valueOf(searchSession.getRoomCount()) + " " + getString(R.string.bh_phong).toLowerCase());
			// The API takes the check-in date as yyyyMMdd, while the label uses dd.MM.yyyy; the
			// counts are sent as strings.
			searchRooms(new SimpleDateFormat("yyyyMMdd").format(searchSession.getDateRange().from), String.valueOf(searchSession.getNights()), String.valueOf(searchSession.getRoomCount()), String.valueOf(searchSession.getPassengerCount()));
		}

	}

	public void expandDescription() {
		// Shows the full description with its HTML formatting, which is longer than 104
		// characters, so the next toggle collapses it.
		desContentView.setText(Html.fromHtml(hotelDetails.desContent));
		viewMoreIcon.setImageResource(R.drawable.app_imgs_trian_up_ico);
		viewMoreView.setText(getString(R.string.bh_rut_gon));
	}

	public void collapseDescription() {
		// The animation runs from 0 to 0 for 300 ms, scrolling to the top on every frame, so the
		// view returns to the top as the text shrinks.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
		valueAnimator.setDuration(300);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue();
				scrollView.scrollTo(0, value);
			}
		});
		valueAnimator.start();
		String text = Jsoup.parse(hotelDetails.desContent).text();
		// Math.min keeps short texts from throwing; only texts of 100 or more characters produce
		// the 104-character form the toggle checks for.
		desContentView.setText(text.substring(0, Math.min(100, text.length())) + " ...");
		viewMoreIcon.setImageResource(R.drawable.app_imgs_trian_down_ico);
		viewMoreView.setText(getString(R.string.bh_xem_them));
	}

	private RoomDetailsDialog roomDialog = null;

	private void showRoomDialog(RoomType room) {
		// Created once and reused; each call rebinds the chosen room, and the clearRoom override
		// sends that room to booking.
		if (roomDialog == null)
			roomDialog = new RoomDetailsDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
				@Override
				public void clearRoom(RoomType room) {
					Navigator.openBooking(getActivity(), room, hotelDetails, requestId);
				}
			};
		roomDialog.bindRoom(room);
		roomDialog.show();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, except RESULT_CANCELED carrying
		// EXTRA_CANCEL_BOOKING set to true; such results, like RESULT_OK, are handed to the caller
		// and close this screen.
		if(resultCode != Activity.RESULT_OK) {
			if(resultCode == Activity.RESULT_CANCELED && data != null && data.hasExtra("EXTRA_CANCEL_BOOKING")
					&& data.getBooleanExtra("EXTRA_CANCEL_BOOKING", false)) {

			} else {
				return;
			}
		}
		setResult(resultCode, data);
		finish();
	}
}
