/*
 * Shows a paged list of films in two views, a swipeable ViewPager carousel and a ListView, that
 * share one growing film list and one mode string. onCreateView finds the views, wires the
 * listeners and calls loadFilms, which fetches page one and then calls setupFilmList to build both
 * adapters over response.data.films. Later pages come from loadNextPage, triggered by reaching the
 * last pager page, scrolling to the list bottom, or an adapter with no items; each page is
 * appended to that same list and pushed to both adapters. The two tabs switch both adapters
 * between mode "2" and mode "1", which changes what the booking button shows and does.
 */
package com.brarador.vexemphim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.VXPMainActivity;
import com.brarador.vexemphim.activity.VXPSearchFilmsActivity;
import com.brarador.vexemphim.activity.launcher.ActivityLauncher;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.adapter.FilmListAdapter;
import com.brarador.vexemphim.adapter.ShowtimePagerAdapter;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.custom.LoadingIOSCustom;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Flags requesting and loaded guard the first fetch; loadingMore and endReached guard later pages.
 */
public class VXPListFilmFragment extends BaseFragment2 {
    /**
     * Kept as a static singleton and overwritten in onCreateView, so VXPMainActivity code can
     * reach the live fragment.
     */
    private static VXPListFilmFragment instance;
    /**
     * Page one is fetched by loadFilms; loadNextPage increments this before each further request,
     * so the value is the last page asked for.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private TextView publishedTab;
    private TextView waitingTab;
    private TextView bookingButton;
    private RelativeLayout contentLayout;
    private LinearLayout loadingLayout;
    private FilmListAdapter filmAdapter;
    private ViewPager filmPager;
    private LinearLayout slideLayout;
    private ListView filmListView;
    private ShowtimePagerAdapter pagerAdapter;
    private ImageView typeToggle;
    private ImageView searchButton;
    /**
     * True while the first-page request is in flight, so a repeated loadFilms call does not send a
     * second one.
     */
    private boolean requesting;
    private FilmListResponse response;
    /**
     * Set once the first page succeeds; with response it lets onCreateView rebuild the adapters
     * without refetching when the singleton's view is recreated.
     */
    private boolean loaded;
    private LinearLayout footerLayout;
    /**
     * Set by any failure in loadNextPage; afterwards loadNextPage does nothing and empty adapters
     * raise the dialog instead of fetching.
     */
    private boolean endReached = false;
    /**
     * True while a next-page request is pending, so scroll callbacks firing repeatedly at the list
     * end send only one request.
     */
    private boolean loadingMore = false;

    public VXPListFilmFragment() {
    }

    /**
     * Lazily creates the instance on first call; later calls return whichever fragment
     * onCreateView stored last.
     */
    public static VXPListFilmFragment getInstance() {
        if (instance == null) {
            instance = new VXPListFilmFragment();
        }
        return instance;
    }

    /**
     * Must run before setListeners, which dereferences every view found here.
     */
    private void initViews() {
        initBackButton();

        View statusBar = view.findViewById(R.id.llStatusBar);
        // Sizes the status-bar spacer to the device's status bar height so the header sits below
        // it.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(getContext()));
        statusBar.setLayoutParams(linearParams);

        publishedTab = view.findViewById(R.id.tvFilmPublicshed);
        waitingTab = view.findViewById(R.id.tvFilmWaiting);
        bookingButton = view.findViewById(R.id.tvBookingOrTimePublish);
        contentLayout = view.findViewById(R.id.rlContent);
        // Content stays hidden behind the loading layout until the first page has been shown.
        contentLayout.setVisibility(View.GONE);
        loadingLayout = view.findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        filmListView = view.findViewById(R.id.lvList);
        typeToggle = view.findViewById(R.id.ivTypeShow);
        filmPager = view.findViewById(R.id.vpFilm);
        slideLayout = view.findViewById(R.id.llSlide);
        searchButton = view.findViewById(R.id.ivSearch);
    }

