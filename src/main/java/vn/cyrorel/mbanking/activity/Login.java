/*
 * Builds the screen shown before sign-in. On creation it applies the saved language, fills a
 * navigation drawer from a JSON asset, sets up a three-item function grid and the token buttons,
 * and places either the plain login fragment or the activated-login fragment in the central
 * container. Two layout listeners compare the window height with the visible frame to decide
 * whether the soft keyboard is up; they then hide or show the bottom menu and tell the fragment
 * recorded in currentFragment by changeMainContent. onResume updates which token buttons are
 * visible, consumes a one-shot promotion flag from the default shared preferences, and shows the
 * update prompt built by initDialogVersion when the stored version text lacks the installed
 * version. The static helpers ending in Of forward to private instance methods, so listeners and
 * other classes can reach them.
 */
package vn.cyrorel.mbanking.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.biometric2345.data.LocalDataStorage;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogNotPerAddBiometric;
import vn.cyrorel.mbanking.activity.ekyc.OpenAcctActivity;
import vn.cyrorel.mbanking.activity.news.NewListActivity;
import vn.cyrorel.mbanking.activity.utility.ELoungueBooking;
import vn.cyrorel.mbanking.activity.utility.ExchangeRate;
import vn.cyrorel.mbanking.activity.utility.Faq;
import vn.cyrorel.mbanking.activity.utility.MobileTokenManagementActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.activity.utility.Promotion;
import vn.cyrorel.mbanking.activity.utility.SavingRate;
import vn.cyrorel.mbanking.activity.utility.VersionApp;
import vn.cyrorel.mbanking.adapter.MainMenuAdapter;
import vn.cyrorel.mbanking.adapter.MenuLeftAdapter;
import vn.cyrorel.mbanking.config.Key;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.account.LoginController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.fragment.BaseFragment;
import vn.cyrorel.mbanking.fragment.login.FragmentActiveCode;
import vn.cyrorel.mbanking.fragment.login.FragmentLogin;
import vn.cyrorel.mbanking.fragment.login.FragmentLoginActived;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.DeviceUtils;
import vn.cyrorel.mbanking.utility.FileUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Screen state lives in instance fields that onCreate fills once the layout is inflated. Most
 * listener callbacks read these fields, so each one is null until its step in onCreate has run.
 */
public class Login extends AppCompatActivity {
    /**
     * Holds the last fragment passed to changeMainContent. The keyboard listener, refreshLanguage
     * and the read-phone permission result reach it by checking its concrete type, so a fragment
     * of any other type receives none of these calls.
     */
    public Fragment currentFragment;
    public ToggleButton languageToggle;
    public TextView versionText;
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult.
     * The two must stay distinct so that each result reaches its own branch.
     */
    private static final int REQUEST_LOCATION_CODE = 741;
    private static final int REQUEST_READ_PHONE_CODE = 742;

    public FrameLayout fragmentContainer;

    public LinearLayout leftDrawer;
    public ListView leftDrawerList;
    public ImageView notifyIcon;
    public ViewGroup bottomMenu;
    public RelativeLayout rootLayout;

    public DrawerLayout mDrawerLayout;
    public MainMenuAdapter myAdapter;

    /**
     * Items shown in the function grid. setMainMenu clears and refills the list on every call, so
     * calls from refreshLanguage rebuild the grid rather than append to it.
     */
    public List<MainMenuItem> mnuList = new ArrayList<MainMenuItem>();


    private GridView gridView;
    public ImageView backgroundImage;

    /**
     * Keyboard height in pixels, computed by the container's layout listener. It is reset to 0 at
     * the start of each pass and written only when the estimate exceeds 100.
     */
    public int keyboardHeight = 0;

    /**
     * Set by the root layout listener. While it is true, every layout pass rescales the background
     * image to the root view size.
     */
    public boolean keyboardVisible;

    private LoginController mLoginController;

    public Handler handler;

    private DialogYesNo dialogYesNo;
    /**
     * Baseline gap between the root view height and the visible frame, where -1 means no layout
     * pass has run yet. The baseline never grows: a smaller or equal gap replaces it, while a
     * larger gap is read as the keyboard.
     */
    public int previousWindowHeight = -1;

    public static boolean isSingined = false;

    private Bundle mBundle;

