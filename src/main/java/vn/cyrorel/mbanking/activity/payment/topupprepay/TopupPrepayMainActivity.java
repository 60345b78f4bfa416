/*
 * Activity for topping up a prepaid card, where the user switches between a panel for adding a new
 * card and a panel of saved cards, then moves to the next step. initUI registers the two tab
 * layouts as click targets. onClick hides the keyboard, changes the action bar mode and swaps
 * which panel is visible. onNextClick reads the card detail held by the add-card fragment and
 * either asks it to load card info or sends the detail as JSON to OtherTopUpBenStep2. onCreate
 * calls neither showUIAdd nor showUIListCard, so the first visible panel is whatever the layout
 * sets.
 */
package vn.cyrorel.mbanking.activity.payment.topupprepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class TopupPrepayMainActivity extends BaseActivity {
    private RelativeLayout rlAdd,rlSaved;
    private TextView tvDescription;
    private View fragmentAdd,fragmentSaved;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     * Both tabs use the activity as their listener, so taps reach onClick.
     */
    private void initUI(){
        try {
            tvDescription = (TextView) findViewById(R.id.tvDescription);
            rlSaved = (RelativeLayout) findViewById(R.id.rlSaved);
            rlAdd = (RelativeLayout) findViewById(R.id.rlAdd);
            rlAdd.setOnClickListener(this);
            rlSaved.setOnClickListener(this);
            fragmentAdd = findViewById(R.id.fragmentAdd);
            fragmentSaved = findViewById(R.id.fragmentSaved);
        }catch (Exception e){

        }
    }

    /**
     * The selected tab gets the separator colour and the other tab turns white. The description
     * text and the visible panel follow the same choice.
     */
    private void showUIAdd(){
        try{
            rlSaved.setBackgroundColor(ContextCompat.getColor(TopupPrepayMainActivity.this,R.color.bh_white));
            rlAdd.setBackgroundColor(ContextCompat.getColor(TopupPrepayMainActivity.this,R.color.shb_separator_light));

            tvDescription.setText(getResources().getString(R.string.description_add_new_topup_prepay));
            fragmentSaved.setVisibility(View.GONE);
            fragmentAdd.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }
    }

    /**
     * Mirror of showUIAdd: the saved tab is highlighted, and only the saved-card panel is shown.
     */
    private void showUIListCard(){
        try{
            rlAdd.setBackgroundColor(ContextCompat.getColor(TopupPrepayMainActivity.this,R.color.bh_white));
            rlSaved.setBackgroundColor(ContextCompat.getColor(TopupPrepayMainActivity.this,R.color.shb_separator_light));

            tvDescription.setText(getResources().getString(R.string.description_list_topup_prepay));
            fragmentAdd.setVisibility(View.GONE);
            fragmentSaved.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The focused view is read before the switch so its window token can dismiss the keyboard.
        // If nothing has focus, the keyboard is left alone.
        View view = this.getCurrentFocus();
        switch (v.getId()){
            case R.id.rlAdd:
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The add tab uses LEFT_RIGHT mode, while the saved tab returns to LEFT, the same
                // value getMode returns.
                applyActionBarMode(ActionBarMode.LEFT_RIGHT);
                showUIAdd();
                break;
            case R.id.rlSaved:
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                applyActionBarMode(ActionBarMode.LEFT);
                showUIListCard();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_prepay_main);
        initUI();
    }

    @Override
    public void onBackClick() {
        try {
            finish();
        }catch (Exception e){

        }
    }

    @Override
    public void onNextClick() {
        try {
            // The fragment is looked up by the fragmentAdd container id, so it is found even while
            // its panel is hidden.
            AddPrepayFragment pre = (AddPrepayFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentAdd);
            PrepayDetail mPrepayDetail = pre.prepayDetail;
            // Card info must be (re)loaded before moving on to the next step
            if (mPrepayDetail==null || pre.isChangeCardNumber) {
                pre.getInforCard();
            } else {
                if (mPrepayDetail!=null) {
                    Intent intent = new Intent(TopupPrepayMainActivity.this, OtherTopUpBenStep2.class);
                    // The detail is passed as a JSON string under the key "PREPAYDETAIL", and the
                    // next screen must read it with that same key.
                    intent.putExtra("PREPAYDETAIL",new Gson().toJson(pre.prepayDetail));
                    startActivity(intent);
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.title_topup_prepay);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }
}
