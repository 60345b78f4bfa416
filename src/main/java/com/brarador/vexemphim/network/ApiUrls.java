/*
 * Maps an action code to the full service URL that ApiRequest posts to. getServiceUrl switches
 * over the ActionCodes constants and returns the matching UrlPaths string. Each of those strings
 * is the configured base URL followed by a constant path.
 */
package com.brarador.vexemphim.network;

import com.brarador.vexemphim.config.ServerConfig;

/**
 * A stateless lookup whose members are all static.
 */
public class ApiUrls {
    /**
     * A mid with no case, such as 11 or 0, returns an empty string instead of throwing, so callers
     * must pass one of the ActionCodes values. For example, 17 matches
     * actionSearchSessionByFilmLocation and returns the search_session_by_film_location URL.
     */
    public static String getServiceUrl(int mid) {
        String url = "";
        switch (mid) {
            case ActionCodes.actionLocation:
                url = UrlPaths.locationUrl;
                break;
            case ActionCodes.actionCinemaGroup:
                url = UrlPaths.cinemaGroupUrl;
                break;
            case ActionCodes.actionCinemaByGroup:
                url = UrlPaths.cinemaByGroupUrl;
                break;
            case ActionCodes.actionCinemaByLocation:
                url = UrlPaths.cinemaByLocationUrl;
                break;
            case ActionCodes.actionFilmByCinema:
                url = UrlPaths.filmByCinemaUrl;
                break;
            case ActionCodes.actionFilmSession:
                url = UrlPaths.filmSessionUrl;
                break;
            case ActionCodes.actionTicketType:
                url = UrlPaths.ticketTypeUrl;
                break;
            case ActionCodes.actionSeats:
                url = UrlPaths.seatsUrl;
                break;
            case ActionCodes.actionCreateOrder:
                url = UrlPaths.createOrderUrl;
                break;
            case ActionCodes.actionCinemaByLonlat:
                url = UrlPaths.cinemaByLonlatUrl;
                break;
            case ActionCodes.actionSearchSessionByFilm:
                url = UrlPaths.searchSessionByFilmUrl;
                break;
            case ActionCodes.actionSearchSessionByFilmLocation:
                url = UrlPaths.searchSessionByFilmLocationUrl;
                break;
            case ActionCodes.actionSearchFilm:
                url = UrlPaths.searchFilmUrl;
                break;
            case ActionCodes.actionMyFilm:
                url = UrlPaths.myFilmUrl;
                break;
            case ActionCodes.actionCancelTicket:
                url = UrlPaths.cancelTicketUrl;
                break;
            case ActionCodes.actionAddBill:
                url = UrlPaths.addBillUrl;
                break;

        }
        return url;
    }

    /**
     * These static finals are computed once, when the class is first initialized. ServerConfig
     * must therefore hold the intended base URL before any of them is first read, and later base
     * URL changes are not picked up.
     */
    public static class UrlPaths {
        public static final String locationUrl = ServerConfig.getBaseUrl() + "/filmservice/get_location/";
        public static final String cinemaGroupUrl = ServerConfig.getBaseUrl() + "/filmservice/get_cinema_group/";
        public static final String cinemaByGroupUrl = ServerConfig.getBaseUrl() + "/filmservice/get_cinema_by_group/";
        public static final String cinemaByLocationUrl = ServerConfig.getBaseUrl() + "/filmservice/get_cinema_by_location/";
        public static final String filmByCinemaUrl = ServerConfig.getBaseUrl() + "/filmservice/get_film_by_cinema/";
        public static final String filmSessionUrl = ServerConfig.getBaseUrl() + "/filmservice/get_film_session/";
        public static final String ticketTypeUrl = ServerConfig.getBaseUrl() + "/filmservice/get_ticket_type/";
        public static final String searchSessionByFilmUrl = ServerConfig.getBaseUrl() + "/filmservice/search_session_by_film/";
        public static final String searchSessionByFilmLocationUrl = ServerConfig.getBaseUrl() + "/filmservice/search_session_by_film_location/";
        public static final String searchFilmUrl = ServerConfig.getBaseUrl() + "/filmservice/search_film/";
        public static final String seatsUrl = ServerConfig.getBaseUrl() + "/filmservice/get_seats/";
        public static final String createOrderUrl = ServerConfig.getBaseUrl() + "/filmservice/create_order/";
        public static final String cinemaByLonlatUrl = ServerConfig.getBaseUrl() + "/filmservice/get_cinema_by_lonlat/";
        public static final String myFilmUrl = ServerConfig.getBaseUrl() + "/filmservice/get_my_film/";
        public static final String cancelTicketUrl = ServerConfig.getBaseUrl() + "/filmservice/cancel_ticket/";
        /**
         * This is the only path under ottservice rather than filmservice.
         */
        public static final String addBillUrl = ServerConfig.getBaseUrl() + "/ottservice/sdk/eaddBill/";
    }

    /**
     * These are the mid values sent in requests and echoed in replies. There is no code 11, and 17
     * sits out of numeric order. Each value must stay unique, or the switch in getServiceUrl will
     * not compile.
     */
    public static class ActionCodes {
        public static final int actionLocation = 1;
        public static final int actionCinemaGroup = 2;
        public static final int actionCinemaByGroup = 3;
        public static final int actionCinemaByLocation = 4;
        public static final int actionFilmByCinema = 5;
        public static final int actionFilmSession = 6;
        public static final int actionTicketType = 7;
        public static final int actionSeats = 8;
        public static final int actionCreateOrder = 9;
        public static final int actionCinemaByLonlat = 10;
        public static final int actionSearchSessionByFilm = 12;
        public static final int actionSearchSessionByFilmLocation = 17;
        public static final int actionSearchFilm = 13;
        public static final int actionMyFilm = 14;
        public static final int actionCancelTicket = 15;
        public static final int actionAddBill = 16;
    }
}
