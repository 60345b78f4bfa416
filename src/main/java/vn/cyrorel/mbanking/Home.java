/*
 * Home screen Activity shown after sign-in: it builds a grid of shortcut functions from a saved
 * order, a left drawer menu read from an asset JSON file, and a three-page pager of avatar,
 * fast-balance and fast-QPay fragments. On creation it routes any pending push key stored in
 * shared preferences to a target screen. It then picks a migration, ID-expiry or biometric dialog
 * from stored timestamps and a cached identity-collection response, refreshing that response from
 * FptSdkManager when it is missing or stale. Fee-SMS and game popups come from HTTP POSTs through
 * Networking, and several prompts are limited to one showing a day by dates saved in Preference.
 * Crop and gallery results save an avatar image and restart the Activity, and a click-through
 * showcase tour walks five targets.
 */
package vn.cyrorel.mbanking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.ticketlib.Activity.VMB20MainActivity;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Utils.Constant;
import com.telviren.idg.sdk.ViewHelpers;

import eu.janmuller.android.simplecropimage.CropImage;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogBiometricProcess;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogExpiredID;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsData;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.BIOMETRIC_TYPE;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterDetailActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.migrate.DialogComingSoonSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogCountDownSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogForceUpdateSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogPlayGame;
import vn.cyrorel.mbanking.activity.migrate.GameSHBActivity;
import vn.cyrorel.mbanking.activity.news.NewListActivity;
import vn.cyrorel.mbanking.activity.news.NewsDetailActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftApproveResult;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftDetailActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftSuccessActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverdraftDataServices;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBen;
import vn.cyrorel.mbanking.activity.payment.VNPAYQRPayment;
import vn.cyrorel.mbanking.activity.utility.ChangePass;
import vn.cyrorel.mbanking.activity.utility.NotificationSettingsActivity;
import vn.cyrorel.mbanking.adapter.MainMenuNewAdapter;
import vn.cyrorel.mbanking.adapter.MenuLeftAdapter;
import vn.cyrorel.mbanking.config.ListAPI;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.HomeController;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.customview.SHBGridView;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.dialog.feesms.DialogFeeSMS;
import vn.cyrorel.mbanking.dialog.feesms.DialogNewFeeSMS;
import vn.cyrorel.mbanking.fragment.home.FragmentAvatar;
import vn.cyrorel.mbanking.fragment.home.FragmentFastBalance;
import vn.cyrorel.mbanking.fragment.home.FragmentFastQPay;
import vn.cyrorel.mbanking.fragment.utils.ParseToJSONUtil;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.model.OverdraftPendingResultResponse;
import vn.cyrorel.mbanking.model.game.ResponseShowPopup;
import vn.cyrorel.mbanking.model.sms.checkPopup.ResponseCheckPopup;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.CustomGameButton;
import vn.cyrorel.mbanking.utility.FileUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.NotificationUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.StartView;
import vn.cyrorel.mbanking.utility.StartViewUiType;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Implements OnClickListener to advance the showcase tour, and the gesture listener interface so
 * the filter built in onCreate can call back here; its onDoubleTap callback is left empty.
 */
public class Home extends AppCompatActivity implements OnClickListener, Utils_SimpleGestureFilter.SimpleGestureListener {
    /**
     * Request codes matched in onActivityResult: 60 copies a gallery pick into mFileTemp, 61
     * starts cropping directly, and 62 saves the crop as the avatar.
     */
    public static final int REQUEST_CODE_GALLERY = 60;
    public static final int REQUEST_CODE_TAKE_PICTURE = 61;
    public static final int REQUEST_CODE_CROP_IMAGE = 62;
    /**
     * Request code passed with the location permission prompt in requestLocation.
     */
    private static final int REQUEST_LOCATION_CODE = 741;
    /**
     * Id of the last showcase step; showCase handles ids 0 through 4, so the tour has five steps.
     */
    private static final int MAX_SHOWCASEID = 4;
    public LinearLayout leftDrawer;
    public LinearLayout headerLeftDrawer;
    public TextView txtHeaderLeftDrawer;
    public TextView txtVersionApp;
    public ListView leftDrawerListView;
    public DrawerLayout mDrawerLayout;
    /**
     * Shortcut items in grid order; setMainMenu fills it from the saved '#'-separated function ids
     * and refreshGridView writes the order back.
     */
    public List<MainMenuItem> mnuList = new ArrayList<>();
    public MainMenuNewAdapter myAdapter;
    /**
     * Fast-balance pager page; kept in a field so onActivityResult can reload it for request code
     * 999, and the pager adapter recreates it if it is null.
     */
    public FragmentFastBalance fragmentFastBalance = null;
    ////////////show case
    public ShowcaseView showcaseView;
    public Handler handler;
    /**
     * Scratch image file used by the gallery, camera and crop steps; it stays null when external
     * storage is not mounted.
     */
    private File mFileTemp;
    /**
     * Current showcase step, from 0 to MAX_SHOWCASEID, advanced by onClick.
     */
    private int showcaseID = 0;
    private SHBGridView gridView;
    private Utils_SimpleGestureFilter detector;
    private ViewPager mViewPager;
    private PagerAdapter mViewPagerAdapter;
    /**
     * Page count of the pager, also used as its off-screen limit, so all three fragments stay
     * alive while the user swipes.
     */
    private static final int NUM_PAGES = 3;
    private LinearLayout mIbNotify;
    private ImageView ivNotify;
    private DialogCountDownSaha dialogCountDownSaha;
    private DialogComingSoonSaha dialogComingSoonSaha;
    private DialogForceUpdateSaha dialogForceUpdateSaha;
    /**
     * Starts true and is cleared by handleDialogShow after the first coming-soon or countdown
     * dialog, so one Activity instance shows at most one of them.
     */
    private boolean checkDialogShow = true;
    /**
     * Whole days left until forced migration, plus one; set by checkActionSaha in its countdown
     * branch and read when the countdown dialog is built.
     */
    private long diffInDaysSahaForce;
    private String token = "";
    private CustomGameButton gameButton;
    private FragmentAvatar mFragmentAvatar;
    private boolean isPlayGame = true;
    /**
     * Cached identity-collection response. checkAndCallApi loads it from Preference, and a fresh
     * FptSdkManager result replaces it. checkActionSaha, the popup dialogs and saveBioDataAdded
     * read it.
     */
    private IsCollectionResponse isDataResp = null;
    private HomeController mHomeController;
    /**
     * Pattern shared by stringToDate, currentDate and dateToString; it has day precision only, so
     * parsed values compare by calendar day.
     */
    public final String dateFormatPattern = "dd/MM/yyyy";

