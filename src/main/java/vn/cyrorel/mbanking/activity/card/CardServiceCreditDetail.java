/*
 * Shows the detail screen of a credit card by reusing the debit detail activity's lifecycle. The
 * inherited onCreate sets the debit layout and then calls initUI and initData, and both are
 * overridden here. initUI swaps in the credit layout and binds its views, so the debit-only views
 * such as the linked account and status fields stay unbound. initData fills the limits, balances
 * and dates from the CardInfo parcel and loads the full transaction history through the inherited
 * loadTransactions. Taps on the limit and pay buttons open other screens, unless the user's
 * authentication method is the basic one, which gets an alert instead.
 */
package vn.cyrorel.mbanking.activity.card;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.StartView;
import vn.cyrorel.mbanking.utility.StartViewUiType;

public class CardServiceCreditDetail extends CardServiceDebitDetail {
    /**
     * All of these are bound in initUI. The limit and pay buttons, together with the two help
     * icons, send their taps to onClick below.
     */
    public TextView limitView, availableLimitView, outstandingBalanceView, purchaseDebitView, minPaymentView,
            issueDateView2, cardNoView, payButton, limitButton, guideText1, guideText2;

    // Supplies the inline icon of the "register" line in the DPP guide text.
    private Html.ImageGetter imgCheckerGetter = new Html.ImageGetter() {
        public int count = 1;

        // Html.fromHtml calls this for each img tag. The src attribute is never read, so every
        // image in the register text becomes the register icon, whichever branch runs.
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;
            if (count == 1) {
                drawable = getResources().getDrawable(R.drawable.ic_dpp_register);
                count++;
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_dpp_register);
            }
            // fromHtml draws the drawable inside its bounds, and a freshly loaded drawable has
            // empty bounds, so the icon would not show without this call. The 40 by 40 size is in
            // pixels.
            drawable.setBounds(0, 0, 40, 40);
            return drawable;
        }
    };

    // Supplies the inline icon of the "registered" line in the DPP guide text.
    private Html.ImageGetter imgDoneGetter = new Html.ImageGetter() {
        public int count = 1;

        // Works like the register getter above, but always returns the checked icon used in the
        // registered line.
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;
            if (count == 1) {
                drawable = getResources().getDrawable(R.drawable.ic_checked);
                count++;
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_checked);
            }
            drawable.setBounds(0, 0, 40, 40);
            return drawable;
        }
    };

    /**
     * Defers to the inherited onCreate, which sets the debit layout and then calls this class's
     * initUI and initData in that order. Being final, no subclass can change that sequence.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after the inherited onCreate has already set the debit layout, so this setContentView
     * must come first to replace it. Every findViewById below depends on the credit layout being
     * in place.
     */
    @Override
    public final void initUI() {
        setContentView(R.layout.activity_card_service_credit_detail);
        limitView = (TextView) findViewById(R.id.txtHanMucTinDung);
        availableLimitView = (TextView) findViewById(R.id.txtHMTinDungConLai);
        outstandingBalanceView = (TextView) findViewById(R.id.txtDuNoHienTai);
        purchaseDebitView = (TextView) findViewById(R.id.txtDuNoSaoKe);
        minPaymentView = (TextView) findViewById(R.id.txtSoTienTTToiThieu);
        issueDateView2 = (TextView) findViewById(R.id.txtNgayPhatHanh);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
        noActivityView = (TextView) findViewById(R.id.txtNoActivity);
        activityList = (ListView) findViewById(R.id.lvActivity);
        guideLayout = (LinearLayout) findViewById(R.id.v_lin_dpp_guide);
        cardImage = (ImageView) findViewById(R.id.imgThe);
        // The filter icon is hidden and gets no listener, unlike the debit initUI, which attaches
        // the filter dialog to it.
        ImageView imgFilter = findViewById(R.id.imgFilter);
        imgFilter.setVisibility(View.GONE);
        cardNoView = (TextView) findViewById(R.id.txtSoTaiKhoanThe);
        ImageView imgHelp = findViewById(R.id.imgGo);
        // The two help icons and the limit and pay buttons all use this activity as their
        // listener, and onClick tells them apart by view id.
        imgHelp.setOnClickListener(this);
        ImageView imgHelp1 = findViewById(R.id.imgGo2);
        imgHelp1.setOnClickListener(this);
        limitButton = (TextView) findViewById(R.id.btHanMuc);
        payButton = (TextView) findViewById(R.id.btThanhToan);
        limitButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        TextView lockButton = (TextView) findViewById(R.id.txtCanLock);
        lockButton.setVisibility(View.GONE);
        guideText1 = (TextView) findViewById(R.id.tv_card_guide_1);
        guideText2 = (TextView) findViewById(R.id.tv_card_guide_2);
        // fromHtml hands the img tag to imgCheckerGetter, which supplies the register icon. The
        // &nbsp; keeps a space between the icon and the text after it that HTML parsing would not
        // collapse.
        String text1 = getResources().getString(R.string.card_dpp_guide_register1) + " " + "<img src=\"icon.png\" />" + "&nbsp; " + getResources().getString(R.string.card_dpp_guide_register2);
        guideText1.setText(Html.fromHtml(text1, imgCheckerGetter, null));
        String text2 = getResources().getString(R.string.card_dpp_guide_register_done1) + " " + "<img src=\"icon.png\" />" + "&nbsp; " + getResources().getString(R.string.card_dpp_guide_register_done2);
        guideText2.setText(Html.fromHtml(text2, imgDoneGetter, null));
    }

    /**
     * Runs only when the extras carry a CardInfo under KEY_CARD_OBJECT. Otherwise nothing is
     * filled and no transactions load.
     */
    @Override
    public final void initData() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            cardInfo = extras.getParcelable("KEY_CARD_OBJECT");
            if (cardInfo == null) {
                LogUtils.LogDebug("Card Object Null");
                return;
            }
            // ExceedLimit, OutStandingBalance, PurchaseDebit and Mad go straight to
            // Double.parseDouble, so each must hold a numeric string. Only AvailBal is defaulted
            // to zero, through getBalance.
            limitView.setText(BusinessUtils.formatBalance(
                    Double.parseDouble(cardInfo.ExceedLimit), "VND"));
            availableLimitView.setText(BusinessUtils.formatBalance(
                    getBalance(cardInfo), "VND"));
            outstandingBalanceView.setText(BusinessUtils.formatBalance(
                    Double.parseDouble(cardInfo.OutStandingBalance), "VND"));
            purchaseDebitView.setText(BusinessUtils.formatBalance(
                    Double.parseDouble(cardInfo.PurchaseDebit), "VND"));
            minPaymentView.setText(BusinessUtils.formatBalance(
                    Double.parseDouble(cardInfo.Mad), "VND"));
            issueDateView2.setText(cardInfo.OpenDate);
            cardNoView.setText(cardInfo.AcctNo);
            CreditRegisterUtils.setCardImg(CardServiceCreditDetail.this, cardInfo, cardImage);
            // Status "6" hides both buttons with INVISIBLE. They keep their layout space but
            // receive no taps.
            if (cardInfo.Status.equals("6")) {
                limitButton.setVisibility(View.INVISIBLE);
                payButton.setVisibility(View.INVISIBLE);
            }
            // Loads the whole history with "ALL", where the debit screen starts with "LAST5".
            loadTransactions("ALL");
        }
    }

    /**
     * A null or empty AvailBal becomes 0.0. For example, "" gives 0.0 and "2500000" gives
     * 2500000.0, while any other non-numeric text throws NumberFormatException.
     */
    private double getBalance(CardInfo card) {
        String bal = !TextUtils.isEmpty(card.AvailBal) ? card.AvailBal : "0";
        return Double.parseDouble(bal);
    }

    /**
     * The base class sees every click first. The auth method is then read once and shared by both
     * button branches.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle extras;
        int authMethod = BusinessUtils.getAuthMethod(this);
        switch (v.getId()) {
            case R.id.btHanMuc:
                // Users on the basic auth method get an alert, and the return skips the navigation
                // below.
                if (authMethod == AppConst.AUTH_METHOD_MBASIC) {
                    DialogMessage dialog = new DialogMessage(this, getString(R.string.app_name),
                            getString(R.string.alert_ibasic), null);
                    dialog.show();
                    return;
                }
                // Passes on the same extras that opened this screen, so the limit screen receives
                // the same card parcel.
                extras = getIntent().getExtras();
                ActivityUtils.nextActivity(this, CardChangeLimit.class, extras);
                break;
            case R.id.btThanhToan:
                if (authMethod == AppConst.AUTH_METHOD_MBASIC) {
                    DialogMessage dialog = new DialogMessage(this, getString(R.string.app_name),
                            getString(R.string.alert_ibasic), null);
                    dialog.show();
                    return;
                }

                // Payment opens through the generic StartView launcher. The launcher picks the
                // screen from the UI type string and carries this screen's extras.
                StartView sElement = new StartView();
                extras = getIntent().getExtras();
                sElement.setBundle(extras);
                sElement.setUiType("UIPayOffCreditCardBalance");
                StartViewUiType sViewUi = new StartViewUiType();
                sViewUi.startView(this, sElement);
                break;
            // Both help icons only show an informational dialog and start no navigation.
            case R.id.imgGo:
                DialogMessage dialog = new DialogMessage(CardServiceCreditDetail.this, "Sample Bank",
                        CardServiceCreditDetail.this.getString(R.string.card_detail_han_muc), null);
                dialog.show();
                break;
            case R.id.imgGo2:
                DialogMessage dialog1 = new DialogMessage(CardServiceCreditDetail.this, "Sample Bank",
                        CardServiceCreditDetail.this.getString(R.string.TK_THETINDUNG_GUIDE), null);
                dialog1.show();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.card_service_txtTitleActionBar2);
    }
}
