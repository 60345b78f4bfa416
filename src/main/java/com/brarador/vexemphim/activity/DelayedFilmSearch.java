/*
 * Runs a film search after the user pauses typing. It is posted 500 ms after search() and drops
 * itself if a newer search has started since. Otherwise it starts a FilmSearchRequest for the
 * current page and hands it this task, so each response can be matched against the latest search
 * time.
 */
package com.brarador.vexemphim.activity;

import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;

import java.util.Calendar;

class DelayedFilmSearch implements Runnable {
    final VXPSearchFilmsActivity activity;
    final String keyword;
    final boolean showLoading;
    final String requestTime;
    final boolean notifyError;

    public DelayedFilmSearch(VXPSearchFilmsActivity activity, String keyword, boolean showLoading, String requestTime, boolean notifyError) {
        this.activity = activity;
        this.keyword = keyword;
        this.showLoading = showLoading;
        this.requestTime = requestTime;
        this.notifyError = notifyError;
    }

    @Override
    public void run() {
        // skip when a newer search started during the delay
        if (Calendar.getInstance().getTimeInMillis() - Long.parseLong(VXPSearchFilmsActivity.getLastSearchTime(this.activity)) < 500) {
            return;
        }
        new FilmSearchRequest(
                this,
                this.activity,
                RequestParams.buildSessionSearchRequest(keyword, String.valueOf(VXPSearchFilmsActivity.getPageIndex(activity)), String.valueOf(VXPSearchFilmsActivity.getPageSize(activity)), "0"),
                ApiUrls.ActionCodes.actionSearchFilm,
                showLoading);
    }
}
