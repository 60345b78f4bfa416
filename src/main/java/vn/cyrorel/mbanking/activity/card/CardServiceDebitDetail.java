/*
 * Shows a card's details and its transactions, and also serves as the base that the credit detail
 * screen extends. onCreate sets the layout and calls initUI and then initData. initData reads the
 * CardInfo parcel from the intent extras, fills the views and calls loadTransactions, which sends
 * a pipe-delimited command through CardActivityWorker on a shared executor. The worker parses the
 * reply into ActivityCard rows and shows them through ActivityAdapter, whose status icons call an
 * ItemListener that opens DPP screens or shows dialogs. The filter dialog reports back through
 * finish(Bundle), which reloads the list with the chosen enquiry type.
 */
package vn.cyrorel.mbanking.activity.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.dialog.DialogFilter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * IDialogData lets DialogFilter, which initUI hands this activity, return its selection to
 * finish(Bundle). The public view fields are shared with subclasses, which bind them in their own
 * initUI.
 */
public class CardServiceDebitDetail extends BaseActivity implements IDialogData {
    public TextView linkedAccountView;
    public TextView availableBalanceView;
    public TextView issueDateView;

    public TextView statusView;
    public TextView noActivityView;

    public ListView activityList;
    public ProgressBar progressBar;
    /**
     * Must be set before loadTransactions runs or rows are bound, because both read it:
     * loadTransactions reads CardNo, and the adapter and listeners read CardType and CardNo.
     */
    public CardInfo cardInfo;
    public ImageView cardImage;
    public LinearLayout guideLayout;

    /**
     * A null or empty AvailBal becomes 0.0, so "" gives 0.0 and "1500000" gives 1500000.0. Any
     * other non-numeric text throws NumberFormatException.
     */
    private double getBalance(CardInfo card) {
        String bal = !TextUtils.isEmpty(card.AvailBal) ? card.AvailBal : "0";
        return Double.parseDouble(bal);
    }

