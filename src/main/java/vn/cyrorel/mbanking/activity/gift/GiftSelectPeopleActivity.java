/*
 * Runs the recipient-picking step of a gift transfer: a two-item grid menu sits above a fragment
 * frame, where item 0 shows the recipient list and item 1 the add-recipient form, swapped in by
 * changeFrag, which also records currentFragment. Gift details read from the launching intent's
 * extras are passed on unchanged to GiftInputMoneyActivity, together with the account number, name
 * and save flag typed into the form, when next is tapped and validation passes. A global layout
 * listener estimates the soft keyboard height and collapses the menu while the keyboard is up,
 * restoring it afterwards.
 */
package vn.cyrorel.mbanking.activity.gift;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.MainMenuAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.gift.FragmentIntraGift;
import vn.cyrorel.mbanking.fragment.gift.FragmentIntraGiftAdd;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class GiftSelectPeopleActivity extends BaseActivity
{
    /**
     * Grid index of the last tab opened by a tap, starting at -1, so the first tap on either item
     * switches fragments, even item 0, whose fragment onCreate already shows.
     */
    public int oldPosition = -1;

    /**
     * Set by changeFrag before the transaction commits; nextFrm reads it and expects the
     * add-recipient fragment.
     */
    public Fragment currentFragment;

    /**
     * Gift fields are filled from the extras in onCreate and stay null when the intent carries no
     * extras.
     */
    public String giftType;
    public String urlCard;
    public String giftMessage;
    public String textColor;
    public String textPosition;

    public List<MainMenuItem> mnuList = new ArrayList<>();
    public LinearLayout tableLayout;
    /**
     * Recomputed from zero on every layout pass; stays 0 unless the visible-area gap exceeds 100
     * px.
     */
    public int keyboardHeight = 0;
    public FrameLayout fragmentFrame;

    /**
     * Navigation bar height, found as real display height minus usable height: for example, 1920
     * real and 1794 usable gives 126, while equal heights give 0.
     */
    @SuppressLint("NewApi")
    private int getSoftbuttonsbarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }
    /**
     * Lay danh sach ng nhan
     */
    public void actionTabOne()
    {
        this.setMode(ActionBarMode.LEFT);
        FragmentIntraGift fIntraTxFrm = new FragmentIntraGift();
        changeFrag(fIntraTxFrm);
    }

    /**
     * Them ng nhan moi
     */
    public void actionTabTwo()
    {
        // Only the add tab switches to LEFT_RIGHT, and that tab's fragment is the one nextFrm
        // reads.
        this.setMode(ActionBarMode.LEFT_RIGHT);
        FragmentIntraGiftAdd fIntraGiftAdd = new FragmentIntraGiftAdd();
        changeFrag(fIntraGiftAdd);
    }

    /**
     * Paints every grid child currently attached white, then paints the tapped one gray, so
     * exactly one item looks selected.
     */
    public void changeBackground(View v)
    {
        GridView gvMenu = (GridView) findViewById(R.id.gridView);
        for (int i = 0; i < gvMenu.getChildCount(); i++) {
            View vItem = gvMenu.getChildAt(i);
            vItem.setBackgroundColor(ContextCompat.getColor(GiftSelectPeopleActivity.this, R.color.shb_white));
        }
        v.setBackgroundColor(ContextCompat.getColor(GiftSelectPeopleActivity.this, R.color.shb_gray));
    }

    public void changeFrag(Fragment f)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.myFrag, f);

        // The commit below is asynchronous, so the new fragment's views may not exist yet when
        // this method returns.
        currentFragment = f;

        ft.commit();
    }

    public void nextFrm()
    {
        // Precondition: the add-recipient fragment is current, since its hasInfo flag is read
        // below.
        FragmentIntraGiftAdd fragment = (FragmentIntraGiftAdd)currentFragment;
        EditText txtAccountNo = (EditText) findViewById(R.id.txtAccountNo);
        EditText txtAccountName = (EditText) findViewById(R.id.txtAcctName);
        ToggleButton chkState = (ToggleButton) findViewById(R.id.chkState);


        //2. Check du lieu
        //2.1 Check so tai khoan
        if (txtAccountNo.getText() == null) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesAcct), this).show();
            return;
        }

        // An empty field gets the same warning as a missing one.
        if (ViewHelpers.textEquals(txtAccountNo, ""))
        {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesAcct), this).show();
            return;
        }

        // Fewer than 10 characters is refused: a 9-digit number shows the same no-account warning.
        if (txtAccountNo.getText().length() < 10) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesAcct), this).show();
            return;
        }

        // Even a long enough number is refused until the fragment's hasInfo flag is true.
        if (!fragment.hasInfo) {

            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.Fast247_txtNoAccountInfo), this).show();
            return;
        }
        //end check

        Bundle bundle = new Bundle();
        // Account number and name are trimmed; the save choice travels as the string "1" or "0".
        bundle.putString("KEY_ACCOUNT_NO", txtAccountNo.getText().toString().trim());
        bundle.putString("KEY_ACCOUNT_NAME", txtAccountName.getText().toString().trim());
        bundle.putString("KEY_SAVE_BEN", chkState.isChecked() ? "1" : "0");
        // Gift fields are forwarded exactly as received, including nulls when onCreate found no
        // extras.
        bundle.putString("KEY_GIFT_TYPE", giftType);
        bundle.putString("KEY_GIFT_MESSAGE", giftMessage);
        bundle.putString("KEY_GIFT_INVITATION_CARD_URL", urlCard);
        bundle.putString("KEY_GIFT_TEXT_COLOR", textColor);
        bundle.putString("KEY_GIFT_TEXT_POSITION", textPosition);

        ActivityUtils.nextActivity(this, GiftInputMoneyActivity.class, bundle);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intratx_ben);

        final GridView gvMenu = (GridView) findViewById(R.id.gridView);
        tableLayout = (LinearLayout) findViewById(R.id.myTableX);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Defaults when keys are absent: empty strings, text color "000000", position "TOP".
            giftType = bundle.getString("KEY_GIFT_TYPE", "");
            urlCard = bundle.getString("KEY_GIFT_INVITATION_CARD_URL", "");
            giftMessage = bundle.getString("KEY_GIFT_MESSAGE", "");
            textColor = bundle.getString("KEY_GIFT_TEXT_COLOR", "000000");
            textPosition = bundle.getString("KEY_GIFT_TEXT_POSITION", "TOP");
        }

        // Must run before the adapter is built, because the adapter is given mnuList.
        setMainMenu();

        MainMenuAdapter menuAdaptor = new MainMenuAdapter(GiftSelectPeopleActivity.this, mnuList);
        gvMenu.setAdapter(menuAdaptor);

        // Grid children do not exist until the grid lays out, so the first item is highlighted 500
        // ms later and the step is skipped if still no children are attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GridView gvMenu = (GridView) findViewById(R.id.gridView);
                if (gvMenu == null)
                    return;

                if (gvMenu.getChildCount() == 0)
                    return;

                View v = gvMenu.getChildAt(0);
                v.setBackgroundColor(ContextCompat.getColor(GiftSelectPeopleActivity.this, R.color.shb_gray));
            }
        }, 500);

        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                //Doi mau nen
                changeBackground(view);

                // Re-tapping the open tab recolors it but does not rebuild its fragment.
                if (oldPosition == i)
                    return;

                oldPosition = i;

                // Positions match the funcID values set in setMainMenu; any other index only
                // updates oldPosition.
                switch (i)
                {
                    case 0:
                        //Danh sach nguoi nhan
                        actionTabOne();
                        break;
                    case 1:
                        //Them nguoi nhan
                        actionTabTwo();
                        break;
                }

            }
        });

        fragmentFrame = (FrameLayout) findViewById(R.id.myFrag);
        ViewTreeObserver viewTree = fragmentFrame.getViewTreeObserver();
        // Registered once and never removed, so it runs on every layout of the window.
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                if (fragmentFrame == null)
                    return;

                keyboardHeight = 0;

                Rect rect = new Rect();
                // rect will be populated with the coordinates of the area that is still visible.
                fragmentFrame.getWindowVisibleDisplayFrame(rect);

                // Root height minus visible height, less status bar and navigation bar: root 1920
                // and visible 1000 give 920, minus 72 and 126 leaves 722, taken as the keyboard;
                // with no keyboard, visible 1722 gives 198 and leaves 0.
                int heightDiff = fragmentFrame.getRootView().getHeight() - (rect.bottom - rect.top);
                // subtract the status bar height and the soft button bar's size
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // getIdentifier returns 0 when the resource is absent, and then nothing is
                // subtracted.
                if (resourceId > 0) {
                    heightDiff -= getResources().getDimensionPixelSize(resourceId);
                }

                heightDiff -= softButtonsHeightOf(GiftSelectPeopleActivity.this);

                // Gaps of 100 px or less are treated as no keyboard, so keyboardHeight stays 0.
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    keyboardHeight = heightDiff;
                }

                if (keyboardHeight > 100){
                    ViewGroup.LayoutParams param =  tableLayout.getLayoutParams();
                    // Only a change is set: setting the same height asks for a new layout, which
                    // calls this listener again, a layout pass on every frame.
                    if (param.height == 0) return;
                    param.height = 0;
                    tableLayout.setLayoutParams(param);

                } else {
                    //Set lai height cua table
                    ViewGroup.LayoutParams param =  tableLayout.getLayoutParams();
                    if (param.height == ViewGroup.LayoutParams.WRAP_CONTENT) return;
                    param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tableLayout.setLayoutParams(param);
                }
            }
        });

        // Shows the list tab at start without touching oldPosition.
        actionTabOne();
    }

    @Override
    public void onNextClick() {
        // nextFrm runs only when UiUtils.checkNetworkDisconnect returns true.
        if (!UiUtils.checkNetworkDisconnect(this))
            return;

        nextFrm();
    }

    /**
     * Appends two items whose funcID equals their grid position; a second call would append
     * duplicates.
     */
    public void setMainMenu()
    {
        MainMenuItem item1 = new MainMenuItem();
        item1.icon = R.drawable.icon_benlist_144;
        item1.title = R.string.txtNguoiNhan;
        item1.funcID = 0;
        mnuList.add(item1);

        MainMenuItem item2 = new MainMenuItem();
        item2.icon = R.drawable.icon_addben_144;
        item2.title = R.string.txtNguoiNhanMoi;
        item2.funcID = 1;
        mnuList.add(item2);
    }


    public static int softButtonsHeightOf(GiftSelectPeopleActivity activity) {
        return activity.getSoftbuttonsbarHeight();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.give_gift);
    }

    /**
     * Leaves the activity directly, whichever tab is showing.
     */
    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void setMode(ActionBarMode mode) {
        this.applyActionBarMode(mode);
    }
}
