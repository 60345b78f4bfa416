/*
 * Models the showtime reply for one location, where data lists cinema groups, each group lists
 * cinemas and each cinema holds a flat session list. After Gson fills a cinema's sessions,
 * groupSessionsByVersion copies them into five per-version lists for the version ids "1", "2",
 * "3", "4" and "41", and skips any other id. Grouping happens at most once per cinema object
 * because a private flag records that it has run.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CinemaSessionResponse extends BaseResponse {
    @SerializedName("data")
    public CinemaSessionData data;

    public static class CinemaSessionData{
        @SerializedName("locationId")
        public String locationId;

        @SerializedName("locationName")
        public String locationName;

        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("data")
        public ArrayList<CinemaSessionGroup> items;
    }

    public static class CinemaSessionGroup {
        @SerializedName("name")
        public String groupName;

        @SerializedName("logo")
        public String logo;

        @SerializedName("lstCinema")
        public ArrayList<CinemaSessionCinema> cinemas;

        public boolean selected;

        public static class CinemaSessionCinema {
            @SerializedName("name")
            public String name;

            @SerializedName("logo")
            public String logo;

            @SerializedName("address")
            public String address;

            @SerializedName("lstSession")
            public ArrayList<SessionItem> sessions;

            /**
             * These five lists are filled only by groupSessionsByVersion, from the sessions list,
             * and a session appears in at most one of them.
             */
            public ArrayList<SessionItem> version1Sessions;
            public ArrayList<SessionItem> version2Sessions;
            public ArrayList<SessionItem> version3Sessions;
            public ArrayList<SessionItem> version4Sessions;
            public ArrayList<SessionItem> version41Sessions;

            /**
             * Gson uses this no-argument constructor, so the version lists exist as empty lists
             * even on objects built from JSON.
             */
            public CinemaSessionCinema() {
                version1Sessions = new ArrayList<>();
                version2Sessions = new ArrayList<>();
                version3Sessions = new ArrayList<>();
                version4Sessions = new ArrayList<>();
                version41Sessions = new ArrayList<>();
            }

            /**
             * Makes a second call to groupSessionsByVersion return at once instead of appending
             * duplicates; it is never reset, so sessions added to the list afterwards are not
             * grouped.
             */
            private boolean grouped = false;

            /**
             * Walks sessions in order and appends each one to the list whose id matches its
             * versionId. For example, ids "2", "41", "5", "2" put two items in version2Sessions,
             * one in version41Sessions and skip "5". A null sessions list or a null versionId
             * throws NullPointerException.
             */
            public void groupSessionsByVersion() {
                if (grouped)
                    return;

                ArrayList<SessionItem> _list;

                for (SessionItem session : this.sessions) {
                    // compareTo(...) == 0 is an exact string match, so values such as "01" or " 1"
                    // fall through to continue.
                    if (session.versionId.compareTo("1") == 0) {
                        _list = this.version1Sessions;
                    } else if (session.versionId.compareTo("2") == 0) {
                        _list = this.version2Sessions;
                    } else if (session.versionId.compareTo("3") == 0) {
                        _list = this.version3Sessions;
                    } else if (session.versionId.compareTo("4") == 0) {
                        _list = this.version4Sessions;
                    } else if (session.versionId.compareTo("41") == 0) {
                        _list = this.version41Sessions;
                    } else
                        continue;

                    // Reached only after one branch has assigned _list, so it is never null here.
                    _list.add(session);
                }

                // Set only after the loop ends; if the loop throws part way, grouped stays false
                // and a retry appends again the sessions that were already copied.
                this.grouped = true;
            }

            /**
             * One showtime as sent in lstSession, repeating its cinema, group and location
             * details; every value, including time and version id, is a raw string.
             */
            public static class SessionItem {
                @SerializedName("session_time")
                public String sessionTime;

                @SerializedName("room_name")
                public String roomName;

                @SerializedName("ss_id")
                public String sessionId;

                /**
                 * This string decides which version list groupSessionsByVersion puts the session
                 * in.
                 */
                @SerializedName("session_version_id")
                public String versionId;

                @SerializedName("cinema_group_name")
                public String cinemaGroupName;

                @SerializedName("book_service_id")
                public String bookServiceId;

                @SerializedName("cinema_name")
                public String cinemaName;

                @SerializedName("cinema_address")
                public String cinemaAddress;

                @SerializedName("location_id")
                public String locationId;

                @SerializedName("cinema_logo")
                public String cinemaLogo;

                @SerializedName("logo_url")
                public String logoUrl;

            }
        }
    }
}
