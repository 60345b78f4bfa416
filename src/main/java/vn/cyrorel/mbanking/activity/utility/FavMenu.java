/*
 * Shows the user's favourite menu as a grid built from a stored '#'-separated list of menu
 * indices. Tapping a tile records its position and opens FavMenuChange for result, passing the
 * current list. A returned index replaces that tile, and the grid and stored setting are
 * rewritten. selectedPosition is saved across recreation so the result lands on the tapped tile,
 * and back reports RESULT_OK only after a change was saved.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.MainMenuAdapter;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FavMenu extends BaseActivity {
	public GridView gridView;
	public List<MainMenuItem> mnuList = new ArrayList<>();
	public MainMenuAdapter myAdapter;
	/**
	 * Position of the tile being edited; -1 until a tile is tapped.
	 */
	public int selectedPosition = -1;
	/**
	 * Set once any replacement is saved; onBackClick uses it to pick the result.
	 */
	public boolean menuChanged = false;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the tapped position if the activity was recreated while FavMenuChange was open.
		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt("selectedPosition", -1);
		}
		setContentView(R.layout.activity_fav_menu);
		gridView = findViewById(R.id.gridView);
		setMainMenu();
		gridView = findViewById(R.id.gridView);
		myAdapter = new MainMenuAdapter(this, mnuList);
		gridView.setAdapter(myAdapter);
		UiUtils.setGridViewHeightBasedOnChildren(gridView, 3);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedPosition = position;
				MainMenuItem obj = (MainMenuItem) parent.getItemAtPosition(position);
				if (obj != null) {
					Bundle b = new Bundle();
					String value = Utils.getSettings(FavMenu.this, Utils.SETTING_MAINMENU_KEY, "8#4#12#10#13#14");
					// The setting is wrapped in '#' at both ends, so every id, including the first
					// and last, is bounded by '#' on each side.
					b.putString("KEY_ACCOUNT_NO", "#" + value + "#");
					ViewHelpers.logDebugConcat("transMenu:", value);
					// Request code 222 is the one onActivityResult checks for.
					ActivityUtils.nextActivityForResult(FavMenu.this, FavMenuChange.class, 222, b);
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selectedPosition", selectedPosition);
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT;
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.fav_menu_title);
	}

	@Override
	public void onNextClick() {

	}

	@Override
	public void onBackClick() {
		if (menuChanged) {
			setResult(RESULT_OK);
		}
		finish();
	}

	/**
	 * Each '#'-separated entry is parsed as an index into menuIcons and menuLabels and also
	 * becomes the item's funcID. The default string yields six tiles. Entries must be valid
	 * integer indices.
	 */
	public void setMainMenu() {
		String menu = Utils.getSettings(this, Utils.SETTING_MAINMENU_KEY, "8#4#12#10#13#14");
		String[] arrMenus = menu.split("#");
		for (int i = 0; i < arrMenus.length; i++) {
			MainMenuItem item = new MainMenuItem();
			item.icon = Utils.menuIcons[Integer.parseInt(arrMenus[i])];
			item.title = Utils.menuLabels[Integer.parseInt(arrMenus[i])];
			item.funcID = Integer.parseInt(arrMenus[i]);
			mnuList.add(item);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 222 && resultCode == RESULT_OK) {
			// -1 means no selection came back, and the menu is left unchanged.
			int settingValue = data.getIntExtra("KEY_ACCOUNT_NO", -1);

			if (settingValue != -1) {
				menuChanged = true;
				MainMenuItem item = new MainMenuItem();
				item.icon = Utils.menuIcons[settingValue];
				item.title = Utils.menuLabels[settingValue];
				item.funcID = settingValue;
				mnuList.set(selectedPosition, item);
				// A fresh adapter is set so the grid redraws with the replaced tile.
				myAdapter = new MainMenuAdapter(this, mnuList);
				gridView.setAdapter(myAdapter);
				// Joins the funcIDs back with '#' between them and none at the end; for ids 8, 4
				// and 12 this gives "8#4#12", the same format setMainMenu reads.
				StringBuilder sbSettings = new StringBuilder("");
				for (int i = 0; i < mnuList.size(); i++) {
					if (!(i == mnuList.size() - 1))
						sbSettings.append(mnuList.get(i).funcID).append("#");
					else
						sbSettings.append(mnuList.get(i).funcID);
				}
				LogUtils.LogDebug("NEW_MENU: " + sbSettings.toString());
				Utils.setSettings(FavMenu.this, Utils.SETTING_MAINMENU_KEY, sbSettings.toString());
			}
		}
	}

}
