package vn.cyrorel.mbanking.activity.news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.news.NewListController;
import vn.cyrorel.mbanking.customview.ExRecyclerView;
import vn.cyrorel.mbanking.customview.PaginationScrollListener;
import vn.cyrorel.mbanking.databinding.ActivityNewsListBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The single news list (all tabs together, LIST_NEWS through NewListController), ten a page: a
 * scroll to the end asks the next page while the last one came back full.
 */
public class NewsListActivity extends BaseActivity {
    public static final int NEWS_PAGE_SIZE = 10;

    public ActivityNewsListBinding binding;
    private NewListController mNewListController;
    /**
     * Pages are counted from 1.
     */
    private int currentPageIndex = 1;
    public boolean flagLoading;
    public boolean enableLoadMore = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.lvNewsList.setLayoutManager(layoutManager);
        mNewListController = new NewListController(this);
        binding.lvNewsList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                // Both flags change before the request, so a burst of scroll events sends only one
                // page request. They are set back only through the setters below.
                if (enableLoadMore && !flagLoading) {
                    enableLoadMore = false;
                    flagLoading = true;
                    // The index is raised before the call, so it names the page being asked for.
                    currentPageIndex++;
                    mNewListController.getNewList(NEWS_PAGE_SIZE, currentPageIndex);
                }
            }

            @Override
            public int getTotalPageCount() {
                // Paging here is decided by isLastPage and isLoading, not by a page count.
                return 0;
            }

            @Override
            public boolean isLastPage() {
                // After each request, no further page is asked for until enableLoadMore is set
                // true again.
                return !enableLoadMore;
            }

            @Override
            public boolean isLoading() {
                return flagLoading;
            }
        });
        // The first page is requested with enableLoadMore false, so scrolling loads nothing more
        // until that reply allows it.
        mNewListController.getNewList(NEWS_PAGE_SIZE, currentPageIndex);
    }

    public void setFlagLoading(boolean flagLoading) {
        this.flagLoading = flagLoading;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public ExRecyclerView getLvNewsList() {
        return binding.lvNewsList;
    }

    public TextView getTvNodata() {
        return binding.txtNoData;
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.news_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