    /**
     * Returns the code that showPopup switches on: 1 coming soon, 2 countdown, 3 forced migration,
     * 4 to 7 identity checks, 0 nothing. The migration windows come from six stored millisecond
     * timestamps. A per-user 'specific' value is used in place of the general one when it is
     * non-zero.
     */
    private int checkActionSaha() {
        long currentMillis = System.currentTimeMillis();

        long keySahaSpecificStartAnns = Preference.getInstance(this).getLong(Preference.KEY_SAHA_SPECIFIC_START_ANNS, 0);
        long keySahaStartAnns = Preference.getInstance(this).getLong(Preference.KEY_SAHA_START_ANNS, 0);
        long keySahaSpecificStartCountdown = Preference.getInstance(this).getLong(Preference.KEY_SAHA_SPECIFIC_START_COUNTDOWN, 0);
        long keySahaStartCountdown = Preference.getInstance(this).getLong(Preference.KEY_SAHA_START_COUNTDOWN, 0);
        long keySahaSpecificForceMigrate = Preference.getInstance(this).getLong(Preference.KEY_SAHA_SPECIFIC_FORCE_MIGRATE, 0);
        long keySahaForceMigrate = Preference.getInstance(this).getLong(Preference.KEY_SAHA_FORCE_MIGRATE, 0);

        // The six values are subtracted, not compared. The result is zero when none is stored,
        // since each defaults to 0, and then the identity-check branch runs instead of the time
        // windows.
        long isExpired = keySahaSpecificStartAnns - keySahaStartAnns - keySahaSpecificStartCountdown - keySahaStartCountdown - keySahaSpecificForceMigrate - keySahaForceMigrate;
        if (isExpired == 0) {
            // No cached response yet, so there is nothing to show.
            if (isDataResp == null) {
                return 0;
            } else if (isDataResp.isExpiredCCCD()) {
                return 4;
            } else if (isDataResp.isOutDateCCCD()) {
                return 5;
            } else if (isDataResp.getData().getCheckExist().isDecisionTrue() && isDataResp.getData().isVerifyByC06No() && isDataResp.isNationalVN()) {
                return 6;
            } else if (isDataResp.getData().getCheckExist().isDecisionUnMatch() || isDataResp.getData().getCheckExist().isDecisionUnFalse()) {
                return 7;
            }
            return 0;
        } else {
            // Each boundary falls back to the general timestamp when no user-specific one is
            // stored.
            if (keySahaSpecificStartAnns == 0) {
                keySahaSpecificStartAnns = keySahaStartAnns;
            }
            if (keySahaSpecificStartCountdown == 0) {
                keySahaSpecificStartCountdown = keySahaStartCountdown;
            }
            if (keySahaSpecificForceMigrate == 0) {
                keySahaSpecificForceMigrate = keySahaForceMigrate;
            }
            // Windows are closed at the end: exactly at the countdown start it is still code 1,
            // and exactly at the forced time it is still code 2. Example: countdown at 5000, force
            // at 9000, now 6000 gives code 2.
            if (currentMillis >= keySahaSpecificStartAnns && currentMillis <= keySahaSpecificStartCountdown) {
                return 1;
            } else if (currentMillis > keySahaSpecificStartCountdown && currentMillis <= keySahaSpecificForceMigrate) {
                Date newCurrentTime = new Date(currentMillis);
                Date newForceTime = new Date(keySahaSpecificForceMigrate);
                long diff = newForceTime.getTime() - newCurrentTime.getTime();
                // TimeUnit.convert truncates, so the +1 rounds partial days up: 2.5 days left
                // gives 2, then 3; half a day left gives 0, then 1.
                diffInDaysSahaForce = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + 1;
                return 2;
            } else if (currentMillis > keySahaSpecificForceMigrate) {
                return 3;
            }
        }
        // Reached when now is before the announcement start, so no migration dialog applies yet.
        return 0;
    }

    /**
     * Fetches promo detail through PromoController behind a loading dialog and shows its HTML body
     * in a popup. The reply is a JSON array: element 0 holds RESULT with STATUS and STATUS_TEXT,
     * and element 1 holds CONTENT. A status of "00" or "0" counts as success.
     */
    private void callApiRegisterCard() {
        DialogLoading loading = new DialogLoading(this);
        loading.show();
        PromoController controller = new PromoController(this);
        controller.getPromoDetail(new CallbackCommon(this) {
            @Override
            public void onCallbackSuccess(long requestCode, String data) {
                loading.dismiss();
                // Replies with any other request code are ignored, but the loader above is still
                // dismissed.
                if (requestCode == VSDataAsync.OBTAIN_NEWS_DETAIL_REQUEST) {
                    try {
                        JSONArray jsonArr = new JSONArray(data);
                        JSONObject result = jsonArr.getJSONObject(0).getJSONObject("RESULT");
                        String status = result.getString("STATUS");
                        String statusText = result.getString("STATUS_TEXT");
                        if (status.equals("00") || status.equals("0")) {
                            String content = jsonArr.getJSONObject(1).getString("CONTENT");
                            // Prepends a style block so images shrink to the popup width and text
                            // gets a fixed 16px size and 1.5 line height.
                            String html = "<style type=\"text/css\">\n" +
                                    "img { max-width: 100% !important; width: auto; height: auto; };\n" +
                                    "span { font-size: 16px; !important;};\n" +
                                    "b{ font-size: 16px;!important;}\n" +
                                    "body{width:100%; margin:0px; padding:0px}" +
                                    "p{margin:1px 1px !important; line-height:1.5 !important;}\n" +
                                    "</style>" + content;
                            ActivityUtils.toPopUpContent(Home.this, html, "shb_register_card");
                        } else {
                            ActivityUtils.showErrMsg(Home.this, statusText);
                        }
                    } catch (Exception ex) {
                        // Any missing key or malformed array ends here and shows the generic parse
                        // error instead of the server text.
                        ActivityUtils.showErrMsg(Home.this, Utils.getStringFromID(Home.this, R.string.error_msg_parse_json));
                    }
                }
            }

            @Override
            public void onCallbackError(long requestCode, int resultCode, String errMsg) {
                // Errors only close the loader in this method.
                loading.dismiss();
            }
        });
    }

