/*
 * Loads one page of notifications for a news tab and keeps the fragment's list view in step with
 * the result. getNewList first asks Firebase Messaging for the device token. Inside that callback
 * it builds the request parameters, adding the session token only for a logged-in user, and posts
 * them through Networking.callApiPost. It then turns the JSON "notification" array into News
 * objects. The page either replaces the adapter through setListData or is appended through
 * loadMoreData, depending on whether the adapter already holds rows or a keyword search is
 * running. The adapter, the current tab type and the loading dialog are fields shared by these
 * steps, and the click listener installed by setListData opens a screen chosen by each item's
 * funcSrc.
 */
package vn.cyrorel.mbanking.controller.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.creditregister.CreditPromoNotifyActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterDetailActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.news.NewsDetailActivity;
import vn.cyrorel.mbanking.activity.news.fragment.ChildNewsFragment;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftApproveResult;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftDetailActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftSuccessActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverdraftDataServices;
import vn.cyrorel.mbanking.adapter.news.NewsListAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.model.News;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.model.OverdraftPendingResultResponse;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Each instance is bound at construction to one ChildNewsFragment and one tab position, and keeps
 * only the current adapter as list state.
 */
public class NewListFragmentController {

    /**
     * The fragment whose views, visibility toggles, dialogs' resources and startActivity calls all
     * go through this reference.
     */
    private ChildNewsFragment mNewsListActivity;
    private Context context;
    /**
     * Stays null until the first setListData call. getNewList uses its non-null, non-empty data
     * list to decide between appending a page and building a fresh list.
     */
    private NewsListAdapter mListViewAdapter;
    /**
     * A new dialog object is assigned on each getNewList call, so an earlier reference is dropped
     * rather than reused.
     */
    public DialogLoading loadingDialog;
    /**
     * Passed to every NewsListAdapter this class creates.
     */
    private int pageTablayout;
    /**
     * Sent as the TYPE_TAB extra when opening NewsDetailActivity. getNewList overwrites it with
     * its tabType before any request, so the default only holds until getNewList first runs.
     */
    private String type = "KHUYEN_MAI";

    public NewListFragmentController(ChildNewsFragment newsListActivity, Context context, int pos) {
        mNewsListActivity = newsListActivity;
        this.context = context;
        this.pageTablayout = pos;
    }

