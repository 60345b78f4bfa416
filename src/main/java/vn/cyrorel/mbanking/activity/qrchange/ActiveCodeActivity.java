/*
 * Runs the screen where the user enters the activation code for the phone number saved in
 * Preference. The code is sent when the confirm button is tapped, or on its own once the field
 * holds six or more characters. Either way an ActiceCodeWorker is started on the application's
 * gPool with a pipe-separated command string. On success the worker stores the CIF, token and
 * code, then opens Home, the face-change success screen, or Login followed by the password change
 * screen. The resend link runs an ActiveModeWorker, or closes the screen when no device transfer
 * id came with the intent. The shared isRequesting flag and the activeCodeTask field keep a new
 * confirm from starting while one runs, and the screen also builds a left drawer menu from an
 * asset and a language toggle that relabels the views.
 */
package vn.cyrorel.mbanking.activity.qrchange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.facechangedevice.LoginSuccessFaceChangeActivity;
import vn.cyrorel.mbanking.activity.shbmobile.ChangePWSHBMobileActivity;
import vn.cyrorel.mbanking.activity.utility.ELoungueBooking;
import vn.cyrorel.mbanking.activity.utility.ExchangeRate;
import vn.cyrorel.mbanking.activity.utility.Faq;
import vn.cyrorel.mbanking.activity.utility.Promotion;
import vn.cyrorel.mbanking.activity.utility.SavingRate;
import vn.cyrorel.mbanking.activity.utility.VersionApp;
import vn.cyrorel.mbanking.adapter.MenuLeftAdapter;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogTitleBold;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.FileUtils;
import vn.cyrorel.mbanking.utility.HttpUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class ActiveCodeActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText edtActiveCode;
    public TextView txtActiveCodeAgain;
    public TextView txt1;
    public DrawerLayout mDrawerLayout;
    public LinearLayout left_drawer;
    public ListView menuList;

    /**
     * Created once in onCreate and handed to every worker through setDialogLoading. Its cancel
     * listener, installed in refreshLanguage, clears isRequesting and cancels activeCodeTask.
     */
    public DialogLoading loadingDialog;
    /**
     * Holds the latest confirm worker only. It is cancelled and replaced each time a confirm
     * starts, and is the task the loading dialog's cancel listener stops.
     */
    public QueryAndCheckCodeAsyncTask activeCodeTask;
    public TextView txtHeader;
    public TextView txtGuide;
    public TextView txtVerionApp;
    public ToggleButton toggleLangue;
    /**
     * Set to true by a worker before its request and set back to false in onPostExecute. Both
     * confirm paths return early while it is true, so input given during a request is dropped
     * rather than queued.
     */
    public boolean isRequesting = false;
    /**
     * Built in onCreate on the main thread; setDrawerMenu's item click uses it to close the drawer
     * 200 ms after an action.
     */
    public Handler handler;
    private static final int DELAY = 60 * 1000;
    /**
     * Request code passed to requestPermissions by requestLocation, so a permission result can be
     * matched to that request.
     */
    private static final int REQUEST_LOCATION_CODE = 741;

    /**
     * Read from the intent extra "DEVICE_TRANS" and sent as ChangeDeviceTransId in both commands.
     * When it is null, String.format writes the text "null". When it is null or empty, the resend
     * link closes the screen instead.
     */
    private String deviceTransId;

    /**
     * Returns "" for null or empty input. Otherwise only the first character is uppercased and the
     * rest is left as it is, e.g. "samsung" gives "Samsung" and "Pixel" comes back unchanged.
     */
    private String capitalize(final String line) {
        if (line == null || line.length() == 0) {
            return "";
        }
        char first = line.charAt(0);
        if (Character.isUpperCase(first)) {
            return line;
        } else {
            return Character.toUpperCase(first) + line.substring(1);
        }
    }


    /**
     * Builds the DeviceName value sent with each command. The startsWith test is case-sensitive.
     * If the model already begins with the manufacturer, e.g. "Google" and "Google Pixel", only
     * the capitalized model is used, so the brand is not repeated. Otherwise, e.g. "samsung" and
     * "SM-G991B", the capitalized manufacturer, a space and the raw model go to
     * appendThreeStrings.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return ViewHelpers.appendThreeStrings(
                    new StringBuilder(),
                    capitalize(manufacturer),
                    " ",
                    model
            );
        }
    }

    /**
     * Shows the guide text again once the keyboard is hidden. The null check lets this run before
     * onCreate has bound txtGuide.
     */
    public void keyBoardHide() {
        if (txtGuide != null)
            txtGuide.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the guide text while the keyboard is up, leaving room for the input; GONE also removes
     * its space from the layout.
     */
    public void keyBoardShow() {
        if (txtGuide != null)
            txtGuide.setVisibility(View.GONE);
    }

    /**
     * Handles both the confirm button and the resend link. The username, device name, device id
     * and version are gathered up front because both commands carry the same fields.
     */
    @Override
    public void onClick(View v) {

        SHBApplication gb = SHBApplication.getInstance();
        String username = Preference.getInstance(this).getString(Preference.KEY_USERNAME);

        String deviceName = getDeviceName();
        String deviceID = AppConst.getDeviceId(this);
        String versionName = getVersionName();


        switch (v.getId()) {
            case R.id.relConfirm:
                // An empty result from fj.k shows a warning dialog and sends nothing.
                String activeCode = fj.k(edtActiveCode);
                if (TextUtils.isEmpty(activeCode)) {
                    DialogMessage d = new DialogMessage(this,
                            getResources().getString(R.string.dialogTitle_warning),
                            getString(R.string.msg_need_input_otp), null);
                    d.show();
                    return;
                }

                // The in-flight check comes after the empty check, so an empty field still gets
                // its warning while a request is running.
                if (isRequesting)
                    return;

                // Any earlier confirm task is cancelled and the field cleared before a new worker
                // is built. This keeps activeCodeTask pointing at the request whose result the
                // screen expects.
                if (activeCodeTask != null) {
                    activeCodeTask.cancel(true);
                    activeCodeTask = null;
                }
                // The second constructor argument is the literal text "NULL", given to
                // QueryAndCheckCodeAsyncTask as mCode.
                activeCodeTask = new ActiceCodeWorker(this, "NULL");
                activeCodeTask.setDialogLoading(loadingDialog);

                // Fields are written as KEY#value pairs joined by "|", with CMD first. The worker
                // later reads MOB_ACTIVE_CODE back out of this same string in handleWithSuccess,
                // so the key names must stay in step with that lookup.
                activeCodeTask.executeOnExecutor(gb.gPool, String.format("CMD#ACTIVE_MOB_CONFIRM_V2|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s|ChangeDeviceTransId#%s",
                        username,
                        activeCode,
                        deviceName,
                        deviceID,
                        versionName,
                        deviceTransId
                ));

                break;
            case R.id.txtActiveCodeAgain:
                // A new code can only be requested for a device transfer flow. Without a transfer
                // id the screen just finishes and returns to the previous one.
                if (deviceTransId != null && !deviceTransId.isEmpty()) {
                    // The PWD field carries the result of MD5.toMD5 applied to AppConst.PASSWORD,
                    // not a value typed on this screen.
                    String encPassword = MD5.toMD5(AppConst.PASSWORD);
                    // The resend worker is local and never stored in activeCodeTask. The loading
                    // dialog's cancel listener clears isRequesting but cannot cancel this task.
                    ActiveModeWorker worker = new ActiveModeWorker(this, "NULL");
                    worker.setDialogLoading(loadingDialog);
                    worker.executeOnExecutor(gb.gPool, String.format(
                            "CMD#RE_CREATE_ACTIVE_CODE|MOBILE_NO#%s|PWD#%s|DeviceName#%s|DeviceId#%s|AppVer#%s|ChangeDeviceTransId#%s"
                            , username
                            , encPassword
                            , deviceName
                            , deviceID
                            , versionName
                            , deviceTransId
                    ));

                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up this app's own package info with no flags and returns its versionName, which is
     * sent as AppVer.
     */
    private String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * The theme is set before super.onCreate and setContentView, so the layout inflates with
     * BaseAppTheme.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.BaseAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_code);


        // Must be read before any click can happen, since both commands and the resend decision
        // depend on it.
        deviceTransId = getIntent().getStringExtra("DEVICE_TRANS");


        // set event for controls in activity
        edtActiveCode = (EditText) findViewById(R.id.edtActiveCode);
        // Gives the code field focus at once; onResume repeats this after a short delay and also
        // opens the keyboard.
        edtActiveCode.requestFocus();


        txtActiveCodeAgain = (TextView) findViewById(R.id.txtActiveCodeAgain);
        UiUtils.underLines(txtActiveCodeAgain);

        txtActiveCodeAgain.setOnClickListener(this);
        LinearLayout relConfirm = (LinearLayout) findViewById(R.id.relConfirm);
        relConfirm.setOnClickListener(this);

        txt1 = (TextView) findViewById(R.id.txt1);
        txtHeader  = (TextView) findViewById(R.id.txtHeader);

        txtGuide = (TextView) findViewById(R.id.txtGuide);

        loadingDialog = new DialogLoading(this);

        TextView txtActiveCode = (TextView) findViewById(R.id.txtActiveCode);
        // The static code label is hidden; the hint on edtActiveCode, set in refreshLanguage,
        // serves instead.
        txtActiveCode.setVisibility(View.GONE);

        // Auto-submits the code while the user types, so a full code needs no tap on confirm.
        edtActiveCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try
                {
                    if (s != null) {
                        // Nothing is sent below six characters. Every later change at six or more
                        // fires again, e.g. typing a seventh character sends a second confirm
                        // unless isRequesting blocks it.
                        if (s.toString().length() < 6) return;
                    }
                    else {
                        return;
                    }

                    SHBApplication gb = SHBApplication.getInstance();
                    String username    = Preference.getInstance(ActiveCodeActivity.this).getString(Preference.KEY_USERNAME);

                    String deviceName = getDeviceName();
                    String deviceID = AppConst.getDeviceId(ActiveCodeActivity.this);
                    String versionName = getVersionName();


                    // Because ActiceCodeWorker sets the flag in onPreExecute, a change typed
                    // during a request is ignored and not retried when that request ends.
                    if (isRequesting)
                        return;
                    if (activeCodeTask != null) {
                        activeCodeTask.cancel(true);
                        activeCodeTask = null;
                    }

                    activeCodeTask = new ActiceCodeWorker(ActiveCodeActivity.this, "NULL");
                    activeCodeTask.setDialogLoading(loadingDialog);

                    // This path sends the raw Editable text, while the button path takes its value
                    // from fj.k.
                    String act = s.toString();

                    activeCodeTask.executeOnExecutor(gb.gPool, String.format("CMD#ACTIVE_MOB_CONFIRM_V2|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s|ChangeDeviceTransId#%s",
                            username,
                            act,
                            deviceName,
                            deviceID,
                            versionName,
                            deviceTransId
                    ));
                }
                catch (Exception ex)
                {
                    // Any failure while building or starting the request is only logged, so typing
                    // never brings down the screen.
                    ex.printStackTrace();
                }
            }
        });


        try
        {
            View inclueView;
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            left_drawer= (LinearLayout) findViewById(R.id.left_drawer);
            menuList = (ListView) findViewById(R.id.listview_left_drawer);

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The header is inflated with no parent and added to the list before any adapter is
            // set. From then on the list's adapter is a HeaderViewListAdapter wrapping the menu
            // adapter, and item positions include the header at position 0.
            inclueView = (LinearLayout) inflater.inflate(R.layout.header_menu,null,false);
            menuList.addHeaderView(inclueView);
            LinearLayout headerMenu = (LinearLayout) inclueView.findViewById(R.id.header_left_drawer);
            TextView txtLeftHeader = (TextView) inclueView.findViewById(R.id.txtHeader_left_drawer);
            txtVerionApp = (TextView) inclueView.findViewById(R.id.txtVerionApp);
            PackageInfo packageInfo = null;
            try {
                packageInfo = this.getPackageManager().getPackageInfo(
                        this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The version label is filled only when the package lookup succeeds; otherwise it
            // keeps its layout text.
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                if(txtVerionApp != null && getResources() != null)
                {
                    txtVerionApp.setText(String.format(getResources().getString(R.string.version_app_txtPhienBan),versionName));
                }
            }



            // A Handler made with the no-argument constructor is bound to the current thread's
            // Looper, here the main thread, so the posted drawer closes run on the UI thread.
            handler = new Handler();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }



        /**
         * MENU
         */
        try
        {
            // The menu button only opens the drawer; closing is done by the item click handler or
            // by the user.
            LinearLayout menuButton = (LinearLayout) findViewById(R.id.imgMenu);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {

                    mDrawerLayout.openDrawer(left_drawer);
                    LogUtils.LogDebug("Click on button");

                }
            });

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The drawer takes four fifths of the screen width in whole pixels, e.g. 1080 px wide
            // gives 1080 * 4 / 5 = 864 px.
            int padding = metrics.widthPixels * 4 / 5;
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) left_drawer.getLayoutParams();
            params.width = padding;
            left_drawer.setLayoutParams(params);
            left_drawer.setClickable(true);

            // Fills the drawer before the language is settled. refreshLanguage may rebuild it
            // again when the toggle's state changes.
            setDrawerMenu();

            toggleLangue = (ToggleButton) findViewById(R.id.toggleLanguage);
            // Checked means Vietnamese and unchecked means English. After the locale is saved,
            // refreshLanguage rebuilds the menu and relabels the screen.
            toggleLangue.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton menuList, boolean isChecked)
                {
                    if(isChecked == true)
                    {
                        setLanguage("vi");
                    }
                    else
                    {
                        setLanguage("en");
                    }

                    refreshLanguage();

                }
            });

            // The listener is attached first, so a setChecked that changes the toggle's state runs
            // setLanguage and refreshLanguage through it. The direct setLanguage call covers the
            // case where the state does not change. Any stored value other than "en" selects
            // Vietnamese.
            String language = BusinessUtils.getLanguage(this);
            if(language.equals("en")){
                toggleLangue.setChecked(false);
                setLanguage("en");
            } else {
                toggleLangue.setChecked(true);
                setLanguage("vi");
            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the drawer, reapplies the version text and sets every visible label from resources
     * in the current locale. It also installs the loading dialog's cancel listener, which exists
     * only once this method has run.
     */
    private void refreshLanguage()
    {
        try
        {
            setDrawerMenu();

            PackageInfo pInfo = null;
            try {
                pInfo = this.getPackageManager().getPackageInfo(
                        this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (pInfo != null) {
                String versionName = pInfo.versionName;
                if(txtVerionApp != null&&getResources() != null )
                {
                    txtVerionApp.setText(String.format(getResources().getString(R.string.version_app_txtPhienBan),versionName));
                }
            }

            edtActiveCode.setHint(getString(R.string.login_btn_active_hint));
            txtActiveCodeAgain.setText(getString(R.string.login_btn_active_send_again));
            txt1.setText(getString(R.string.login_btn_active));
            txtHeader.setText(getString(R.string.login_btn_active_home));
            txtGuide.setText(getString(R.string.login_btn_active_title));


            // When the user cancels the loading dialog, the flag is cleared and the confirm task
            // stopped. Without this, isRequesting would stay true until the task's onPostExecute
            // and block new codes.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface args0) {

                    isRequesting = false;
                    if (activeCodeTask != null) {
                        activeCodeTask.cancel(true);
                        activeCodeTask = null;
                    }
                }
            });
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for fine and coarse location together, but only when fine location is not yet granted.
     * The result arrives with REQUEST_LOCATION_CODE.
     */
    private void requestLocation() {
        // check permission to access GPS
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_CODE
            );
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (edtActiveCode != null) {
            // The 50 ms delay lets the resumed window take focus before the field is focused and
            // the keyboard is shown.
            edtActiveCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    edtActiveCode.requestFocus();
                    UiUtils.showKeyboard(ActiveCodeActivity.this, edtActiveCode);
                }
            }, 50);
        }
    }

    /**
     * Returns early when the stored language already equals lang, so the locale is only rewritten
     * on a real change. Otherwise it saves the choice, sets the JVM default Locale and updates the
     * base context's resources. Later getString calls then resolve in the new language.
     */
    private void setLanguage(String lang)
    {
        try
        {
            String strOld = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG) ;
            if(strOld.equals(lang)) return;
            Preference.getInstance(this).setString(Preference.KEY_SETTING_LANG, lang);

            Configuration config = getBaseContext().getResources().getConfiguration();

            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reads a JSON array from the asset "DrawerMenu_NotLogin.txt" into MenuLeftItem objects. Each
     * top-level object needs id, idParent, vi, en, resId, has_child and has_seperate. A missing
     * key or bad JSON throws JSONException, which is caught, leaving the list's previous adapter
     * in place.
     */
    public void setDrawerMenu() {
        try {

            JSONArray jsonArray = null;
            String fileName = "DrawerMenu_NotLogin.txt";
            jsonArray = new JSONArray(FileUtils.readFileFromAsset(this, fileName));
            int num = jsonArray.length();
            ArrayList<MenuLeftItem> objects = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                MenuLeftItem item = new MenuLeftItem();
                JSONObject json = jsonArray.getJSONObject(i);
                item.id = json.getInt("id");
                item.idParent = json.getInt("idParent");
                item.viContent = json.getString("vi");
                item.enContent = json.getString("en");

                // getIdentifier gives 0 for a name it cannot find. The literal resId "null" is
                // mapped to -1 instead, so the two cases stay distinct.
                item.resIcon  = getResources().getIdentifier(json.getString("resId"), "drawable", getPackageName());
                if (json.getString("resId").equals("null")) item.resIcon = -1;

                item.hasChild = json.getBoolean("has_child");
                item.hasSeperate = json.getBoolean("has_seperate");
                // Children carry id, vi, en, resId and has_child. Their idParent comes from the
                // enclosing item rather than the JSON, and has_seperate is not read for them.
                if (item.hasChild == true) {
                    ArrayList<MenuLeftItem> children = new ArrayList<>();
                    JSONArray jsonArrayChild = json.getJSONArray("childs");
                    int sizeChild = jsonArrayChild.length();
                    for (int j = 0; j < sizeChild; j++) {
                        MenuLeftItem m = new MenuLeftItem();
                        JSONObject jsonItem = jsonArrayChild.getJSONObject(j);
                        m.id = jsonItem.getInt("id");
                        m.idParent = item.id;
                        m.viContent = jsonItem.getString("vi");
                        m.enContent = jsonItem.getString("en");
                        m.resIcon = getResources().getIdentifier(jsonItem.getString("resId"), "drawable", getPackageName());
                        if (jsonItem.getString("resId").equals("null")) m.resIcon = -1;
                        m.hasChild = jsonItem.getBoolean("has_child");
                        children.add(m);
                    }
                    item.childs = children;
                }
                objects.add(item);
            }

            MenuLeftAdapter adapter = new MenuLeftAdapter(this, objects, 0);
            menuList.setAdapter(adapter);
            menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The list's adapter is the header wrapper, so it is unwrapped to reach
                        // the menu adapter's selectedIndex.
                        MenuLeftAdapter adap = (MenuLeftAdapter) ((HeaderViewListAdapter) parent.getAdapter()).getWrappedAdapter();
                        MenuLeftItem item = (MenuLeftItem) parent.getItemAtPosition(position);
                        // Views added with addHeaderView carry null as their data, so a tap on the
                        // header ends here.
                        if (item == null) return;

                        LogUtils.LogDebug("item.id: " + item.id);

                        Bundle bundle = new Bundle();


                        // Parent items return without any action or drawer close. A leaf is
                        // highlighted by storing its list position, header included, in
                        // selectedIndex.
                        if (item.hasChild == false) {
                            adap.selectedIndex = position;
                            adap.notifyDataSetChanged();
                        } else {
                            return;
                        }

                        // A failing menu action stops here and leaves the drawer open
                        switch (item.id) {

                            // The ids come from the asset file, so renumbering entries there
                            // changes which screen each row opens.
                            case 2: // Promotion
                                try {
                                    ActivityUtils.nextActivity(ActiveCodeActivity.this, Promotion.class);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;
                            // Unlike the other cases, a failure here is swallowed without return,
                            // so the drawer still closes.
                            case 3: // Recommend app
                                try {
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleBank App");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share) + "https://play.google.com/store/apps/details?id=vn.cyrorel.mbanking \n\n");
                                    startActivity(Intent.createChooser(sharingIntent, "Choose..."));

                                } catch (Exception ex) {
                                    ex.toString();
                                }
                                break;
                            // Id 4 only shows the maintenance message and opens no screen.
                            case 4:
                                try {
                                    showMaintainDialog();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;

                            case 5: // Saving rate
                                try {
                                    ActivityUtils.nextActivity(ActiveCodeActivity.this, SavingRate.class);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;
                            case 6: // Exchange Rate
                                try {
                                    ActivityUtils.nextActivity(ActiveCodeActivity.this, ExchangeRate.class);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;

                            case 7: // Faq

                                try {
                                    ActivityUtils.nextActivity(ActiveCodeActivity.this, Faq.class);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;
                            // Opens a fixed web page through ACTION_VIEW; startActivity throws if
                            // no app can handle it, and that is caught here.
                            case 8:
                                try {
                                    Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                    myWebLink.setData(Uri.parse("https://vietmaslow.com/vietmaslow/tim-kiem-uu-dai.html?search=&Category=&Province="));
                                    startActivity(myWebLink);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;
                            case 9: // Version
                                try {
                                    ActivityUtils.nextActivity(ActiveCodeActivity.this, VersionApp.class);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;

                            case 10: // E Lounge Booking
                                try {
                                    ActivityUtils.nextActivity(ActiveCodeActivity.this, ELoungueBooking.class);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    return;
                                }
                                break;
                        }

                        // Ids with no case, and any case that succeeds, end here. The drawer
                        // closes 200 ms later so the started screen or dialog begins first.
                        try {
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                                        mDrawerLayout.closeDrawer(Gravity.START);
                                    }

                                }
                            }, 200);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the confirm command and reacts to each outcome through the base class's handle
     * callbacks, which this class overrides.
     */
    public class ActiceCodeWorker extends QueryAndCheckCodeAsyncTask {

        public ActiceCodeWorker(Context context, String mCode) {
            super(context, mCode);
        }

        @Override
        public final void onPreExecute() {
            // The flag is set before super.onPreExecute, so it is already true when the base class
            // begins its request.
            isRequesting = true;
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(String s) {
            // The flag is cleared before super.onPostExecute, so any success or error callback run
            // by the base class sees it cleared. Error code "77" then shows the invalid-token
            // warning, empties the field and dismisses the loading dialog.
            isRequesting = false;
            super.onPostExecute(s);
            if (responseMessage != null) {
                if (responseMessage.getValue("ERR_CODE").equals("77")) {
                    DialogMessage d = new DialogMessage(ActiveCodeActivity.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.transferConfirmDialog_txtErrInvalidToken), ActiveCodeActivity.this);
                    // Clearing the field runs the TextWatcher with length 0, which returns at
                    // once, so no new request starts.
                    edtActiveCode.setText("");
                    d.show();
                    dialogLoading.dismiss();
                }
            }
        }

        /**
         * Reads CIF_NO, REQ_PWD_CHANGE, TOKEN and ADJUST_ID from the response, and takes
         * MOB_ACTIVE_CODE from the sent request string. It saves these with the login flag, then
         * shows the success dialog. Routing happens only when that dialog is clicked.
         */
        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            try {
                String cifCode = responseMessage.getValue("CIF_NO");
                LogUtils.LogDebug("cifCode: " + cifCode);

                String needChangePassCommon = responseMessage.getValue("REQ_PWD_CHANGE");
                LogUtils.LogDebug("needChangePass: " + needChangePassCommon);


                // Save token to preference
                String token = responseMessage.getValue("TOKEN");
                LogUtils.LogDebug("token received");

                String activeCode = HttpUtils.getValueFromRequest(requestData, "MOB_ACTIVE_CODE");
                LogUtils.LogDebug("activeCode received");

                Preference.getInstance(ActiveCodeActivity.this).setString(Preference.KEY_CIF_CODE, cifCode);
                Preference.getInstance(ActiveCodeActivity.this).setString(Preference.KEY_TOKEN, token);
                Preference.getInstance(ActiveCodeActivity.this).setString(Preference.KEY_ACTIVE_CODE, activeCode);
                Preference.getInstance(ActiveCodeActivity.this).setString(Preference.KEY_ADJUST_ID, responseMessage.getValue("ADJUST_ID"));
                Preference.getInstance(ActiveCodeActivity.this).setBoolean("KEY_IS_LOGIN", true);

                // EMAIL is stored only when the response has it, so an earlier saved email stays
                // otherwise.
                if (responseMessage.getValue("EMAIL") != null)
                    Preference.getInstance(ActiveCodeActivity.this).setString(Preference.KEY_EMAIL, responseMessage.getValue("EMAIL"));

                // A final copy so the anonymous click listener can capture the value.
                final String needChangePass = needChangePassCommon;

                new DialogMessage(ActiveCodeActivity.this
                        , "ExampleBank"
                        , getResources().getString(R.string.login_text_Active)
                        , new View.OnClickListener() {

                    @Override
                    public void onClick(View args0) {
                        // "0" or "_NULL_" means no password change is needed. Any other value
                        // sends the user to Login and then to the change-password screen.
                        if (   (needChangePass.equals("0") || needChangePass.equals("_NULL_"))) {
                            int isIsDevice2345EnableDefaultValue = 0;
                            String isIsDevice2345Enable = responseMessage.getValue("IsDevice2345Enable");
                            // A case-insensitive "TRUE" enables the flag. Null or any other text
                            // turns it off.
                            if (isIsDevice2345Enable != null && isIsDevice2345Enable.equalsIgnoreCase("TRUE")) {
                                AppConst.IS_2345_ENABLED = true;
                            } else {
                                AppConst.IS_2345_ENABLED = false;
                            }
                                // Only when DEVICE_STATUS is "RegFirstSuccess" does the flag
                                // choose a path. Enabled opens the face-change success screen with
                                // IS_LOGIN_V2 false. Disabled shows two dialogs in turn, then
                                // Home, with IS_LOGIN_V2 true. Any other status goes to Home
                                // directly.
                                if ( (Objects.equals(AppConst.DEVICE_STATUS, "RegFirstSuccess"))  ) {
                                    if (isIsDevice2345Enable != null && isIsDevice2345Enable.equalsIgnoreCase("TRUE") ) {
                                        AppConst.IS_LOGIN_V2 = false;
                                        Intent intent = new Intent(ActiveCodeActivity.this, LoginSuccessFaceChangeActivity.class);
                                        // The clear flags are meant to keep Back from returning to
                                        // this screen after activation.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtra("KEY_IS_CHECK_PROMO", true);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AppConst.IS_LOGIN_V2 = true;
                                        new DialogTitleBold(ActiveCodeActivity.this, getString(R.string.update_security_title),
                                                getString(R.string.update_security_content_1),
                                                getString(R.string.update_security_content_2),
                                                getString(R.string.contact_hotline_security),
                                                getString(R.string.understood_popup), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                new DialogTitleBold(ActiveCodeActivity.this,
                                                        getString(R.string.setting_change_device_success_title),
                                                        getString(R.string.title_description_success_register_device),
                                                        getString(R.string.setting_change_device_success_content_1),
                                                        getString(R.string.setting_change_device_success_content_2),
                                                        getString(R.string.ok),false, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(ActiveCodeActivity.this, Home.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        intent.putExtra("KEY_IS_CHECK_PROMO", true);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }).show();
                                            }
                                        }).show();
                                    }
                                } else {
                                    Intent intent = new Intent(ActiveCodeActivity.this, Home.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("KEY_IS_CHECK_PROMO", true);
                                    startActivity(intent);
                                    finish();
                                }


                        } else {
                        // Login is opened and this screen finished first. The change-password
                        // screen follows 500 ms later, posted on txtGuide and started with that
                        // view's context and FROM_CHECK_LOGIN set.
                        ActivityUtils.nextActivity(ActiveCodeActivity.this, Login.class);
                        finish();

                        txtGuide.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("FROM_CHECK_LOGIN", true);
                                ActivityUtils.nextActivity(txtGuide.getContext(), ChangePWSHBMobileActivity.class, bundle);
                            }
                        }, 500);
                    }
                    }
                }).show();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        /**
         * Shows the generic activation error, empties the field and dismisses the loading dialog.
         * The emptied field does not resend, because it is under six characters.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();
            DialogMessage d = new DialogMessage(ActiveCodeActivity.this, getResources().getString(R.string.login_text_Error), getResources().getString(R.string.login_text_Error3), ActiveCodeActivity.this);
            edtActiveCode.setText("");
            d.show();
            dialogLoading.dismiss();
        }

        /**
         * Shows the expired-code warning through the base class's showAlert.
         */
        @Override
        public void handleExpiredActiveCode() {
            super.handleExpiredActiveCode();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.login_text_Error4));
        }

        /**
         * Handles a rejected code the same way as error 77 in onPostExecute, with the
         * invalid-token message and an emptied field.
         */
        @Override
        public void handleWithInvalidActiveCode() {
            super.handleWithInvalidActiveCode();
            DialogMessage d = new DialogMessage(ActiveCodeActivity.this, getResources().getString(R.string.login_text_Error), getResources().getString(R.string.invalid_token), ActiveCodeActivity.this);
            edtActiveCode.setText("");
            d.show();
            dialogLoading.dismiss();
        }

        /**
         * Expiry ends the flow. The dialog's button opens Login in a new task and clears the
         * current task.
         */
        @Override
        public void handleWithScanQRExpireError() {
            super.handleWithScanQRExpireError();
            new DialogMessage(ActiveCodeActivity.this,
                    getResources().getString(R.string.login_text_Error),
                    getResources().getString(R.string.login_text_Error5),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getOuterActivity(), Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getOuterActivity().startActivity(intent);
                        }
                    }
            ).show();
        }

        /**
         * No connection, client timeout and server timeout all show the same no-connection
         * warning.
         */
        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }
        /**
         * Gives the anonymous listeners access to the activity, since inside them this refers to
         * the listener.
         */
        final ActiveCodeActivity getOuterActivity() { return ActiveCodeActivity.this; }
    }

    /**
     * The click handler does nothing, so the dialog only informs the user.
     */
    private void showMaintainDialog() {
        DialogMessage dialog = new DialogMessage(this
                , "ExampleBank"
                , getResources().getString(R.string.msg_function_maintain)
                , view -> {
                });
        dialog.show();
    }

    public static void onMaintainDialogClick(View view) {
    }

    /**
     * Sends the resend-code command. It shares the isRequesting flag with the confirm worker, so a
     * running resend also blocks confirms.
     */
    public class ActiveModeWorker extends QueryAndCheckCodeAsyncTask {

        public ActiveModeWorker(Context context, String mCode) {
            super(context, mCode);
        }

        @Override
        public final void onRequestStart() {
            super.onRequestStart();
            isRequesting = true;
        }

        @Override
        public final void onPostExecute(String s) {
            // The flag is cleared before super.onPostExecute. Error code "98" is looked up only
            // after isHasKey confirms ERR_CODE exists, and it shows the resend error and dismisses
            // the loading dialog.
            isRequesting = false;
            super.onPostExecute(s);
            if(responseMessage.isHasKey("ERR_CODE")) {
                if (responseMessage.getValue("ERR_CODE").equals("98")) {
                    showAlert(getResources().getString(R.string.login_text_Error), getResources().getString(R.string.login_text_Error2));
                    dialogLoading.dismiss();
                }
            }
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            try {
                isRequesting = false;

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        /**
         * Any other resend error shows the same message as code 98 and dismisses the loading
         * dialog.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showAlert(getResources().getString(R.string.login_text_Error), getResources().getString(R.string.login_text_Error2));
            dialogLoading.dismiss();
        }

        /**
         * Matches the confirm worker: expiry sends the user back to Login in a new task.
         */
        @Override
        public void handleWithScanQRExpireError() {
            super.handleWithScanQRExpireError();
            new DialogMessage(ActiveCodeActivity.this,
                    getResources().getString(R.string.login_text_Error),
                    getResources().getString(R.string.login_text_Error5),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getOuterActivity(), Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getOuterActivity().startActivity(intent);
                        }
                    }
            ).show();
        }

        /**
         * Network failures and both timeouts show the shared no-connection warning, as in the
         * confirm worker.
         */
        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }
        final ActiveCodeActivity getOuterActivity() { return ActiveCodeActivity.this; }
    }
}