    /**
     * Routes a pending push key, saved in default shared preferences, to its screen. Most branches
     * remove PROMO_KEY and their extra keys after starting the screen, so the route fires once. A
     * missing or blank key does nothing.
     */
    private void checkPromoNoti() {
        // Marks the session as logged in for the QR wap check that onCreate runs after this method
        // returns.
        Preference.getInstance(getApplicationContext()).setBoolean("KEY_QR_WAP_IS_LOGIN", true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String promoKey = prefs.getString("PROMO_KEY", "");

        // Read before the switch because CREDIT_PUSH forwards both values and then removes them.
        Boolean remindPush = prefs.getBoolean("KEY_IS_REMIND_PUSH", false);
        String refId = prefs.getString("KEY_REF_ID", "");
        if (promoKey == null || promoKey.trim().equals(""))
            return;
        switch (promoKey) {
            case "CREDIT_CARD_OVERDUE":
            case "PUSH_INSTALLMENT_CONVERSION_REMIND":
            case "PUSH_EXIT_LIMIT":
            case "CARD_REG_ACC_AUTO_DEBIT":
                // These four keys open CardService with the key and the stored card number as
                // extras.
                Intent cardService = new Intent(this, CardService.class);
                String cardNo = prefs.getString("KEY_CARD_NO", "");
                cardService.putExtra("PROMO_KEY", promoKey);
                cardService.putExtra("KEY_CARD_NO", cardNo);
                startActivity(cardService);
                // commit() writes synchronously, so the keys are gone before this method returns.
                prefs.edit().remove("PROMO_KEY").commit();
                prefs.edit().remove("KEY_CARD_NO").commit();
                break;
            case "KEY_IS_AUTO_REGISTER":
            case "RELEASE_OD_LIMIT":
                Intent intent2 = new Intent(this, NewListActivity.class);
                // Both keys reach the news list with the same extra value, KEY_IS_AUTO_REGISTER.
                intent2.putExtra("PROMO_KEY", "KEY_IS_AUTO_REGISTER");
                startActivity(intent2);
                break;
            case "AUTO_CREATE_OD_FAIL":
                startActivity(new Intent(this, OverDraftApproveResult.class));
                prefs.edit().remove("PROMO_KEY").commit();
                break;
            case "AUTO_CREATE_OD_SUCCESS":
                // Loads the pending overdraft result asynchronously and starts the success screen
                // from it; an error does nothing.
                new OverdraftDataServices(this).getOdPendingResult(new OverdraftDataServices.OverdraftPendingResultListener() {
                    @Override
                    public void onFinish(OverdraftPendingResultResponse response) {
                        OverdraftFormData formData = new OverdraftFormData();
                        formData.fromDate = response.startDate;
                        formData.toDate = response.endDate;
                        // Locale.US forces a dot separator, and %.1f rounds half up: a rate of
                        // "7.25" becomes "7.3". A non-numeric rate or limit throws
                        // NumberFormatException inside the callback.
                        formData.interest = String.format(Locale.US, "%.1f", Double.valueOf(response.rate));
                        formData.debitLimit = Double.parseDouble(response.limit);
                        formData.cusName = response.custName;
                        Intent intent = new Intent(Home.this, OverDraftSuccessActivity.class);
                        intent.putExtra("OVERDRAFT_FORM_DATA_KEY", formData);
                        intent.putExtra("KEY_OD_ACCOUNT", response.odAccount);
                        intent.putExtra("OD", "");
                        intent.putExtra("keyRegisterCreditAble", response.registerCreditAble);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
                break;
            case "KEY_MOBILE_TOPUP":
                startActivity(new Intent(this, MobileTopUpBen.class));
                prefs.edit().remove("PROMO_KEY").commit();
                break;

            case "PUSH_GAME_INTRO":
            case "PUSH_GAME_LOGIN":
            case "PUSH_GAME_ADD_TURN":
            case "PUSH_END_GAME":
            case "PUSH_GAME_REWARD":
            case "PUSH_GAME_RESET_TURN":
            case "GAMIFICATION":
            case "KEY_GAMEMIFICATION":
                Intent intent1 = new Intent(this, GameSHBActivity.class);
                startActivity(intent1);
                prefs.edit().remove("PROMO_KEY").commit();
                break;

            case "LOAN_AMOUNT":
                // The loan screen is opened by UI type name through StartViewUiType rather than by
                // class.
                StartView startView = new StartView();
                startView.setUiType("UIOnlineLoan");
                StartViewUiType startViewUiType = new StartViewUiType();
                startViewUiType.startView(this, startView);
                prefs.edit().remove("PROMO_KEY").commit();
                break;

            case "CREDIT_PUSH":
                // Forwards the remind flag and reference id read above, then clears all three
                // keys.
                Intent intent3 = new Intent(this, CreditRegisterDetailActivity.class);
                intent3.putExtra("KEY_IS_REMIND_PUSH", remindPush);
                intent3.putExtra("KEY_REF_ID", refId);
                startActivity(intent3);
                prefs.edit().remove("PROMO_KEY").commit();
                prefs.edit().remove("KEY_IS_REMIND_PUSH").commit();
                prefs.edit().remove("KEY_REF_ID").commit();
                break;
            case "PUSH_ACT_REMIND":
                startActivity(new Intent(this, CardService.class));
                prefs.edit().remove("PROMO_KEY").commit();
                break;
            case "OD_PUSH":
            case "OD_PUSH_REMIND_1":
            case "OD_PUSH_REMIND_2":
            case "OD_PUSH_REMIND_3":
                startActivity(new Intent(this, OverDraftDetailActivity.class));
                prefs.edit().remove("PROMO_KEY").commit();
                break;

            case "CARD_SERVICES":
                // Starts the promo request and removes the key at once, before the network reply
                // arrives.
                callApiRegisterCard();
                prefs.edit().remove("PROMO_KEY").commit();
                break;
            default:
                break;
        }
    }

    //Hiển thị thông báo trên màn
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createNotification(String idNews, String idCategory) {
        try {
            // Tapping opens NewsDetailActivity with these ids; CLEAR_TOP closes activities above
            // an existing instance in the task.
            Intent resultIntent = new Intent(this, NewsDetailActivity.class);
            resultIntent.putExtra("NEWS_ID", idNews);
            resultIntent.putExtra("PARENT_ID", idCategory);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means a later call updates the extras of the
            // earlier pending intent instead of adding a new one.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            NotificationUtils notificationUtils = new NotificationUtils(this);
            NotificationCompat.Builder nb = notificationUtils.getAndroidChannelNotification("title", "body", resultPendingIntent);

            // Fixed id 101, so each new notification replaces the previous one rather than
            // stacking.
            notificationUtils.getManager().notify(101, nb.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the force-update and coming-soon dialogs, computes the action code, stores it under
     * KEY_ACTION_SAHA and shows the matching dialog. For code 2 the day count must already be set,
     * which checkActionSaha does just before.
     */
    private void showPopup() {
        dialogForceUpdateSaha = new DialogForceUpdateSaha(this);
        dialogComingSoonSaha = new DialogComingSoonSaha(this);
        int checkAction = checkActionSaha();
        Preference.getInstance(this).setInt(Preference.KEY_ACTION_SAHA, checkAction);
        switch (checkAction) {
            case 1:
                // Codes 1 and 2 go through handleDialogShow, so only the first of them per
                // Activity instance appears; code 3 shows on every call.
                handleDialogShow(checkDialogShow, () -> dialogComingSoonSaha.showDialog());
                break;
            case 2:
                handleDialogShow(checkDialogShow, () -> {
                    // Built here because the day count is known only after checkActionSaha has
                    // run.
                    dialogCountDownSaha = new DialogCountDownSaha(this, String.valueOf(diffInDaysSahaForce));
                    dialogCountDownSaha.showDialog();
                });
                break;
            case 3:
                dialogForceUpdateSaha.showDialog();
                break;
            case 4:
            case 5:
                String theKey;
                boolean isExpired = false;
                // The key is "popup4" or "popup5", and shouldShowPopup records today under it, so
                // each expiry dialog shows at most once per day.
                theKey = "popup" + checkAction;
                if (shouldShowPopup(theKey)) {
                    isExpired = true;
                }
                if (isExpired && isDataResp != null) {
                    showDialogExpiredID();
                }
                break;
            case 6:
            case 7:
                // Codes 6 and 7 have no daily limit and show on every call.
                showDialogBiometricProcess();
                break;
        }
    }

    /**
     * The notices of showPopup's first two windows as HomeRunnable runs them (0 coming soon, 1
     * countdown).
     */
    public static void showComingSoonDialog(Home home) {
        home.dialogComingSoonSaha.showDialog();
    }

    /**
     * Rebuilds the countdown dialog from the day count of the last checkActionSaha run, replacing
     * any earlier instance held in the field.
     */
    public static void showCountDownDialog(Home home) {
        home.dialogCountDownSaha = new DialogCountDownSaha(home, String.valueOf(home.diffInDaysSahaForce));
        home.dialogCountDownSaha.showDialog();
    }

    /**
     * Parses dd/MM/yyyy to local midnight. On a parse error it prints the trace and returns the
     * current instant, which keeps the time of day.
     */
    private Date stringToDate(String aDate) {
        Date stringDate = new Date();
        SimpleDateFormat simpledateformat = new SimpleDateFormat(dateFormatPattern);
        try {
            stringDate = simpledateformat.parse(aDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Formatting and then parsing drops the time of day, giving today's local midnight for
     * comparison with stringToDate results; the result is null only if that parse fails.
     */
    private Date currentDate() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(dateFormatPattern);
        String stringDate = simpledateformat.format(new Date());
        Date date = null;
        try {
            date = simpledateformat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns an empty string if formatting throws, for example on a null date.
     */
    private String dateToString(Date date) {
        String stringDate = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
            stringDate = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Returns true and records today when today differs from the stored day and is before a fixed
     * cutoff. An absent key defaults to today's string, so that check gives false and stores
     * nothing. Only an empty stored string takes the unconditional true branch.
     */
    private boolean isShowPopupSMS(Activity mActivity) {
        Preference pre = Preference.getInstance(mActivity);
        Date today = new Date();
        String todayStr = dateToString(today);
        String lastTimeShowPopup = pre.getString(Preference.KEY_LAST_TIME_SHOW_POPUP_SMS, todayStr);
        // Cutoff date: on or after it, this popup is never shown.
        Date dateDisplay = stringToDate("01/06/2024");
        if (!TextUtils.isEmpty(lastTimeShowPopup)) {
            Date lastDate = stringToDate(lastTimeShowPopup);
            Date current = currentDate();
            // Both sides are local midnights, so equality means the same calendar day.
            if (!current.equals(lastDate) && current.before(dateDisplay)) {
                saveTimeShowPopupSMS(mActivity, todayStr);
                return true;
            } else {
                return false;
            }
        } else {
            saveTimeShowPopupSMS(mActivity, todayStr);
            return true;
        }
    }

    private void saveTimeShowPopupSMS(Activity mActivity, String time) {
        Preference pre = Preference.getInstance(mActivity);
        pre.setString(Preference.KEY_LAST_TIME_SHOW_POPUP_SMS, time);
    }


    /**
     * Passes the server decision string to the dialog; isDataResp, its data and checkExist must
     * all be present.
     */
    private void showDialogBiometricProcess() {
        String decision = isDataResp.getData().getCheckExist().getDecision();
        new DialogBiometricProcess(this, getSupportFragmentManager(), decision).showDialog();

    }

    /**
     * isOutDateCCCD chooses the dialog's variant, and the expiry date text comes straight from the
     * response.
     */
    private void showDialogExpiredID() {
        boolean isExpired = isDataResp.isOutDateCCCD();
        String textDate = isDataResp.getExpiryDate();
        new DialogExpiredID(this, isExpired, textDate).showDialog();
    }

    /**
     * Shown at most once per calendar day through isShowPopupSMS.
     */
    private void showDialogNewFeeSMS() {
        if (isShowPopupSMS(this)) {
            new DialogNewFeeSMS(this).showDialog();
        }
    }

    /**
     * Asks the server whether to show the fee-SMS summary for this CIF. With status "0" and an
     * expiry time still ahead, it records today in KEY_SAVE_DAY_POPUP and shows the summary unless
     * a migration dialog is up. Any other status with no data falls back to the new-fee popup.
     */
    private void getPopupSMS() {
        String cifNo = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        HashMap<String, String> attrMap = new HashMap<>();
        attrMap.put("cif", cifNo);
        attrMap.put("ebToken", BusinessUtils.getToken(this));
        attrMap.put("channelId", "MOB");

        Networking.callApiPost(this, "https://apigw.bank.example/external_ebanking/v1/api/ebanking/get/show-popup-count-sms", new JSONObject(attrMap), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ResponseCheckPopup responseCheckPopup = new Gson().fromJson(String.valueOf(jsonObject), ResponseCheckPopup.class);
                if (responseCheckPopup.getStatus().equals("0")) {
                    // getExpTime is read as epoch milliseconds.
                    Date bundleDate = new Date(responseCheckPopup.getExpTime());
                    Date currentTime = new Date();
                    if (bundleDate.after(currentTime)) {
                        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
                        String stringDateCurrent = simpledateformat.format(currentTime);
                        // Saved before the dialog is shown, so the day counts as handled even when
                        // a migration dialog blocks the summary.
                        Preference.getInstance(Home.this).setString(Preference.KEY_SAVE_DAY_POPUP, stringDateCurrent);
                        DialogFeeSMS dialogFeeSMS = new DialogFeeSMS(Home.this, responseCheckPopup.getData().getFrDt(), responseCheckPopup.getData().getToDt(), responseCheckPopup.getData().getTotalSms(), responseCheckPopup.getData().getTotalAmount(), responseCheckPopup.getData().getIdCcomms());
                        // The three nested checks form one AND: each migration dialog is either
                        // not yet created or not showing.
                        if (dialogComingSoonSaha == null || !dialogComingSoonSaha.checkDialogShow()) {
                            if (dialogForceUpdateSaha == null || !dialogForceUpdateSaha.checkDialogShow()) {
                                if (dialogCountDownSaha == null || !dialogCountDownSaha.checkDialogShow()) {
                                    dialogFeeSMS.showDialog();
                                    // Reports the showing to the update endpoint; its replies are
                                    // ignored.
                                    updateShowPopup();
                                }
                            }
                        }
                    }
                } else {
                    // A status other than "0" with data present shows nothing.
                    if (responseCheckPopup.getData() == null) {
                        showDialogNewFeeSMS();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Posts the same cif, token and channel body as getPopupSMS to the update endpoint; both
     * callbacks are empty.
     */
    private void updateShowPopup() {
        String cifNo = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        HashMap<String, String> attrMap = new HashMap<>();
        attrMap.put("cif", cifNo);
        attrMap.put("ebToken", BusinessUtils.getToken(this));
        attrMap.put("channelId", "MOB");

        Networking.callApiPost(this, "https://apigw.bank.example/external_ebanking/v1/api/ebanking/get/update-popup-count-sms", new JSONObject(attrMap), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Reports that the user accepted the game popup; on failure it clears
     * AppConst.IS_SHOW_POPUP_GAME.
     */
    private void playedGame() {
        String cifNo = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        HashMap<String, String> attrMap = new HashMap<>();
        attrMap.put("cifNo", cifNo);
        attrMap.put("ebToken", BusinessUtils.getToken(this));
        attrMap.put("channelId", "MOB");

        Networking.callApiPostDateBilling(this, "https://apigw.bank.example/external_nhs_billing/v1/api/game/played", new JSONObject(attrMap), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onError(VolleyError error) {
                AppConst.IS_SHOW_POPUP_GAME = false;
            }
        });
    }

    /**
     * Fetches the game flags behind a loading dialog. A statusGame of ON shows the game button and
     * sets IS_SHOW_POPUP_GAME; any other value hides it and clears the flag. With statusPopup ON
     * and the popup date still ahead, a dialog offers the game. Accepting reports it, logs an
     * event and opens GameSHBActivity.
     */
    private void getShowPopupGame() {
        DialogLoading loadingDialog = new DialogLoading(this);
        loadingDialog.show();
        String cifNo = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        HashMap<String, String> attrMap = new HashMap<>();
        attrMap.put("cifNo", cifNo);
        attrMap.put("ebToken", BusinessUtils.getToken(this));
        attrMap.put("channelId", "MOB");
        Networking.callApiPostDateBilling(this, "https://apigw.bank.example/external_nhs_billing/v1/api/game/show-popup", new JSONObject(attrMap), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                loadingDialog.dismiss();
                ResponseShowPopup responseCheckPopup = new Gson().fromJson(String.valueOf(jsonObject), ResponseShowPopup.class);
                if (responseCheckPopup.getStatus().equals("0")) {
                    if (Objects.equals(responseCheckPopup.getStatusGame(), "ON")) {
                        gameButton.setVisibility(View.VISIBLE);
                        AppConst.IS_SHOW_POPUP_GAME = true;
                    } else {
                        gameButton.setVisibility(View.GONE);
                        AppConst.IS_SHOW_POPUP_GAME = false;
                    }
                    // popupDate is in seconds and is scaled to milliseconds, so "120" becomes
                    // 120000 ms after the epoch; a non-numeric value throws NumberFormatException.
                    long timestampInSeconds = Long.parseLong(responseCheckPopup.getPopupDate());
                    Date startDate = new Date();
                    Date endDate = new Date(timestampInSeconds * 1000L);
                    // Negative when now is before the popup date, which is the only case that
                    // shows the dialog.
                    int isLatePopup = startDate.compareTo(endDate);
                    if (Objects.equals(responseCheckPopup.getStatusPopup(), "ON")) {
                        if (isLatePopup < 0) {
                            new DialogPlayGame(Home.this, () -> {
                                playedGame();
                                AppConst.logEventWithUserId(Home.this, "2vez2i");
                                startGameActivity();
                                return null;
                            }).showDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                AppConst.IS_SHOW_POPUP_GAME = false;
                loadingDialog.dismiss();
            }
        });
    }

    private void startGameActivity() {
        startActivity(new Intent(this, GameSHBActivity.class));
    }

    private void requestLocation() {
        // Prompts for fine and coarse location only when fine location is not granted yet; the
        // answer arrives with REQUEST_LOCATION_CODE.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    REQUEST_LOCATION_CODE);
        }
    }

    /**
     * Returns the day that is plus days after the given epoch-millisecond time in the device zone,
     * or after today when timeStamp is 0. Example: a stamp from yesterday with plus 1 gives today.
     * Needs java.time, so it is used only on API 26 and above.
     */
    @SuppressLint("NewApi")
    private LocalDate nextDate(Long timeStamp, Long plus) {
        LocalDate localDate;
        localDate = LocalDate.now().plusDays(plus);
        if (timeStamp != 0) {
            localDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), ZoneId.systemDefault()).toLocalDate().plusDays(plus);
        }
        return localDate;
    }

    /**
     * Calendar fallback for versions below O. It copies year, month and day from the stamp onto
     * the current moment, so the current time of day is kept, then adds plus days. A zero stamp
     * just adds to now.
     */
    private Date nextDateApi24(Long timeStamp, Long plus) {
        Calendar calendar = Calendar.getInstance();
        if (timeStamp != 0) {
            Date date = new Date(timeStamp);
            // Date.getYear() counts from 1900
            int year = date.getYear() + 1900;
            int month = date.getMonth();
            int day = date.getDate();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // (int)(long) unboxes the Long before narrowing; callers pass only 0, 1 or 5.
            calendar.add(Calendar.DAY_OF_YEAR, (int) (long) plus);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, (int) (long) plus);
        }
        return calendar.getTime();
    }

    /**
     * Decides whether to use the cached identity-collection response or call FptSdkManager again.
     * An empty or UNMATCH decision, or validTime "N", always refetches. TRUE keeps the cache until
     * the day after collection, or five days after when validTime is "NULL". FALSE keeps it for
     * five days, and any other decision does nothing.
     */
    public void checkAndCallApi() {
        long timeStampCollection = Preference.getInstance(this).getLong(Preference.KEY_IS_COLLECTION_DATE_TIME, 0L);
        String dataJson = Preference.getInstance(this).getStringNormal(Preference.KEY_IS_COLLECTION_DATA, "");
        if (!TextUtils.isEmpty(dataJson)) {
            // With no cache, an empty response is used, which yields an empty decision and
            // triggers the fetch below.
            isDataResp = ParseToJSONUtil.convertJsonToObject(dataJson, IsCollectionResponse.class);
        } else {
            isDataResp = new IsCollectionResponse();
        }
        String decision;
        String validTime;
        if (isDataResp.getData() == null || isDataResp.getData().getCheckExist() == null) {
            decision = "";
        } else {
            decision = isDataResp.getData().getCheckExist().getDecision();
        }
        if (isDataResp.getValidTime() != null) {
            validTime = isDataResp.getValidTime();
        } else {
            validTime = "";
        }
        boolean isOlder;
        // java.time needs API 26, so older devices compare Date values and newer ones compare
        // LocalDate values; the Object-typed locals let one path hold either kind.
        isOlder = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        Object currentDate;
        Object nextDate;
        Object nextDatePlus90Day;
        if (isOlder) {
            currentDate = nextDateApi24(0L, 0L);
            nextDate = nextDateApi24(timeStampCollection, 1L);
            // Five days after the stored collection time; a zero stamp means five days from today.
            nextDatePlus90Day = nextDateApi24(timeStampCollection, 5L);
        } else {
            currentDate = nextDate(0L, 0L);
            nextDate = nextDate(timeStampCollection, 1L);
            nextDatePlus90Day = nextDate(timeStampCollection, 5L);
        }
        // Missing, UNMATCH or not-valid results go to the server regardless of dates.
        if (decision.equals("") || decision.equals("UNMATCH") || validTime.equals("N")) {
            callIsCollectionApi();
            return;
        }
        Object limitDate;
        switch (decision) {
            case "TRUE":
                // TRUE with validTime "NULL" keeps the cache for five days, otherwise for one day.
                limitDate = validTime.equals("NULL") ? nextDatePlus90Day : nextDate;
                break;
            case "FALSE":
                limitDate = nextDatePlus90Day;
                break;
            default:
                return;
        }
        if (isOlder) {
            // The cache is used only while the limit is strictly after today; on the limit day
            // itself the API is called. Example: TRUE, validTime "Y", collected today: the limit
            // is tomorrow, so updateUi runs from the cache. One day later the limit equals today
            // and the fetch runs.
            if (!((Date) limitDate).before((Date) currentDate) && !((Date) limitDate).equals((Date) currentDate)) {
                updateUi();
            } else {
                callIsCollectionApi();
            }
        } else {
            // Same rule with LocalDate values, which compare whole days.
            if (!((LocalDate) limitDate).isBefore((LocalDate) currentDate) && !((LocalDate) limitDate).isEqual((LocalDate) currentDate))
                updateUi();
            else callIsCollectionApi();
        }
    }

    /**
     * Fetches a fresh response. A non-null result becomes the cache, the fetch time is saved for
     * the next staleness check, and the popups update. A null result changes nothing.
     */
    private void callIsCollectionApi() {
        FptSdkManager.INSTANCE.isCollection(this, new FptSdkManager.OnCollectionSuccessListener() {
            @Override
            public void onSuccess(@Nullable IsCollectionResponse isCollectionResponse) {
                if (isCollectionResponse != null) {
                    isDataResp = isCollectionResponse;
                    saveCurrentDateTime();
                    updateUi();
                }
            }
        });
    }

    private void saveCurrentDateTime() {
        Preference.getInstance(this).setLong(Preference.KEY_IS_COLLECTION_DATE_TIME, System.currentTimeMillis());
    }

    /**
     * Shows the chosen popup, then stores the derived biometric state.
     */
    private void updateUi() {
        showPopup();
        saveBioDataAdded();
    }

    /**
     * Maps the cached response to a BIOMETRIC_TYPE name stored under KEY_BIOMETRIC_ADDED. A TRUE
     * decision becomes FALSE for a non-Vietnamese national verified by C06, UNMATCH for a
     * Vietnamese national not verified by C06, and TRUE otherwise. Other decisions use their own
     * FALSE or UNMATCH test and default to TRUE.
     */
    private void saveBioDataAdded() {
        IsData data = isDataResp.getData();
        String bioData;
        // getData() must be non-null here, and the later branches also need getCheckExist() to be
        // non-null.
        if (data.getCheckExist() != null && data.getCheckExist().isDecisionTrue()) {
            if (data.isVerifyByC06Yes() && isDataResp.isNationalOther()) {
                bioData = BIOMETRIC_TYPE.FALSE.name();
            } else if (data.isVerifyByC06No() && isDataResp.isNationalVN()) {
                bioData = BIOMETRIC_TYPE.UNMATCH.name();
            } else {
                bioData = BIOMETRIC_TYPE.TRUE.name();
            }
        } else if (data.getCheckExist().isDecisionUnFalse()) {
            bioData = BIOMETRIC_TYPE.FALSE.name();
        } else if (data.getCheckExist().isDecisionUnMatch()) {
            bioData = BIOMETRIC_TYPE.UNMATCH.name();
        } else {
            bioData = BIOMETRIC_TYPE.TRUE.name();
        }
        Preference.getInstance(this).setString(Preference.KEY_BIOMETRIC_ADDED, bioData);
    }

    /**
     * Builds a Gson that maps camelCase fields to underscore JSON keys: field cusName reads and
     * writes key cus_name.
     */
    public Gson getGsonInstance() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    /**
     * Sets up the screen in order: pending notification routing, token cleanup, status bar,
     * language, layout, controllers, background, grid, drawer and pager. Then come the identity
     * check, QR wap payment, notification settings, password-expiry warning and the daily fee-SMS
     * request.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Only launches that carry KEY_IS_CHECK_PROMO route a pending push key.
        if (bundle != null && bundle.getBoolean("KEY_IS_CHECK_PROMO", false) == true) {
            checkPromoNoti();
        }

        // One-shot flag: the biometric setup screen opens and the flag is removed, so later
        // launches skip it.
        if (Preference.getInstance(this).getBoolean(Preference.KEY_BIOMETRIC_OUT_APP, false)) {
            ActivityUtils.nextActivity(this, AddNewBiometricActivity.class);
            Preference.getInstance(this).removeKey(Preference.KEY_BIOMETRIC_OUT_APP);
        }

        String mCIF = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String checkUserToken = Preference.getInstance(this).getString(Preference.KEY_USER_ACTIVE_TOKEN_OUTSIDE);
        // If a token owner is stored (more than three characters) and differs from the signed-in
        // CIF, all existing tokens in the native SDK are deleted.
        if (checkUserToken != null && checkUserToken.length() > 3) {
            if (!checkUserToken.equals(mCIF)) {
                SdkNative.getInstance().deleteAllExistingTokens();
            }
        }
        LogUtils.LogDebug("Home-onCreate");

        // Change status bar color
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent flag must be cleared and the system-bar flag set for setStatusBarColor
        // to take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.shb_blue));

        boolean isSDPresent = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            isSDPresent = true;
        }

        // mFileTemp is assigned only here; the image steps in onActivityResult depend on it.
        if (isSDPresent) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        }


        // Defaults to "vi" and writes the value back, so the key is set from here on.
        String lang = Preference.getInstance(getApplicationContext()).getString(Preference.KEY_SETTING_LANG, "vi");
        Preference.getInstance(getApplicationContext()).setString(Preference.KEY_SETTING_LANG, lang);

        // Updates the base context's resources in place, so strings and the layout inflated next
        // by setContentView use the saved language.
        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_home);

        mFragmentAvatar = new FragmentAvatar();
        fragmentFastBalance = new FragmentFastBalance();
        mHomeController = new HomeController(this);
        mHomeController.checkNationality();

        Preference.getInstance(this).getString(Preference.KEY_NOTIFICATION_REGISTER);

        mHomeController.notificationRegister();

        // Fabric report Userid
        mHomeController.fabricLogin();


        /*set backgroud*/
        String pathFolder = getApplicationContext().getFilesDir().toString();
        // A saved background.png in the app's files, when present, replaces the root layout
        // background; ARGB_8888 keeps full color depth.
        String targetPath = pathFolder + "/background.png";
        File f = new File(targetPath);
        RelativeLayout relativeRootLayout = (RelativeLayout) findViewById(R.id.relativeRoot);

        if (f.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap b = BitmapFactory.decodeFile(targetPath, options);
            relativeRootLayout.setBackground(new BitmapDrawable(getResources(), b));
        }

        // setCustomActionBar only attaches a listener that reads mDrawerLayout and
        // leftDrawerListView at click time, so those fields can be bound later in this method.
        setCustomActionBar();
        // Fills mnuList before the adapter below wraps it.
        setMainMenu();
        handler = new Handler();

        gridView = (SHBGridView) findViewById(R.id.gridView);
        myAdapter = new MainMenuNewAdapter(this, mnuList);
        gridView.setAdapter(myAdapter);

        gameButton = findViewById(R.id.game_button);


        // A long press opens the menu-choice dialog for that grid slot; returning true stops a
        // normal click from also firing.
        gridView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int position, long arg3) {
                new Utils_Dialog_SelectMenu(Home.this,
                        getResources().getString(R.string.dialog_selectMenu), mnuList, position)
                        .show();
                return true;
            }
        });
        // Game button click
        gameButton.setOnClickListener(view -> {
            AppConst.logEventWithUserId(Home.this, "7004zj");
            startGameActivity();
        });

        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v,
                                    int position, long id) {
                // item.cls was set from MainMenuScreens.of in setMainMenu.
                MainMenuItem item = mnuList.get(position);
                Intent mainIntent = new Intent(v.getContext(), item.cls);
                v.getContext().startActivity(mainIntent);
            }
        });

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
        leftDrawerListView = (ListView) findViewById(R.id.listview_left_drawer);

        // add header to listview_left_drawer
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Adding a header makes the ListView wrap its adapter in HeaderViewListAdapter, which the
        // drawer code unwraps with getWrappedAdapter. The header is added here, before
        // setDrawerMenu sets the adapter in onResume.
        LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header_menu, null, false);
        leftDrawerListView.addHeaderView(header);
        headerLeftDrawer = (LinearLayout) header.findViewById(R.id.header_left_drawer);
        txtHeaderLeftDrawer = (TextView) header.findViewById(R.id.txtHeader_left_drawer);
        txtVersionApp = (TextView) header.findViewById(R.id.txtVerionApp);
        ImageView imgHeader = (ImageView) header.findViewById(R.id.imgHeader_left_drawer);

        // Clicking the header resets the drawer adapter and hides the header.
        headerLeftDrawer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderViewListAdapter hAdapter = (HeaderViewListAdapter) leftDrawerListView.getAdapter();
                MenuLeftAdapter adapter = (MenuLeftAdapter) hAdapter.getWrappedAdapter();
                if (adapter != null) {
                    adapter.resetData();
                    headerLeftDrawer.setVisibility(View.GONE);
                }
            }
        });

        // Locked closed, so the drawer opens through the menu button's openDrawer call, not by an
        // edge swipe.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Set the width of the side-menu
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The drawer takes four fifths of the screen width: 1080 px gives 864 px.
        int width = metrics.widthPixels * 4 / 5;
        ViewGroup.MarginLayoutParams marginLeftDrawerParams = (DrawerLayout.LayoutParams) leftDrawer
                .getLayoutParams();
        marginLeftDrawerParams.width = width;
        leftDrawer.setLayoutParams(marginLeftDrawerParams);

        leftDrawer.setClickable(true);

        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setOffscreenPageLimit(NUM_PAGES);
        mViewPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the radio indicator in step with the selected page.
                if (position == 0) {
                    radioGroup.check(R.id.radioButton);
                } else if (position == 1) {
                    radioGroup.check(R.id.radioButton2);

                    // instantiateItem returns the fragment the adapter already holds for page 1,
                    // so the spin animation plays on the visible balance page.
                    FragmentFastBalance fragmentFastBalance = (FragmentFastBalance) mViewPagerAdapter.instantiateItem(mViewPager, position);
                    if (fragmentFastBalance != null) {
                        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate);
                        fragmentFastBalance.getView().findViewById(R.id.imgFastBalanceFragmentMoney).startAnimation(rotation);
                    }
                } else if (position == 2) {
                    radioGroup.check(R.id.radioButton3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs after the pager is set up; it may show a popup right away from the cache or later
        // from the SDK callback.
        checkAndCallApi();
        mIbNotify = (LinearLayout) findViewById(R.id.ln_notify);
        ivNotify = (ImageView) findViewById(R.id.iv_notify);
        mIbNotify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConst.logEventWithUserId(Home.this, "1e9j39");
                startActivity(new Intent(Home.this, NewListActivity.class));
            }
        });

        // Created last; dispatchTouchEvent forwards every touch to it.
        detector = new Utils_SimpleGestureFilter(this, this);

        // Nếu đã login thì check qr_wap để thanh toán VNPAY Pay
        boolean isLogin = Preference.getInstance(this).getBoolean("KEY_QR_WAP_IS_LOGIN", false);
        LogUtils.LogDebug("Home-isLogin" + isLogin);
        // A stored QR wap payload is consumed once: it is cleared, then passed to the QR payment
        // screen as KEY_RESULT_OBJECT.
        if (isLogin) {
            String dataV = Preference.getInstance(this).getString("KEY_QR_WAP_DATA", null);
            ViewHelpers.logDebugConcat("Home-dataV", dataV);
            if (dataV != null) {
                Preference.getInstance(this).setString("KEY_QR_WAP_DATA", null);
                // Add data VNPAY Pay wap
                Bundle resultBundle = new Bundle();
                resultBundle.putString("KEY_RESULT_OBJECT", dataV);

                ActivityUtils.nextActivity(this, VNPAYQRPayment.class, resultBundle);
            }
        }

        boolean navigateNotifiSetting = Preference.getInstance(this).getBoolean("KEY_NAVIGATE_NOTIFI_SETTING", false);
        // Opens notification settings whenever the stored flag is true.
        if (navigateNotifiSetting) {
            ActivityUtils.nextActivity(this, NotificationSettingsActivity.class);
        }

        String expPwdDate = Preference.getInstance(this).getString(Preference.KEY_EXP_PWD_DATE, null);
        if (expPwdDate != null) {
            int expMiliSecond = UiUtils.numDayPassFromNow(expPwdDate,
                    "dd/MM/yyyy");
            // The warning shows when numDayPassFromNow returns 0 to 3 inclusive; confirming opens
            // ChangePass.
            if (expMiliSecond >= 0 && expMiliSecond <= 3) {
                new DialogYesNo(this,
                        getString(R.string.app_name),
                        String.format(getString(R.string.ALER_CHANGE_PWD), "00:00",
                                expPwdDate), null,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtils.nextActivity(Home.this, ChangePass.class);
                            }
                        }).show();
            }
        }


