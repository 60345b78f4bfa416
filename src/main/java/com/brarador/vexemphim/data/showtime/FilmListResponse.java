/*
 * Models the film list reply: data carries a tETAG value and an array of films. Each film has
 * names in three forms, artwork, credits, ratings, a status and a booking service id, all as
 * strings. data and its film list are created when the object is built, so a reply without them
 * leaves an empty list rather than null. getLocalizedName picks a name using the language in
 * VXPDefaultConfig.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.VXPDefaultConfig;

import java.util.ArrayList;

public class FilmListResponse extends BaseResponse {
    /**
     * Initialised here so a reply with no "data" key still gives a non-null object to iterate.
     */
    @SerializedName("data")
    public FilmListData data = new FilmListData();

    public static class FilmListData {
        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("film")
        public ArrayList<Film> films;

        /**
         * Gson calls this constructor, so films is an empty list when the JSON has no "film" key.
         */
        public FilmListData() {
            this.films = new ArrayList<>();
        }
    }

    public static class Film{
        @SerializedName("filmId")
        public String filmId;

        @SerializedName("filmCode")
        public String filmCode;

        @SerializedName("name")
        public String name;

        /**
         * getLocalizedName never returns nameVn; a non-English setting yields name instead.
         */
        @SerializedName("nameVn")
        public String nameVn;

        @SerializedName("nameEn")
        public String nameEn;

        @SerializedName("filmUrl")
        public String filmUrl;

        @SerializedName("poster")
        public String poster;

        @SerializedName("director")
        public String director;

        @SerializedName("country")
        public String country;

        @SerializedName("category")
        public String category;

        @SerializedName("duration")
        public String duration;

        @SerializedName("language")
        public String language;

        @SerializedName("version")
        public String version;

        @SerializedName("description")
        public String description;

        @SerializedName("pgRating")
        public String pgRating;

        @SerializedName("statusId")
        public String statusId;

        @SerializedName("book_service_id")
        public String bookServiceId;

        @SerializedName("totalRating")
        public String totalRating;

        @SerializedName("avgPoint")
        public String avgPoint;

        @SerializedName("imdbPoint")
        public String imdbPoint;

        @SerializedName("publishDate")
        public String publishDate;

        @SerializedName("listActors")
        public String listActors;

        @SerializedName("filmBanner")
        public String filmBanner;

        /**
         * Reads the language from the shared config on every call, so the result follows later
         * config changes. Only an exact match with LANGUAGE.EN's value returns nameEn, which is
         * null if the reply lacked it; any other value returns name. A null language throws
         * NullPointerException at compareTo.
         */
        public String getLocalizedName() {
            VXPDefaultConfig.VXPConfigBuilder _instance = VXPDefaultConfig.getConfig();
            String _language = _instance.getLanguage();
            if (_language.compareTo(VXPConstants.LANGUAGE.EN.getValue()) == 0)
                return this.nameEn;
            return this.name;
        }
    }
}
