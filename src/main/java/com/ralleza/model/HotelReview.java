/*
 * Maps one hotel review from JSON through Gson, nesting the reviewed hotel, the author and
 * per-category ratings in three inner classes. Apart from ratingAverage, values arrive as strings,
 * including dates, counts, prices and category scores, so callers parse them before any arithmetic
 * or comparison. The inner classes are non-static, so building one in code needs an enclosing
 * HotelReview instance, as in review.new ReviewUser().
 */
package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

public class HotelReview {

    @SerializedName("id")
    public String id;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("hotel")
    public ReviewHotel hotel;

    /**
     * The only numeric field; as a primitive float it is 0 when no value is set.
     */
    @SerializedName("rating_average")
    public float ratingAverage;

    @SerializedName("user")
    public ReviewUser user;

    @SerializedName("title")
    public String title;

    @SerializedName("feedback")
    public String feedback;

    @SerializedName("advantage")
    public String advantage;

    @SerializedName("disadvantage")
    public String disadvantage;

    /**
     * Starts as an empty array so a review without images can be iterated without a null check; an
     * images value present in the JSON replaces it.
     */
    @SerializedName("images")
    public String[] images = new String[]{};

    @SerializedName("review_status")
    public String reviewStatus;

    @SerializedName("user_status")
    public String userStatus;

    @SerializedName("reason")
    public String reason;

    @SerializedName("cs_ratings")
    public String csRatings;

    /**
     * Nested object, null when the JSON has no ratings.
     */
    @SerializedName("ratings")
    public ReviewRatings ratings;

    @SerializedName("satisfied")
    public String satisfied;

    @SerializedName("confirmed_at")
    public String confirmedAt;


    /**
     * Category scores, each kept as the raw string from the JSON.
     */
    public class ReviewRatings {
        @SerializedName("location")
        public String location;

        @SerializedName("staffs")
        public String staffs;

        @SerializedName("comfort")
        public String comfort;

        @SerializedName("average")
        public String average;

        @SerializedName("cleanliness")
        public String cleanliness;

        @SerializedName("price")
        public String price;

        @SerializedName("facilities")
        public String facilities;
    }

    /**
     * A summary of the reviewed hotel; flags such as enable and free_shuttle are strings too, so
     * test their text, not a boolean.
     */
    public class ReviewHotel {

        @SerializedName("free_shuttle")
        public String freeShuttle;

        @SerializedName("rooms_available")
        public String roomsAvailable;

        @SerializedName("price")
        public String price;

        @SerializedName("min_price")
        public String minPrice;

        @SerializedName("checkin_date")
        public String checkinDate;

        @SerializedName("star_rate")
        public String starRate;

        @SerializedName("groupFacilities")
        public String groupFacilities;

        @SerializedName("price_one_night")
        public String priceOneNight;

        @SerializedName("location")
        public String location;

        @SerializedName("review_point")
        public String reviewPoint;

        @SerializedName("type")
        public String type;

        @SerializedName("name_vi")
        public String nameVi;

        @SerializedName("id")
        public String id;

        @SerializedName("promotion")
        public String promotion;

        @SerializedName("name")
        public String name;

        @SerializedName("nights")
        public String nights;

        @SerializedName("downtown_distance")
        public String downtownDistance;

        @SerializedName("count_reviews")
        public String countReviews;

        @SerializedName("full_address")
        public String fullAddress;

        @SerializedName("final_price_one_night")
        public String finalPriceOneNight;

        /**
         * Read from the key enable, not enabled.
         */
        @SerializedName("enable")
        public String enabled;

        @SerializedName("thumb_image")
        public String thumbImage;

        @SerializedName("province_id")
        public String provinceId;
    }

    /**
     * Only the author's names and username; no id is carried.
     */
    public class ReviewUser {

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("last_name")
        public String lastName;

        @SerializedName("username")
        public String username;
    }
}
