/*
 * Lets the user search films by keyword. search() stamps lastSearchTime, shows an interim list and
 * posts a DelayedFilmSearch; only the response whose stamp still matches is applied, by package
 * classes that use the static accessors. The screen also keeps defaultResult, a short list fetched
 * once at creation and shown while the keyword is empty. Scrolling appends further pages to
 * searchResult, guarded by requesting and noMoreData, and a child activity returning RESULT_OK
 * closes this screen with the same result.
 */
package com.brarador.vexemphim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.launcher.ActivityLauncher;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.adapter.SearchAdapter;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;
import com.telviren.idg.sdk.fj;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class VXPSearchFilmsActivity extends BaseActivity2 {
    /**
     * Films for the current keyword; each search replaces it and loadNextPage appends to it.
     */
    private FilmListResponse searchResult = new FilmListResponse();
    /**
     * Films shown while no keyword is entered; its film count is also the offset the scroll
     * listener subtracts.
     */
    private FilmListResponse defaultResult = new FilmListResponse();
    private LinearLayout loadingLayout;
    private EditText searchInput;
    private ImageView searchButton;
    private ListView listView;
    /**
     * System time in milliseconds, as a string, of the latest search() call; it is null until the
     * first search.
     */
    private String lastSearchTime;
    /**
     * One-based index of the last page requested; search() resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private AbsListView.OnScrollListener scrollListener;
    private SearchAdapter filmAdapter;
    /**
     * True while a next-page request is in flight, so repeated scroll events do not start another.
     */
    private boolean requesting = false;
    /**
     * Set when a next-page request gets a server error; it blocks paging until the next search.
     */
    private boolean noMoreData = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child returning RESULT_OK, such as the film details opened with request code 101,
        // closes this screen and passes its data on.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(ContextCompat.getColor(this, R.color.vxp_alpha_drank));

        setContentView(R.layout.vxp_activity_search_films);
        initViews();
        bindListeners();
    }

    private void initViews() {
        initTitleBar();

        View llStatusBar = findViewById(R.id.llStatusBar);
        // Makes the status bar spacer as tall as the device's status bar.
        llStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DeviceInfo.getStatusBarHeight(this)));

        loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.GONE);
        searchButton = (ImageView) findViewById(R.id.ivSearch);
        listView = (ListView) findViewById(R.id.lvList);
        searchInput = (EditText) findViewById(R.id.etSearch);
        this.scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {
                // Paging starts when the visible range ends exactly at the total item count minus
                // the default film count. Example: first item 4 plus 6 visible makes 10, matching
                // 15 items less 5 default films. loadNextPage's flags stop repeated calls while
                // the list stays at that point.
                if (firstVisibleItem + visibleItemCount == totalItemCount - defaultResult.data.films.size()) {
                    if (searchResult != null) {
                        loadNextPage();
                    }
                }
            }
        };
        // Fetches the default list once with an empty keyword, page 1 and size 5. On success it
        // shows that list below the current search films; every failure path falls back to
        // showDefaultFilms.
        new ApiRequest(
                VXPSearchFilmsActivity.this,
                RequestParams.buildSessionSearchRequest("", String.valueOf(1), String.valueOf(5), "2"),
                ApiUrls.ActionCodes.actionSearchFilm,
                false) {
            @Override
            public void onSuccessMessage(int taskCode, String responseData) {
                defaultResult = VXPSearchFilmsActivity.this.gson.fromJson(responseData, FilmListResponse.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                        filmAdapter = createAdapter(VXPSearchFilmsActivity.this, searchResult.data.films, defaultResult.data.films);
                        listView.setAdapter(filmAdapter);
                    }
                });
            }

            @Override
            public void onErrorMessage(int taskCode, String errorCode, String errorDesc) {
                showDefaultFilms();
            }

            @Override
            public void onError(int taskCode) {
                showDefaultFilms();
            }

            @Override
            public void goMenuNoNetwork(HashAlgorithm taskCode, JSONObject params, int resultCode, boolean showDialogNoNetwork) {
                showDefaultFilms();
            }
        };
    }

    private boolean validateKeyword() {
        // The trimmed text must not be empty; otherwise a dialog asks for a keyword and the caller
        // does not search.
        if (StringUtils.isEmpty(searchInput.getText().toString().trim())) {
            showDialogNormal(getString(R.string.vxp_vui_long_nhap_tu_khoa_tim_kiem));
            return false;
        }
        return true;
    }

    public SearchAdapter createAdapter(
            Activity activity,
            ArrayList<FilmListResponse.Film> filmSuggestions,
            ArrayList<FilmListResponse.Film> topFilms) {
        // Every adapter built here sends film taps to openFilmDetail, so click handling survives
        // each rebuild.
        return new SearchAdapter(activity, filmSuggestions, topFilms) {
            @Override
            public void onFilmClick(FilmListResponse.Film film) {
                openFilmDetail(film);
            }
        };
    }

    public void showDefaultFilms() {
        // Replaces any partial default list so the screen still shows one row after the fetch
        // fails.
        defaultResult = new FilmListResponse();
        // placeholder item shown when no default list could be loaded
        FilmListResponse.Film film = new FilmListResponse.Film();
        film.filmId = "-1";
        defaultResult.data.films.add(film);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                filmAdapter = createAdapter(VXPSearchFilmsActivity.this, searchResult.data.films, defaultResult.data.films);
                listView.setAdapter(filmAdapter);
            }
        });
    }

    public void openFilmDetail(FilmListResponse.Film film) {
        // Request code 101 comes back through onActivityResult.
        ActivityLauncher.startFilmDetailsActivity(this, film, null, VXPConstants.SHOWTIME_TYPE.BY_FILM, false,
                101);
    }

    /**
     * Called on every text change with both flags false, and from the button or keyboard search
     * with both true.
     */
    public void search(final String keyword, final boolean showLoading, final boolean notifyError) {
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.listView.setOnScrollListener(null);
        // Resets paging so a new keyword starts from page 1 with both guards cleared.
        this.pageIndex = 1;
        this.noMoreData = false;
        this.requesting = false;

        // timestamp of the latest search; older responses are ignored
        this.lastSearchTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // requestTime is the stamp that DelayedFilmSearch and FilmSearchRequest later compare with
        // lastSearchTime.
        final String requestTime = String.valueOf(this.lastSearchTime);
        // Any exception while building the interim list is caught and ignored, and the code below
        // still runs.
        try {
            searchResult = new FilmListResponse();
            // A fresh FilmListResponse has no films here. So for a non-empty keyword the interim
            // list is one placeholder, with filmId and filmCode "-1", until the real search
            // returns.
            if (keyword.length() > 0 && searchResult.data.films.size() == 0) {
                FilmListResponse.Film noResult = new FilmListResponse.Film();
                noResult.filmId = "-1";
                noResult.filmCode = "-1";
                searchResult.data.films.add(noResult);
            }
            if (defaultResult == null
                    || defaultResult.data == null
                    || defaultResult.data.films == null) {
                defaultResult = new FilmListResponse();
            }
            ArrayList<FilmListResponse.Film> filmSuggestions = new ArrayList<>();
            ArrayList<FilmListResponse.Film> topFilms = new ArrayList<>();
            // The interim adapter shows either the search films or the default films, never both:
            // a keyword hides the default list.
            if (keyword.length() > 0) {
                filmSuggestions = searchResult.data.films;
            } else {
                topFilms = defaultResult.data.films;
            }
            listView.setAdapter(createAdapter(this, filmSuggestions, topFilms));
        } catch (Exception e) {

        }
        // An empty keyword only brings back the default list and sends no request.
        if (keyword.trim().length() == 0) {
            this.loadingLayout.setVisibility(View.GONE);
            return;
        }
        // This 500 ms delay matches the check in DelayedFilmSearch.run, so only the last search in
        // a burst of typing reaches the server.
        new Handler().postDelayed(new DelayedFilmSearch(this, keyword, showLoading, requestTime, notifyError), 500);
    }


    private void bindListeners() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new search silently, with no loading flag and no error
                // dialogs.
                search(searchInput.getText().toString().trim(), false, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateKeyword()) {
                    search(searchInput.getText().toString().trim(), true, true);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true for the search action even when validation fails, so the action is
                // consumed; other actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DeviceInfo.hideKeyboard(VXPSearchFilmsActivity.this);

                    if (validateKeyword()) {
                        search(searchInput.getText().toString().trim(), true, true);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * These static accessors let DelayedFilmSearch, FilmSearchRequest and the result runnables in
     * this package reach the private state.
     */
    public static EditText getSearchInput(VXPSearchFilmsActivity activity) {
        return activity.searchInput;
    }

    public static boolean canSearch(VXPSearchFilmsActivity activity) {
        return activity.validateKeyword();
    }

    public static String getLastSearchTime(VXPSearchFilmsActivity activity) {
        return activity.lastSearchTime;
    }

    public static int getPageIndex(VXPSearchFilmsActivity activity) {
        return activity.pageIndex;
    }

    public static int getPageSize(VXPSearchFilmsActivity activity) {
        return activity.pageSize;
    }

    public static AbsListView.OnScrollListener getScrollListener(VXPSearchFilmsActivity activity) {
        return activity.scrollListener;
    }

    /**
     * Post-decrement: returns the page index from before the change, e.g. 3 while the field
     * becomes 2.
     */
    public static int decrementPageIndex(VXPSearchFilmsActivity activity) {
        return activity.pageIndex--;
    }

    public static FilmListResponse getSearchResult(VXPSearchFilmsActivity activity) {
        return activity.searchResult;
    }

    public static FilmListResponse setSearchResult(VXPSearchFilmsActivity activity, FilmListResponse filmListResponse) {
        return activity.searchResult = filmListResponse;
    }

    /**
     * Requests page pageIndex + 1 for the current input and appends it to searchResult. Only one
     * request runs at a time, and none after noMoreData is set.
     */
    public void loadNextPage() {
        if (noMoreData || requesting) {
            return;
        }
        requesting = true;
        filmAdapter.startLoading();
        pageIndex++;
        // If a search starts while this page loads, lastSearchTime changes and this response is
        // dropped.
        final String requestTime = lastSearchTime;
        new ApiRequest(
                VXPSearchFilmsActivity.this,
                RequestParams.buildSessionSearchRequest(fj.k(searchInput), String.valueOf(pageIndex), String.valueOf(pageSize), "0"),
                ApiUrls.ActionCodes.actionSearchFilm,
                false) {
            @Override
            public void onSuccessMessage(int taskCode, String responseData) {
                // Compares the captured stamp with the current one, treating null correctly.
                if (requestTime == null ? lastSearchTime != null : !requestTime.equals(lastSearchTime)) {
                    return;
                }
                FilmListResponse filmList = VXPSearchFilmsActivity.this.gson.fromJson(responseData, FilmListResponse.class);
                // Appends to the same film list that was passed to the current adapter when it was
                // built, then tells the adapter its data changed.
                searchResult.data.films.addAll(filmList.data.films);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filmAdapter.notifyDataSetChanged();
                        filmAdapter.stopLoading();
                    }
                });
                requesting = false;
            }

            @Override
            public void onErrorMessage(int taskCode, String errorCode, String errorDesc) {
                // A server error ends paging for this search and rolls pageIndex back to the last
                // page that loaded.
                noMoreData = true;
                pageIndex--;
                filmAdapter.stopLoading();
            }

            // A transport failure leaves noMoreData unset; it only hides the loading row after the
            // base handling.
            @Override
            public void onError(int taskCode) {
                super.onError(taskCode);
                filmAdapter.stopLoading();
            }

            @Override
            public void goMenuNoNetwork(HashAlgorithm taskCode, JSONObject params, int resultCode, boolean showDialogNoNetwork) {
                super.goMenuNoNetwork(taskCode, params, resultCode, showDialogNoNetwork);
                filmAdapter.stopLoading();
            }
        };
    }

    public static boolean setNoMoreData(VXPSearchFilmsActivity activity, boolean noMoreData) {
        return activity.noMoreData = noMoreData;
    }

    public static LinearLayout getLoadingLayout(VXPSearchFilmsActivity activity) {
        return activity.loadingLayout;
    }

    public static FilmListResponse getDefaultResult(VXPSearchFilmsActivity activity) {
        return activity.defaultResult;
    }

    public static FilmListResponse setDefaultResult(VXPSearchFilmsActivity activity, FilmListResponse defaultResult) {
        return activity.defaultResult = defaultResult;
    }

    public static boolean setRequesting(VXPSearchFilmsActivity activity, boolean requesting) {
        return activity.requesting = requesting;
    }

    public static ListView getListView(VXPSearchFilmsActivity activity) {
        return activity.listView;
    }

    public static SearchAdapter setFilmAdapter(VXPSearchFilmsActivity activity, SearchAdapter filmAdapter) {
        return activity.filmAdapter = filmAdapter;
    }

    public static SearchAdapter getFilmAdapter(VXPSearchFilmsActivity activity) {
        return activity.filmAdapter;
    }
}
