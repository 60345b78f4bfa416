/*
 * Handles the server reply to a delayed film search. Each success or server error is checked
 * against the activity's latest search time, so only the newest search changes the shared
 * searchResult and defaultResult. A success cleans up the lists and posts ShowFilmSearchResults to
 * the UI thread; a server error posts ShowFilmSearchFailure. Base error handling runs only when
 * the search asked for it.
 */
package com.brarador.vexemphim.activity;

import android.app.Activity;

import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.network.ApiRequest;

import org.json.JSONObject;

class FilmSearchRequest extends ApiRequest {
    /**
     * The task that started this request; it supplies the activity, the request stamp and the
     * notifyError flag.
     */
    final DelayedFilmSearch searchTask;

    public FilmSearchRequest(DelayedFilmSearch searchTask, Activity activity, JSONObject params, int taskCode, boolean showLoading) {
        super(activity, params, taskCode, showLoading);
        this.searchTask = searchTask;
    }

    @Override
    public void onSuccessMessage(int taskCode, String responseData) {
        // ignore responses of outdated searches
        if (this.searchTask.requestTime.compareTo(VXPSearchFilmsActivity.getLastSearchTime(this.searchTask.activity)) == 0) {
            VXPSearchFilmsActivity.setSearchResult(this.searchTask.activity, this.searchTask.activity.gson.fromJson(responseData, FilmListResponse.class));
            // A missing body, data or film list becomes a fresh FilmListResponse, whose film list
            // the code below reads without a null check.
            if (VXPSearchFilmsActivity.getSearchResult(this.searchTask.activity) == null || VXPSearchFilmsActivity.getSearchResult(this.searchTask.activity).data == null || VXPSearchFilmsActivity.getSearchResult(this.searchTask.activity).data.films == null) {
                VXPSearchFilmsActivity.setSearchResult(this.searchTask.activity, new FilmListResponse());
            }
            if (VXPSearchFilmsActivity.getDefaultResult(this.searchTask.activity) == null || VXPSearchFilmsActivity.getDefaultResult(this.searchTask.activity).data == null || VXPSearchFilmsActivity.getDefaultResult(this.searchTask.activity).data.films == null) {
                VXPSearchFilmsActivity.setDefaultResult(this.searchTask.activity, new FilmListResponse());
            }
            // An empty result gets one placeholder film with filmId "-1"; otherwise the first
            // film's filmCode is cleared.
            if (VXPSearchFilmsActivity.getSearchResult(this.searchTask.activity).data.films.size() == 0) {
                FilmListResponse.Film noResult = new FilmListResponse.Film();
                noResult.filmId = "-1";
                VXPSearchFilmsActivity.getSearchResult(this.searchTask.activity).data.films.add(noResult);
            } else {
                VXPSearchFilmsActivity.getSearchResult(this.searchTask.activity).data.films.get(0).filmCode = null;
            }
            // The views may only be changed on the UI thread, so the list rebuild is handed to
            // ShowFilmSearchResults there.
            this.searchTask.activity.runOnUiThread(new ShowFilmSearchResults(this));
        }
    }

    @Override
    public void onErrorMessage(int taskCode, String errorCode, String errorDesc) {
        if (this.searchTask.requestTime.compareTo(VXPSearchFilmsActivity.getLastSearchTime(this.searchTask.activity)) == 0) {
            if (this.searchTask.notifyError) {
                super.onErrorMessage(taskCode, errorCode, errorDesc);
            }
            this.searchTask.activity.runOnUiThread(new ShowFilmSearchFailure(this));
        }
    }

    /**
     * Button and keyboard searches get base handling; text-change searches pass notifyError false
     * and stay silent.
     */
    @Override
    public void onError(int taskCode) {
        if (this.searchTask.notifyError) {
            super.onError(taskCode);
        }
    }

    @Override
    public void goMenuNoNetwork(HashAlgorithm taskCode, JSONObject params, int resultCode, boolean showDialogNoNetwork) {
        if (this.searchTask.notifyError) {
            super.goMenuNoNetwork(taskCode, params, resultCode, showDialogNoNetwork);
        }
    }
}
