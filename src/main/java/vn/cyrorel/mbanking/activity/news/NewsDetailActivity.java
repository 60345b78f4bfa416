package vn.cyrorel.mbanking.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.NewsDetailClickListener;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.migrate.GameSHBActivity;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBen;
import vn.cyrorel.mbanking.activity.utility.RegisterPushActivity;
import vn.cyrorel.mbanking.controller.news.NewsDetailsController;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * One news item (NEWS_ID, PARENT_ID; TYPE_TAB "KHAC" reads it without a session), loaded by
 * NewsDetailsController into the page, which then marks it read. The SMS fee news offers the
 * switch to push notifications, a voucher news (KEY_MOBILE_TOPUP) the top-up that uses it and a
 * game news (GAMIFICATION) the game.
 */
public class NewsDetailActivity extends BaseActivity {
    private WebView mWebView;
    private Button mBtnViewDetails;
    private Button mBtnRegisterNow;
    private Button mBtnMobileTopUp;
    private Button mBtnPlayGame;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        mWebView = findViewById(R.id.webViewNewsDetail);
        mBtnViewDetails = findViewById(R.id.btnNewsViewDetails);
        mBtnRegisterNow = findViewById(R.id.btnNewsRegisterNow);
        mBtnMobileTopUp = findViewById(R.id.btnNewsMobileTopUp);
        mBtnPlayGame = findViewById(R.id.btnNewsPlayGame);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mBtnRegisterNow.setOnClickListener(new NewsDetailClickListener(this, 0));
        mBtnMobileTopUp.setOnClickListener(new NewsDetailClickListener(this, 1));
        // The extra defaults to false, so the top-up and game buttons stay hidden unless the
        // sender asks for them. The register button's visibility is not set here.
        mBtnMobileTopUp.setVisibility(getIntent().getBooleanExtra("KEY_MOBILE_TOPUP", false) ? View.VISIBLE : View.GONE);
        mBtnPlayGame.setVisibility(getIntent().getBooleanExtra("GAMIFICATION", false) ? View.VISIBLE : View.GONE);
        // Every tap starts a new GameSHBActivity.
        mBtnPlayGame.setOnClickListener(v -> startActivity(new Intent(this, GameSHBActivity.class)));

        // A missing PARENT_ID or TYPE_TAB is sent as "", while NEWS_ID is passed on as it arrives,
        // null included.
        String newsId = getIntent().getStringExtra("NEWS_ID");
        String parentId = getIntent().getStringExtra("PARENT_ID");
        String typeTab = getIntent().getStringExtra("TYPE_TAB");
        // The fee popup opens a news item by its id alone: it is read as a customer's news.
        new NewsDetailsController(this).getNewsDetail(newsId, parentId == null ? "" : parentId, typeTab == null ? "" : typeTab);
    }

    /**
     * "Register now" of the SMS fee news: the switch to push notifications.
     */
    public static void openRegisterPush(NewsDetailActivity activity, View view) {
        activity.startActivity(new Intent(activity, RegisterPushActivity.class));
    }

    /**
     * The top-up of a voucher news, where the voucher is then picked.
     */
    public static void openMobileTopUp(NewsDetailActivity activity, View view) {
        activity.startActivity(new Intent(activity, MobileTopUpBen.class));
    }

    public WebView getWebView() {
        return mWebView;
    }

    public Button getmBtnViewDetails() {
        return mBtnViewDetails;
    }

    public Button getmBtnRegisterNow() {
        return mBtnRegisterNow;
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
