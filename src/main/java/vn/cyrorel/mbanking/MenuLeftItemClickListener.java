/*
 * Handles taps on the Home screen's left drawer menu, turning each menu item id into a screen
 * start, a dialog or a step into a submenu. A leaf item (one without children) is highlighted in
 * the MenuLeftAdapter, checked for network unless its id is 14, and then dispatched through one
 * switch on its id. Many cases show the alert_ibasic dialog and stop when BusinessUtils reports
 * AUTH_METHOD_MBASIC. Cases that end in break lead to a MenuLeftResetRunnable posted on Home's
 * handler. A parent item in a fixed id set goes through UiUtils.blockTransactions with a
 * MenuLeftBlockCheckListener, and any other parent replaces the adapter's data with its children.
 */
package vn.cyrorel.mbanking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.ralleza.activity.BookingHotelMainActivity;
import com.ralleza.common.VNPConstants;
import com.ralleza.config.VNPDefaultConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.activity.autobilling.AutoBilling;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.activity.gift.GiftHistoryActivity;
import vn.cyrorel.mbanking.activity.limitadjustment.LimitAdjustmentStep1Activity;
import vn.cyrorel.mbanking.activity.manager.BeneficiaryList;
import vn.cyrorel.mbanking.activity.manager.BeneficiaryListSHS;
import vn.cyrorel.mbanking.activity.niceacct.NiceAcctActivity;
import vn.cyrorel.mbanking.activity.payment.Billing;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBen;
import vn.cyrorel.mbanking.activity.payment.topupprepay.TopupPrepayMainActivity;
import vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity;
import vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity;
import vn.cyrorel.mbanking.activity.query.QueryAccount;
import vn.cyrorel.mbanking.activity.touchid.RegistrationTouchId;
import vn.cyrorel.mbanking.activity.transfer.CharityTransfer;
import vn.cyrorel.mbanking.activity.transfer.Fast247BenTransfer;
import vn.cyrorel.mbanking.activity.transfer.SelfTransfer;
import vn.cyrorel.mbanking.activity.utility.AirportLoungeActivity;
import vn.cyrorel.mbanking.activity.utility.ChangeLanguage;
import vn.cyrorel.mbanking.activity.utility.ChangePass;
import vn.cyrorel.mbanking.activity.utility.ExchangeRate;
import vn.cyrorel.mbanking.activity.utility.Faq;
import vn.cyrorel.mbanking.activity.utility.FavMenu;
import vn.cyrorel.mbanking.activity.utility.Inbox;
import vn.cyrorel.mbanking.activity.utility.IntroFriend;
import vn.cyrorel.mbanking.activity.utility.MGMWebViewActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenManagementActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.activity.utility.NotificationSettingsActivity;
import vn.cyrorel.mbanking.activity.utility.Promotion;
import vn.cyrorel.mbanking.activity.utility.RewardActivity;
import vn.cyrorel.mbanking.activity.utility.SavingRate;
import vn.cyrorel.mbanking.activity.utility.SelectDefaultAccount;
import vn.cyrorel.mbanking.adapter.MenuLeftAdapter;
import vn.cyrorel.mbanking.config.ListAPI;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.HomeController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.StartView;
import vn.cyrorel.mbanking.utility.StartViewUiType;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Package-private listener bound to one Home; the helper listeners and the runnable it creates are
 * given this listener rather than Home itself.
 */
class MenuLeftItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Context for every dialog, preference read and activity start below, and the owner of the
     * drawer layout, handler and header views used here; it is final, so one listener serves one
     * Home for its whole life.
     */
    public final Home home;

    /**
     * Needs a non-null Home, since every branch dereferences it and the constructor does not check
     * it.
     */
    MenuLeftItemClickListener(Home home) {
        super();
        this.home = home;
    }

    /**
     * Picks one of three paths from the item's hasChild flag and id; rowId and itemView are not
     * read.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        // The list's adapter must be a HeaderViewListAdapter wrapping a MenuLeftAdapter, or these
        // casts throw ClassCastException. The inner adapter holds selectedIndex and the current
        // level of items.
        MenuLeftAdapter adapter = (MenuLeftAdapter)((HeaderViewListAdapter)parent.getAdapter()).getWrappedAdapter();
        // Looked up through the header-aware list; a null item ends the tap with no change to the
        // highlight or the list.
        MenuLeftItem item = (MenuLeftItem)parent.getItemAtPosition(position);
        if(item == null) {
            return;
        }

        // Read once here and tested by most cases below; case 118 reads it again before deciding.
        int authMethod = BusinessUtils.getAuthMethod(this.home);
        Utils.showLog("onItemClick B", "item.id: " + item.id);
        // One bundle per tap. Only the beneficiary cases and ChangePass put an extra in it, each
        // exactly one key, so no case sees another case's extras.
        Bundle bundle = new Bundle();
        if(!item.hasChild) {
            // The highlight is set and redrawn before any check, so the row stays highlighted even
            // when the network check or an auth dialog returns early.
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
            // The exit item, id 14, is the only leaf that reaches the switch without the network
            // check.
            if(item.id != 14) {
                // When checkNetworkDisconnect returns false, the tap ends here: no case runs and
                // no delayed reset is posted.
                if(!UiUtils.checkNetworkDisconnect(this.home)) {
                    return;
                }
            }

            // Used only by the cases that open a screen by ui type through StartViewUiType; it
            // carries Home's drawer layout along with the ui type.
            StartView startView = new StartView();
            startView.setDrawerLayout(this.home.mDrawerLayout);
            // Ids are matched exactly. An id with no case does nothing here and still reaches the
            // delayed post below. Cases that return keep the highlight set above and skip that
            // post.
            switch(item.id) {
                case 4: {
                    // A stored country equal to NATIONAL gets a warning, and the break then posts
                    // the reset. A null or any other value opens online savings and returns.
                    String country = Preference.getInstance(this.home).getString(Preference.KEY_CUSTOMER_COUNTRY);
                    if((country != null) && (country.equals("NATIONAL"))) {
                        new DialogMessage(this.home, this.home.getResources().getString(R.string.dialogTitle_info), this.home.getResources().getString(R.string.saving_country_exception_warning), null).show();
                    }
                    else {
                        startView.setUiType("UIOnlineSavings");
                        new StartViewUiType().startView(this.home, startView);
                        return;
                    }

                    break;
                }
                case 7: {
                    // ActivityUtils.nextActivity starts the given class from Home. Plain launches
                    // like this one end in break, so the reset runnable follows them.
                    ActivityUtils.nextActivity(this.home, CardService.class);
                    break;
                }
                case 10: {
                    try {
                        // Sharing uses a plain-text SEND intent. Any exception from building or
                        // starting it is caught, so the tap still reaches the delayed post.
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", "Example Bank Mobile");
                        // The shared text is the app_share string with the store address and two
                        // newlines appended.
                        shareIntent.putExtra("android.intent.extra.TEXT", this.home.getString(R.string.app_share) + "https://play.google.com/store/apps/details?id=vn.cyrorel.mbanking \n\n");
                        // createChooser makes the system show an app picker each time, even when
                        // the user has set a default share target.
                        this.home.startActivity(Intent.createChooser(shareIntent, "Choose..."));
                    }
                    catch(Exception e) {
                        e.toString();
                    }

                    break;
                }
                case 100: {
                    ActivityUtils.nextActivity(this.home, CreateQRDeviceActivity.class);
                    break;
                }
                case 101: {
                    ActivityUtils.nextActivity(this.home, MGMWebViewActivity.class);
                    break;
                }
                case 12: {
                    ActivityUtils.nextActivity(this.home, Faq.class);
                    break;
                }
                case 17: {
                    ActivityUtils.nextActivity(this.home, IntroFriend.class);
                    break;
                }
                case 86: {
                    ActivityUtils.nextActivity(this.home, AirportLoungeActivity.class);
                    break;
                }
                case 199: {
                    // The event key is passed through unchanged before the account query screen
                    // starts. Cases 200, 302 and 165 log the same way with their own keys.
                    AppConst.logEventWithUserId(this.home, "wyj0z5");
                    ActivityUtils.nextActivity(this.home, QueryAccount.class);
                    break;
                }
                case 15: {
                    ActivityUtils.nextActivity(this.home, RewardActivity.class);
                    break;
                }
                case 9: {
                    // Opens the same screen as case 84.
                    ActivityUtils.nextActivity(this.home, Promotion.class);
                    break;
                }
                case 200: {
                    AppConst.logEventWithUserId(this.home, "rz5696");
                    ActivityUtils.nextActivity(this.home, NiceAcctActivity.class);
                    break;
                }
                case 202: {
                    // Gift giving opens by ui type and returns, so no reset is posted. Gift
                    // history (203) starts an activity and does post it.
                    startView.setUiType("UIGiveAGift");
                    new StartViewUiType().startView(this.home, startView);
                    return;
                }
                case 203: {
                    ActivityUtils.nextActivity(this.home, GiftHistoryActivity.class);
                    break;
                }
                case 13: {
                    ActivityUtils.nextActivity(this.home, Inbox.class);
                    break;
                }
                case 302: {
                    AppConst.logEventWithUserId(this.home, "qhgxp9");
                    // The page opens in whatever app handles ACTION_VIEW for the parsed URI.
                    // Unlike case 10, nothing here catches an exception from startActivity.
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setData(Uri.parse("https://cyberguard.bshc.com.vn/cyber/shb"));
                    this.home.startActivity(viewIntent);
                    break;
                }
                case 81: {
                    // The dialog's button needs no extra action
                    new DialogMessage(this.home, "Example Bank", this.home.getResources().getString(R.string.msg_function_maintain), view -> { }).show();
                    break;
                }
                case 82: {
                    ActivityUtils.nextActivity(this.home, SavingRate.class);
                    break;
                }
                case 83: {
                    ActivityUtils.nextActivity(this.home, ExchangeRate.class);
                    break;
                }
                case 84: {
                    // Opens the same screen as case 9.
                    ActivityUtils.nextActivity(this.home, Promotion.class);
                    break;
                }
                case 51: {
                    // Pattern repeated by most money-moving cases below: for AUTH_METHOD_MBASIC
                    // the alert_ibasic dialog is shown and the tap returns without the reset post;
                    // any other auth method goes on to the feature.
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        // Phone top-up opens by ui type and returns. The related cases 52 and 53
                        // start activities and break instead.
                        startView.setUiType("UITopUpYourPhone");
                        new StartViewUiType().startView(this.home, startView);
                        return;
                    }
                }
                case 52: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, OtherTopUpBen.class);
                    }

                    break;
                }
                case 53: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, TopupPrepayMainActivity.class);
                    }

                    break;
                }
                case 300: {
                    // The network was already checked before the switch, but this check is
                    // separate and shows a no-wifi dialog whose button runs
                    // MenuLeftNoNetworkListener; both paths return and skip the delayed post.
                    if(UiUtils.isNetworkAvailable(this.home)) {
                        startView.setUiType("UIOnlineLoan");
                        new StartViewUiType().startView(this.home, startView);
                    }
                    else {
                        new DialogMessage(this.home, "Example Bank", this.home.getResources().getString(R.string.alert_NoWifi), new MenuLeftNoNetworkListener(this)).show();
                    }

                    return;
                }
                case 14: {
                    // The token popup flag is cleared before the exit confirmation, so the popup
                    // is not offered while the dialog is open; the yes action is handled by
                    // MenuLeftExitConfirmListener.
                    HomeController.checkShowTokenPopup = false;
                    new DialogYesNo(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_exit), null, new MenuLeftExitConfirmListener(this)).show();
                    return;
                }
                case 161: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, Billing.class);
                    }

                    break;
                }
                case 61: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        // Cases 61 to 69 differ only in the KEY_TRANSTYPE value passed to the
                        // beneficiary screen, and case 64 also uses BeneficiaryListSHS.
                        bundle.putString("KEY_TRANSTYPE", "INTRA");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 62: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "DOMESTIC_ALL");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 63: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "247_DOMESTIC");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 64: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "TOPUP_SHS_AND_SHBS");
                        // Only this case starts BeneficiaryListSHS instead of BeneficiaryList.
                        ActivityUtils.nextActivity(this.home, BeneficiaryListSHS.class, bundle);
                    }

                    break;
                }
                case 65: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "TOPUP_MOBILE");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 66: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "TOPUP_OTHER");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 67: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "BILL_MOB_OTHER");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 68: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "CREDIT_PAYMENT");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 69: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        bundle.putString("KEY_TRANSTYPE", "TOPUP_PREPAID_CARD");
                        ActivityUtils.nextActivity(this.home, BeneficiaryList.class, bundle);
                    }

                    break;
                }
                case 162: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, AutoBilling.class);
                    }

                    break;
                }
                case 163: {
                    // Movie tickets: the same licence keys and config steps as the hotel (165),
                    // then the movie SDK's first screen.
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    // The builder receives the movie licence constant as is, the stored user name,
                    // the two licence constants decoded with flag 2 (Base64.NO_WRAP) as token and
                    // bank token, and the alias as customer name. The language is VN only when the
                    // stored setting equals vi; otherwise it is EN.
                    com.brarador.vexemphim.config.VXPDefaultConfig.VXPConfigBuilder movieConfig = new com.brarador.vexemphim.config.VXPDefaultConfig.VXPConfigBuilder(ListAPI.KEY_LICENSE_VNPAY_VE_XEM_PHIM_OTT, Preference.getInstance(this.home).getString(Preference.KEY_USERNAME))
                            .setToken(new String(Base64.decode(ListAPI.KEY_LICENSE_VNPAY_VE_XEM_PHIM_OTT, 2)))
                            .setBankToken(new String(Base64.decode(ListAPI.KEY_LICENSE_VNPAY_VE_XEM_PHIM_BANKTOKEN, 2)))
                            .setCustomerName(Preference.getInstance(this.home).getString(Preference.KEY_USER_ALIAS))
                            .setLanguage(Preference.getInstance(this.home).getString(Preference.KEY_SETTING_LANG).equals("vi") ? com.brarador.vexemphim.common.VXPConstants.LANGUAGE.VN : com.brarador.vexemphim.common.VXPConstants.LANGUAGE.EN);
                    // A null result from build() is taken as success, and only then is the builder
                    // stored as the SDK config. When build() returns anything else, setConfig is
                    // skipped but the movie screen below still starts.
                    if(movieConfig.build() == null) {
                        com.brarador.vexemphim.config.VXPDefaultConfig.setConfig(movieConfig);
                    }
                    this.home.startActivity(new Intent(this.home, com.brarador.vexemphim.activity.VXPMainActivity.class));
                    break;
                }
                case 164: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        // Same vi test as the other SDK cases; the chosen language and the stored
                        // user name are handed to Home.startBambooTicket.
                        VMB20TicketConfig.LANGUAGE ticketLanguage = Preference.getInstance(this.home).getString(Preference.KEY_SETTING_LANG).equals("vi") ? VMB20TicketConfig.LANGUAGE.VN : VMB20TicketConfig.LANGUAGE.EN;
                        Home.startBambooTicket(this.home, ticketLanguage, Preference.getInstance(this.home).getString(Preference.KEY_USERNAME));
                    }

                    break;
                }
                case 165: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        String userName = Preference.getInstance(this.home).getString(Preference.KEY_USERNAME);
                        String userAlias = Preference.getInstance(this.home).getString(Preference.KEY_USER_ALIAS);
                        // The test is written the other way round from case 164, but the mapping
                        // is the same: vi gives VN, anything else gives EN.
                        VNPConstants.LANGUAGE hotelLanguage = !Preference.getInstance(this.home).getString(Preference.KEY_SETTING_LANG).equals("vi") ? VNPConstants.LANGUAGE.EN : VNPConstants.LANGUAGE.VN;
                        // Both tokens come from the same licence constants that case 163 decodes,
                        // using flag 2 (Base64.NO_WRAP). new String decodes the bytes with the
                        // platform default charset.
                        String ottToken = new String(Base64.decode(ListAPI.KEY_LICENSE_VNPAY_VE_XEM_PHIM_OTT, 2));
                        String bankToken = new String(Base64.decode(ListAPI.KEY_LICENSE_VNPAY_VE_XEM_PHIM_BANKTOKEN, 2));
                        // Starts from the hotel licence constant, the user name and two fixed
                        // identity strings, then chains the OTT token, language, money format
                        // FORMAT_2, bank token and the alias as full name.
                        VNPDefaultConfig.VNPConfigBuilder configBuilder = new VNPDefaultConfig.VNPConfigBuilder(ListAPI.KEY_LICENSE_VNPAY_HOTEL_BOOKING, userName, "SHB", "SHB").setOttToken(ottToken).setLanguage(hotelLanguage).setTypeMoneyFormat(VNPConstants.TYPE_MONEY.FORMAT_2).setBankToken(bankToken).setCustomerFullName(userAlias);
                        // A non-null Error means the builder was not accepted, so setConfig is
                        // skipped. In both outcomes the event is logged and the booking screen
                        // starts.
                        Error buildError = configBuilder.build();
                        if(buildError != null) {
                            buildError.toString();
                        }
                        else {
                            VNPDefaultConfig.setConfig(configBuilder);
                        }

                        AppConst.logEventWithUserId(this.home, "vrx8q1");
                        this.home.startActivity(new Intent(this.home, BookingHotelMainActivity.class));
                    }

                    break;
                }
                case 31: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, SelfTransfer.class);
                    }

                    break;
                }
                case 32: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        // Transfers 32, 33 and 35 open by ui type and return without the post.
                        // Transfers 31, 34 and 36 start activities and break.
                        startView.setUiType("UIInternalTransferSHB");
                        new StartViewUiType().startView(this.home, startView);
                        return;
                    }
                }
                case 33: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        startView.setUiType("UIInterTransferBank");
                        new StartViewUiType().startView(this.home, startView);
                        return;
                    }
                }
                case 34: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, Fast247BenTransfer.class);
                    }

                    break;
                }
                case 35: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        startView.setUiType("UISecuritiesTransfer");
                        new StartViewUiType().startView(this.home, startView);
                        return;
                    }
                }
                case 36: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, CharityTransfer.class);
                    }

                    break;
                }
                case 111: {
                    // Request code 111 is also used by FavMenu in case 115, so Home receives
                    // results from both screens under the same code.
                    ActivityUtils.nextActivityForResult(this.home, ChangeLanguage.class, 111);
                    break;
                }
                case 112: {
                    // Starts a system picker for any image type. The chosen image comes back to
                    // Home under REQUEST_CODE_GALLERY.
                    Intent pickIntent = new Intent("android.intent.action.PICK");
                    pickIntent.setType("image/*");
                    this.home.startActivityForResult(pickIntent, Home.REQUEST_CODE_GALLERY);
                    break;
                }
                case 113: {
                    // The default-account screen reports back to Home with request code 999.
                    ActivityUtils.nextActivityForResult(this.home, SelectDefaultAccount.class, 999);
                    break;
                }
                case 114: {
                    bundle.putBoolean("FROM_CHECK_LOGIN", false);
                    ActivityUtils.nextActivity(this.home, ChangePass.class, bundle);
                    break;
                }
                case 115: {
                    // Unlike case 111, which shares the request code, this case returns, so no
                    // reset is posted after FavMenu starts.
                    ActivityUtils.nextActivityForResult(this.home, FavMenu.class, 111);
                    return;
                }
                case 123: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        startView.setUiType("UIScanQRCode");
                        new StartViewUiType().startView(this.home, startView);
                        return;
                    }
                }
                case 124: {
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.app_name), this.home.getString(R.string.alert_ibasic), null).show();
                        return;
                    }
                    else {
                        ActivityUtils.nextActivity(this.home, CreateQRActivity.class);
                    }

                    break;
                }
                case 118: {
                    // Activation state comes from the native token SDK, and the auth method is
                    // read again just before the checks. MBASIC gets a warning-titled dialog. An
                    // activated app with AUTH_METHOD_MTOKEN gets the management screen. Every
                    // other combination, including an activated app with another method, goes to
                    // registration. All three outcomes break, so the reset is posted.
                    boolean appActivated = SdkNative.getInstance().checkAppActivated();
                    authMethod = BusinessUtils.getAuthMethod(this.home);
                    if(authMethod == AppConst.AUTH_METHOD_MBASIC) {
                        new DialogMessage(this.home, this.home.getString(R.string.dialogTitle_warning), this.home.getString(R.string.alert_ibasic), null).show();
                    }
                    else if((appActivated) && (authMethod == AppConst.AUTH_METHOD_MTOKEN)) {
                        Intent managementIntent = new Intent(this.home, MobileTokenManagementActivity.class);
                        // Both token screens receive POSITION set to INSIDE.
                        managementIntent.putExtra("POSITION", "INSIDE");
                        this.home.startActivity(managementIntent);
                    }
                    else {
                        Intent registerIntent = new Intent(this.home, MobileTokenRegisterActivity.class);
                        registerIntent.putExtra("POSITION", "INSIDE");
                        this.home.startActivity(registerIntent);
                    }

                    break;
                }
                case 116: {
                    ActivityUtils.nextActivity(this.home, RegistrationTouchId.class);
                    break;
                }
                case 117: {
                    // Notification settings reports back to Home with request code 117.
                    ActivityUtils.nextActivityForResult(this.home, NotificationSettingsActivity.class, 117);
                    break;
                }
                case 119: {
                    ActivityUtils.nextActivity(this.home, LimitAdjustmentStep1Activity.class);
                    break;
                }
            }

            // Runs 200 ms after most cases that end in break, including unknown ids that matched
            // no case; MenuLeftResetRunnable does the follow-up on the drawer. Cases that return
            // skip it.
            this.home.handler.postDelayed(new MenuLeftResetRunnable(this), 200L);
        }
        else if(item.id == 3 || item.id == 5 || item.id == 16 || item.id == 20 || item.id == 4 || item.id == 201) {
            // Parents with ids 3, 5, 16, 20, 4 or 201 take this gated path. A StartView gets a ui
            // type only for id 4 and, unlike the leaf path, no drawer layout before it goes to
            // blockTransactions. The highlight and the list are left unchanged here.
            StartView blockedView = new StartView();
            switch(item.id) {
                case 4: {
                    blockedView.setUiType("UIOnlineSavings");
                    break;
                }
                case 300: {
                    blockedView.setUiType("UIOnlineLoan");
                    break;
                }
            }

            // MenuLeftBlockCheckListener gets the item and the adapter so it can carry on with
            // this item once blockTransactions calls it back.
            UiUtils.blockTransactions(this.home, blockedView, new MenuLeftBlockCheckListener(this, item, adapter));
        }
        else {
            // The header shows the parent's title while its children are listed.
            this.home.headerLeftDrawer.setVisibility(View.VISIBLE);
            // The header title is the item's content in the stored language, falling back to vi
            // when no language is stored.
            this.home.txtHeaderLeftDrawer.setText(item.getContent(Preference.getInstance(this.home).getString(Preference.KEY_SETTING_LANG, "vi")));
            // No child starts highlighted, since -1 matches no row. setData then replaces the
            // shown level with the item's children, so a later tap is resolved against the child
            // list.
            adapter.selectedIndex = -1;
            adapter.setData(item.childs);
        }
    }

    /**
     * Button of the maintenance notice (item 81, ClickDispatcher kind 1): the notice only informs,
     * so the tap does nothing more than close it.
     */
    static void onEmptyClick(View v) {
    }
}
