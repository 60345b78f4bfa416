/*
 * Models the reply listing sessions for one booking service: data gives the book_service_id, a
 * tETAG value and an array of sessions, each with an id, time, status, version, room id and room
 * name.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SessionListResponse extends BaseResponse {
    @SerializedName("data")
    public SessionListData data;

    public static class SessionListData {
        @SerializedName("book_service_id")
        public String bookServiceId;

        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("sessions")
        public ArrayList<Session> sessions;
    }

    public static class Session {
        @SerializedName("ss_id")
        public String sessionId;

        /**
         * Keys here are "sessionTime" and "versionId", unlike "session_time" and
         * "session_version_id" in CinemaSessionResponse, so the two session classes cannot read
         * each other's JSON.
         */
        @SerializedName("sessionTime")
        public String sessionTime;

        @SerializedName("statusId")
        public String statusId;

        @SerializedName("versionId")
        public String versionId;

        @SerializedName("roomId")
        public String roomId;

        @SerializedName("room_name")
        public String roomName;
    }
}