    /**
     * The order matters. The layout must exist before initUI looks up views, and initUI must bind
     * them before initData writes to them. Both calls go to subclass overrides, so a subclass's
     * initUI runs after this setContentView and can replace the layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_card_service_debit_detail);
        this.initUI();
        this.initData();
    }

    /**
     * Back in the action bar closes this screen.
     */
    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * The next button and mode changes are ignored, and getMode always reports LEFT.
     */
    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode Mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.card_service_txtTitleActionBar1);
    }

    /**
     * Binds the debit layout's views. The worker later checks guideLayout for null before showing
     * it.
     */
    public void initUI() {
        linkedAccountView = (TextView) findViewById(R.id.txtTaiKhoanLienKet);
        availableBalanceView = (TextView) findViewById(R.id.txtSoDuKhaDung);
        issueDateView = (TextView) findViewById(R.id.txtNgayPhatHanh);
        statusView = (TextView) findViewById(R.id.txtTrangThai);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
        noActivityView = (TextView) findViewById(R.id.txtNoActivity);
        cardImage = (ImageView) findViewById(R.id.imgThe);
        guideLayout = (LinearLayout) findViewById(R.id.v_lin_dpp_guide);
        activityList = (ListView) findViewById(R.id.lvActivity);
        ImageView imgFilter = (ImageView) findViewById(R.id.imgFilter);
        // Each tap builds a new DialogFilter and gives it this activity as its IDialogData, so the
        // selection arrives in finish(Bundle).
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFilter dialogFilter = new DialogFilter(
                        CardServiceDebitDetail.this);
                dialogFilter.setDialogData(CardServiceDebitDetail.this);
                dialogFilter.show();
            }
        });
    }

    /**
     * Nothing is shown or loaded when the extras are missing or hold no card under
     * KEY_CARD_OBJECT.
     */
    public void initData() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            cardInfo = extras.getParcelable("KEY_CARD_OBJECT");
            if (cardInfo == null) {
                LogUtils.LogDebug("Card Object Null");
                return;
            }
            linkedAccountView.setText(cardInfo.AcctNo);

            availableBalanceView.setText(BusinessUtils.formatBalance(getBalance(cardInfo), "VND"));
            issueDateView.setText(cardInfo.OpenDate);
            // The status text follows the stored language setting: "vi" picks StatusVn, and any
            // other value picks StatusEn.
            String lang = Preference.getInstance(this).getString(
                    Preference.KEY_SETTING_LANG);
            statusView.setText(lang.equals("vi") ? cardInfo.StatusVn
                    : cardInfo.StatusEn);
            CreditRegisterUtils.setCardImg(CardServiceDebitDetail.this, cardInfo, cardImage);
            // The first load uses the "LAST5" enquiry type, and the filter dialog can reload with
            // another type later.
            loadTransactions("LAST5");
        }
    }

    /**
     * Builds the request from the stored CIF code and token plus cardInfo.CardNo, so cardInfo must
     * already be set. Each call creates a fresh worker, stores it in the inherited queryTask field
     * and runs it on the application's shared pool rather than the default serial executor.
     */
    public final void loadTransactions(String enquiryType) {
        String cifNo = BusinessUtils.getCifCode(this);
        String token = BusinessUtils.getToken(this);
        String cardNum = cardInfo.CardNo;
        queryTask = new CardActivityWorker(this, "");
        // Keys and values are joined by '#' and pairs are separated by '|'. The format arguments
        // fill CIF_NO, CARD_NO, ENQUIRY_TYPE and TOKEN in that order, so type "ALL" yields
        // "...|ENQUIRY_TYPE#ALL|...".
        String uri = "CMD#GET_CARD_TRAN_BY_ENQ_TYPE|CIF_NO#%s|CARD_NO#%s|ENQUIRY_TYPE#%s|TOKEN#%s";
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
                uri, cifNo, cardNum, enquiryType, token));
    }

    /**
     * Called back by DialogFilter. The "data" string must contain a '#', and the text between the
     * first '#' and any second one becomes the enquiry type. For example, "X#ALL" splits into
     * ["X", "ALL"] and reloads with "ALL". A null bundle is ignored.
     */
    @Override
    public void finish(Bundle bundle) {
        if (bundle != null) {
            LogUtils.LogDebug(bundle.getString("data"));
            String type = bundle.getString("data").split("#")[1];
            loadTransactions(type);
        }
    }

    /**
     * As an inner class, the worker reads and changes this activity's views and cardInfo directly.
     * It reads context through its own field, which is passed in its constructor.
     */
    public class CardActivityWorker extends QueryAsyncTask {
        public static final int WORKER_ID = 0x0;

        public CardActivityWorker(Context context, String param) {
            super(context, param, true);
        }

        /**
         * Before the query runs, the spinner is shown and the list hidden until the reply is
         * handled.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            activityList.setVisibility(View.GONE);
        }

        /**
         * Handles the reply in order. No network shows a warning, a null result is ignored, and
         * "TIME_OUT" hides both the spinner and the list. Anything else is parsed, and ERR_CODE
         * decides the view state: "00" fills the list, "99" shows the no-activity text, and any
         * other code leaves the views as they were.
         */
        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            // The network check comes first, so a reply is dropped if the device is offline when
            // the query finishes.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                DialogMessage dialog = new DialogMessage(context, getResources()
                        .getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null);
                dialog.show();
                return;
            }

            if (result == null) {
                return;
            }

            if (result.equals("TIME_OUT")) {
                progressBar.setVisibility(View.GONE);
                activityList.setVisibility(View.GONE);
                return;
            }

            // Parses the reply into message, which the ERR_CODE checks and the record reads below
            // then query.
            message.putToHash(result);
            if (message.getValue("ERR_CODE").equals("00")) {
                progressBar.setVisibility(View.GONE);
                activityList.setVisibility(View.VISIBLE);
                if (guideLayout != null) {
                    guideLayout.setVisibility(View.VISIBLE);
                }
                noActivityView.setVisibility(View.GONE);
                // Each RECORD_ACTIVITY row's columns 0 to 7 fill TranDate, Amount, TranDesc,
                // Ccycd, status, transId, divAmt and realAmount, in that order.
                int numberRecord = message
                        .getLengthRowForRecord("RECORD_ACTIVITY");
                ArrayList<ActivityCard> listCard = new ArrayList<ActivityCard>();
                for (int i = 0; i < numberRecord; i++) {
                    ActivityCard activityObject = new ActivityCard();
                    activityObject.TranDate = message.getValueForRecord(
                            "RECORD_ACTIVITY", i, 0);
                    activityObject.Amount = message.getValueForRecord(
                            "RECORD_ACTIVITY", i, 1);
                    activityObject.TranDesc = message.getValueForRecord(
                            "RECORD_ACTIVITY", i, 2);
                    activityObject.Ccycd = message.getValueForRecord(
                            "RECORD_ACTIVITY", i, 3);
                    // Columns 4 to 7 are read inside a try. If one read throws, that field and the
                    // ones after it stay null, and the row is still added.
                    try {
                        activityObject.status =  message.getValueForRecord(
                                "RECORD_ACTIVITY", i, 4);

                        activityObject.transId =  message.getValueForRecord(
                                "RECORD_ACTIVITY", i, 5);
                        activityObject.divAmt =  message.getValueForRecord(
                                "RECORD_ACTIVITY", i, 6);
                        activityObject.realAmount = message.getValueForRecord(
                                "RECORD_ACTIVITY", i, 7);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    listCard.add(activityObject);
                }
                ActivityAdapter adapter = new ActivityAdapter(listCard);

                // The listener is built for each load and closes over cardInfo, so the DPP screens
                // receive the card number of the card on screen.
                adapter.setListener(new ItemListener() {
                    @Override
                    public void onDPPInProcessing(ActivityCard trans) {

                        Context contex = CardActivityWorker.this.context;
                        String mes = contex.getString(R.string.dpp_in_processing);
                        DialogMessage dialog = new DialogMessage(contex, "Sample Bank",
                                mes, null);
                        dialog.show();
                    }

                    @Override
                    public void onDPPDetails(ActivityCard trans) {
                        // The row is serialized with Gson, so ActivityCard's field names become
                        // the JSON keys that the details screen receives under TRANS_DETAIL.
                        Gson gson = new Gson();
                        String transJson = gson.toJson(trans);
                        Intent intent = new Intent(CardServiceDebitDetail.this, TransactionDPPDetails.class);
                        intent.putExtra("TRANS_DETAIL", transJson);
                        intent.putExtra("CARD_NUM", cardInfo.CardNo);
                        startActivity(intent);
                    }

                    @Override
                    public void onDPPRegister(ActivityCard trans) {
                        Gson gson = new Gson();
                        String transJson = gson.toJson(trans);
                        System.out.println("onDPPRegister--->trans.transId = "+trans.transId );
                        Intent intent = new Intent(CardServiceDebitDetail.this, TransactionDPPRegister.class);
                        intent.putExtra("TRANS_DETAIL", transJson);
                        intent.putExtra("CARD_NUM", cardInfo.CardNo);
                        startActivity(intent);

                    }

                    @Override
                    public void onDPPCH15(ActivityCard trans) {

                        Context contex = CardActivityWorker.this.context;

                        String mes = contex.getString(R.string.dpp_warning_overdue);
                        DialogMessage dialog = new DialogMessage(contex, "Sample Bank",
                                mes, null);
                        dialog.show();
                    }
                });

                activityList.setAdapter(adapter);
                UiUtils.setListViewHeightBasedOnChildren(activityList);
            }
            // Checked separately from "00". A "00" reply with zero rows still takes the branch
            // above and shows an empty list, not the no-activity text.
            if (message.getValue("ERR_CODE").equals("99")) {
                progressBar.setVisibility(View.GONE);
                activityList.setVisibility(View.GONE);
                noActivityView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One transaction row, kept as the server's strings. Fields that were never read stay null.
     * Because Gson serializes these fields, renaming one changes the JSON sent to the DPP screens.
     */
    public class ActivityCard {
        public String TranDate;
        public String Amount;

        public String Ccycd;
        public String TranDesc;

        public String status;
        public String transId;
        public String realAmount;
        public String divAmt;

    }

    /**
     * One callback per status branch of the status icon's click handler in getView.
     */
    public interface ItemListener{
        public void onDPPInProcessing(ActivityCard trans);
        public void onDPPDetails(ActivityCard trans);
        public void onDPPRegister(ActivityCard trans);
        public void onDPPCH15(ActivityCard trans);

    }
    /**
     * Binds ActivityCard rows to item_card_activity views. It keeps a reference to the list it is
     * given, without copying it.
     */
    public class ActivityAdapter extends BaseAdapter {

        private final ArrayList<ActivityCard> items;
        private ItemListener mItemListener;
        public ActivityAdapter(ArrayList<ActivityCard> items) {
            super();
            this.items = items;
        }

        /**
         * Optional. Every callback site checks for null, so without a listener a tap does nothing
         * beyond the fade-in.
         */
        public void setListener(ItemListener itemListener){
            this.mItemListener = itemListener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are only unique within one adapter's list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A recycled row keeps what it showed before. The texts and the click listener are set
            // again below for each position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_card_activity,
                        null);
            }
             final Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fade_in);
            final TextView dayTxt = (TextView) convertView
                    .findViewById(R.id.txtItemNgay);
            final TextView desTxt = (TextView) convertView
                    .findViewById(R.id.txtItemNoiDung);
            final TextView amtTxt = (TextView) convertView
                    .findViewById(R.id.txtItemSoTien);

            final ImageView statusImage = (ImageView) convertView.findViewById(R.id.img_status);

            try {
                 final ActivityCard activity = items.get(position);
                statusImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Maps the server status to a tap action. "0" registers, "1" shows
                        // details, "3" does nothing, and "4" shows the overdue warning. Any other
                        // value, or a null one, shows the in-processing dialog.
                        String status = activity.status;
                        int status_code = -1;
                        switch (status != null ? status : "") {
                            case "0": {
                                status_code = 0;
                                break;
                            }
                            case "1":{
                                status_code = 1;
                                break;
                            }
                            case "3":{
                                status_code = 2;
                                break;
                            }

                            case "4":{
                                status_code = 3;
                                break;
                            }
                        }
                        // Codes 0, 1 and 3 play the fade-in on the tapped icon before the
                        // callback. Code 2 and the default branch do not animate.
                        switch (status_code){
                            case 0:{
                                v.startAnimation(animFadeIn);

                                if (mItemListener != null) {
                                    mItemListener.onDPPRegister(activity);
                                }
                                break;
                            }
                            case 1:{
                                v.startAnimation(animFadeIn);
                                if (mItemListener != null) {
                                    mItemListener.onDPPDetails(activity);
                                }
                                break;
                            }

                            case 2:{
                                break;
                            }
                            case 3:{
                                v.startAnimation(animFadeIn);

                                if (mItemListener != null) {
                                    mItemListener.onDPPCH15(activity);
                                }
                                break;
                            }

                            default:{
                                if (mItemListener != null) {
                                    mItemListener.onDPPInProcessing(activity);
                                }
                                break;
                            }
                        }
                    }

                });

                 dayTxt.setText(activity.TranDate);
                 desTxt.setText(activity.TranDesc);
                 // The amount shown is divAmt followed by realAmount formatted as VND. For
                 // example, divAmt "-" and realAmount "150000" give "-" followed by the formatted
                 // 150000. A null or non-numeric realAmount throws here and skips the icon and
                 // line-count steps.
                 amtTxt.setText(String.format("%s%s", activity.divAmt, BusinessUtils.formatBalance(Double.parseDouble(activity.realAmount), "VND")));

                // Only non-DEBIT cards get a status icon. "0", "4" and unknown codes show the
                // register icon, "1" shows the checked icon, and "3" hides the icon. A null status
                // leaves the icon as it was.
                if (!cardInfo.CardType.equals("DEBIT")) {
                    int result_code = -1;
                    String status = activity.status;
                    if(status != null){
                        switch (status) {
                            case "0": {
                                result_code = 0;
                                break;
                            }
                            case "4":{
                                result_code = 1;
                                break;
                            }
                            case "3":{
                                result_code = 3;
                                break;
                            }

                            case "1":{
                                result_code = 2;
                                break;
                            }
                        }
                        switch (result_code){
                            case 0:{
                                statusImage.setImageResource(R.drawable.ic_dpp_register);
                                break;
                            }
                            case 1:{
                                statusImage.setImageResource(R.drawable.ic_dpp_register);
                                break;
                            }
                            case 2:{
                                statusImage.setImageResource(R.drawable.ic_checked);
                                break;
                            }
                            case 3:{
                                statusImage.setVisibility(View.GONE);
                                break;
                            }

                            default:{
                                statusImage.setImageResource(R.drawable.ic_dpp_register);
                                break;
                            }
                        }
                    }
                }

                // Line count for the description, assuming it gets 55% of the screen width
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;

                // For example, a screen 1080 pixels wide gives maxW 1080 * 55 / 100 = 594.
                int maxW = width * 55 / 100;
                Paint paint = desTxt.getPaint();

                // Integer division plus one. On that screen, a description measuring 1300 px gives
                // 1300 / 594 = 2, so 3 lines, and any text narrower than 594 px gets 1 line.
                desTxt.setLines((int) (paint.measureText(activity.TranDesc) / maxW) + 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

    }


}