    /**
     * Reads the "LIST_NEWS" record rows of the message by index. Any exception ends the loop and
     * returns the rows built so far, e.g. a failure on row index 2 of 5 yields a list of two
     * items.
     */
    private ArrayList<News> parseDataFromMessage(SHBMessage message) {
        ArrayList<News> listNews = new ArrayList<News>();
        try {
            int total = message.getLengthRowForRecord("LIST_NEWS");
            for (int i = 0; i < total; i++) {
                News news = new News();
                news.setId(message.getValueForRecordByNamekey("LIST_NEWS", i, "NEWS_ID"));
                news.setParentId(message.getValueForRecordByNamekey("LIST_NEWS", i, "PARENT_ID"));
                news.setTitle(message.getValueForRecordByNamekey("LIST_NEWS", i, "NEWS_TITLE"));
                news.setDatetime(message.getValueForRecordByNamekey("LIST_NEWS", i, "NEWS_DATE"));
                news.setImageUrl(message.getValueForRecordByNamekey("LIST_NEWS", i, "NEWS_IMG"));
                // The read flag is true only for the exact text "1.0", so a value such as "1"
                // counts as unread here.
                news.setReaded(message.getValueForRecordByNamekey("LIST_NEWS", i, "IS_READ").equals("1.0"));
                listNews.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listNews;
    }

    /**
     * Creates a brand-new adapter on every call, discarding the previous one and its rows. Later
     * pages are added through getDataList in loadMoreData.
     */
    private void setListData(ArrayList<News> list) {
        mListViewAdapter = new NewsListAdapter(this.context, pageTablayout);
        mListViewAdapter.setDataList(list);
        mListViewAdapter.setListener(new NewsListAdapter.NewsListListener() {
            // Chooses the target screen by comparing funcSrc with each known value in turn, and
            // any unmatched value falls to the generic detail branch. Whatever branch runs, the
            // tapped row is then marked read locally and the list refreshed.
            @Override
            public void onItemSelected(int index, News item) {
                // Used by the invitation, promo and overdraft branches to mark the notification
                // read by id and parent id. The voucher and generic branches do not call it.
                PromoController promoController = new PromoController(context);
                if (item.getFuncSrc().equals("CRE_INVITATION")) {
                    Intent intent = new Intent(mNewsListActivity.getIntentActivity(), CreditRegisterDetailActivity.class);
                    mNewsListActivity.startActivity(intent);

                    promoController.setIsReadPromoNotification(item.getId(), item.getParentId());
                } else if (item.getFuncSrc().equals("VOUCHER_NOTIF_PUSH")) {
                    // Set before opening NewsDetailActivity here and in the generic branch.
                    Login.isSingined = true;
                    Intent intent = new Intent(mNewsListActivity.getIntentActivity(), NewsDetailActivity.class);
                    // This branch only looks for the "GAMIFICATION" marker, unlike the generic
                    // branch's wider test. It is also the only branch that adds KEY_MOBILE_TOPUP.
                    if (item.getContent().contains("GAMIFICATION") || item.getTitle().contains("GAMIFICATION")) {
                        intent.putExtra("GAMIFICATION", true);
                    }
                    intent.putExtra("NEWS_ID", item.getId());
                    intent.putExtra("PARENT_ID", item.getParentId());
                    intent.putExtra("TYPE_TAB", type);
                    intent.putExtra("KEY_MOBILE_TOPUP", true);
                    mNewsListActivity.startActivity(intent);
                } else if (item.getFuncSrc().equals("OD_INVITATION")) {
                    Intent intent = new Intent(mNewsListActivity.getIntentActivity(), OverDraftDetailActivity.class);
                    mNewsListActivity.startActivity(intent);

                    promoController.setIsReadPromoNotification(item.getId(), item.getParentId());

                } else if (item.getFuncSrc().equals("PUBLIC_PROMO_NOTIFY")) {
                    Intent intent = new Intent(mNewsListActivity.getIntentActivity(), CreditPromoNotifyActivity.class);
                    intent.putExtra("NEWS_ID", item.getId());
                    intent.putExtra("PARENT_ID", item.getParentId());
                    mNewsListActivity.startActivity(intent);

                    promoController.setIsReadPromoNotification(item.getId(), item.getParentId());

                } else if (item.getFuncSrc().equals("AUTO_CREATE_OD_FAIL")) {
                    Intent intent = new Intent(mNewsListActivity.getIntentActivity(), OverDraftApproveResult.class);
                    mNewsListActivity.startActivity(intent);
                    promoController.setIsReadPromoNotification(item.getId(), item.getParentId());
                } else if (item.getFuncSrc().equals("AUTO_CREATE_OD_SUCCESS")) {
                    // The read status is reported before the pending-result request, so it is sent
                    // even if that request later fails.
                    promoController.setIsReadPromoNotification(item.getId(), item.getParentId());
                    OverdraftDataServices service = new OverdraftDataServices(mNewsListActivity.getIntentActivity());
                    // OverDraftSuccessActivity opens only from onFinish, once the response
                    // arrives. On onError nothing opens, yet the row is still marked read by the
                    // code after the if chain.
                    service.getOdPendingResultV2(item.getId(), new OverdraftDataServices.OverdraftPendingResultListener() {
                        @Override
                        public void onFinish(OverdraftPendingResultResponse response) {
                            OverdraftFormData data = new OverdraftFormData();
                            data.fromDate = response.startDate;
                            data.toDate = response.endDate;
                            // Locale.US keeps the decimal point as "." whatever the device
                            // language, and one decimal place is kept, e.g. a rate of 12.0 becomes
                            // "12.0".
                            data.interest = String.format(Locale.US, "%.1f", response.rate);
                            // Double.parseDouble throws NumberFormatException if limit is not
                            // numeric text, and nothing here catches it.
                            data.debitLimit = Double.parseDouble(response.limit);
                            data.cusName = response.custName;
                            Intent intent = new Intent(mNewsListActivity.getActivity(), OverDraftSuccessActivity.class);
                            intent.putExtra("OVERDRAFT_FORM_DATA_KEY", data);
                            intent.putExtra("KEY_OD_ACCOUNT", response.odAccount);
                            intent.putExtra("OD", "");
                            intent.putExtra("keyRegisterCreditAble", response.registerCreditAble);
                            mNewsListActivity.startActivity(intent);
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                } else {
                    Login.isSingined = true;
                    Intent intent = new Intent(mNewsListActivity.getIntentActivity(), NewsDetailActivity.class);
                    // Marks the item as a game when either marker text appears in the content or
                    // title, or when funcSrc is PUSH_GAME.
                    if (item.getContent().contains("GAMIFICATION") || item.getTitle().contains("GAMIFICATION")
                            || item.getContent().contains("shbgame30y") || item.getTitle().contains("shbgame30y")
                            || item.getFuncSrc().equals("PUSH_GAME")) {
                        intent.putExtra("GAMIFICATION", true);
                    }
                    intent.putExtra("NEWS_ID", item.getId());
                    intent.putExtra("PARENT_ID", item.getParentId());
                    intent.putExtra("TYPE_TAB", type);
                    mNewsListActivity.startActivity(intent);
                }

                // Relies on index being the row's position in the adapter's data list.
                mListViewAdapter.getDataList().get(index).setReaded(true);
                mListViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickShare(View view) {
                // Passes the tapped view to the fragment's screenshot method for sharing.
                mNewsListActivity.takeScreenSrollView(view);
            }
        });
        // Setting the new adapter on the list view replaces whatever adapter it showed before.
        mNewsListActivity.getLvNewsList().setAdapter(mListViewAdapter);
        mListViewAdapter.notifyDataSetChanged();
    }

    /**
     * pageSize and pageIndex are sent as text. A non-empty keyWord switches to search handling,
     * and check clears an existing list before results are applied. Everything after the token
     * request runs asynchronously, so this method returns before any data arrives.
     */
    public void getNewList(final int pageSize, final int pageIndex, final boolean isLogin, final String keyWord, final Boolean check, final String tabType) {
        // Created here but only shown inside the token callback, so an early return before that
        // point leaves no spinner on screen.
        loadingDialog = new DialogLoading(context);
        this.type = tabType;
        // Only covers registering the listener; exceptions thrown later inside the callbacks are
        // not caught by this block.
        try {
            System.out.println("isLogin::     " + isLogin);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // If the token cannot be obtained, no request is made, no message is shown and
                    // the views are left unchanged.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // The Firebase Messaging token is what the request sends as deviceId.
                    String deviceId = task.getResult();
                    String cif = BusinessUtils.getCifCode(context);
                    String token = "";
                    String checkLogin = "0";
                    // Logged-in users send their stored token with checkLogin "1"; otherwise
                    // ebToken is empty and checkLogin is "0".
                    if (isLogin) {
                        token = BusinessUtils.getToken(context);
                        checkLogin = "1";
                    } else {
                        token = "";
                        checkLogin = "0";
                    }
                    System.out.println("isLogin:     " + isLogin);
                    // A logged-out user on the CHANGE_ACCT tab gets the no-data state right away,
                    // without any request being sent.
                    if (!isLogin && tabType.equals("CHANGE_ACCT")) {
                        mNewsListActivity.getTvNodata().setVisibility(View.VISIBLE);
                        mNewsListActivity.getHolder1().setVisibility(View.GONE);
                        mNewsListActivity.getLvNewsList().setVisibility(View.GONE);
                        loadingDialog.dismiss();
                        return;
                    }
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("pageSize", "" + pageSize);
                    parameters.put("pageIndex", "" + pageIndex);
                    parameters.put("cif", cif);
                    parameters.put("checkLogin", "" + checkLogin);
                    parameters.put("ebToken", token);
                    parameters.put("channelId", "MOB");
                    parameters.put("tabType", tabType);
                    parameters.put("keyWord", keyWord);
                    parameters.put("searchFlag", "Y");
                    parameters.put("deviceId", deviceId);
                    // Falls back to "en" when no language is stored. keyCodeError then selects
                    // respDescVn for "vi" and respDescEn for anything else, and is used only for
                    // the four special response codes below.
                    String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG, "en");

                    final String keyCodeError = lang.equals("vi") ? "respDescVn" : "respDescEn";

                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(context);
                    }
                    // Shown before the connectivity check, so with no network the spinner appears
                    // briefly and is then replaced by the warning.
                    loadingDialog.show();
                    if (!UiUtils.isNetworkAvailable(context)) {
                        DialogMessage dialog = new DialogMessage(context, mNewsListActivity.getResources().getString(R.string.dialogTitle_warning), mNewsListActivity.getResources().getString(R.string.alert_NoConnect), null);
                        dialog.show();
                        loadingDialog.dismiss();
                        return;
                    }
                    Networking.callApiPost(context, "https://apigw.bank.example/external_ebanking/v1/api/ebanking/get/getListNotification", new JSONObject(parameters), new IEkyc() {
                        @Override
                        public void onError(VolleyError error) {
                            // Any Volley error dismisses the spinner and shows the no-connection
                            // message, leaving the list as it was.
                            loadingDialog.dismiss();
                            DialogMessage dialog = new DialogMessage(mNewsListActivity.getActivity(), mNewsListActivity.getActivity().getString(R.string.Warning), mNewsListActivity.getActivity().getString(R.string.alert_NoConnect), null);
                            dialog.show();
                        }

                        @Override
                        public void onSuccess(JSONObject res) {
                            ArrayList<News> list = new ArrayList<>();
                            try {
                                // If statusDetail or respCode is missing, the JSONException is
                                // caught below and display continues with an empty list.
                                JSONObject statusDetail = res.getJSONObject("statusDetail");
                                String respCode = statusDetail.getString("respCode");
                                if (respCode.equals("0")) {
                                    JSONArray notification = res.getJSONArray("notification");
                                    // getString throws when a field is absent, so one incomplete
                                    // entry stops parsing while keeping the entries before it.
                                    for (int i = 0; i < notification.length(); i++) {
                                        JSONObject obj = notification.getJSONObject(i);
                                        News news = new News();
                                        news.setId(obj.getString("id"));
                                        news.setParentId(obj.getString("ref_id"));
                                        news.setTitle(obj.getString("news_title"));
                                        news.setContent(obj.getString("news_content"));
                                        news.setDatetime(obj.getString("news_date"));
                                        // Here the read flag must be exactly "1", unlike the "1.0"
                                        // test in parseDataFromMessage.
                                        news.setReaded(obj.getString("isRead").equals("1"));
                                        news.setFuncSrc(obj.getString("funcSrc"));
                                        list.add(news);
                                    }
                                } else {
                                    String errorDesc = "";
                                    String keyError = "";
                                    // These four codes get a yes/no dialog with the localized
                                    // description. The first button shows the no-data state, and
                                    // the second button's action depends on check.
                                    if (respCode.equalsIgnoreCase("1055") || respCode.equalsIgnoreCase("1056") || respCode.equalsIgnoreCase("1057") || respCode.equalsIgnoreCase("1060")) {
                                        DialogYesNo alert = new DialogYesNo(context, mNewsListActivity.getResources().getString(R.string.dialogTitle_warning), statusDetail.getString(keyCodeError), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mNewsListActivity.getTvNodata().setVisibility(View.VISIBLE);
                                                mNewsListActivity.getHolder1().setVisibility(View.GONE);
                                                mNewsListActivity.getLvNewsList().setVisibility(View.GONE);
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Without check, the second button leaves through
                                                // onBack and stores KEY_NAVIGATE_NOTIFI_SETTING as
                                                // true. With check, it shows the same no-data state
                                                // as the first button.
                                                if (!check) {
                                                    mNewsListActivity.onBack();
                                                    Preference.getInstance(context).setBoolean("KEY_NAVIGATE_NOTIFI_SETTING", true);
                                                } else {
                                                    mNewsListActivity.getTvNodata().setVisibility(View.VISIBLE);
                                                    mNewsListActivity.getHolder1().setVisibility(View.GONE);
                                                    mNewsListActivity.getLvNewsList().setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                        alert.show();
                                    } else {
                                        if (res.has("statusDetail")) {
                                            JSONObject status = res.getJSONObject("statusDetail");
                                            errorDesc = status.getString("respDescVn");
                                            keyError = status.getString("respDescEn");
                                        } else {
                                            errorDesc = res.getString("error");
                                        }
                                        // Chooses between the Vietnamese and English descriptions
                                        // by the language from BusinessUtils, rather than the
                                        // stored preference read earlier.
                                        String lang = BusinessUtils.getLanguage(mNewsListActivity.getActivity());
                                        DialogMessage dialog;
                                        if (lang.equalsIgnoreCase("vi")) {
                                            dialog = new DialogMessage(mNewsListActivity.getActivity(), mNewsListActivity.getActivity().getResources().getString(R.string.Warning), errorDesc, null);
                                        } else {
                                            dialog = new DialogMessage(mNewsListActivity.getActivity(), mNewsListActivity.getActivity().getResources().getString(R.string.Warning), keyError, null);
                                        }

                                        dialog.show();
                                    }

                                    // After any non-zero code, both the no-data text and the list
                                    // are hidden. Execution then falls through to the display
                                    // logic below with an empty list.
                                    mNewsListActivity.getTvNodata().setVisibility(View.GONE);
                                    mNewsListActivity.getLvNewsList().setVisibility(View.GONE);

                                    loadingDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Load-more is enabled only when exactly 10 items arrive, e.g. 10
                            // enables it, while 7, or 20 with a pageSize of 20, disables it.
                            if (list.size() == 10) {
                                mNewsListActivity.setEnableLoadMore(true);
                            } else {
                                mNewsListActivity.setEnableLoadMore(false);
                            }
                            // Replacing an existing adapter with an empty one makes the non-search
                            // branch below treat this page as a first load. If no adapter exists
                            // yet, check has no effect.
                            if (check && mListViewAdapter != null) {
                                setListData(new ArrayList<News>());
                            }
                            // In search mode an empty result hides both the no-data text and the
                            // list. Otherwise the results are appended, which does nothing if no
                            // adapter has been created yet.
                            if (!keyWord.equals("")) {
                                if (list.size() == 0) {
                                    mNewsListActivity.getTvNodata().setVisibility(View.GONE);
                                    mNewsListActivity.getLvNewsList().setVisibility(View.GONE);
                                } else {
                                    loadMoreData(list);
                                }
                            } else {
                                // neu list khác null thì là loadmore, neu null thì là load first
                                if (mListViewAdapter != null && mListViewAdapter.getDataList() != null && mListViewAdapter.getDataList().size() != 0) {
                                    // Appending an empty page leaves the rows unchanged, and in
                                    // that case the loading flag is not cleared.
                                    loadMoreData(list);
                                    mNewsListActivity.getTvNodata().setVisibility(View.GONE);
                                    mNewsListActivity.getLvNewsList().setVisibility(View.VISIBLE);
                                } else {
                                    // The whole page becomes a new adapter, and the list is shown
                                    // even when the page has zero items.
                                    setListData(list);
                                    mNewsListActivity.getTvNodata().setVisibility(View.GONE);
                                    mNewsListActivity.getLvNewsList().setVisibility(View.VISIBLE);
                                }
                            }
                            // Reached on every success path, including after error codes where the
                            // dialog was already dismissed.
                            loadingDialog.dismiss();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to the adapter's own data list, refreshes it and clears the fragment's loading flag.
     * It does nothing at all when there is no adapter or the page is empty.
     */
    public void loadMoreData(ArrayList<News> data) {
        if (mListViewAdapter != null && data.size() > 0) {
            mListViewAdapter.getDataList().addAll(data);
            mListViewAdapter.notifyDataSetChanged();
            mNewsListActivity.setFlagLoading(false);
        }
    }

    /**
     * Returns null until the first setListData call has created an adapter.
     */
    public NewsListAdapter getListViewAdapter() {
        return mListViewAdapter;
    }
}
