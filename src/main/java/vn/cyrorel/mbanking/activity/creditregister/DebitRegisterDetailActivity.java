/*
 * Shows one debit card offer received through the intent, with its name, its image and a list of
 * benefit texts in the app's language, and starts registration from it. onCreate reads the offer
 * and copies its card name and contract id into a new DebitRegisterRequest. It then builds the
 * views and wires the clicks; initView must run after the request is filled because the title uses
 * its card name. Confirm hands the request to DebitRegisterFirstActivity, and the back icon goes
 * back.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.creditregister.DebitListTextAdapter;
import vn.cyrorel.mbanking.model.CreditCardPromoDetail;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.model.DescriptionLanguage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.Preference;

public class DebitRegisterDetailActivity extends BaseActivity {

    public Button confirmButton;
    public TextView cardNameText;
    public ImageView cardImage;
    public ListView goodWillList;
    public CreditCardPromoDetail promoDetail;
    public DebitRegisterRequest registerRequest;
    public ArrayList<DescriptionLanguage> descriptionList;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_register_detail);

        registerRequest = new DebitRegisterRequest();
        // The offer must be present under this key, because the next lines read its fields
        // straight away.
        promoDetail = (CreditCardPromoDetail) getIntent().getSerializableExtra("DEBIT_REGISTER_INFO");
        registerRequest.cardName = promoDetail.cardName;
        registerRequest.contractId = promoDetail.contractId;

        initView();
        initEvent();
    }

    private void initView() {
        backIcon.setImageResource(R.drawable.icon_back_credit);
        cardNameText = findViewById(R.id.txtCardName);
        confirmButton = findViewById(R.id.btnConfirm);
        cardImage = findViewById(R.id.imgCard);
        goodWillList = findViewById(R.id.listViewGoodWill);
        cardNameText.setText(promoDetail.cardName);
        Glide.with(this).load(promoDetail.cardImageUrl).into(cardImage);
        descriptionList = new ArrayList<>();
        // The Vietnamese list is chosen only when the stored language setting equals "vi",
        // ignoring case; any other value uses the English list. The stored setting must be
        // non-null for this call.
        if (Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG).equalsIgnoreCase("vi"))
            descriptionList = new ArrayList<>(promoDetail.contentDetail.vn);
        else descriptionList = new ArrayList<>(promoDetail.contentDetail.en);
        // The adapter gets a new list built from the offer's texts, so the adapter's list is a
        // separate list object from the offer's own.
        DebitListTextAdapter goodWillListAdapter = new DebitListTextAdapter(this, descriptionList, true);
        goodWillList.setAdapter(goodWillListAdapter);
        // Replaces the action bar title with the format string filled with the card name.
        titleText.setText(String.format(getString(R.string.release_credit_card),registerRequest.cardName));
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.choose_card);
    }

    /**
     * Only the back icon and the confirm button are routed here; any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgActionBarBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                onClickRegisterBtn();
                break;
        }
    }

    private void onClickRegisterBtn() {
        // The request travels as a Serializable extra, so the next screen works on its own
        // deserialized copy and not on this instance.
        Intent intent = new Intent(this, DebitRegisterFirstActivity.class);
        intent.putExtra("DEBIT_REGISTER_REQUEST", registerRequest);
        startActivity(intent);
    }
}