    // Height of the on-screen navigation bar, or 0 if there is none.
    @SuppressLint("NewApi")
    private int getSoftbuttonsbarHeight() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            // Example: a real height of 2340 px against a usable height of 2214 px gives a bar of
            // 126 px. When the two heights match, or any exception occurs, 0 is returned.
            if (realHeight > usableHeight) {
                return realHeight - usableHeight;
            } else {
                return 0;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context with ViewPump so that view inflation for this activity goes
        // through its interceptors. This has to happen here, before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed does it fall
        // through to the default back handling.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = savedInstanceState;
        ActivityUtils.applyOverlay(getWindow());
        // The screen forwards to account opening only when the launch intent carries the partner
        // extra and the static deep-link string is non-empty. Clearing the string afterwards stops
        // a later creation with the same intent from forwarding again. onCreate does not return
        // here, so this screen is still built beneath the opened activity.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("KEY_INTENT_PARTNER_EKYC") != null && !Key.DEEP_LINK_NAVIGATE_STRING.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_INTENT_PARTNER_EKYC", getIntent().getExtras().getString("KEY_INTENT_PARTNER_EKYC"));
            Key.DEEP_LINK_NAVIGATE_STRING = "";
            ActivityUtils.nextActivity(this, OpenAcctActivity.class, bundle);
        }

        // Drops any stored KEY_ACTION_SAHA value on every creation of this screen.
        Preference.getInstance(this).removeKey(Preference.KEY_ACTION_SAHA);

        // When no username is saved, the notification registration value is reset to null.
        if (Preference.getInstance(Login.this).getString(Preference.KEY_USERNAME) == null) {
            Preference.getInstance(Login.this).setString(Preference.KEY_NOTIFICATION_REGISTER, null);
        }
        DeviceUtils.checkTls(this);
        // The update prompt is built here, before the layout is set, but it is only shown later
        // from onResume.
        initDialogVersion();

