/*
 * Rebuilds the search list on the UI thread after the server rejects the latest search. It makes
 * sure searchResult and defaultResult both hold film lists and adds a placeholder film so at least
 * one row shows. It then installs a fresh adapter with no top films and removes the scroll
 * listener, so a failed search cannot load more pages.
 */
package com.brarador.vexemphim.activity;

import com.brarador.vexemphim.data.showtime.FilmListResponse;

import java.util.ArrayList;

class ShowFilmSearchFailure implements Runnable {
    final FilmSearchRequest request;

    public ShowFilmSearchFailure(FilmSearchRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity) == null || VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data == null || VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films == null) {
            VXPSearchFilmsActivity.setSearchResult(this.request.searchTask.activity, new FilmListResponse());
        }
        // Same rule as a successful search: an empty list gets a film with filmId "-1", and a
        // non-empty list has its first film's filmCode cleared.
        if (VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films.size() == 0) {
            FilmListResponse.Film noResult = new FilmListResponse.Film();
            noResult.filmId = "-1";
            VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films.add(noResult);
        } else {
            VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films.get(0).filmCode = null;
        }
        if (VXPSearchFilmsActivity.getDefaultResult(this.request.searchTask.activity) == null || VXPSearchFilmsActivity.getDefaultResult(this.request.searchTask.activity).data == null || VXPSearchFilmsActivity.getDefaultResult(this.request.searchTask.activity).data.films == null) {
            VXPSearchFilmsActivity.setDefaultResult(this.request.searchTask.activity, new FilmListResponse());
        }
        VXPSearchFilmsActivity.setFilmAdapter(this.request.searchTask.activity, this.request.searchTask.activity.createAdapter(this.request.searchTask.activity, VXPSearchFilmsActivity.getSearchResult(this.request.searchTask.activity).data.films, new ArrayList<FilmListResponse.Film>()));
        VXPSearchFilmsActivity.getListView(this.request.searchTask.activity).setAdapter(VXPSearchFilmsActivity.getFilmAdapter(this.request.searchTask.activity));
        // With no listener, onScroll can no longer call loadNextPage for this result.
        VXPSearchFilmsActivity.getListView(this.request.searchTask.activity).setOnScrollListener(null);
    }
}
