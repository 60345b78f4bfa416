/*
 * Shows a successful search on the UI thread. It hides the loading view, replaces the adapter with
 * one built on the search films and an empty top list, and turns paging back on only after a full
 * page.
 */
package com.brarador.vexemphim.activity;

import android.view.View;

import com.brarador.vexemphim.data.showtime.FilmListResponse;

import java.util.ArrayList;

class ShowFilmSearchResults implements Runnable {
    final FilmSearchRequest request;

    public ShowFilmSearchResults(FilmSearchRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        VXPSearchFilmsActivity.getLoadingLayout(this.request.searchTask.activity).setVisibility(View.GONE);
        VXPSearchFilmsActivity.setFilmAdapter(this.request.searchTask.activity, this.request.searchTask.activity.createAdapter(this.request.searchTask.activity, VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films, new ArrayList<FilmListResponse.Film>()));
        VXPSearchFilmsActivity.getListView(this.request.searchTask.activity).setAdapter(VXPSearchFilmsActivity.getFilmAdapter(this.request.searchTask.activity));
        // With pageSize 10, ten returned films attach the scroll listener; seven films, or the
        // single placeholder of an empty result, leave paging off.
        if (VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films.size() >= VXPSearchFilmsActivity.getPageSize(this.request.searchTask.activity)) {
            VXPSearchFilmsActivity.getListView(this.request.searchTask.activity).setOnScrollListener(VXPSearchFilmsActivity.getScrollListener(this.request.searchTask.activity));
        }
    }
}
