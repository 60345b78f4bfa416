/*
 * Shows a grid of main-menu entries that lets the user pick one and returns the chosen entry's
 * function index to the caller. The caller passes a string extra whose "#index#" tokens mark
 * entries to leave out. setMainMenu fills mnuList from the parallel Utils label and icon arrays
 * before the adapter is built. A tap puts the entry's funcID in the result under "KEY_ACCOUNT_NO"
 * and closes the screen.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.MainMenuAdapter;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FavMenuChange extends BaseActivity {
    public GridView gridView;
    public List<MainMenuItem> mnuList = new ArrayList<>();
    public MainMenuAdapter myAdapter;

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.fav_menu_title);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_menu_change);
        gridView = (GridView) findViewById(R.id.gridView);
        // Runs before the adapter is created, so the adapter is built over an already filtered
        // mnuList.
        setMainMenu();
        gridView = (GridView) findViewById(R.id.gridView);
        myAdapter = new MainMenuAdapter(FavMenuChange.this, mnuList);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                MainMenuItem valChange = (MainMenuItem) parent.getItemAtPosition(i);
               Intent intent = new Intent();
               // funcID is the index into the Utils arrays, not the grid position. With "#0#"
               // excluded, a tap at position 0 returns 1.
               intent.putExtra("KEY_ACCOUNT_NO" ,valChange.funcID);
               setResult(Activity.RESULT_OK, intent);
               finish();
            }
        });

        UiUtils.setGridViewHeightBasedOnChildren(gridView, 3);
    }

    public void setMainMenu() {
        String indexAdd = getIntent().getStringExtra("KEY_ACCOUNT_NO");
        // The '#' delimiters keep similar indexes apart: with extra "#1##3#", index 10 is kept
        // because "#10#" does not occur, while entries 1 and 3 are skipped.
        for (int i = 0; i < Utils.menuLabels.length; i++) {
            // Skip menu items whose index is listed as "#index#" in the extra
            if (indexAdd.indexOf("#" + Integer.toString(i) + "#") < 0) {
                MainMenuItem ins = new MainMenuItem();
                ins.icon = Utils.menuIcons[i];
                ins.title = Utils.menuLabels[i];
                // Keeps the array index so that skipped entries do not shift the value returned on
                // a tap.
                ins.funcID = i;
                mnuList.add(ins);
            }
        }
    }
}
