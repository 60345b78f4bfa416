/*
 * Shows a help screen: it sets the custom action bar with the help title, then loads a fixed
 * contact web page into the layout's WebView.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;

public class Help extends AppCompatActivity {

    public Help() {
        ArrayList<Object> arrayList = new ArrayList<Object>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_activity_help);
        Utils.setCustomActionBar(getSupportActionBar(), this, getResources().getString(R.string.help_activityTitle));
        ((WebView) findViewById(R.id.myWebView)).loadUrl("http://bank.example/lien-he/");
    }
}
