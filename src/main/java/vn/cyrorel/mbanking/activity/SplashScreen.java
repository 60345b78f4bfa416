/*
 * Launch activity that prepares the app and decides where the user goes next. onCreate runs a
 * one-time preference wipe, applies the saved language, shows a cached background image, stores
 * any push-notification routing into default shared preferences and starts a version query through
 * GetVerionCodeWorker, after a notification-permission request on newer devices. A successful
 * reply sets force-update, login-mode and background flags, then checkAccessibitity either shows a
 * warning about listed accessibility services or calls initDynamicLink, whose handlers open Login
 * or a target screen and finish this one. Failed replies show a dialog whose button reruns
 * loadData. State is shared through the Preference singleton, default SharedPreferences keys such
 * as PROMO_KEY, and static fields on AppConst and Key.
 */
package vn.cyrorel.mbanking.activity;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.biometric2345.emulator.EmulatorDetectorModule;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterDetailActivity;
import vn.cyrorel.mbanking.activity.creditregister.PromoSingleton;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity;
import vn.cyrorel.mbanking.activity.migrate.GameSHBActivity;
import vn.cyrorel.mbanking.activity.news.NewListActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftApproveResult;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftDetailActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftSuccessActivity;
import vn.cyrorel.mbanking.config.Key;
import vn.cyrorel.mbanking.config.ListAPI;
import vn.cyrorel.mbanking.config.ServerHost;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.constants.LogAccessibility;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogPopupWarning;
import vn.cyrorel.mbanking.utility.AES256;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.DeviceUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Receives the security-provider install callbacks; a resolvable failure shows a dialog whose
 * result comes back through onActivityResult and is handled in onPostResume.
 */
public class SplashScreen extends AppCompatActivity implements ProviderInstaller.ProviderInstallListener {
	/**
	 * Set to false only when checkNotificationKey opens a push target directly.
	 */
	private boolean isGoToLogin = true;
	/**
	 * Data URI of the launching intent, captured in onCreate; null when the app was opened without
	 * one.
	 */
	private Uri data;
	/**
	 * The version query task; requestData starts one only while this is null, and loadData cancels
	 * and replaces it.
	 */
	public GetVerionCodeWorker versionCheckTask;
	/**
	 * Set by onActivityResult after the error dialog returns, then read and reset in onPostResume.
	 */
	private boolean mRetryProviderInstall;
	/**
	 * Request code sent with the POST_NOTIFICATIONS request and matched in
	 * onRequestPermissionsResult.
	 */
	private static final int REQUEST_WRITE_EXTERNAL_CODE = 741;

	/**
	 * Startup order matters: push extras are stored before any network call, the locale is applied
	 * before setContentView so the layout loads in the chosen language, and the version request
	 * starts either here or after the permission answer.
	 */
	@SuppressLint("NewApi")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		data = getIntent().getData();
		if (data != null) {
			data.toString();
		}

		int SDK_INT = Build.VERSION.SDK_INT;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// Runs once for builds with versionCode 400 or higher: all preferences are cleared,
			// then KEY_CLEAR_DATA is set. The flag has to be written after clearAll, because
			// clearAll would otherwise erase it and the wipe would repeat on every launch.
			if (info.versionCode >= 400 && !Preference.getInstance(this).getBoolean("KEY_CLEAR_DATA", false)) {
				Preference.getInstance(this).clearAll();
				Preference.getInstance(this).setBoolean("KEY_CLEAR_DATA", true);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// Reads the launching intent's extras and may start a push target and finish before the
		// rest of setup runs.
		checkNotificationKey();
		DeviceUtils.checkTls(this);
		int density = getResources().getDisplayMetrics().densityDpi;
		LogUtils.LogDebug("DENSITY: " + density);

		// Falls back to "vi" when no language is saved. Writing the value back means later reads
		// without a default, such as the one in handleWithErr, find a value.
		String langCode = Preference.getInstance(getApplicationContext()).getString(Preference.KEY_SETTING_LANG, "vi");
		//Set again if KEY has not yet exist
		Preference.getInstance(getApplicationContext()).setString(Preference.KEY_SETTING_LANG, langCode);
		// Updates the base context's configuration so resources resolved after this point,
		// including the layout inflated below, use the chosen locale.
		Configuration conf = getBaseContext().getResources().getConfiguration();
		Locale locale = new Locale(langCode);
		Locale.setDefault(locale);
		conf.locale = locale;
		getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
		// On API 21 and above the window draws its own status bar background, so the colour set
		// here is the one shown.
		if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			Window window = getWindow();
			window.setStatusBarColor(ContextCompat.getColor(SplashScreen.this,
					R.color.shb_home_actionbar));
		}

