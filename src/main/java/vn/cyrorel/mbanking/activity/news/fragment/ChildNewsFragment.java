/*
 * Shows one tab of a paged news list and lets a view be captured and shared as a JPEG. When the
 * view is created, initControls connects a search button, the keyboard search action and a scroll
 * listener to one NewListFragmentController. Every request carries the page size, a page index,
 * the stored login flag, the search text and the tab code chosen by the "key" argument. The
 * controller receives this fragment and can read or change its shared state through the public
 * fields and accessors: the page index, enableLoadMore, flagLoading, the list, the no-data text
 * and holder1. onCreate must run before onCreateView, because initControls reads the tab codes
 * that onCreate fills.
 */
package vn.cyrorel.mbanking.activity.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.controller.news.NewListFragmentController;
import vn.cyrorel.mbanking.customview.ExRecyclerView;
import vn.cyrorel.mbanking.customview.PaginationScrollListener;
import vn.cyrorel.mbanking.utility.Preference;

public class ChildNewsFragment extends Fragment {

    public static final int CODE_SELECT_DEFAULT_ACCOUNT = 999;
    public static final String KEY_SELECT_DEFAULT_ACCOUNT = "DefaultAccountNo";
    /**
     * Items asked for per page; the first argument of every getNewList call.
     */
    public static final int NEWS_PAGE_SIZE = 10;


    public ExRecyclerView lvNewsList;
    private LinearLayoutManager linearLayoutManager;
    public TextView tvNodata;
    private  EditText edtSearch;
    private ImageView imgSearch;
    private RelativeLayout holder1;
    /**
     * Tab index taken from the "key" argument (default 0); it indexes arrTabType, so it must be 0,
     * 1 or 2.
     */
    private int keyPage = 0;
    /**
     * Content URI string from MediaStore, set by takeScreenSrollView before shareScreenshot reads
     * it.
     */
    private String screenshotUri;

    /**
     * One-based page last requested: a search resets it to 1 and each load-more adds 1, so after
     * two scroll loads it is 3.
     */
    private int currentPageIndex = 1;

    /**
     * Set true on each end-of-list callback; nothing in this class sets it back to false.
     */
    public boolean flagLoading;

    // news load
    public boolean enableLoadMore = false;

    /**
     * Tab codes sent to the controller; the order of the adds in onCreate fixes which code each
     * keyPage selects.
     */
    private ArrayList<String> arrTabType = new ArrayList<>();


    /**
     * Draws the background drawable first (solid red when there is none) and then the view on top,
     * into a new ARGB_8888 bitmap; the arguments come height first, then width.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {

        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(returnedBitmap);
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.RED);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    private void initControls() {

        // The same layout manager is given to PaginationScrollListener, which is built from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        lvNewsList.setLayoutManager(linearLayoutManager);

        // Read once per created view, so every listener below keeps this value until the view is
        // rebuilt.
        boolean isLogin = Preference.getInstance(getContext()).getBoolean("KEY_IS_LOGIN", false);
        // A single controller is shared by the search, scroll and first-page requests, and gets
        // this fragment so it can update it.
        final NewListFragmentController newListFragmentController = new NewListFragmentController(this, getContext(), keyPage);

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search always asks for page 1 with the current text and passes true as the
                // fifth argument; scroll and first loads pass false.
                newListFragmentController.getNewList(NEWS_PAGE_SIZE, 1,  isLogin, edtSearch.getText().toString(),true, arrTabType.get(keyPage));
                // With the index back at 1, the next scroll load asks for page 2.
                setCurrentPageIndex(1);
            }
        });


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to default handling.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    newListFragmentController.getNewList(NEWS_PAGE_SIZE, 1,  isLogin, edtSearch.getText().toString(),true, arrTabType.get(keyPage));
                    setCurrentPageIndex(1);
                    return true;
                }
                return false;
            }
        });

        lvNewsList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public final void loadMoreItems() {
                flagLoading = true;

                // Allows one page request at a time: the gate is closed here and must be reopened
                // through setEnableLoadMore before another page is asked for. For example, with
                // enableLoadMore true the listener requests page 2 and clears it, and further
                // scrolls do nothing until it is set true again.
                if (enableLoadMore){
                    enableLoadMore = false;
                    System.out.println("loadMoreItems !!!");

                    setCurrentPageIndex(getCurrentPageIndex() + 1);

                    newListFragmentController.getNewList(NEWS_PAGE_SIZE, getCurrentPageIndex(),  isLogin, edtSearch.getText().toString(),false, arrTabType.get(keyPage));

                }
            }

            // These three return constants; within this class the limit on repeated requests is
            // enableLoadMore in loadMoreItems.
            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public int getTotalPageCount() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });


        // lan dau tai trang.
        if(!enableLoadMore)
            newListFragmentController.getNewList(NEWS_PAGE_SIZE, 1, isLogin, edtSearch.getText().toString(),false, arrTabType.get(keyPage));
    }

    /**
     * Sends screenshotUri as the stream of a JPEG ACTION_SEND inside a chooser, so it must be set
     * first; the read flag lets the chosen app open that content URI.
     */
    private void shareScreenshot(File fileName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(screenshotUri));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(Intent.createChooser(share, this.getString(R.string.invoiceShare)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments keyPage stays 0, the first tab.
        Bundle args = getArguments();
        if (args != null) {
            keyPage = args.getInt("key", 0);
        }

        arrTabType.add("KHUYEN_MAI");
        arrTabType.add("CHANGE_ACCT");
        arrTabType.add("KHAC");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is looked up before initControls runs, because the listeners and the first
        // request use them.
        View root = inflater.inflate(R.layout.fragment_new_child_list, container, false);
        lvNewsList = root.findViewById(R.id.lvNewsList);
        tvNodata = root.findViewById(R.id.txtNoData);
        edtSearch = root.findViewById(R.id.edtSearch);
        imgSearch = root.findViewById(R.id.imgSearch);
        holder1 = root.findViewById(R.id.holder1);

        initControls();
        return root;
    }

    /**
     * Captures the view at its current laid-out size, writes share.jpg, adds the bitmap to
     * MediaStore and opens the share chooser; any failure is printed and nothing is shared.
     */
    public void takeScreenSrollView(View view) {

        int totalHeight = view.getHeight();
        int totalWidth = view.getWidth();

        System.out.println("totalHeight:    "+ totalHeight);
        System.out.println("totalHeight:    1"+ totalWidth);

        Bitmap bitmap = getBitmapFromView(view,totalHeight, totalWidth );

        // A fixed file name, so each capture overwrites the previous one.
        final String path = Environment.getExternalStorageDirectory().toString() + "/share.jpg";

        File imageFile = new File(path);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // The share uses this MediaStore copy's URI, not the file path written above.
            screenshotUri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "Screen", "share");
            shareScreenshot(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the whole host activity rather than removing only this fragment.
     */
    public void onBack() {
        this.getActivity().finish();
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    public Activity getIntentActivity() {
        return this.getActivity();
    }



    /**
     * The accessors below are how the controller reads and changes the paging state and the views.
     */
    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setFlagLoading(boolean flagLoading) {
        this.flagLoading = flagLoading;
    }

    public boolean isFlagLoading() {
        return flagLoading;
    }

    public ExRecyclerView getLvNewsList() {
        return lvNewsList;
    }

    public TextView getTvNodata() {
        return tvNodata;
    }

    public RelativeLayout getHolder1() {
        return holder1;
    }
}