        // Makes the fee-SMS request once per day: getPopupSMS saves today in this same format
        // after a successful, unexpired reply, and later launches that day skip the call.
        Date today = new Date();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
        String stringDateCurrent = simpledateformat.format(today);

        String keyTimePopUp = Preference.getInstance(this).getString(Preference.KEY_SAVE_DAY_POPUP);
        boolean isShowPopupSMS = Objects.equals(keyTimePopUp, stringDateCurrent);

        if (!isShowPopupSMS) {
            getPopupSMS();
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.LogDebug("Home-onNewIntent");
    }

    @Override
    public final void onResume() {
        // Refreshes per-visit state: token popup info for non-MBASIC methods, the saved language,
        // a rebuilt drawer with its selection reset and version text, and the unread news count.
        super.onResume();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
            }
        });

        if (BusinessUtils.getAuthMethod(this) != AppConst.AUTH_METHOD_MBASIC) {
            mHomeController.getTokenPopupInfo();
        }

        String lang = Preference.getInstance(getApplicationContext()).getString(Preference.KEY_SETTING_LANG, "vi");
        Preference.getInstance(getApplicationContext()).setString(Preference.KEY_SETTING_LANG, lang);

        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Rebuilt on each resume, so labels follow the language just applied.
        setDrawerMenu();

        if (leftDrawerListView != null) {
            HeaderViewListAdapter hAdapter = (HeaderViewListAdapter) leftDrawerListView.getAdapter();
            MenuLeftAdapter adapter = (MenuLeftAdapter) hAdapter.getWrappedAdapter();
            if (adapter != null) {
                adapter.resetData();
                headerLeftDrawer.setVisibility(View.GONE);
                // Selects the first row again after the rebuild.
                adapter.selectedIndex = 0;
                adapter.notifyDataSetChanged();
            }
            // get version app
            PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pInfo != null) {
                String version = pInfo.versionName;
                if (txtVersionApp != null && getResources() != null) {
                    // Formats the version name into the localized label.
                    txtVersionApp.setText(String.format(getResources().getString(R.string.version_app_txtPhienBan), version));
                }

            }
        }

        mHomeController.getUnreadNews();
    }

    /**
     * Runs the action only while the passed flag is true, then clears the field, so later calls
     * that pass the field skip the action.
     */
    private void handleDialogShow(boolean checkDialogShow, java.lang.Runnable runnable) {
        if (checkDialogShow) {
            runnable.run();
            this.checkDialogShow = false;
        }
    }

    private void startCropImage() {
        // Opens the crop screen on mFileTemp with a 1:1 aspect; the result returns with
        // REQUEST_CODE_CROP_IMAGE.
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.LogDebug("Home-onActivityResult" + requestCode + "-" + resultCode);

        try {
            // Code 111 recreates Home by finishing this instance and starting a new one; code 999
            // reloads the balance page.
            if (requestCode == 111 && resultCode == RESULT_OK) {
                Intent intent = new Intent(Home.this, Home.class);
                finish();
                startActivity(intent);
            } else if (requestCode == 999 && resultCode == RESULT_OK) {
                if (fragmentFastBalance != null) {
                    fragmentFastBalance.loadData();
                }
            }

            // The switch runs after the checks above; codes 60 to 62 never equal 111 or 999, so at
            // most one path acts on a result.
            switch (requestCode) {
                // get image from gallery
                case REQUEST_CODE_GALLERY: {
                    try {
                        // Copies the picked content into mFileTemp so cropping works on a file
                        // path; any failure is swallowed and no crop starts.
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        startCropImage();

                    } catch (Exception e) {
                    }
                    break;
                }
                case REQUEST_CODE_TAKE_PICTURE: {
                    // Cropping starts on mFileTemp directly.
                    startCropImage();
                    break;
                }
                case REQUEST_CODE_CROP_IMAGE: {
                    String path = data.getStringExtra("image-path");
                    // A crop result without image-path is ignored.
                    if (path == null) {
                        return;
                    }
                    // Decodes the cropped file, saves it as the avatar, then recreates Home.
                    Home.this.saveToInternalStorage(BitmapFactory.decodeFile(mFileTemp.getPath()));
                    Intent intent = new Intent(Home.this, Home.class);
                    finish();
                    startActivity(intent);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the bitmap as avatar0.jpg in the private avatars directory, replacing any earlier
     * file, and returns the directory path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("avatars", MODE_PRIVATE);
        File mypath = new File(directory, "avatar0.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
            }
        }
        return directory.getAbsolutePath();
    }


    public void copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 1 KB chunks: a 2500-byte stream is written as 1024, 1024 and 452 bytes.
        // Neither stream is closed here.
        byte[] buffer = new byte[1024];
        // Read bytes and write to destination until eof
        int len = 0;
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
    }


    /**
     * Redraws the grid after mnuList changes and saves the new order as '#'-joined function ids:
     * ids 8, 4 and 12 give "8#4#12".
     */
    public void refreshGridView() {
        myAdapter.notifyDataSetChanged();
        gridView.invalidateViews();
        gridView.setAdapter(myAdapter);
        String strMainMenuArray = "";
        //reinit setting
        for (int i = 0; i < mnuList.size(); i++) {
            strMainMenuArray += mnuList.get(i).funcID + "#";
        }
        // Drops the trailing '#'. mnuList must not be empty, or the end index is -1 and substring
        // throws.
        strMainMenuArray = strMainMenuArray.substring(0, strMainMenuArray.length() - 1);
        Utils.setSettings(this, Utils.SETTING_MAINMENU_KEY, strMainMenuArray);
    }

    public void setCustomActionBar() {
        // The menu button opens the drawer and resets its list to the top level, hiding the
        // header.
        LinearLayout imgMenu = (LinearLayout) findViewById(R.id.imgMenu);
        imgMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(leftDrawer);
                HeaderViewListAdapter hAdapter = (HeaderViewListAdapter) leftDrawerListView.getAdapter();
                MenuLeftAdapter adapter = (MenuLeftAdapter) hAdapter.getWrappedAdapter();
                if (adapter != null) {
                    adapter.resetData();
                    headerLeftDrawer.setVisibility(View.GONE);
                    return;
                }
            }
        });
    }


    /**
     * Builds the drawer items from the DrawerMenu_Login.txt asset, a JSON array whose entries hold
     * an id, a parent id, Vietnamese and English text, an icon name or "null", and optional
     * children. Any parse error is printed and leaves the previous adapter in place.
     */
    public void setDrawerMenu() {
        //load menu
        try {
            ArrayList<MenuLeftItem> menuLeftItems = new ArrayList<MenuLeftItem>();
            JSONArray menuArray = new JSONArray(FileUtils.readFileFromAsset(this, "DrawerMenu_Login.txt"));
            int len = menuArray.length();
            for (int i = 0; i < len; i++) {
                MenuLeftItem item = new MenuLeftItem();
                JSONObject obj = menuArray.getJSONObject(i);
                item.id = obj.getInt("id");
                item.idParent = obj.getInt("idParent");
                item.viContent = obj.getString("vi");
                item.enContent = obj.getString("en");

                item.resIcon = -1;
                // An icon name resolves to a drawable id; getIdentifier returns 0 for an unknown
                // name.
                if (obj.getString("resId").equals("null") == true) {
                    item.resIcon = -1;
                } else {
                    String resIdName = obj.getString("resId");
                    item.resIcon = getResources().getIdentifier(
                            resIdName,
                            "drawable",
                            getPackageName()
                    );
                }

                item.hasChild = obj.getBoolean("has_child");
                item.hasSeperate = obj.getBoolean("has_seperate");
                if (item.hasChild) {

                    ArrayList<MenuLeftItem> childList = new ArrayList<MenuLeftItem>();
                    JSONArray childArray = obj.getJSONArray("childs");
                    int childArraylen = childArray.length();
                    for (int j = 0; j < childArraylen; j++) {
                        MenuLeftItem childItem = new MenuLeftItem();
                        JSONObject childObj = childArray.getJSONObject(j);
                        childItem.id = childObj.getInt("id");
                        // Children take the parent's id rather than reading one from the JSON.
                        childItem.idParent = item.id;
                        childItem.viContent = childObj.getString("vi");
                        childItem.enContent = childObj.getString("en");

                        childItem.resIcon = -1;

                        // Child 118 is renamed to the mobile token title when the token app is
                        // activated and MTOKEN is the auth method.
                        if (childItem.id == 118 && SdkNative.getInstance().checkAppActivated() && BusinessUtils.getAuthMethod(this) == AppConst.AUTH_METHOD_MTOKEN) {
                            childItem.viContent = getResources().getString(R.string.mobile_token_title);
                            childItem.enContent = getResources().getString(R.string.mobile_token_title);
                        }
                        childItem.hasChild = childObj.getBoolean("has_child");
                        // Children are kept only when the saved version setting contains "4.0.0",
                        // and child 53 is always dropped; otherwise the child list stays empty.
                        if (Preference.getInstance(this).getString(Preference.KEY_SETTING_VERSION).contains("4.0.0")) {
                            if (childItem.id != 53)
                                childList.add(childItem);
                        }
                    }

                    item.childs = childList;

                }

                // Item 100 is shown only with IS_LOGIN_V2 on and IS_2345_ENABLED off.
                if (item.id == 100) {
                    if (AppConst.IS_LOGIN_V2 && !AppConst.IS_2345_ENABLED) {
                        menuLeftItems.add(item);
                    }
                } else
                    menuLeftItems.add(item);

            }
            MenuLeftAdapter adapter = new MenuLeftAdapter(this, menuLeftItems);
            leftDrawerListView.setAdapter(adapter);

            leftDrawerListView.setOnItemClickListener(new MenuLeftItemClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes an open drawer. Otherwise a yes/no dialog confirms exit; confirming clears the
     * stored password and expiry date and returns to Login with KEY_DONT_SHOW_TOUCH_ID set.
     */
    @Override
    public void onBackPressed() {
        //if open left menu then close left menu, else proceed if user require to quit app
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {

            new DialogYesNo(this, getString(R.string.app_name), getString(R.string.alert_exit), null, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = Home.this;
                    Preference.getInstance(activity).setString(Preference.KEY_PASSWORD, null);
                    Preference.getInstance(activity).setString(Preference.KEY_EXP_PWD_DATE, null);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_DONT_SHOW_TOUCH_ID", true);
                    ActivityUtils.nextActivity(activity, Login.class, bundle);
                    activity.finish();
                }
            }).show();
        }
    }

    public void setMainMenu() {
        // Defaults to "8#4#12#10#13#14", six items. Each number indexes menuIcons and menuLabels
        // and maps to a screen class, and items are appended to mnuList.
        String savedSettingsFunc = Utils.getSettings(this, Utils.SETTING_MAINMENU_KEY, "8#4#12#10#13#14");
        String[] func = savedSettingsFunc.split("#");
        for (int i = 0; i < func.length; i++) {
            MainMenuItem item = new MainMenuItem();
            item.icon = Utils.menuIcons[Integer.parseInt(func[i])];
            item.title = Utils.menuLabels[Integer.parseInt(func[i])];
            item.funcID = Integer.parseInt(func[i]);
            item.cls = MainMenuScreens.of(item.funcID);
            mnuList.add(item);
        }
    }

    /**
     * Returns true the first time in a day for a key and records today as yyyy-MM-dd; later calls
     * that day return false.
     */
    public boolean shouldShowPopup(String theKey) {

        Preference preference = Preference.getInstance(this);

        // getting the date
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // getting the saved string from SharedPreferences
        String thePast = preference.getString(theKey, "");

        // if already shown, return
        if (currentDate.equals(thePast)) {
            return false;

        } else {
            // otherwise, saving it in phone
            preference.setString(theKey, currentDate);
            return true;
        }
    }


    //************Showcase

    public void showCase(int id) {
        // Shows the bubble for step id: 0 the menu button, 1 the first grid item's image, 2
        // R.id.mypic, 3 the page indicator, 4 the logo. Any other id leaves the target null.
        ViewTarget target = null;
        String title = "";
        String content = "";
        switch (id) {
            case 0:
                target = new ViewTarget(R.id.imgMenu,
                        this);
                title = getResources().getString(R.string.ShowCase_01_Title);
                content = getResources().getString(R.string.ShowCase_01_Content);
                break;
            case 1:
                // Step 1 needs the grid laid out with at least one child, since getChildAt(0) is
                // dereferenced.
                target = new ViewTarget(gridView.getChildAt(0)
                        .findViewById(R.id.grid_item_image));
                title = getResources().getString(R.string.ShowCase_02_Title);
                content = getResources().getString(R.string.ShowCase_02_Content);
                break;
            case 2:
                target = new ViewTarget(R.id.mypic,
                        this);
                title = getResources().getString(R.string.ShowCase_03_Title);
                content = getResources().getString(R.string.ShowCase_03_Content);
                break;
            case 3:
                target = new ViewTarget(R.id.radiogroup,
                        this);
                title = getResources().getString(R.string.ShowCase_04_Title);
                content = getResources().getString(R.string.ShowCase_04_Content);
                break;
            case 4:
                target = new ViewTarget(R.id.imgLogoSHB,
                        this);
                title = getResources().getString(R.string.ShowCase_05_Title);
                content = getResources().getString(R.string.ShowCase_05_Content);
                break;
        }
        // Hides the previous bubble, so only one is on screen.
        if (showcaseView != null)
            showcaseView.hide();
        // blockAllTouches keeps input on the tour, and this Activity's onClick moves it to the
        // next step.
        showcaseView = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setTarget(target)
                .setStyle(R.style.CustomShowcaseTheme)
                .setContentTitle(title)
                .setContentText(content)
                .setOnClickListener(this)
                .blockAllTouches().build();
    }

    @Override
    public void onClick(View v) {
        // Clicks walk ids 1 to 4; the click after step 4 resets to 0 and hides the bubble.
        if (showcaseID < MAX_SHOWCASEID) {
            showcaseID++;
            showCase(showcaseID);
        } else {
            showcaseID = 0;
            if (showcaseView != null)
                showcaseView.hide();
        }
    }


    @Override
    public void onDoubleTap() {
    }

    /**
     * Feeds each touch to the gesture filter, then dispatches it normally; the filter's result is
     * not used, so it never consumes an event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Call onTouchEvent of SimpleGestureFilter class
        this.detector.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * Wraps the base context with ViewPump, so its inflation interceptors apply to this Activity's
     * views.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Pager adapter for the avatar, fast balance and fast QPay pages.
     */
    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Page 0 reuses the avatar fragment. Page 1 reuses the shared balance fragment and reloads
         * its data each time the adapter creates the page. Page 2 is a new fragment each time.
         */
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return mFragmentAvatar;
                case 1:
                    if (fragmentFastBalance == null) {
                        fragmentFastBalance = new FragmentFastBalance();
                    }
                    fragmentFastBalance.loadData();
                    return fragmentFastBalance;
                case 2:
                    return new FragmentFastQPay();
                default:
                    // Not reached, since getCount reports three pages.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }


    /**
     * Adds nothing to QueryAsyncTask beyond passing true as its third constructor argument.
     */
    public class LogoutWorker extends QueryAsyncTask {

        public LogoutWorker(Context context, String cmd) {
            super(context, cmd, true);
        }

    }

    // drawer item 164: the flight tickets, for the signed-in user
    public static void startBambooTicket(Home home, VMB20TicketConfig.LANGUAGE langType, String ticketToken) {
        home.setUpBambooTicket(langType, ticketToken);
    }

    /**
     * Configures the ticket library from license constants, a Base64-decoded OTT token, the given
     * language and ticket token, and Roboto.ttf for both weights. It opens VMB20MainActivity with
     * request code 100 only when configure returns no error; any exception is printed.
     */
    private void setUpBambooTicket(VMB20TicketConfig.LANGUAGE langType, String ticketToken) {
        // CHECK LICENSE  BEFORE
        try {
            byte[] data = Base64.decode(ListAPI.KEY_LICENSE_VNPAY_VE_XEM_PHIM_OTT, Base64.NO_WRAP);
            String ottToken = new String(data);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto.ttf");
            VMB20TicketConfig config = new VMB20TicketConfig.VMB20TicketInputBuilder(ListAPI.KEY_LICENSE_VNPAY, ticketToken)
                    .setLanguage(langType)
                    .setBankToken(ListAPI.KEY_BANK_TOKEN)
                    .setOttToken(ottToken)
                    .setFont(Constant.FONT_STYLE.NORMAL, typeface)
                    .setFont(Constant.FONT_STYLE.BOLD, typeface)
                    .setLog(true)
                    .setNA(false)
                    .setTheme(R.style.BambooTheme)
                    .setBambo(true)
                    .setTemplate(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
                    .build();
            Error error = config.configure(Home.this, config);
            if (error == null) {
                AppConst.logEventWithUserId(Home.this, "6o0by7");
                Intent intent = new Intent(Home.this, VMB20MainActivity.class);
                startActivityForResult(intent, 100);
            } else {
                error.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accessors for the notify area views bound in onCreate; they return null before that.
     */
    public LinearLayout getIbNotify() {
        return mIbNotify;
    }

    public ImageView getIvNotify() {
        return ivNotify;
    }

}
