/*
 * Lists the user's gift history in two tabs, received and given, switched by a radio group, and
 * opens a gift when its row is tapped. GiftHistoryWorker sends a pipe-delimited GIFT_HISTORY
 * command and refills listData, which the adapter holds by reference. OpenGiftWorker sends
 * OPEN_GIFT for the tapped row. On success it starts GiftOpenActivity for a received gift or
 * GiftDetailActivity for a given one, passing the gift fields in a Bundle. isTabOne records the
 * current tab and decides the empty-state text, and which screen opens. Both workers make the
 * window untouchable until their response arrives.
 */
package vn.cyrorel.mbanking.activity.gift;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.gift.GiftHistoryAdapter;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.GiftInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class GiftHistoryActivity extends BaseActivity implements IOnItemClick {

    private ProgressBar progressBar;
    /**
     * Replaced by a new task on each history request. An AsyncTask instance can run only once.
     */
    private GiftHistoryWorker worker;
    private OpenGiftWorker openWorker;
    private String api, token, cifNum;
    private RadioGroup selType;
    /**
     * Owned by this activity and shared with mAdapter. Workers clear and refill it in place, so it
     * must never be reassigned.
     */
    private ArrayList<GiftInfo> listData = new ArrayList<>();
    private ListView lvData;
    private LinearLayout llNoData;
    private TextView txtTips;
    private GiftHistoryAdapter mAdapter;
    /**
     * True while the received tab is shown. It starts true to match the first RECEIVE request and
     * the adapter's false detail flag.
     */
    private boolean isTabOne = true;
    /**
     * Row positions saved at tap time. OpenGiftWorker reads indexReceive afterwards to mark that
     * row as opened.
     */
    private int indexReceive, indexGive;

    @Override
    public void onClickItem(int tab, int pos) {
        if (tab == 0) {
            indexReceive = pos;
            // For example, cifNum "123", token "abc" and giftCode "G1" give
            // CMD#OPEN_GIFT|CIF_NO#123|TOKEN#abc|GIFT_TAB#RECEIVE|REF_NO#G1. The pos value must
            // index the current listData.
            api = String.format("CMD#OPEN_GIFT|CIF_NO#%s|TOKEN#%s|GIFT_TAB#%s|REF_NO#%s", cifNum, token, "RECEIVE", listData.get(pos).giftCode);
            openWorker = new OpenGiftWorker(this, "");
            openWorker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
            // Logs an analytics event tagged with the user id, one event per tab.
            AppConst.logEventWithUserId(this, "8fqugf");
        } else {
            indexGive = pos;
            api = String.format("CMD#OPEN_GIFT|CIF_NO#%s|TOKEN#%s|GIFT_TAB#%s|REF_NO#%s", cifNum, token, "GIVE", listData.get(pos).giftCode);
            openWorker = new OpenGiftWorker(this, "");
            openWorker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
            AppConst.logEventWithUserId(this, "kuy4w9");
        }
    }

    @Override
    public void onClickToolTip(int tab, int pos) {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * There is no forward action on this screen.
     */
    @Override
    public void onNextClick() {

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_history);
        progressBar = findViewById(R.id.progressBar);
        selType = findViewById(R.id.selType);
        lvData = findViewById(R.id.lvData);
        txtTips = findViewById(R.id.txtTips);
        llNoData = findViewById(R.id.llNoData);
        // The CIF code and token are read once and reused in every command sent from this screen.
        cifNum = BusinessUtils.getCifCode(this);
        token = BusinessUtils.getToken(this);
        selType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case returns early if its tab is already selected, so re-checking the same
                // button causes no reload. Otherwise the case flips isTabOne and the adapter mode
                // first, then requests the other tab's list. By the time the user changes the
                // selection, mAdapter has already been set at the end of onCreate.
                switch (checkedId) {
                    case R.id.radio_one:
                        if (isTabOne) return;
                        isTabOne = true;
                        mAdapter.setIsDetail(false);
                        api = String.format("CMD#GIFT_HISTORY|CIF_NO#%s|TOKEN#%s|GIFT_TAB#%s", cifNum, token, "RECEIVE");
                        worker = new GiftHistoryWorker(GiftHistoryActivity.this, "");
                        worker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
                        break;
                    case R.id.radio_two:
                        if (!isTabOne) return;
                        isTabOne = false;
                        mAdapter.setIsDetail(true);
                        api = String.format("CMD#GIFT_HISTORY|CIF_NO#%s|TOKEN#%s|GIFT_TAB#%s", cifNum, token, "GIVE");
                        worker = new GiftHistoryWorker(GiftHistoryActivity.this, "");
                        worker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
                        break;
                }
            }
        });
        // Initial load of the received tab, matching isTabOne's starting value.
        api = String.format("CMD#GIFT_HISTORY|CIF_NO#%s|TOKEN#%s|GIFT_TAB#%s", cifNum, token, "RECEIVE");
        worker = new GiftHistoryWorker(this, "");
        worker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
        // Created with detail off for the received tab. It shares listData, so later
        // notifyDataSetChanged calls show the worker's changes.
        mAdapter = new GiftHistoryAdapter(this, listData, this, false);
        lvData.setAdapter(mAdapter);
    }

    /**
     * Fetches one tab's history and rebuilds listData from the RECORD rows. It shows either the
     * list or the empty-state panel.
     */
    public class GiftHistoryWorker extends QueryAsyncTask {

        public GiftHistoryWorker(Context context, String msg) {
            super(context, msg, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            lvData.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Blocks touches on the whole window while loading, so tabs and rows cannot trigger
            // another request mid-flight. onPostExecute clears the flag on every path.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public String doInBackground(String... param) {
            return super.doInBackground(param);
        }

        @Override
        public final void onPostExecute(Object objResult) {
            String result = (String) objResult;
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Loads the raw response into the inherited message, so getValue and getValueForRecord
            // can read it.
            message.putToHash(result);
            // Network availability is checked only after the reply. When offline, a warning dialog
            // is shown and listData and the list visibility are left unchanged.
            if (!UiUtils.isNetworkAvailable(this.context)) {
                new DialogMessage(this.context, getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect),
                        null).show();
            } else {
                // Cleared on both the success and error paths, so rows from the previous tab never
                // remain.
                listData.clear();
                // "0000" and "00" are both treated as success.
                if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00")) {
                    // Each RECORD row maps columns in order: 0 code, 1 Vietnamese name, 2 English
                    // name, 3 name, 4 core date, 5 amount, 6 status. A success with zero rows
                    // still shows the list, just empty, rather than the no-data panel.
                    int len = message.getLengthRowForRecord("RECORD");
                    for (int i=0; i < len; i++) {
                        GiftInfo giftInfo = new GiftInfo();
                        giftInfo.giftCode = message.getValueForRecord("RECORD", i, 0);
                        giftInfo.giftNameVN = message.getValueForRecord("RECORD", i, 1);
                        giftInfo.giftNameEN = message.getValueForRecord("RECORD", i, 2);
                        giftInfo.name = message.getValueForRecord("RECORD", i, 3);
                        giftInfo.coreDT = message.getValueForRecord("RECORD", i, 4);
                        giftInfo.amount = message.getValueForRecord("RECORD", i, 5);
                        giftInfo.giftStatus = message.getValueForRecord("RECORD", i, 6);
                        listData.add(giftInfo);
                    }
                    mAdapter.notifyDataSetChanged();
                    llNoData.setVisibility(View.GONE);
                    lvData.setVisibility(View.VISIBLE);
                } else {
                    // Any other code shows the no-data panel, with a tip that depends on the
                    // current tab. The notify call makes the adapter reflect the cleared list.
                    llNoData.setVisibility(View.VISIBLE);
                    lvData.setVisibility(View.GONE);
                    if (isTabOne)
                        txtTips.setText(getResources().getString(R.string.gift_dont_have_gift));
                    else
                        txtTips.setText(getResources().getString(R.string.gift_havent_given_gift));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Opens the tapped gift and hands its details to the next screen. Unlike the history worker,
     * it leaves the list visible while loading.
     */
    public class OpenGiftWorker extends QueryAsyncTask {

        public OpenGiftWorker(Context context, String msg) {
            super(context, msg, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public String doInBackground(String... param) {
            return super.doInBackground(param);
        }

        @Override
        public final void onPostExecute(Object objResult) {
            String result = (String) objResult;
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            message.putToHash(result);
            if (!UiUtils.isNetworkAvailable(this.context)) {
                new DialogMessage(this.context, getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect),
                        null).show();
            } else {
                // Error path: the message shown comes from ERR_DESC unless the code is "11".
                if (!message.getValue("ERR_CODE").equals("0000") && !message.getValue("ERR_CODE").equals("00")) {
                    String lang = BusinessUtils.getLanguage(GiftHistoryActivity.this);
                    String des = message.getValue("ERR_DESC");
                    // The description holds the Vietnamese and English text separated by '$'
                    String[] outputStrArr = des.split("\\$");
                    String msg;
                    if (outputStrArr.length > 1) {
                        if (lang.equalsIgnoreCase("vi"))
                            msg = outputStrArr[0];
                        else
                            msg = outputStrArr[1];
                    } else {
                        msg = outputStrArr[0];
                    }
                    String errorCode = getResources().getString(R.string.mobile_voucher_trans_error);
                    // Only the part of ERR_CODE before any '$' is compared.
                    errorCode = message.getValue("ERR_CODE").split("\\$")[0];
                    // Code "11" shows the incorrect-access-code string. Every other code shows the
                    // language-picked description.
                    if (errorCode.equalsIgnoreCase("11")) {
                        errorCode = getResources().getString(R.string.mobile_token_err_access_code_incorect);
                    } else {
                        errorCode = msg;
                    }
                    new DialogMessage(this.context, getResources().getString(R.string.Warning),
                            errorCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else {
                    // Each field is read from row 0 of its own record name.
                    String name = message.getValueForRecord("CUSTOMER_NAME", 0, 0);
                    String srcAcct = message.getValueForRecord("SRC_ACCT", 0, 0);
                    String amount = message.getValueForRecord("AMOUNT", 0, 0);
                    String giftMsg = message.getValueForRecord("MESSAGE", 0, 0);
                    String refNo = message.getValueForRecord("REF_NO", 0, 0);
                    String coreDT = message.getValueForRecord("CORE_DT", 0, 0);
                    String status = "";
                    // STATUS column 0 holds the Vietnamese text, and column 1 is used for any
                    // other language.
                    if (BusinessUtils.getLanguage(GiftHistoryActivity.this).equalsIgnoreCase("vi"))
                        status = message.getValueForRecord("STATUS", 0, 0);
                    else
                        status = message.getValueForRecord("STATUS", 0, 1);
                    String openDT = message.getValueForRecord("CORE_DT_OPEN", 0, 0);
                    String imgUrl = message.getValueForRecord("URL", 0, 0);
                    String textColor = message.getValueForRecord("COLOR", 0, 0);
                    String textPosition = message.getValueForRecord("POSITION", 0, 0);

                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_REF_NO", refNo);
                    bundle.putString("KEY_GIFT_AMOUNT", amount);
                    bundle.putString("KEY_STATUS", status);
                    bundle.putString("KEY_GIFT_MESSAGE", giftMsg);
                    bundle.putString("KEY_OPEN_DATE", openDT);
                    bundle.putString("KEY_TRAN_DATE", coreDT);
                    bundle.putString("KEY_SRC_ACCT", srcAcct);
                    bundle.putString("KEY_DES_NAME", name);
                    bundle.putString("KEY_GIFT_INVITATION_CARD_URL", imgUrl);
                    bundle.putString("KEY_GIFT_TEXT_POSITION", textPosition);
                    // An empty color falls back to "000000".
                    bundle.putString("KEY_GIFT_TEXT_COLOR", TextUtils.isEmpty(textColor) ? "000000" : textColor);

                    // Decided by the current tab, not by the tab the tap came from. For the
                    // received tab, the tapped row's status is set to "DONE" locally, so the list
                    // updates without a reload before GiftOpenActivity starts. Given gifts open
                    // GiftDetailActivity and leave the row unchanged.
                    if (isTabOne) {
                        listData.get(indexReceive).giftStatus = "DONE";
                        mAdapter.notifyDataSetChanged();
                        ActivityUtils.nextActivity(GiftHistoryActivity.this, GiftOpenActivity.class, bundle);
                    } else {
                        ActivityUtils.nextActivity(GiftHistoryActivity.this, GiftDetailActivity.class, bundle);
                    }
                }
            }

        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    /**
     * The mode is fixed by getMode, so this override ignores its argument.
     */
    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.gift_history);
    }
}
