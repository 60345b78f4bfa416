/*
 * Shows a dialog grid of main-menu functions that are not already on the home menu, and swaps the
 * tapped one into a fixed slot of the home menu. The constructor records the current menu's
 * function IDs in replaceFuncID. onCreate then calls setMainMenu, which builds items from the
 * Utils tables. The grid's click handler writes the chosen item into home.mnuList at
 * replacePosition, refreshes the home grid and closes the dialog, while the OK button only
 * dismisses it.
 */
package vn.cyrorel.mbanking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.adapter.MainMenuAdapter;
import vn.cyrorel.mbanking.model.MainMenuItem;

public class Utils_Dialog_SelectMenu extends AlertDialog implements android.view.View.OnClickListener {
	
    public Dialog dialog;
    public Button yes, no;
    public String title;

    public boolean closeonDismiss;

    public Home home;
    public final ArrayList <MainMenuItem> items;
    public String replaceFuncID;
    /**
     * Index in home.mnuList that a tapped item overwrites; it is not range-checked here.
     */
    public int replacePosition;

	public Utils_Dialog_SelectMenu(Home a, String Title, List<MainMenuItem> MainMenuList, int replacePosition) {
        super(a);
        items = new ArrayList <MainMenuItem>();
        home = a;
        title = Title;
        this.replacePosition = replacePosition;
        // "#"-delimited list of the function IDs already on the main menu
        replaceFuncID = "#";
        for (int i=0;i<MainMenuList.size();i++)
		{
        	replaceFuncID = StringHelpers.appendIntAndString(new StringBuilder().append(replaceFuncID), MainMenuList.get(i).funcID,"#");
		}
    }

    @Override
    public void onClick(View v) {
    	if (v.getId() == R.id.OK) {
    		dismiss();
    	}
    	dismiss();
    }

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_selmenu);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        
        setMainMenu();
        
        GridView gridView = (GridView) findViewById(R.id.selGrid);
        
        gridView.setAdapter(new MainMenuAdapter(home, items));
        
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               MainMenuItem obj = items.get(position);                         
               // Overwrites rather than inserts, so the home menu keeps its length and the item
               // previously at replacePosition is replaced.
               home.mnuList.set(replacePosition, obj);
               home.refreshGridView();
               dismiss();
            }

           
        });
        
        yes = (Button) findViewById(R.id.OK);
        yes.setOnClickListener(this);
    }
    
    public void setMainMenu() {
		   for (int i=0;i<Utils.menuLabels.length;i++) {
			   // The ID is matched with "#" on both sides so that, for a list reading "#12#", IDs
			   // 1 and 2 are not taken as present; only IDs missing from the current menu are
			   // offered, and index 9 is never offered.
			   if (replaceFuncID.indexOf("#"+Integer.toString(i)+"#")<0) {
				
				   MainMenuItem obj = new MainMenuItem();
				   obj.icon = Utils.menuIcons[i];
				   obj.title = Utils.menuLabels[i];
				   obj.funcID = i;
				   obj.cls = MainMenuScreens.of(i);
				   
				   if (i!=9)
					   items.add(obj);
			   }
		    }
	}
    
    
}
