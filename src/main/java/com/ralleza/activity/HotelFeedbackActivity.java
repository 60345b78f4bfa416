/*
 * Shows a hotel's overall score, a bar for each of six rating categories, and one page of guest
 * reviews. Hotel details and the rating summary come in as JSON extras and are parsed before
 * initViews. initViews averages the six category scores into a score, label and colour;
 * bindRatingItems then fills the category rows. loadReviews asks apiClient for reviews and shares
 * the reviews list with renderReviews and updateViewState. Both of those post their view work
 * through runOnUiThread, so the callback can call them from any thread.
 */
package com.ralleza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.config.VNPDefaultConfig;
import com.ralleza.model.HotelReview;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.ReviewSummary;
import com.ralleza.api.LocationHelper.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class HotelFeedbackActivity extends BaseActivity2 {

    private LinearLayout loadingLayout;
    private LinearLayout commentLayout;
    private View cleanlinessView;
    private View facilitiesView;
    private View comfortView;
    private View staffsView;
    private View locationView;
    private View priceView;
    private TextView subTitleText;
    private TextView rateTitleText;
    private TextView ratePointText;
    private HotelDetail hotelDetails;
    private ReviewSummary hotelRating;
    /**
     * Neither page nor pageSize is changed in this class, so each request asks for page 1 with 20
     * reviews, sent as strings.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Starts as an empty list rather than null, so updateViewState can call size() before the
     * first response arrives.
     */
    private ArrayList<HotelReview> reviews = new ArrayList<HotelReview>();

    /**
     * Sets the bar's layout weight to the raw score, so a score of 8.5 gives weight 8.5. How wide
     * that looks depends on the weights of its siblings in the item layout.
     */
    private void setRatingItem(View view, String title, float point) {
        TextView titleText = (TextView)view.findViewById(R.id.tvTitle);
        TextView pointText = (TextView)view.findViewById(R.id.tvPoint);
        View pointView = view.findViewById(R.id.vPoint);
        titleText.setText(title);
        pointText.setText(String.valueOf(point));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)pointView.getLayoutParams();
        params.weight = point;
        pointView.setLayoutParams(params);
    }

    private void readIntentExtras() {
        hotelDetails = gson.fromJson(getIntent().getStringExtra("EXTRA_HOTEL_DETAILS"), HotelDetail.class);
        hotelRating = gson.fromJson(getIntent().getStringExtra("EXTRA_HOTEL_RATING"), ReviewSummary.class);
    }

    private void initViews() {
        setupBackButton();
        loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
        commentLayout = (LinearLayout) findViewById(R.id.llComment);
        cleanlinessView = findViewById(R.id.fbCleanLiness);
        facilitiesView = findViewById(R.id.fbFacilities);
        comfortView = findViewById(R.id.fbComfort);
        staffsView = findViewById(R.id.fbStaffs);
        locationView = findViewById(R.id.fbLocation);
        priceView = findViewById(R.id.fbPrice);
        subTitleText = (TextView) findViewById(R.id.tvSubTitle);
        rateTitleText = (TextView) findViewById(R.id.tvRateTitle);
        ratePointText = (TextView) findViewById(R.id.tvRatePoint);

        // Sums the six category scores, divides by 6, and passes the result with 1 to
        // DeviceUtils.roundTo. For example, 8, 9, 7, 8, 9 and 8 sum to 49, giving about 8.17
        // before rounding.
        float rating = (float) DeviceUtils.roundTo((hotelRating.ratings.cleanliness + hotelRating.ratings.comfort + hotelRating.ratings.facilities + hotelRating.ratings.staffs + hotelRating.ratings.location + hotelRating.ratings.price) / 6.0f, 1);
        ratePointText.setText(String.valueOf(rating));
        ratePointText.setTextColor(getRatingColor(rating));
        rateTitleText.setText(getRatingLabel(rating));
        rateTitleText.setTextColor(getRatingColor(rating));
        // Shows the review count from the hotel details followed by the lowercased review word,
        // for example "12 " plus that word.
        subTitleText.setText(hotelDetails.countReviews + " " + getString(R.string.bh_danh_gia).toLowerCase());
    }

    private void bindRatingItems() {
        setRatingItem(cleanlinessView, getString(R.string.bh_sach_se), hotelRating.ratings.cleanliness);
        setRatingItem(facilitiesView, getString(R.string.bh_tien_nghi), hotelRating.ratings.facilities);
        setRatingItem(comfortView, getString(R.string.bh_thoai_mai), hotelRating.ratings.comfort);
        setRatingItem(staffsView, getString(R.string.bh_nhan_vien), hotelRating.ratings.staffs);
        setRatingItem(locationView, getString(R.string.bh_dia_diem), hotelRating.ratings.location);
        setRatingItem(priceView, getString(R.string.bh_gia_ca), hotelRating.ratings.price);
    }

    private void loadReviews() {
        updateViewState(LoadState.RUNNING);
        // The ResponseCallback has two onResponse overloads. The two-argument one handles success;
        // the four-argument one, with title and message, handles failure.
        apiClient.getHotelReviews(hotelDetails.id, String.valueOf(page), String.valueOf(pageSize), new ResponseCallback() {
            @Override
            public void onResponse(int requestCode, String result) {
                updateViewState(LoadState.COMPLETE);
                HotelFeedbackActivity activity = HotelFeedbackActivity.this;
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the "reviews" array of the response object is parsed. If parsing
                    // throws, the exception is swallowed and the previous list, empty at first, is
                    // kept and still rendered.
                    activity.reviews = activity.gson.fromJson(object.getJSONArray("reviews").toString(), new TypeToken<ArrayList<HotelReview>>(){}.getType());
                } catch (Exception e) {

                }

                renderReviews();
            }

            @Override
            public void onResponse(int requestCode, String result, String title, String message) {
                // On failure the loading view hides. If no reviews are held, the comment area
                // hides too.
                updateViewState(LoadState.ERROR);
            }
        });
    }

    public void renderReviews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HotelFeedbackActivity activity = HotelFeedbackActivity.this;
                // Removes existing rows before rebuilding, so calling renderReviews again does not
                // duplicate reviews.
                activity.commentLayout.removeAllViews();
                if (reviews != null && reviews.size() > 0) {
                    for (HotelReview item: reviews) {
                        View reviewView = activity.getLayoutInflater().inflate(R.layout.bh_item_feedback_comment, null);
                        TextView titleText = (TextView) reviewView.findViewById(R.id.tvTitle);
                        TextView userNameText = (TextView) reviewView.findViewById(R.id.tvUserName);
                        TextView ratingAverageNameText = (TextView) reviewView.findViewById(R.id.tvRatingAverageName);
                        TextView ratingAveragePointText = (TextView) reviewView.findViewById(R.id.tvRatingAveragePoint);
                        TextView advantageText  = (TextView) reviewView.findViewById(R.id.tvAdvantage);
                        TextView disadvantageText  = (TextView) reviewView.findViewById(R.id.tvDisadvantage);
                        titleText.setText(item.title);

                        // Name order depends on the configured language
                        userNameText.setText(((VNPDefaultConfig.getConfig().getLanguage().compareTo(VNPConstants.LANGUAGE.VN.getValue()) == 0) ? item.user.lastName + " " + item.user.firstName : item.user.firstName + " " + item.user.lastName).trim());
                        ratingAverageNameText.setText(activity.getRatingLabel(item.ratingAverage));
                        ratingAverageNameText.setTextColor(activity.getRatingColor(item.ratingAverage));
                        ratingAveragePointText.setText(String.valueOf(item.ratingAverage));

                        // The same colour is used for the label text and for the point's
                        // background, so both change with the review's average.
                        ratingAveragePointText.setBackgroundColor(activity.getRatingColor(item.ratingAverage));
                        advantageText.setText(item.advantage);
                        disadvantageText.setText(item.disadvantage);
                        activity.commentLayout.addView(reviewView);
                    }
                }
            }
        });
    }

    /**
     * The loading view shows only in the RUNNING state. The comment area's visibility changes only
     * while reviews is empty: COMPLETE shows it, and RUNNING and ERROR hide it. Once reviews are
     * held, its visibility is left as it was.
     */
    public void updateViewState(final LoadState state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HotelFeedbackActivity activity = HotelFeedbackActivity.this;

                activity.loadingLayout.setVisibility(state == LoadState.RUNNING ? View.VISIBLE : View.GONE);
                if (activity.reviews.size() == 0) {
                    activity.commentLayout.setVisibility(state == LoadState.COMPLETE ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_activity_hotel_feedback);
        readIntentExtras();
        initViews();
        bindRatingItems();
        loadReviews();
    }
}