    /**
     * The tab handlers only work once setupFilmList has created both adapters; before that they
     * just recolour the tabs.
     */
    private void setListeners() {
        publishedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishedTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.vxp_color_text_title_enable));
                waitingTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.vxp_color_text_title_disenable));

                // Adapters are null until the first page arrives, or forever if it held no films,
                // since setupFilmList returns early then.
                if (pagerAdapter == null || filmAdapter == null)
                    return;

                // The published tab uses mode "2", the mode in which the booking button opens a
                // booking.
                filmAdapter.setMode("2");
                pagerAdapter.setMode("2");

                // With no more pages available and nothing to show in this mode, the user gets the
                // dialog rather than a blank screen.
                if (endReached && (filmAdapter.getCount() == 0 || pagerAdapter.getCount() == 0)) {
                    VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_khong_tim_thay_phim_trong_danh_sach_chieu));
                }
                // An empty carousel hides the button and asks for another page, which may hold
                // films for this mode.
                if (pagerAdapter.getCount() == 0) {
                    bookingButton.setVisibility(View.GONE);
                    loadNextPage();
                } else {
                    filmPager.setCurrentItem(0);
                    bookingButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirror of the published tab, using mode "1".
        waitingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishedTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.vxp_color_text_title_disenable));
                waitingTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.vxp_color_text_title_enable));

                if (pagerAdapter == null || filmAdapter == null)
                    return;

                filmAdapter.setMode("1");
                pagerAdapter.setMode("1");

                if (endReached && (filmAdapter.getCount() == 0 || pagerAdapter.getCount() == 0)) {
                    VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_khong_tim_thay_phim_trong_danh_sach_chieu));
                }
                if (pagerAdapter.getCount() == 0) {
                    bookingButton.setVisibility(View.GONE);
                    loadNextPage();
                } else {
                    filmPager.setCurrentItem(0);
                    bookingButton.setVisibility(View.VISIBLE);
                }
            }
        });

        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode "1" the button only displays a publish date, so clicks are ignored.
                if (pagerAdapter != null && pagerAdapter.getMode().compareTo("2") == 0) {
                    openFilmBooking(pagerAdapter.getFilm(filmPager.getCurrentItem()));
                }

            }
        });

        typeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means list view; each click flips between the two views and carries the
                // position across.
                typeToggle.setSelected(!typeToggle.isSelected());

                if (typeToggle.isSelected()) {
                    typeToggle.setImageResource(R.drawable.phim_slide);
                    slideLayout.setVisibility(View.GONE);
                    filmListView.setVisibility(View.VISIBLE);
                    // Shows the list one item before the pager's film, clamped at zero: pager item
                    // 3 selects list position 2, item 0 selects 0.
                    filmListView.setSelection(filmPager.getCurrentItem() - 1 >= 0 ? (filmPager.getCurrentItem() - 1) : 0);
                } else {
                    typeToggle.setImageResource(R.drawable.phim_list);
                    slideLayout.setVisibility(View.VISIBLE);
                    filmListView.setVisibility(View.GONE);
                    // Moves the pager to the middle of the visible list rows: first visible 2 and
                    // last 6 give page 4.
                    filmPager.setCurrentItem((filmListView.getFirstVisiblePosition() + filmListView.getLastVisiblePosition()) / 2);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaseActivity2.getCurrentScreen(), VXPSearchFilmsActivity.class);
                // Request code 102 identifies the result coming back from the search screen.
                startActivityForResult(intent, 102);
            }
        });
        filmListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row, including the footer, is on screen; the response check
                // keeps it from paging before the first page exists.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && response != null) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Fetches the page after pageNumber with the same search parameters as loadFilms and appends
     * its films to response.data.films.
     */
    public void loadNextPage() {
        if (endReached || loadingMore) {
            return;
        }
        loadingMore = true;
        // Incremented before the request so a page is never requested twice; onErrorMessage steps
        // it back.
        pageNumber++;
        new ApiRequest(VXPMainActivity.getInstance(), RequestParams.buildSessionSearchRequest("", String.valueOf(pageNumber), String.valueOf(pageSize), "0"), ApiUrls.ActionCodes.actionSearchFilm, false) {
            @Override
            public void onSuccessMessage(int taskCode, String message) {
                FilmListResponse filmListResponse = VXPListFilmFragment.this.gson.fromJson(message, FilmListResponse.class);
                ArrayList<FilmListResponse.Film> films = filmListResponse.data.films;
                // Appending to the shared list assumes loadFilms already stored a response, which
                // holds because every caller needs the adapters or response set.
                response.data.films.addAll(films);
                // loadingMore is cleared before the UI runnable is posted, so a loadNextPage
                // called from that runnable can fetch the next page.
                loadingMore = false;

                VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filmAdapter.setFilms(response.data.films);
                        pagerAdapter.setFilms(response.data.films);
                        // If the current mode still has nothing to show, the next page is
                        // requested straight away; this repeats page by page until films appear or
                        // an error sets endReached.
                        if (pagerAdapter.getCount() == 0) {
                            loadNextPage();
                            bookingButton.setVisibility(View.GONE);
                        } else {
                            bookingButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onErrorMessage(int code, String message, String description) {
                // Any error is treated as the end of the data, and the footer spinner is removed
                // so the list stops showing a loading row.
                endReached = true;
                pageNumber--;
                filmListView.removeFooterView(footerLayout);
                if (endReached && filmAdapter != null && pagerAdapter != null && (filmAdapter.getCount() == 0 || pagerAdapter.getCount() == 0)) {
                    VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_khong_tim_thay_phim_trong_danh_sach_chieu));
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // Lets ApiRequest handle the error first, then stops paging the same way
                // onErrorMessage does, without restoring pageNumber.
                endReached = true;
                filmListView.removeFooterView(footerLayout);
            }

            @Override
            public void goMenuNoNetwork(HashAlgorithm parentCode, JSONObject object, int whichTab, boolean isClearBackStack) {
                super.goMenuNoNetwork(parentCode, object, whichTab, isClearBackStack);
                endReached = true;
                filmListView.removeFooterView(footerLayout);
            }
        };
    }

    /**
     * Only sends a request when no film list is held, none has loaded and none is pending;
     * otherwise it may just show the dialog. showError decides whether the base ApiRequest error
     * handling runs.
     */
    public void loadFilms(final boolean showError) {
        if ((response == null || response.data == null || response.data.films == null) && !loaded && !requesting) {
            //load api here
            requesting = true;
            contentLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            // Page size 10 and the constant arguments match loadNextPage, so later pages continue
            // this same query.
            new ApiRequest(VXPMainActivity.getInstance(), RequestParams.buildSessionSearchRequest("", String.valueOf(pageNumber), String.valueOf(pageSize), "0"), ApiUrls.ActionCodes.actionSearchFilm, false) {
                @Override
                public void onSuccessMessage(int taskCode, String message) {
                    requesting = false;
                    loaded = true;
                    // response is stored before the UI runnable runs, so setupFilmList sees the
                    // parsed films.
                    response = VXPListFilmFragment.this.gson.fromJson(message, FilmListResponse.class);
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            setupFilmList();
                        }
                    });
                }

                @Override
                public void onErrorMessage(int code, String message, String description) {
                    requesting = false;
                    // onCreateView passes false, so a failed silent load only hides the spinner
                    // and leaves the content hidden.
                    if (showError) {
                        super.onErrorMessage(code, message, description);
                    }
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    requesting = false;
                    if (showError) {
                        super.onError(errorCode);
                    }
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void goMenuNoNetwork(HashAlgorithm parentCode, JSONObject object, int whichTab, boolean isClearBackStack) {
                    requesting = false;
                    if (showError) {
                        super.goMenuNoNetwork(parentCode, object, whichTab, isClearBackStack);
                    }
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });
                }
            };
            // Returns so the dialog check below only runs when nothing was fetched.
            return;
        }
        // Reached when data already exists or a request is pending; shows the dialog only if
        // paging has ended with an empty view.
        if (endReached && filmAdapter != null && pagerAdapter != null && (filmAdapter.getCount() == 0 || pagerAdapter.getCount() == 0)) {
            VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_khong_tim_thay_phim_trong_danh_sach_chieu));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vxp_fragment_list_film, container, false);
        // Replaces the static instance so getInstance returns the fragment that owns this view.
        instance = this;
        initViews();
        setListeners();

        loadFilms(false);
        // When the singleton is reused after its view was destroyed, loadFilms sends nothing
        // because loaded is true, so the adapters are rebuilt here from the kept response.
        if (loaded && response != null) {
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            setupFilmList();
        }
        return view;
    }

    public void openFilmShowtime(FilmListResponse.Film film) {
        ActivityLauncher.startFilmDetailsActivity(VXPMainActivity.getInstance(), film, null, VXPConstants.SHOWTIME_TYPE.BY_FILM, false, 101);
    }

    /**
     * Both adapters are built over the same list object, so films appended by loadNextPage reach
     * both after setFilms.
     */
    public void setupFilmList() {
        // An empty first page leaves both adapters null, which the tab handlers and loadFilms
        // check for.
        if (response == null || response.data == null || response.data.films == null || response.data.films.size() == 0)
            return;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        BaseActivity2.getCurrentScreen().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // A quarter of the screen width times 1.5, using integer division first: 1080 pixels gives
        // 270 then 405.
        int margin = (int) ((displaymetrics.widthPixels / 4) * 1.5F);
        // The negative margin pulls neighbouring pages in so they show beside the centred film.
        filmPager.setPageMargin(-margin);
        pagerAdapter = new ShowtimePagerAdapter(BaseActivity2.getCurrentScreen(), getChildFragmentManager(), filmPager, response.data.films, "2") {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Fades the button as the page moves away from a resting spot: offset 0 gives
                // alpha 1, 0.25 gives 0.5, and 0.5 gives 0.
                float alpha = positionOffset < 0.5f ? 0.5f - positionOffset : positionOffset - 0.5f;
                alpha = alpha / 0.5f;
                Animation anim = new AlphaAnimation(alpha, alpha);
                anim.setDuration(0);
                anim.setFillAfter(true);
                bookingButton.startAnimation(anim);
            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter.getMode().compareTo("2") == 0) {
                    bookingButton.setText(VXPListFilmFragment.this.getString(R.string.vxp_dat_ve));
                    bookingButton.setBackgroundResource(R.drawable.vxp_bg_button_default);
                    bookingButton.setTextColor(ContextCompat.getColor(VXPListFilmFragment.this.getContext(), R.color.vxp_color_button_default));
                } else if (pagerAdapter.getMode().compareTo("1") == 0) {
                    try {
                        // Mode "1" shows the publish date: publishDate is parsed with the pattern
                        // with time and reformatted as day/month/year only.
                        bookingButton.setText(Html.fromHtml("<small>" + VXPListFilmFragment.this.getString(R.string.vxp_khoi_chieu) + "</small><br />" + new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(pagerAdapter.getFilm(position).publishDate))));
                    } catch (ParseException | NullPointerException e) {
                        // On a parse failure or a null date, the raw publishDate string is shown
                        // instead.
                        bookingButton.setText(Html.fromHtml("<small>" + VXPListFilmFragment.this.getString(R.string.vxp_khoi_chieu) + "</small><br />" + pagerAdapter.getFilm(position).publishDate));
                    }
                    bookingButton.setBackgroundResource(R.drawable.vxp_bg_button_default_border);
                    bookingButton.setTextColor(ContextCompat.getColor(VXPListFilmFragment.this.getActivity(), R.color.vxp_color_text_content_focus));
                }
                // Selecting the last page prefetches the next one so swiping can continue.
                if (position == pagerAdapter.getCount() - 1) {
                    loadNextPage();
                }
            }

            @Override
            public void onPageClick(int position) {
                // Tapping the centred film opens its showtimes; tapping a side film only scrolls
                // to it.
                if (filmPager.getCurrentItem() == position) {
                    openFilmShowtime(pagerAdapter.getFilm(position));
                } else {
                    filmPager.setCurrentItem(position);
                }
            }
        };
        filmPager.setAdapter(pagerAdapter);
        // The adapter also acts as the page-change listener, which drives the fading and button
        // updates above.
        filmPager.addOnPageChangeListener(pagerAdapter);
        filmPager.setCurrentItem(0);
        // Keeps three pages on each side alive, since neighbours stay visible under the negative
        // margin.
        filmPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();

        filmAdapter = new FilmListAdapter(filmListView, BaseActivity2.getCurrentScreen(), response.data.films, "2") {
            @Override
            public void onFilmClick(FilmListResponse.Film film) {
                openFilmBooking(film);
            }

            @Override
            public void onItemClick(int position) {
                openFilmShowtime((FilmListResponse.Film) filmAdapter.getItem(position));
            }
        };
        // A blank header row at the top of the list, so the first film is not drawn directly under
        // the header.
        LinearLayout headerSpace = new LinearLayout(VXPMainActivity.getInstance());
        headerSpace.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._35sdp)));
        headerSpace.setBackgroundResource(R.drawable.vxp_bg_background_app);
        filmListView.addHeaderView(headerSpace);
        filmListView.setAdapter(filmAdapter);

        // Footer holds a loading spinner while more pages may come; paging errors remove it.
        footerLayout = new LinearLayout(VXPMainActivity.getInstance());
        footerLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._35sdp)));
        LoadingIOSCustom iosLoading = new LoadingIOSCustom(VXPMainActivity.getInstance());
        iosLoading.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp)));
        footerLayout.addView(iosLoading);
        footerLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen._10sdp));
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setBackgroundResource(R.drawable.vxp_bg_background_app);
        filmListView.addFooterView(footerLayout);

        // If the first page has no films for mode "2", another page is fetched right away.
        if (pagerAdapter.getCount() == 0) {
            loadNextPage();
        }
    }

    /**
     * Same launch as openFilmShowtime except the true flag, with the same request code 101.
     */
    public void openFilmBooking(FilmListResponse.Film film) {
        ActivityLauncher.startFilmDetailsActivity(VXPMainActivity.getInstance(), film, null, VXPConstants.SHOWTIME_TYPE.BY_FILM, true, 101);
    }
}