        try {
            // The handler is created on the main thread, so the drawer-closing runnable it posts
            // later also runs there.
            handler = new Handler();
            // The status bar colour takes effect only after system bar background drawing is
            // enabled and the translucent status flag is cleared.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(Login.this, R.color.shb_home_actionbar));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // The dp sizes are computed for debug logging only; nothing below reads them.
            float density = getResources().getDisplayMetrics().density;
            float dpHeight = outMetrics.heightPixels / density;
            float dpWidth = outMetrics.widthPixels / density;
            LogUtils.LogDebug("density: " + density);
            LogUtils.LogDebug("dpWidth: " + dpWidth);
            LogUtils.LogDebug("dpHeight: " + dpHeight);

            setContentView(R.layout.activity_login);
            // The language falls back to vi when none is stored and is written back, so the
            // preference holds a value from here on. The base context's resources are then updated
            // to that locale.
            String currentLanguage = Preference.getInstance(getApplicationContext()).getString(Preference.KEY_SETTING_LANG, "vi");
            Preference.getInstance(getApplicationContext()).setString(Preference.KEY_SETTING_LANG, currentLanguage);

            Configuration config = getBaseContext().getResources().getConfiguration();
            Locale locale = new Locale(currentLanguage);
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            notifyIcon = findViewById(R.id.iv_notify);
            // Opening the news list is logged as an analytics event before the activity starts.
            notifyIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppConst.logEvent(Login.this, "1e9j39");
                    startActivity(new Intent(Login.this, NewListActivity.class));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mLoginController = new LoginController(this);
            mDrawerLayout = findViewById(R.id.drawer_layout);
            leftDrawer = findViewById(R.id.left_drawer);
            leftDrawerList = findViewById(R.id.listview_left_drawer);
            // Cho nay 1. xu ly viec settext cho header
            LayoutInflater inflaterHeader = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // The header is inflated without a parent and added to the drawer list, which shifts
            // list positions by one. The drawer click handler copes with this by reading items
            // through the parent adapter.
            LinearLayout view = (LinearLayout) inflaterHeader.inflate(R.layout.header_menu, null, false);
            leftDrawerList.addHeaderView(view);
            LinearLayout layoutHeader = (LinearLayout) view.findViewById(R.id.header_left_drawer);
            TextView txtHeaderTitle = (TextView) view.findViewById(R.id.txtHeader_left_drawer);
            versionText = (TextView) view.findViewById(R.id.txtVerionApp);
            // If the package info cannot be found, the version label keeps its layout text;
            // otherwise versionName is formatted into the localized template.
            PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pInfo != null) {
                String version = pInfo.versionName;
                if ((versionText != null) && (getResources() != null))
                    versionText.setText(String.format(getResources().getString(R.string.version_app_txtPhienBan), version));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A background image saved in the app's files directory replaces the layout default
            // when it exists. Decoding uses ARGB_8888 for full colour depth.
            String pathBackground = getApplicationContext().getFilesDir().toString() + "/background.png";
            File imgFile = new File(pathBackground);
            backgroundImage = (ImageView) findViewById(R.id.imgBackground);
            if (imgFile.exists()) {
                BitmapFactory.Options bfOptions = new BitmapFactory.Options();
                bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bm = BitmapFactory.decodeFile(pathBackground, bfOptions);
                backgroundImage.setImageBitmap(bm);
            }
            rootLayout = (RelativeLayout) findViewById(R.id.relativeRoot);
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();

                    rootLayout.getWindowVisibleDisplayFrame(r);

                    // Example: a 2000 px root with a 1900 px visible frame gives a gap of 100,
                    // which becomes the baseline. A later frame of 1100 px gives 900, above the
                    // baseline, so the keyboard counts as shown. A return to a gap of 100 marks it
                    // hidden again.
                    int heightRoot = rootLayout.getRootView().getHeight();
                    int widthRoot = rootLayout.getRootView().getWidth();
                    int heightDiff = heightRoot - r.height();

                    if (previousWindowHeight == -1) {
                        previousWindowHeight = heightDiff;
                    } else {
                        if (heightDiff <= previousWindowHeight) {
                            // Keyboard hide
                            previousWindowHeight = heightDiff;
                            keyboardVisible = false;
                        } else {
                            if (heightDiff > (previousWindowHeight)) {
                                // Keyboard shown
                                keyboardVisible = true;
                            }
                        }
                    }
                    // While the keyboard is shown, the background matrix is copied and then
                    // replaced by a plain scale, because setScale discards whatever was copied.
                    // That scale stretches the drawable to the full root size. Example: a 1080 px
                    // wide root and a 540 px wide drawable give a horizontal scale of 2.
                    if (keyboardVisible) {
                        Matrix matrix = backgroundImage.getMatrix();
                        Matrix matrix1 = new Matrix();
                        matrix1.set(matrix);
                        float scaleWidth = widthRoot * 1.0f / backgroundImage.getDrawable().getIntrinsicWidth();
                        float scaleHeight = heightRoot * 1.0f / backgroundImage.getDrawable().getIntrinsicHeight();
                        matrix1.setScale(scaleWidth, scaleHeight);
                        backgroundImage.setImageMatrix(matrix1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomMenu = (ViewGroup) findViewById(R.id.bottomMenu);
        fragmentContainer = (FrameLayout) findViewById(R.id.myFrag);
        // A second listener, on the fragment container, estimates the keyboard height
        // independently of the one above. It drives the bottom menu and the fragment keyboard
        // callbacks.
        final ViewTreeObserver vto = fragmentContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // keyboardHeight is zeroed on every pass because it is only written when the
                    // estimate is large enough. Without the reset, a closed keyboard would keep
                    // the last open height.
                    keyboardHeight = 0;
                    Rect r = new Rect();
                    fragmentContainer.getWindowVisibleDisplayFrame(r);
                    int screenHeight = fragmentContainer.getRootView().getHeight();
                    // The gap between the full root height and the visible frame is reduced by the
                    // status bar height, read from the platform dimension, and by the navigation
                    // bar height. Example: a 2000 px screen, a 1100 px frame, a 60 px status bar
                    // and no navigation bar give 840, above the 100 px threshold, so the keyboard
                    // is treated as open.
                    int heightDifference = screenHeight - (r.bottom - r.top);
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                    if (resourceId > 0) {
                        heightDifference -= getResources().getDimensionPixelSize(resourceId);
                    }
                    int soft = getSoftButtonsBarHeightOf(Login.this);
                    heightDifference -= soft;
                    if (heightDifference > 100) {
                        keyboardHeight = heightDifference;
                    }
                    // Above 100 px, the bottom menu is hidden and the current fragment is told the
                    // keyboard is up, if it is one of the three login fragment types. Otherwise
                    // the menu returns and that fragment is told the keyboard is down. These calls
                    // run on every layout pass, not only when the state changes.
                    if (keyboardHeight > 100) {
                        bottomMenu.setVisibility(android.view.View.GONE);
                        bottomMenu.setVisibility(android.view.View.GONE);
                        if (currentFragment instanceof FragmentLoginActived) {
                            ((FragmentLoginActived) currentFragment).keyBoardShow();
                        }

                        if (currentFragment instanceof FragmentLogin) {
                            ((FragmentLogin) currentFragment).keyBoardShow();
                        }
                        if (currentFragment instanceof FragmentActiveCode) {
                            ((FragmentActiveCode) currentFragment).keyBoardShow();
                        }
                    } else {
                        bottomMenu.setVisibility(android.view.View.VISIBLE);
                        bottomMenu.setVisibility(android.view.View.VISIBLE);
                        if (currentFragment instanceof FragmentLoginActived) {
                            ((FragmentLoginActived) currentFragment).keyBoardHide();
                        }
                        if (currentFragment instanceof FragmentLogin) {
                            ((FragmentLogin) currentFragment).keyBoardHide();
                        }
                        if (currentFragment instanceof FragmentActiveCode) {
                            ((FragmentActiveCode) currentFragment).keyBoardHide();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        try {
            LinearLayout linearButtonMenu = findViewById(R.id.imgMenu);
            linearButtonMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mDrawerLayout.openDrawer(leftDrawer);
                    LogUtils.LogDebug("Click on button");
                }
            });
            // The drawer takes four fifths of the screen width; for example, 4 * 1080 / 5 gives
            // 864 px.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            int widthDevice = getResources().getDisplayMetrics().widthPixels;
            int drawerWidth = 4 * widthDevice / 5;
            // The layout params are cast to DrawerLayout.LayoutParams, so leftDrawer must be a
            // direct child of the DrawerLayout.
            ViewGroup.MarginLayoutParams maLP = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
            // change the width
            maLP.width = drawerWidth;
            // apply the changes
            leftDrawer.setLayoutParams(maLP);
            leftDrawer.setClickable(true);

            /************************
             * Set Menu chuc nang
             *************************/

            gridView = (GridView) findViewById(R.id.gridView);

            setMainMenu();

            setDrawerMenu();

            // With no stored active code, the notification icon is hidden and the plain login
            // fragment is shown. Otherwise the icon is shown and the activated-login fragment is
            // created with the launch extras, when there are any.
            if (Preference.getInstance(this).getString(Preference.KEY_ACTIVE_CODE, null) == null) {
                notifyIcon.setVisibility(View.GONE);
                Fragment firsfragment = FragmentLogin.newInstance(null);
                changeMainContent(firsfragment);
            } else {
                notifyIcon.setVisibility(View.VISIBLE);
                Fragment firsfragment;
                if (getIntent().getExtras() != null) {
                    firsfragment = FragmentLoginActived.newInstance(getIntent().getExtras());

                } else {
                    firsfragment = FragmentLoginActived.newInstance(null);
                }
                changeMainContent(firsfragment);
            }

            languageToggle = (ToggleButton) findViewById(R.id.toggleLanguage);
            // Checked means Vietnamese and unchecked means English. Each change saves the language
            // and rebuilds every label through refreshLanguage.
            languageToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        applyLanguage(Login.this, "vi");
                    } else {
                        applyLanguage(Login.this, "en");
                    }
                    refreshLanguageOf(Login.this);
                }
            });
            // The listener is attached before setChecked, so setting a state that differs from the
            // button's current one also runs the listener. setLanguage returns early when the
            // language already matches, and refreshLanguage then rebuilds the labels once more.
            if (BusinessUtils.getLanguage(Login.this).equals("en")) {
                languageToggle.setChecked(false);
                setLanguage("en");
            } else {
                languageToggle.setChecked(true);
                setLanguage("vi");
            }
            refreshLanguage();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Every creation of this screen logs a select-content analytics event, with the class
            // name as both the item id and the content type.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getClass().getName());
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.getClass().getName());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

            // The three token buttons open registration, start the token flow, or open management.
            // The register and management screens get POSITION set to OUTSIDE. initTokenControls
            // decides in onResume which of the buttons are visible.
            findViewById(R.id.btn_token_register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Login.this, MobileTokenRegisterActivity.class);
                    intent.putExtra("POSITION", "OUTSIDE");
                    startActivity(intent);
                }
            });

            findViewById(R.id.btn_get_token).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flow receives the support fragment manager and a listener. The
                    // missing-permission callback shows the biometric dialog only when local
                    // storage says it should be shown, and errors go to showDialogError.
                    GetSHBTokenFlow.getInstance(Login.this, "OUTSIDE").setFragmentManager(getSupportFragmentManager())
                            .setOutAppListener(new GetSHBTokenFlow.OutAppErrorListener() {
                                @Override
                                public void onShowDialogNotPer() {
                                    boolean isShowNotPer = LocalDataStorage.INSTANCE.isShowNotPer();
                                    if (isShowNotPer)
                                        showNotPermissionDialogOf(Login.this, isShowNotPer);
                                }
                                @Override
                                public void onError(String code, String desc) {
                                    showDialogError(code, desc);
                                }
                            }).onStart();
                }
            });

            findViewById(R.id.btn_token_management).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Login.this, MobileTokenManagementActivity.class);
                    intent.putExtra("POSITION", "OUTSIDE");
                    startActivity(intent);
                }
            });

            // Token labels are set once here and again from refreshLanguage after a language
            // change.
            setLablel();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds, but does not show, the update prompt that onResume reuses. The first click listener
     * leaves for the home screen and finishes this activity only when the force-update flag is
     * set; otherwise it does nothing. The second listener opens the store listing through a market
     * URI and falls back to the web listing when no app handles that URI.
     */
    private void initDialogVersion() {
        dialogYesNo = new DialogYesNo(this, "ExBankMobile", getString(R.string.update_content), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Preference.getInstance(Login.this).getBoolean(Preference.KEY_FORCE_UPDATE, false)) {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.setPackage(Login.this.getPackageName());
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    finish();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        // Touches outside cannot dismiss the prompt, and the key listener returns true for every
        // key, so the dialog never handles keys on its own. Back either leaves the app under a
        // forced update or cancels the prompt.
        dialogYesNo.setCanceledOnTouchOutside(false);
        dialogYesNo.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (Preference.getInstance(Login.this).getBoolean(Preference.KEY_FORCE_UPDATE, false)) {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.setPackage(Login.this.getPackageName());
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        finish();
                    } else {
                        getDialogYesNoOf(Login.this).cancel();
                    }
                }
                return true;
            }
        });
    }

    /**
     * The token buttons follow the SDK's activation state. An activated app shows get-token and
     * management and hides registration; a non-activated one does the reverse. Running this on
     * each onResume lets the buttons reflect a change of activation state on return.
     */
    private void initTokenControls() {
        try {
            // If the SDK check throws, the buttons keep their previous visibility.
            boolean isActiveApp = SdkNative.getInstance().checkAppActivated();
            if (isActiveApp) {
                findViewById(R.id.btn_token_register).setVisibility(View.GONE);
                findViewById(R.id.btn_get_token).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_token_management).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.btn_token_register).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_get_token).setVisibility(View.GONE);
                findViewById(R.id.btn_token_management).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Re-reads every localized text after a language switch: the token labels, the main grid, the
     * drawer menu, the current fragment when it is a BaseFragment, and the version label.
     * Rebuilding the grid and the drawer also recreates their adapters and click listeners.
     */
    private void refreshLanguage() {
        try {
            setLablel();
            setMainMenu();
            setDrawerMenu();

            if (currentFragment != null && (currentFragment instanceof BaseFragment))
                ((BaseFragment) currentFragment).refreshLanguage();

            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                String version = packageInfo.versionName;
                if ((versionText != null) && (getResources() != null)) {
                    versionText.setText(String.format(getResources().getString(R.string.version_app_txtPhienBan), version));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for fine and coarse location together when fine location is not yet granted. The answer
     * arrives in onRequestPermissionsResult under REQUEST_LOCATION_CODE.
     */
    private void requestLocation() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, REQUEST_LOCATION_CODE);
        }
    }

    /**
     * Each of the three labels must exist in activity_login. A null lookup here throws, and the
     * callers in onCreate and refreshLanguage absorb it in their catch blocks.
     */
    private void setLablel() {
        ((TextView) findViewById(R.id.lbl_active_token)).setText(getResources().getString(R.string.mobile_token_register_title));
        ((TextView) findViewById(R.id.lbl_get_token)).setText(getResources().getString(R.string.mobile_token_get_token));
        ((TextView) findViewById(R.id.lbl_token_manage)).setText(getResources().getString(R.string.mobile_token_management));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The overlay applied in onCreate is removed once the screen is visible again.
        ActivityUtils.hideOverlay(getWindow());
        ActivityUtils.preventProcessCasting(this, getSupportFragmentManager());
        initTokenControls();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Login.this);
        SharedPreferences.Editor edit = pref.edit();

        // PROMO_KEY works as a one-shot flag: each recognised value, compared ignoring case, is
        // removed with a synchronous commit before the news list opens. For PUSH_VOUCHER_NOTIF the
        // key is then rewritten as KEY_IS_AUTO_REGISTER, and RELEASE_OD_LIMIT is written back
        // unchanged. Both writes go through the editor created earlier, whose apply runs after the
        // removal has been committed. Any other value, including the empty default, leaves the key
        // as it is.
        String code = pref.getString("PROMO_KEY", "");

        if (code.equalsIgnoreCase("PUSH_VOUCHER_NOTIF")) {
            PreferenceManager.getDefaultSharedPreferences(Login.this).edit().remove("PROMO_KEY").commit();
            edit.putString("PROMO_KEY", "KEY_IS_AUTO_REGISTER");
            edit.apply();
            Intent intent = new Intent(Login.this, NewListActivity.class);
            startActivity(intent);
        } else if (code.equalsIgnoreCase("NOTIFY_PROMO")) {
            PreferenceManager.getDefaultSharedPreferences(Login.this).edit().remove("PROMO_KEY").commit();
            Intent intent = new Intent(Login.this, NewListActivity.class);
            startActivity(intent);
        } else if (code.equalsIgnoreCase("RELEASE_OD_LIMIT")) {
            PreferenceManager.getDefaultSharedPreferences(Login.this).edit().remove("PROMO_KEY").commit();
            edit.putString("PROMO_KEY", "RELEASE_OD_LIMIT");
            edit.apply();
            Intent intent = new Intent(Login.this,
                    NewListActivity.class);
            startActivity(intent);
        }
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The update prompt appears when the stored version text does not contain the installed
        // versionName. This is a substring test, so a stored value of 2.3.1 counts as containing
        // version 2.3. The prompt is not shown again while it is already open.
        if (pInfo != null) {
            String version = pInfo.versionName;
            if (!Preference.getInstance(this).getString(Preference.KEY_SETTING_VERSION).contains(version)) {
                if (!dialogYesNo.isShowing())
                    dialogYesNo.show();
            }
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted read-phone request does anything: it resumes fingerprint login on the
        // activated-login fragment. An empty result array, which the platform sends when a request
        // is interrupted, is ignored.
        switch (requestCode) {
            case REQUEST_READ_PHONE_CODE: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (currentFragment instanceof FragmentLoginActived) {
                        ((FragmentLoginActived) currentFragment).loginWithTouchId();
                    }
                }
                break;
            }
            case REQUEST_LOCATION_CODE: {
                if (grantResults.length > 0) {
                    int permissionCheck = grantResults[0];
                }
                break;
            }
        }
    }

    /**
     * When the permission is already granted, no request is made and onRequestPermissionsResult is
     * not called, so the caller has to handle that case itself.
     */
    public void requestReadPhone() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, REQUEST_READ_PHONE_CODE);
        }
    }

    /**
     * Saves the language and swaps the base context's locale, skipping both when the stored
     * language already matches. Views that already exist keep their text, so refreshLanguage must
     * follow to show the change.
     */
    private void setLanguage(String languageToLoad) {
        try {
            String currentLang = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG);
            if (currentLang.equals(languageToLoad))
                return;
            Preference.getInstance(this).setString(Preference.KEY_SETTING_LANG, languageToLoad);
            Configuration config = getBaseContext().getResources().getConfiguration();
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the grid's height to one item's measured height times the number of rows, so that all
     * items fit without the grid scrolling. Only item 0 is measured, so every item is assumed to
     * share its height. A grid with no more items than columns keeps a single row.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        try {
            Adapter listAdapter = gridView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            int totalHeight = 0;
            int items = listAdapter.getCount();
            int rows = 0;
            View listItem = listAdapter.getView(0, null, gridView);
            listItem.measure(0, 0);
            totalHeight = listItem.getMeasuredHeight();

            float x = 1;

            // Example with 7 items and 3 columns: 7 / 3 is 2 in integer division, and 2 % 3 is not
            // 0, so rows becomes 3 and the height is three times the item height.
            if (items > columns) {
                x = items / columns;
                rows = (int) (x + (x % columns != 0 ? 1 : 0));
                totalHeight *= rows;
            }

            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = totalHeight;
            gridView.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the two-level drawer menu from the DrawerMenu_NotLogin.txt asset. The asset is a JSON
     * array of entries holding vi and en texts, a drawable name, flags and, for entries with
     * has_child, a childs array. A JSON error stops the build and leaves the list with whatever
     * adapter it already had.
     */
    public void setDrawerMenu() {
        try {
            ArrayList<MenuLeftItem> mData = new ArrayList<MenuLeftItem>();
            JSONArray menuL1 = new JSONArray(FileUtils.readFileFromAsset(this, "DrawerMenu_NotLogin.txt"));
            int sizeL1 = menuL1.length();
            for (int i = 0; i < sizeL1; i++) {
                MenuLeftItem newItemL1 = new MenuLeftItem();
                JSONObject objL1 = menuL1.getJSONObject(i);
                newItemL1.id = objL1.getInt("id");
                newItemL1.idParent = objL1.getInt("idParent");
                newItemL1.viContent = objL1.getString("vi");
                newItemL1.enContent = objL1.getString("en");
                // The drawable is looked up by name. The literal resId value null marks an entry
                // without an icon and is stored as -1 instead.
                newItemL1.resIcon = getResources().getIdentifier(objL1.getString("resId"), "drawable", getPackageName());
                if (objL1.getString("resId").equals("null"))
                    newItemL1.resIcon = -1;
                newItemL1.hasChild = objL1.getBoolean("has_child");
                newItemL1.hasSeperate = objL1.getBoolean("has_seperate");
                if (newItemL1.hasChild) {
                    ArrayList<MenuLeftItem> listChilds = new ArrayList<MenuLeftItem>();
                    JSONArray arrChilds = objL1.getJSONArray("childs");
                    int numberChilds = arrChilds.length();
                    for (int j = 0; j < numberChilds; j++) {
                        MenuLeftItem newItemL2 = new MenuLeftItem();
                        JSONObject objL2 = arrChilds.getJSONObject(j);
                        newItemL2.id = objL2.getInt("id");
                        // Children take their parent id from the enclosing entry rather than from
                        // the JSON. Their own childs arrays are not read.
                        newItemL2.idParent = newItemL1.id;
                        newItemL2.viContent = objL2.getString("vi");
                        newItemL2.enContent = objL2.getString("en");
                        newItemL2.resIcon = getResources().getIdentifier(objL2.getString("resId"), "drawable", getPackageName());
                        if (objL2.getString("resId").equals("null"))
                            newItemL2.resIcon = -1;
                        newItemL2.hasChild = objL2.getBoolean("has_child");
                        listChilds.add(newItemL2);
                    }
                    newItemL1.childs = listChilds;
                }
                mData.add(newItemL1);
            }

            MenuLeftAdapter mAdapter = new MenuLeftAdapter(this, mData, 0);

            // Set the adapter for the list view
            leftDrawerList.setAdapter(mAdapter);

            // Set the list's click listener
            leftDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The list has a header view, so its adapter is a HeaderViewListAdapter
                        // that wraps the MenuLeftAdapter. Positions count the header, and
                        // getItemAtPosition returns null for the header, which ends the handler.
                        MenuLeftAdapter arrayAdapter = (MenuLeftAdapter) ((HeaderViewListAdapter) parent.getAdapter()).getWrappedAdapter();
                        MenuLeftItem item = (MenuLeftItem) parent.getItemAtPosition(position);
                        if (item == null)
                            return;
                        LogUtils.LogDebug("item.id: " + item.id);
                        Bundle data = new Bundle();
                        // Entries with children take no action here. For other entries the
                        // highlight moves to this position, which includes the header offset.
                        if (item.hasChild) {
                            return;
                        } else {
                            arrayAdapter.selectedIndex = position;
                            arrayAdapter.notifyDataSetChanged();
                        }
                        // Menu ids from the asset choose the action: 2 promotions, 3 share text
                        // through a chooser, 4 maintenance notice, 5 saving rates, 6 exchange
                        // rates, 7 FAQ, 8 an external web page, 9 app version, 10 lounge booking.
                        // Any other id only closes the drawer.
                        switch (item.id) {
                            case 2:
                                ActivityUtils.nextActivity(Login.this, Promotion.class);

                                break;
                            case 3:
                                try {
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");

                                    // Add data to the intent, the receiving app will decide
                                    // what to do with it.
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ExBank Mobile");
                                    String content = getString(R.string.app_share) + "https://play.google.com/store/apps/details?id=com.example.exbank \n\n";
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                                    startActivity(Intent.createChooser(shareIntent, "Choose..."));
                                } catch (Exception e) {
                                    e.toString();
                                }
                                break;

                            case 4:
                                showMaintainDialogOf(Login.this);
                                break;

                            case 5:
                                ActivityUtils.nextActivity(Login.this, SavingRate.class);

                                break;

                            case 6:
                                ActivityUtils.nextActivity(Login.this, ExchangeRate.class);

                                break;
                            case 7:
                                ActivityUtils.nextActivity(Login.this, Faq.class);
                                break;
                            case 8:
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://vietmaslow.com/vietmaslow/tim-kiem-uu-dai.html?search=&Category=&Province="));
                                startActivity(intent);
                                break;
                            case 9:
                                ActivityUtils.nextActivity(Login.this, VersionApp.class);
                                break;
                            case 10:
                                ActivityUtils.nextActivity(Login.this, ELoungueBooking.class);
                                break;
                            default:
                                break;
                        }

                        // Close the drawer after a short delay
                        try {
                            // Closing waits 200 ms after the chosen action has started and is
                            // skipped if the drawer is already closed.
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                                        mDrawerLayout.closeDrawer(Gravity.START);
                                    }
                                }
                            }, 200);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the function grid with the fixed ids 0, 1 and 2. Each id indexes Utils.menuIcons and
     * Utils.menuLabels and is kept as the item's funcID.
     */
    public void setMainMenu() {

        try {
            mnuList.clear();
            String menuHomeID = "0#1#2";

            String[] arrMenuID = menuHomeID.split("#");

            for (int i = 0; i < arrMenuID.length; i++) {
                MainMenuItem mnuItem = new MainMenuItem();

                mnuItem.icon = Utils.menuIcons[Integer.parseInt(arrMenuID[i])];
                mnuItem.title = Utils.menuLabels[Integer.parseInt(arrMenuID[i])];
                mnuItem.funcID = Integer.parseInt(arrMenuID[i]);

                mnuList.add(mnuItem);
            }

            myAdapter = new MainMenuAdapter(Login.this, mnuList);
            gridView.setAdapter(myAdapter);

            //
            // Handle Gridview Item Click Event
            //
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    MainMenuAdapter ma = (MainMenuAdapter) parent.getAdapter();
                    MainMenuItem mnuItem = (MainMenuItem) ma.getItem(position);

                    // funcID 0 shows the maintenance notice, 1 opens saving rates and 2 opens
                    // exchange rates; any other id does nothing.
                    switch (mnuItem.funcID) {
                        // Maintain
                        case 0:
                            showMaintainDialogOf(Login.this);
                            return;
                        // Saving Rate
                        case 1:
                            ActivityUtils.nextActivity(Login.this, SavingRate.class);
                            break;
                        // Exchange Rate
                        case 2:
                            ActivityUtils.nextActivity(Login.this, ExchangeRate.class);
                            break;
                    }
                }
            });

            // The grid is sized for three columns, so with the three fixed items it is one row
            // tall.
            setGridViewHeightBasedOnChildren(gridView, 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Replaces whatever sits in the myFrag container, without adding to the back stack. The
     * fragment is recorded as currentFragment right away, before the asynchronous commit has run.
     */
    public void changeMainContent(Fragment mainFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.myFrag, mainFragment);
        currentFragment = mainFragment;
        fragmentTransaction.commit();
    }

    private void showDialogNotPer(boolean isShow) {
        // The dialog is switched to its collect-failed display before it is shown.
        DialogNotPerAddBiometric dialogNotPerAddBiometric = new DialogNotPerAddBiometric(this, isShow);
        dialogNotPerAddBiometric.setDisplayCollectFailed();
        dialogNotPerAddBiometric.showDialog();
    }

    private void showMaintainDialog() {
        // The maintenance notice uses the static onMaintainClick as its click listener. That leads
        // to the empty maintainDialogClick, so this class takes no action on that click.
        new DialogMessage(this, "ExBank", getResources().getString(R.string.msg_function_maintain), Login::onMaintainClick).show();
    }

    /**
     * Only desc is displayed, since the code argument is not used, and the click listener is
     * empty.
     */
    public void showDialogError(String code, String desc) {
        new DialogMessage(this, "ExBank", desc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    // Static helpers used by the listeners above
    private static void maintainDialogClick(View clickedView) {
    }

    /**
     * These static helpers let anonymous listeners and other classes reach private instance
     * methods by passing the activity explicitly. Each one is a plain forward.
     */
    public static int getSoftButtonsBarHeightOf(final Login login) {
        return login.getSoftbuttonsbarHeight();
    }

    public static void applyLanguage(final Login login, final String languageToLoad) {
        login.setLanguage(languageToLoad);
    }

    public static void refreshLanguageOf(final Login login) {
        login.refreshLanguage();
    }

    public static void showNotPermissionDialogOf(final Login login, final boolean isShow) {
        login.showDialogNotPer(isShow);
    }

    /**
     * Used by the update prompt's key listener to cancel the prompt when no forced update is
     * pending.
     */
    public static DialogYesNo getDialogYesNoOf(final Login login) {
        return login.dialogYesNo;
    }

    public static void showMaintainDialogOf(final Login login) {
        login.showMaintainDialog();
    }

    public static void onMaintainClick(final View clickedView) {
        maintainDialogClick(clickedView);
    }
}
