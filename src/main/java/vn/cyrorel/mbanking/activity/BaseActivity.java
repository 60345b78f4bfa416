/*
 * Base screen for the app's activities. onCreate sets the status-bar colour, applies the saved
 * language, and installs a custom action bar whose back and next areas route clicks to the
 * abstract onBackClick and onNextClick. Subclasses choose the layout through getMode, the labels
 * through getTextForBackButton and getTextForNextButton, and the title through
 * getTitleForActionBar, all of which are read once during onCreate. It also wraps the context with
 * ViewPump, holds a progress dialog and an animation for subclasses, and can walk a view tree
 * attaching a listener that hides the soft keyboard on touch.
 */
package vn.cyrorel.mbanking.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Locale;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout backLayout;
    public LinearLayout nextLayout;
    public ImageView backIcon, nextIcon;
    public TextView titleText, backText, nextText;

    public QueryAsyncTask queryTask;

    public ProgressbarDialog progressDialog;
    private Animation mAnimDropUp;
    public String actionBarTitle;
    
    /**
     * Created in onCreate and returned by getBaseController; it is null before that.
     */
    private BaseController mBaseController;

    /**
     * Xử lý khi người dùng bấm nút Back
     */
    public abstract void onBackClick();

    /**
     * Xử lý khi người dùng bấm nút Next
     */
    public abstract void onNextClick();

    /**
     * Đặt title cho Action Bar
     */
    public void setTitleForActionBar(String actionBarTitle) {
        // The field is kept even when titleText is not yet bound, so a title set before onCreate
        // is shown when onCreate calls getTitleForActionBar.
        this.actionBarTitle = actionBarTitle;
        if (titleText != null) {
            titleText.setText(actionBarTitle);
        }
    }

    /**
     * Đặt nội dung của nút Back
     */
    public String getTextForBackButton() {
        // Default label read once in onCreate; subclasses override it to change the text, since
        // nothing here updates backText later.
        return "BackButton";
    }

    /**
     * Đặt nội dung của nút Next
     */
    public String getTextForNextButton() {
        return "NextButton";
    }

    /**
     * Chế độ của Action Bar.
     */
    public abstract ActionBarMode getMode();

    /**
     * Đặt chế độ cho Action Bar
     */
    public abstract void setMode(ActionBarMode mode);

    /**
     * Lấy ra Dialog của progressbar để quay
     */
    public ProgressbarDialog getProgressbarDialog() {
        return progressDialog;
    }

    /**
     * Lấy ra title của action bar
     */
    public String getTitleForActionBar() {
        return actionBarTitle;
    }


    /**
     * Đặt chế độ cho ActionBar
     */
    public final void applyActionBarMode(ActionBarMode mode) {
        // Each side of the bar is hidden, shows its icon, or shows its text, never icon and text
        // together; a BUTTON prefix on a side means text. For example, LEFT_BUTTONRIGHT gives a
        // back icon and a next label. NONE only hides the two layouts, leaving icon and text
        // visibility as they were. The views must already be bound by onCreate, and mode must not
        // be null, because switching on a null enum throws NullPointerException.
        switch (mode) {
            case NONE:
                backLayout.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                break;
            case LEFT:
                backLayout.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.VISIBLE);
                backText.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                break;
            case RIGHT:
                nextLayout.setVisibility(View.VISIBLE);
                nextIcon.setVisibility(View.VISIBLE);
                nextText.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                break;
            case LEFT_BUTTONRIGHT:
                backLayout.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.VISIBLE);
                backText.setVisibility(View.GONE);
                nextLayout.setVisibility(View.VISIBLE);
                nextIcon.setVisibility(View.GONE);
                nextText.setVisibility(View.VISIBLE);
                break;
            case BUTTONLEFT_RIGH:
                backLayout.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.GONE);
                backText.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.VISIBLE);
                nextIcon.setVisibility(View.VISIBLE);
                nextText.setVisibility(View.GONE);
                break;
            case LEFT_RIGHT:
                backLayout.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.VISIBLE);
                backText.setVisibility(View.GONE);
                nextLayout.setVisibility(View.VISIBLE);
                nextIcon.setVisibility(View.VISIBLE);
                nextText.setVisibility(View.GONE);
                break;
            case BUTTONLEFT_BUTTONRIGH:
                backLayout.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.GONE);
                backText.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.VISIBLE);
                nextIcon.setVisibility(View.GONE);
                nextText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two action-bar areas are handled; a subclass that overrides onClick for its own
        // views must call super or it loses back and next handling.
        switch (v.getId()) {
            case R.id.linearActionBarBack:
                onBackClick();
                break;
            case R.id.linearActionBarNext:
                onNextClick();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBaseController = new BaseController(this);

        // setStatusBarColor only takes effect when the window draws system-bar backgrounds and the
        // status bar is not translucent, so the two flags are changed first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.shb_orange));

        // Writing the value back stores the "vi" default on first run. The locale is then set as
        // the process default and pushed into the base context's resources, so strings loaded
        // afterwards use that language.
        String lang_code = Preference.getInstance(getApplicationContext()).getString(Preference.KEY_SETTING_LANG, "vi");
        Preference.getInstance(getApplicationContext()).setString(Preference.KEY_SETTING_LANG, lang_code);
        Configuration config = this.getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(lang_code);
        Locale.setDefault(locale);
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

        // The theme must supply an action bar; otherwise getSupportActionBar returns null and the
        // next line throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setElevation(0);

        View v = LayoutInflater.from(this).inflate(R.layout.layout_actionbar_base, null);
        backLayout = v.findViewById(R.id.linearActionBarBack);
        backLayout.setOnClickListener(this);
        nextLayout = v.findViewById(R.id.linearActionBarNext);
        nextLayout.setOnClickListener(this);

        titleText = v.findViewById(R.id.txtActionBarTitle);
        titleText.setText(getTitleForActionBar());
        actionBar.setCustomView(v);
        actionBar.setDisplayShowCustomEnabled(true);

        // The custom view's parent is the support Toolbar; zeroing its content insets lets the
        // custom bar use the full width.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setContentInsetsAbsolute(0, 0);


        backIcon = v.findViewById(R.id.imgActionBarBack);
        nextIcon = v.findViewById(R.id.imgActionBarNext);
        backText = v.findViewById(R.id.txtActionBarBack);
        backText.setText(getTextForBackButton());
        nextText = v.findViewById(R.id.txtActionBarNext);
        nextText.setText(getTextForNextButton());

        // This runs inside onCreate, so overrides of getMode and of the label and title getters
        // see only state that exists before this point, not state a subclass sets after calling
        // super.onCreate.
        applyActionBarMode(getMode());

        progressDialog = new ProgressbarDialog(BaseActivity.this);
        mAnimDropUp = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.wave_scale);

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Each step is guarded so that a missing service or an empty task list skips the lookup
        // instead of throwing.
        if (manager != null) {
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            if (tasks != null) {
                if (!tasks.isEmpty())
                    tasks.get(0).getTaskInfo().topActivity.getClassName();
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation through ViewPump for every subclass;
        // final keeps subclasses from bypassing it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public final void tintProgressBar(ProgressBar pb) {
        // SRC_IN keeps the drawable's shape and replaces its colour with shb_orange.
        pb.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.shb_orange),
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Animation getAnimDropUp() {
        return mAnimDropUp;
    }

    /**
     * Shared by every activity: it is set by HideKeyboardTouchListener on a touch and cleared by
     * ClearTouchHandlerTask 5000 ms later.
     */
    public static Handler handler;

    public void setHideKeyboardOnTouch(final Context context, View view) {
        if (view == null) {
            return;
        }

        try {
            // These types keep their own touch handling, but ScrollView and other containers are
            // still recursed into below, so their children do get the listener; setOnTouchListener
            // replaces any listener a view already had.
            if (!(view instanceof EditText || view instanceof ScrollView || view instanceof WebView || view instanceof SurfaceView)) {
                view.setOnTouchListener(new HideKeyboardTouchListener(context));
            }

            // If a layout container, iterate over children
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            // An exception stops the walk where it happened, so only the views visited before it
            // have the listener.
            e.printStackTrace();
        }
    }

    public BaseController getBaseController() {
        return mBaseController;
    }
}