		setContentView(R.layout.activity_splash);
		// background.png in the app's files directory is written by downloadBackground. When it
		// exists, it is decoded as ARGB_8888 and replaces the root layout's background. Otherwise
		// the layout's own background stays.
		String background_path = getApplicationContext().getFilesDir().toString() + "/background.png";
		final File downloadedImage = new File(background_path);
		RelativeLayout relativeRoot = findViewById(R.id.relativeRoot);
		if (downloadedImage.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeFile(background_path, options);
			relativeRoot.setBackground(new BitmapDrawable(getResources(), bitmap));
		}
		// On API 33 and above without notification permission, the permission request goes first
		// and requestData runs from onRequestPermissionsResult. In every other case requestData
		// runs immediately. Either way exactly one path starts the version query.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
				!= PackageManager.PERMISSION_GRANTED && SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			requestPermitWriteFile();
		} else {
			requestData();
		}

		// Copy values stored in the SHBPF preferences
		try {
			// "NOVALUE" marks a key that is missing from the SHBPF file, so only the values
			// present overwrite the matching Preference entries. Any exception is printed and
			// startup continues.
			Preference vnpPre = Preference.getInstance(SplashScreen.this);
			SharedPreferences shb = getSharedPreferences("SHBPF", Context.MODE_PRIVATE);
			String cif = shb.getString("cif", "NOVALUE");
			String mobileno = shb.getString("mobileno", "NOVALUE");
			String activecode = shb.getString("activecode", "NOVALUE");

			if (!cif.equalsIgnoreCase("NOVALUE")) {
				vnpPre.setString(Preference.KEY_CIF_CODE, cif);
			}

			if (!mobileno.equalsIgnoreCase("NOVALUE")) {
				vnpPre.setString(Preference.KEY_USERNAME, mobileno);
			}

			if (!activecode.equalsIgnoreCase("NOVALUE")) {
				vnpPre.setString(Preference.KEY_ACTIVE_CODE, activecode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logs an APP_OPEN analytics event with this class name as the item id.
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, getClass().getName());
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, params);

		// All six long values are reset to 0 on every launch.
		Preference.getInstance(SplashScreen.this).setLong(Preference.KEY_SAHA_SPECIFIC_START_ANNS, 0);
		Preference.getInstance(SplashScreen.this).setLong(Preference.KEY_SAHA_SPECIFIC_START_COUNTDOWN, 0);
		Preference.getInstance(SplashScreen.this).setLong(Preference.KEY_SAHA_SPECIFIC_FORCE_MIGRATE, 0);

		Preference.getInstance(SplashScreen.this).setLong(Preference.KEY_SAHA_START_ANNS, 0);
		Preference.getInstance(SplashScreen.this).setLong(Preference.KEY_SAHA_START_COUNTDOWN, 0);
		Preference.getInstance(SplashScreen.this).setLong(Preference.KEY_SAHA_FORCE_MIGRATE, 0);

	}

	/**
	 * Restores the push routing state from the launching intent. If PROMO_KEY is passed directly
	 * as an extra, it is stored together with the remind flag and ref id. Otherwise the push
	 * payload's "key", "refId" and "productType" extras choose a target activity and the PROMO_KEY
	 * value to store.
	 */
	private void checkNotificationKey() {
		// Resets the QR login flag the first time PromoSingleton reports a false state, then marks
		// the state so later calls skip the reset.
		if(!PromoSingleton.getInstance().getState()){
			Preference.getInstance(getApplicationContext()).setBoolean("KEY_QR_WAP_IS_LOGIN", false);
			PromoSingleton.getInstance().setState(true);
		}
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// commit() writes synchronously, so an old PROMO_KEY is gone before any new routing value
		// is saved below.
		defaultSharedPreferences.edit().remove("PROMO_KEY").commit();


		Intent intent = getIntent();
		String rId = intent.getStringExtra("PROMO_KEY");
		Boolean isReminder = intent.getBooleanExtra("KEY_IS_REMIND_PUSH", false);
		String refId = intent.getStringExtra("KEY_REF_ID");

		// A blank or whitespace-only PROMO_KEY extra counts as absent and falls through to the
		// push-payload branch.
		if (rId != null && !rId.trim().equals("")) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			editor.putString("PROMO_KEY", rId);
			editor.putBoolean("KEY_IS_REMIND_PUSH", isReminder);
			editor.putString("KEY_REF_ID", refId);
			editor.apply();
		} else {
			String pushKey = "";
			Bundle extras = getIntent().getExtras();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (extras != null) {
					pushKey = extras.getString("key");
					refId = extras.getString("refId");
					String productType = extras.getString("productType");

					// If this flag is true, the chosen screen is started at once and this activity
					// finishes. Otherwise the routing values are only saved.
					boolean isLoginQRCodeWap = Preference.getInstance(this).getBoolean("KEY_QR_WAP_IS_LOGIN", false);
					// Home is the target when the key matches no branch below, for example an
					// unknown key such as "FOO".
					Intent newIntent = new Intent(this, Home.class);

					if(pushKey != null){
						// Keys are compared case-insensitively. "credit_push" creates a new ref id
						// through PromoSingleton and targets CreditRegisterDetailActivity.
						if (pushKey.equalsIgnoreCase("CREDIT_PUSH")) {
							PromoSingleton.getInstance().createNewRefId(SplashScreen.this);
							newIntent = new Intent(this, CreditRegisterDetailActivity.class);
						}
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
						if (pushKey.equalsIgnoreCase("CREDIT_PUSH")) {
							editor.putString("PROMO_KEY", "CREDIT_PUSH");
						} else if (pushKey.equalsIgnoreCase("OD_PUSH") ||
								pushKey.equalsIgnoreCase("OD_PUSH_REMIND_1") ||
								pushKey.equalsIgnoreCase("OD_PUSH_REMIND_2") ||
								pushKey.equalsIgnoreCase("OD_PUSH_REMIND_3")
						) {
							// All four overdraft keys collapse to one stored value. For example,
							// "OD_PUSH_REMIND_2" opens OverDraftDetailActivity and stores
							// PROMO_KEY "OD_PUSH".
							newIntent = new Intent(this, OverDraftDetailActivity.class);
							editor.putString("PROMO_KEY", "OD_PUSH");
						} else if (pushKey.equalsIgnoreCase("PUSH_REMIND")) {
							// A PUSH_REMIND without productType matches no product type and
							// keeps newIntent pointing at Home.
							if ("CREDIT".equalsIgnoreCase(productType)) {
								newIntent = new Intent(this, CreditRegisterDetailActivity.class);
								newIntent.putExtra("KEY_IS_REMIND_PUSH", true);
								newIntent.putExtra("KEY_REF_ID", refId);
								editor.putString("PROMO_KEY", "CREDIT_PUSH");
								editor.putBoolean("KEY_IS_REMIND_PUSH", true);
								editor.putString("KEY_REF_ID", refId);
							}
						} else if (pushKey.equalsIgnoreCase("AUTO_CREATE_OD_FAIL")){
							newIntent = new Intent(this, OverDraftApproveResult.class);
							newIntent.putExtra("PROMO_KEY", "AUTO_CREATE_OD_FAIL");
							editor.putString("PROMO_KEY", "AUTO_CREATE_OD_FAIL");
							// This branch and the next four call apply() themselves, so their
							// PROMO_KEY is saved even when the QR-login path below starts the
							// activity without applying the editor.
							editor.apply();
						} else if (pushKey.equalsIgnoreCase("AUTO_CREATE_OD_SUCCESS")){
							newIntent = new Intent(this, OverDraftSuccessActivity.class);
							newIntent.putExtra("PROMO_KEY", "AUTO_CREATE_OD_SUCCESS");
							editor.putString("PROMO_KEY", "AUTO_CREATE_OD_SUCCESS");
							editor.apply();
						} else if (pushKey.equalsIgnoreCase("NOTI_KHAC")) {
							newIntent = new Intent(this, NewListActivity.class);
							editor.putString("PROMO_KEY", "KEY_IS_AUTO_REGISTER");
							editor.apply();
						} else if (pushKey.equalsIgnoreCase("VLPLOAN_PUSH")) {
							newIntent = new Intent(this, NewListActivity.class);
							editor.putString("PROMO_KEY", "KEY_IS_AUTO_REGISTER");
							editor.apply();
						}else if (pushKey.equalsIgnoreCase("RELEASE_OD_LIMIT")) {
							newIntent = new Intent(this, NewListActivity.class);
							editor.putString("PROMO_KEY", "KEY_IS_AUTO_REGISTER");
							editor.apply();
						} else if (pushKey.equalsIgnoreCase("PUSH_ACT_REMIND")){
							newIntent = new Intent(this, CardService.class);
							editor.putString("PROMO_KEY", "PUSH_ACT_REMIND");
						} else if(pushKey.equalsIgnoreCase("PUSH_EXIT_LIMIT")
						|| pushKey.equalsIgnoreCase("CARD_REG_ACC_AUTO_DEBIT")
						|| pushKey.equalsIgnoreCase("PUSH_INSTALLMENT_CONVERSION_REMIND")
						|| pushKey.equalsIgnoreCase("CREDIT_CARD_OVERDUE")){
							// These card pushes carry "cardNumMask". It is sent to CardService and
							// also saved as KEY_CARD_NO, and PROMO_KEY keeps the original push
							// key.
							String cardNo = extras.getString("cardNumMask");
							newIntent = new Intent(this, CardService.class);
							newIntent.putExtra("PROMO_KEY", pushKey);
							newIntent.putExtra("KEY_CARD_NO", cardNo);
							editor.putString("PROMO_KEY", pushKey);
							editor.putString("KEY_CARD_NO", cardNo);
						}else if(pushKey.equalsIgnoreCase("PUSH_VOUCHER_NOTIF")
						|pushKey.equalsIgnoreCase("NOTIFY_OTHER")){
							newIntent = new Intent(this, NewListActivity.class);
							newIntent.putExtra("PROMO_KEY", "KEY_IS_AUTO_REGISTER");
							editor.putString("PROMO_KEY", "PUSH_VOUCHER_NOTIF");
						}else if(pushKey.equalsIgnoreCase("NOTIFY_PROMO")){
							newIntent = new Intent(this, NewListActivity.class);
							editor.putString("PROMO_KEY", "NOTIFY_PROMO");
						}

						// Gamification pushes
						else if(pushKey.equalsIgnoreCase("PUSH_GAME_INTRO")
								|| pushKey.equalsIgnoreCase("PUSH_GAME_ADD_TURN")
								|| pushKey.equalsIgnoreCase("PUSH_GAME_LOGIN")
								|| pushKey.equalsIgnoreCase("PUSH_GAME_RESET_TURN")
								|| pushKey.equalsIgnoreCase("PUSH_END_GAME")
								|| pushKey.equalsIgnoreCase("PUSH_GAME_REWARD")
								|| pushKey.equalsIgnoreCase("GAMIFICATION")
								|| pushKey.equalsIgnoreCase("KEY_GAMEMIFICATION")){
							// All eight game keys open GameSHBActivity under the single stored
							// value KEY_GAMEMIFICATION.
							newIntent = new Intent(this, GameSHBActivity.class);
							editor.putString("PROMO_KEY", "KEY_GAMEMIFICATION");
						}

						// In the QR-login case the screen opens immediately and finish() ends the
						// splash flow. Otherwise the edits are applied and the version check
						// continues as usual.
						if (isLoginQRCodeWap) {
							isGoToLogin = false;
							startActivity(newIntent);
							finish();
						} else {
							editor.apply();
						}
					}
				}
			}
		}
	}

	/**
	 * Initializes ImageLoader with a default configuration and loads the background URL. On
	 * completion it writes the bitmap as a PNG at quality 100 over background.png. COUNT_IMG is
	 * stored only after the write succeeds, so an IOException keeps the old count and the download
	 * is tried again on the next launch. The new image is shown from the next onCreate.
	 */
	private void downloadBackground(final String newCountImg) {
		// Initialize ImageLoader with configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(SplashScreen.this).build();
		ImageLoader.getInstance().init(config);
		ImageLoader.getInstance().loadImage(ServerHost.of(ListAPI.URL_BACKGROUND), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap downloadedBitmap) {
				try {
					String background_path = getApplicationContext().getFilesDir().toString() + "/background.png";
					File downloadedImage = new File(background_path);
					FileOutputStream fos = new FileOutputStream(downloadedImage);
					downloadedBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					LogUtils.LogDebug("Download image successful :" + downloadedImage);
					LogUtils.LogDebug("COUNT_IMG: " + newCountImg);
					Preference.getInstance(SplashScreen.this).setString("COUNT_IMG", newCountImg);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Both outcomes of the dynamic-link lookup lead to a navigation. The listeners are tied to
	 * this activity.
	 */
	private void initDynamicLink() {
		FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
				.addOnSuccessListener(this, this::handleDynamicLinkData)
				.addOnFailureListener(this, this::handleDynamicLinkFailure);
	}

	/**
	 * Used as the only action of the blocking accessibility dialog. It opens the system
	 * accessibility settings and ends the splash flow.
	 */
	private void openAccessibilitySettings(View v) {
		Intent myIntent = new Intent(
				Settings.ACTION_ACCESSIBILITY_SETTINGS);
		startActivity(myIntent);
		finish();
	}

	/**
	 * Used as the settings action of the non-blocking accessibility dialog. Its other button calls
	 * continueToDynamicLink.
	 */
	private void openAccessibilitySettingsAlt(View v) {
		Intent myIntent = new Intent(
				Settings.ACTION_ACCESSIBILITY_SETTINGS);
		startActivity(myIntent);
		finish();
	}

	/**
	 * Chooses the next screen from the dynamic link. The first matching test wins, in this order:
	 * path contains "/od", path contains "/registercard", then three partner markers checked
	 * against the full link string. A null result or a link that matches none goes to Login. Every
	 * branch finishes this activity.
	 */
	private void handleDynamicLinkData(PendingDynamicLinkData dynamicLinkData) {
		// Get deep link from result (may be null if no link is found)
		Key.DEEP_LINK_NAVIGATE_STRING = "";
		if (dynamicLinkData != null) {

			String linkPath = dynamicLinkData.getLink().getPath();

			boolean isLoginQRCodeWap = Preference.getInstance(this).getBoolean("KEY_QR_WAP_IS_LOGIN", false);
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			Intent newIntent = new Intent(SplashScreen.this, Login.class);


			// contains() is a substring test, so a path such as "/offer/od" also matches this
			// branch.
			if (linkPath.contains("/od")) {
				// When the QR login flag is already set, the loan screen opens directly. Otherwise
				// LOAN_AMOUNT is stored for the flow after login.
				if (isLoginQRCodeWap) {
					startActivity(new Intent(SplashScreen.this, LoanAmountActivity.class));
					finish();
				} else {
					editor.putString("PROMO_KEY", "LOAN_AMOUNT");
					editor.apply();
					ActivityUtils.nextActivity(SplashScreen.this, Login.class);
					finish();
				}
			} else if (linkPath.contains("/registercard")) {
				editor.putString("PROMO_KEY", "CARD_SERVICES");
				editor.apply();
				ActivityUtils.nextActivity(SplashScreen.this, Login.class);
				finish();
			} else if (dynamicLinkData.getLink().toString().contains("futaphone")) {
				// Stores the partner marker, raises Key.IS_DYNAMIC_LINK_NAVIGATE, keeps the full
				// link and passes the query parameter to Login in a bundle. The parameter is null
				// when it is missing from the link.
				String param = dynamicLinkData.getLink().getQueryParameter("futaphone");
				Preference.getInstance(this).setString(Preference.KEY_PARTNER_EKYC, "FUTA");
				Key.IS_DYNAMIC_LINK_NAVIGATE = true;
				Key.DEEP_LINK_NAVIGATE_STRING  = dynamicLinkData.getLink().toString();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_INTENT_PARTNER_EKYC", param);
				ActivityUtils.nextActivity(SplashScreen.this, Login.class, bundle);
				finish();
			} else if (dynamicLinkData.getLink().toString().contains("vinaphone")) {
				// A link missing any of the three parameters goes to Login. "%3D" is
				// stripped from each value before it is decrypted.
				if (dynamicLinkData.getLink().getQueryParameters("phone").isEmpty()
						|| dynamicLinkData.getLink().getQueryParameters("rank").isEmpty()
						|| dynamicLinkData.getLink().getQueryParameters("name").isEmpty()) {
					ActivityUtils.nextActivity(SplashScreen.this, Login.class);
					finish();
					return;
				}
				String phoneEncrypt = dynamicLinkData.getLink().getQueryParameters("phone").get(0).replaceAll("%3D", "");
				String rankEncrypt = dynamicLinkData.getLink().getQueryParameters("rank").get(0).replaceAll("%3D", "");
				String nameEncrypt = dynamicLinkData.getLink().getQueryParameters("name").get(0).replaceAll("%3D", "");
				// The three decrypted values are saved under the deep-link preference keys, and
				// the decrypted phone is also passed to Login in the bundle.
				String phoneDecrypt = AES256.decryptAes(phoneEncrypt);
				String rankDecrypt = AES256.decryptAes(rankEncrypt);
				String nameDecrypt = AES256.decryptAes(nameEncrypt);
				Preference.getInstance(this).setString(Preference.KEY_PARTNER_EKYC, "VNP");
				Preference.getInstance(this).setString(Preference.KEY_VNPT_DEEP_LINK_PHONE, phoneDecrypt);
				Preference.getInstance(this).setString(Preference.KEY_VNPT_DEEP_LINK_RANK, rankDecrypt);
				Preference.getInstance(this).setString(Preference.KEY_VNPT_DEEP_LINK_NAME, nameDecrypt);
				Key.DEEP_LINK_NAVIGATE_STRING  = dynamicLinkData.getLink().toString();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_INTENT_PARTNER_EKYC", phoneDecrypt);
				ActivityUtils.nextActivity(SplashScreen.this, Login.class, bundle);
				finish();
			}else if(dynamicLinkData.getLink().toString().contains("partnerSHB")){
				// The partID query value becomes the stored partner marker. It is null when the
				// link has no partID.
				String param = dynamicLinkData.getLink().getQueryParameter("partID");
				Key.DEEP_LINK_NAVIGATE_STRING  = dynamicLinkData.getLink().toString();
				Preference.getInstance(this).setString(Preference.KEY_PARTNER_EKYC, param);
				ActivityUtils.nextActivity(SplashScreen.this, Login.class);
				finish();
			} else {
				ActivityUtils.nextActivity(SplashScreen.this, Login.class);
				finish();
			}
		} else {
			ActivityUtils.nextActivity(SplashScreen.this, Login.class);
			finish();
		}
	}

	/**
	 * Any lookup failure falls back to Login so startup never stops on this screen.
	 */
	private void handleDynamicLinkFailure(Exception e) {
		ActivityUtils.nextActivity(SplashScreen.this, Login.class);
		finish();
	}
	/**
	 * Requests notification permission only when it is still missing. onCreate calls this only on
	 * API 33 and above.
	 */
	@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
	private void requestPermitWriteFile() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_WRITE_EXTERNAL_CODE);
		}
	}

	/**
	 * Retry entry used by the error dialogs. Unlike requestData, it cancels any running query and
	 * always starts a new one. Exceptions are printed and no request is made.
	 */
	public void loadData() {

		try {

			if (versionCheckTask != null) {
				versionCheckTask.cancel(true);
				versionCheckTask = null;
			}
			if (versionCheckTask == null) {
				String token = BusinessUtils.getToken(this);
				versionCheckTask = new GetVerionCodeWorker(this, "QueryAccount.txt");
				SHBApplication myApp = SHBApplication.getInstance();
				// Runs on the application's shared gPool executor. The command string carries the
				// current token from BusinessUtils.
				versionCheckTask.executeOnExecutor(myApp.gPool, String.format(
						"CMD#GET_CUR_VER|TYPE#MBA|TOKEN#%s", token));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
			// Flag the provider install to be retried in onPostResume.
			mRetryProviderInstall = true;
		}
	}

	private static final int ERROR_DIALOG_REQUEST_CODE = 1;

	/**
	 * On resume, check to see if we flagged that we need to reinstall the
	 * provider.
	 */
	@Override
	public final void onPostResume() {
		super.onPostResume();
		// The retry runs at most once per flag. The flag is reset whether or not it was set.
		if (mRetryProviderInstall) {
			DeviceUtils.checkTls(this);
		}
		mRetryProviderInstall = false;
	}

	/**
	 * This method is only called if the provider is successfully updated
	 * (or is already up-to-date).
	 */
	@Override
	public void onProviderInstalled() {

	}

	/**
	 * This method is called if updating fails; the error code indicates
	 * whether the error is recoverable.
	 */
	@Override
	public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
		// A user-resolvable error shows the services dialog; cancelling it, or an unresolvable
		// error, calls onProviderInstallerNotAvailable.
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		if (availability.isUserResolvableError(errorCode)) {
			// Recoverable error. Show a dialog prompting the user to
			// install/update/enable Google Play services.
			availability.showErrorDialogFragment(
					this,
					errorCode,
					ERROR_DIALOG_REQUEST_CODE,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// The user chose not to take the recovery action
							onProviderInstallerNotAvailable();
						}
					});
		} else {
			// Google Play services is not available.
			onProviderInstallerNotAvailable();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_WRITE_EXTERNAL_CODE:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					requestData();
				} else {
					requestData();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Does nothing while a version task already exists, which stops duplicate queries when
	 * onCreate and the permission callback both reach here.
	 */
	public void requestData() {
		String token = BusinessUtils.getToken(SplashScreen.this);
		if (versionCheckTask == null) {
			versionCheckTask = new GetVerionCodeWorker(SplashScreen.this, "QueryAccount.txt");
			SHBApplication myApp = SHBApplication.getInstance();
			versionCheckTask.executeOnExecutor(myApp.gPool, String.format("CMD#GET_CUR_VER|TYPE#MBA|TOKEN#%s", token));
		}
	}

	/**
	 * Overrides the outcome hooks of QueryAndCheckCodeAsyncTask. As an inner class, each hook
	 * works on the outer activity and reads the inherited responseData.
	 */
	public class GetVerionCodeWorker extends QueryAndCheckCodeAsyncTask {

		public GetVerionCodeWorker(Context context, String responseMessId) {
			super(context, responseMessId);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(String output) {
			super.onPostExecute(output);

		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();

			String curVer;
			String flag;
			String checkAccessibility = "";
			String lockAccessibility = "";
			String newCountImg = "";
			String values = "";

			try {
				curVer = responseData.getValue("CUR_VER");
				flag = responseData.getValue("FLAG");
				// Without CHECK_ACCESSIBILITY, the check and lock values default to "0".
				// checkAccessibitity then goes straight to initDynamicLink.
				if (responseData.getValue("CHECK_ACCESSIBILITY") != null) {
					checkAccessibility = responseData.getValue("CHECK_ACCESSIBILITY");
					lockAccessibility = responseData.getValue("LOCK_ACCESSIBILITY");
					values = responseData.getValue("WHITELIST_APP");
				} else {
					// disabled by default
					checkAccessibility = "0";
					lockAccessibility = "0";
					values = "";
				}

				// Only the exact value "1" turns IS_LOGIN_V2 on. Any other value, or a missing
				// key, turns it off.
				if (responseData.getValue("DEVICE_MANAGER_ENABLED") != null) {
					if (responseData.getValue("DEVICE_MANAGER_ENABLED").equals("1")) {
						AppConst.IS_LOGIN_V2 = true;
					} else {
						AppConst.IS_LOGIN_V2 = false;
					}
				} else {
					AppConst.IS_LOGIN_V2 = false;
				}

				// Compares the server count with the stored one, which defaults to "0". For
				// example, stored "3" and server "4" start a download, and "4" is saved once the
				// file is written.
				if (responseData.isHasKey("COUNT_IMG")) {
					newCountImg = responseData.getValue("COUNT_IMG");
					String oldCountImg = Preference.getInstance(SplashScreen.this)
							.getString("COUNT_IMG", "0");
					LogUtils.LogDebug("oldCountImg: " + oldCountImg);
					LogUtils.LogDebug("newCountImg: " + newCountImg);
					if (!oldCountImg.equals(newCountImg)) {
						LogUtils.LogDebug("downloadBackground");
						downloadBackground(newCountImg);
					}
				}

				Preference.getInstance(SplashScreen.this).setString(Preference.KEY_SETTING_VERSION, curVer);
				// Only the exact string "true" sets force update. A null flag leaves the stored
				// value unchanged.
				if (flag != null) {
					if (flag.equals("true")) {
						Preference.getInstance(SplashScreen.this).setBoolean(Preference.KEY_FORCE_UPDATE, true);
					} else {
						Preference.getInstance(SplashScreen.this).setBoolean(Preference.KEY_FORCE_UPDATE, false);
					}
				}

				// WHITELIST_APP is split on commas: "a,b" gives [a, b], and an empty string gives
				// a list holding one empty string. A null value leaves the list empty.
				List<String> appList = new ArrayList<String>();
				if (values != null) {
					appList = Arrays.asList(values.split(","));
				}
				checkAccessibitity(checkAccessibility, lockAccessibility, appList);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			if (isFinishing()) {
				ActivityUtils.nextActivity(SplashScreen.this.getApplicationContext(), Login.class);
				SplashScreen.this.finish();
				return;
			}
			DialogMessage dia1 = new DialogMessage(
					SplashScreen.this,
					SplashScreen.this.getResources().getString(R.string.dialogTitle_warning),
					SplashScreen.this.getString(R.string.alert_NoWifi),
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							loadData();
						}
					});
			dia1.show();
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			if (isFinishing()) {
				ActivityUtils.nextActivity(SplashScreen.this, Login.class);
				SplashScreen.this.finish();
				return;
			}
			String maintain_msg_vn;
			String maintain_title_vn;
			String maintain_msg_en;
			String maintain_title_en;
			if (responseData.getValue("TITLE") != null) {
				// Depends on onCreate having stored KEY_SETTING_LANG, because this read passes no
				// default.
				if (Preference.getInstance(SplashScreen.this).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
					maintain_title_vn = responseData.getValue("TITLE");
					maintain_msg_vn = responseData.getValue("MAINTAIN_MSG_VN");
					DialogMessage dia = new DialogMessage(
							SplashScreen.this,
							maintain_title_vn,
							maintain_msg_vn,
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									loadData();
								}
							});
					dia.showHtml(true);
					dia.show();
				} else {

					maintain_title_en = responseData.getValue("TITLE_EN");
					maintain_msg_en = responseData.getValue("MAINTAIN_MSG_EN");
					DialogMessage dia2 = new DialogMessage(
							SplashScreen.this,
							maintain_title_en,
							maintain_msg_en,
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									loadData();
								}
							});
					dia2.showHtml(true);
					dia2.show();
				}
			} else {
				DialogMessage dia1 = new DialogMessage(
						SplashScreen.this,
						SplashScreen.this.getResources().getString(R.string.dialogTitle_warning),
						SplashScreen.this.getString(R.string.alert_NoConnect),
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								loadData();
							}
						});
				dia1.show();
			}
		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			if (isFinishing()) {
				ActivityUtils.nextActivity(SplashScreen.this.getApplicationContext(), Login.class);
				SplashScreen.this.finish();
				return;
			}
			DialogMessage dia1 = new DialogMessage(
					SplashScreen.this.getApplicationContext(),
					SplashScreen.this.getResources().getString(R.string.dialogTitle_warning),
					SplashScreen.this.getString(R.string.alert_NoConnect),
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadData();
						}
					});
			dia1.show();
		}
	}

	/**
	 * Sets AppConst.isShowAccessibilityWarning to "1" when lock is "1" and to "2" otherwise. With
	 * checking on, it lists the enabled accessibility services and passes them with appList to
	 * AppConst.containsString. A null result means no match and continues to initDynamicLink.
	 * Otherwise a warning dialog is shown and a LOG_ACCESSIBILITY request is sent with the CIF,
	 * device id and form "SPLASH". Every path without a match reaches initDynamicLink.
	 */
	private void checkAccessibitity(String checkAccessibility, String lockAccessibility, List<String> appList) {
		StringBuilder listRunningAccessibility = new StringBuilder();
		// This flag is set by the server
		if (Objects.equals(lockAccessibility, "1")) {
			AppConst.isShowAccessibilityWarning = "1";
		} else {
			AppConst.isShowAccessibilityWarning = "2";
		}

		if (Objects.equals(checkAccessibility, "1")) {
			AppConst.listAppLockAccessibility = appList;
			AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
			if (am.isEnabled()) {
				// -1 asks for services of all feedback types.
				if (!am.getEnabledAccessibilityServiceList(-1).isEmpty()) {
					for (AccessibilityServiceInfo service : am.getEnabledAccessibilityServiceList(-1)) {
						// Each entry has the form label(package), for example two services give
						// "A(p.a),B(p.b)," before the trailing comma is removed below.
						listRunningAccessibility.append(getPackageManager().getApplicationLabel(service.getResolveInfo().serviceInfo.applicationInfo) + "("+ service.getResolveInfo().serviceInfo.applicationInfo.packageName + ")");
						listRunningAccessibility.append(",");
					}

					if (listRunningAccessibility.toString().endsWith(",")) {
						listRunningAccessibility = new StringBuilder(listRunningAccessibility.substring(0, listRunningAccessibility.toString().length() - 1));
					}

					// With lock "1", the dialog offers only the settings action, which finishes
					// this activity. Otherwise it also offers continueToDynamicLink, so the user
					// can proceed.
					if (Objects.equals(lockAccessibility, "1")) {
						List<String> listCheckList = AppConst.containsString(appList, listRunningAccessibility.toString());
						if (listCheckList == null) {
							initDynamicLink();
						} else {
							String blackApp = AppConst.convertListToString(listCheckList);
							DialogPopupWarning dialog = new DialogPopupWarning(this, getString(R.string.accessibility_disable_app, blackApp), false, this::openAccessibilitySettings);
							dialog.show();
							new LogAccessibility(this, "NULL").executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s", Preference.getInstance(this).getString(Preference.KEY_CIF_CODE), AppConst.getDeviceId(this), "SPLASH"));
						}
					} else {
						List<String> listCheckList = AppConst.containsString(appList, listRunningAccessibility.toString());
						if (listCheckList == null) {
							initDynamicLink();
						} else {
							String blackApp = AppConst.convertListToString(listCheckList);
							DialogPopupWarning dialog = new DialogPopupWarning(this, getString(R.string.accessibility_disable_app, blackApp), true, this::continueToDynamicLink, this::openAccessibilitySettingsAlt);
							dialog.show();
							new LogAccessibility(this, "NULL").executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s", Preference.getInstance(this).getString(Preference.KEY_CIF_CODE), AppConst.getDeviceId(this), "SPLASH"));
						}

					}

				} else {
					initDynamicLink();
				}
			} else {
				initDynamicLink();
			}

		} else {
			initDynamicLink();
		}
	}

	/**
	 * Continue action of the non-blocking accessibility dialog. It resumes the normal flow.
	 */
	private void continueToDynamicLink(View v) {
		initDynamicLink();
	}

	/**
	 * This and the following static methods only call the matching private method on the given
	 * screen, so code outside the class can invoke these handlers for a specific instance.
	 */
	public static void forwardDynamicLinkResult(SplashScreen screen, PendingDynamicLinkData dynamicLinkData) {
		screen.handleDynamicLinkData(dynamicLinkData);
	}

	public static void forwardDynamicLinkFailure(SplashScreen screen, Exception e) {
		screen.handleDynamicLinkFailure(e);
	}

	public static void forwardOpenAccessibilitySettings(SplashScreen screen, View v) {
		screen.openAccessibilitySettings(v);
	}

	public static void forwardAccessibilityRetry(SplashScreen screen, View v) {
		screen.continueToDynamicLink(v);
	}

	public static void forwardOpenAccessibilitySettingsAlt(SplashScreen screen, View v) {
		screen.openAccessibilitySettingsAlt(v);
	}

	/**
	 * Builds a main-looper Handler whose handleMessage runs emulator detection with telephony
	 * checks and an extra package name. Detection runs only when a message is delivered to that
	 * handler. A positive result shows a warning whose button calls onBackPressed.
	 */
	private void checkEmulatorRun() {
		new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(@NonNull Message msg) {
				EmulatorDetectorModule.with(SplashScreen.this)
						.setCheckTelephony(true)
						.addPackageName("com.bluestacks")
						.setDebug(false)
						.detect(new EmulatorDetectorModule.OnEmulatorDetectorListener() {
							@Override
							public void onResult(boolean isEmulator) {
								if (isEmulator) {
									DialogMessage dialog = new DialogMessage(SplashScreen.this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.errRootedDevice), new OnClickListener() {
										@Override
										public void onClick(View view) {
											onBackPressed();
											return;
										}
									});
									dialog.show();
								}
							}
						});
			}
		};
	}

	private void onProviderInstallerNotAvailable() {

	}
}
