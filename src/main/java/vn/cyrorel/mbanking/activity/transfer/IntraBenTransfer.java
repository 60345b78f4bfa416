package vn.cyrorel.mbanking.activity.transfer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.MainMenuAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.transfer.FragmentIntraBenList;
import vn.cyrorel.mbanking.fragment.transfer.FragmentIntraBenListAdd;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Internal transfer, first step: a two-tab screen (the tabs are the grid of mnuList) whose frame
 * holds the saved payees or the new-payee form. The saved list goes on by itself; the form goes on
 * through the next button (nextFrm) to IntraBenStep2Transfer. Subclasses (24/7 transfer, card
 * payment, auto billing) reuse the tabs with their own fragments, menu and nextFrm.
 */
public class IntraBenTransfer extends BaseActivity {

    public int oldPosition = -1;

    public Fragment currentFragment;

    public List<MainMenuItem> mnuList = new ArrayList<>();

    /**
     * Danh sach nguoi nhan
     */
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentIntraBenList());
    }

    /**
     * Them nguoi nhan moi
     */
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentIntraBenListAdd());
    }

    public void changeBackground(View v) {
        GridView gvMenu = (GridView) findViewById(R.id.gridView);
        for (int i = 0; i < gvMenu.getChildCount(); i++) {
            gvMenu.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this, R.color.shb_white));
        }
        v.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_gray));
    }

    public void changeFrag(Fragment f) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.myFrag, f);
        currentFragment = f;
        ft.commit();
    }

    /**
     * Checks the new-payee form (account entered, its holder found) and opens the amount step.
     */
    public void nextFrm() {
        FragmentIntraBenListAdd fragment = (FragmentIntraBenListAdd) currentFragment;
        EditText txtAccountNo = (EditText) findViewById(R.id.txtAccountNo);
        EditText txtAccountName = (EditText) findViewById(R.id.txtAcctName);
        ToggleButton chkState = (ToggleButton) findViewById(R.id.chkState);

        if (ViewHelpers.textEquals(txtAccountNo, "")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NoDesAcct), null).show();
            return;
        }
        if (!fragment.hasInfo) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.Fast247_txtNoAccountInfo), null).show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("KEY_ACCOUNT_NO", txtAccountNo.getText().toString().trim());
        bundle.putString("KEY_ACCOUNT_NAME", txtAccountName.getText().toString().trim());
        bundle.putString("KEY_SAVE_BEN", chkState.isChecked() ? "1" : "0");
        bundle.putString("KEY_ACCOUNT_DESC", "_NULL_");
        ActivityUtils.nextActivity(this, IntraBenStep2Transfer.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intratx_ben);

        GridView gvMenu = (GridView) findViewById(R.id.gridView);
        setMainMenu();
        gvMenu.setAdapter(new MainMenuAdapter(this, mnuList));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GridView gvMenu = (GridView) findViewById(R.id.gridView);
                if (gvMenu == null || gvMenu.getChildCount() == 0)
                    return;
                gvMenu.getChildAt(0).setBackgroundColor(ContextCompat.getColor(IntraBenTransfer.this, R.color.shb_gray));
            }
        }, 500);

        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                changeBackground(view);
                if (oldPosition == i)
                    return;
                oldPosition = i;
                switch (i) {
                    case 0:
                        actionTabOne();
                        break;
                    case 1:
                        actionTabTwo();
                        break;
                }
            }
        });

        oldPosition = 0;
        actionTabOne();
    }

    public void setMainMenu() {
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

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this))
            return;
        nextFrm();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.intra_titleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void setMode(ActionBarMode mode) {
        applyActionBarMode(mode);
    }
}
