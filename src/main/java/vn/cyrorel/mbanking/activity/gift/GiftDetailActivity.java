/*
 * Shows the details of one gift as a list of label/value rows. onCreate reads the gift fields from
 * the launching intent's extras, which use the same KEY_* names that GiftHistoryActivity's
 * OpenGiftWorker puts into its bundle for the giving tab. hashData then turns those fields into
 * KeyValueDisplay rows and binds them to the list through GiftDetailAdapter. The action bar uses
 * LEFT mode with the gift-detail title, and back closes the screen.
 */
package vn.cyrorel.mbanking.activity.gift;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.gift.GiftDetailAdapter;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class GiftDetailActivity extends BaseActivity {


    /**
     * Rows in display order: recipient, source account, amount, message, reference number, gift
     * date, status, opening date.
     */
    private List<KeyValueDisplay> dataForDisplay;
    private GiftDetailAdapter mAdapter;
    private ListView lvData;
    private String srcAcct, amount, message, desName, refNo, giveDate, openDate, status, urlCard;
    private ImageView ivBg;

    /**
     * Must run after lvData has been found, because it ends by setting the adapter. Each call
     * builds a new row list and a new adapter instead of updating the old ones.
     */
    private void hashData() {
        dataForDisplay = new ArrayList<>();
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.gift_given_to), desName));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.srcAccount), srcAcct));
        // The "#,###" pattern has no fraction digits, so the amount is rounded to a whole number
        // (half-even). The amount must be a numeric string, or parseDouble throws. For example,
        // "1500000" becomes 1,500,000 or 1.500.000, depending on the default locale's grouping
        // separator.
        DecimalFormat formatter = new DecimalFormat("#,###");
        String format = formatter.format(Double.parseDouble(amount));
        // Forces ',' as the grouping separator whatever the locale, so 1.500.000 is shown as
        // 1,500,000 VND.
        format = format.replace(".", ",");
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.saving_txtAmount), format + " VND"));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.gift_message), message));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.transaction_id), refNo));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.gift_date), giveDate));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.gift_status), status));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.gift_opening_date), openDate));
        mAdapter = new GiftDetailAdapter(dataForDisplay, true);
        lvData.setAdapter(mAdapter);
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
        setContentView(R.layout.activity_gift_detail);
        ivBg = findViewById(R.id.ivBg);
        lvData = findViewById(R.id.lvData);
        // Missing keys fall back to empty strings. With no extras at all, every field stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            refNo = extras.getString("KEY_REF_NO", "");
            amount = extras.getString("KEY_GIFT_AMOUNT", "");
            status = extras.getString("KEY_STATUS", "");
            message = extras.getString("KEY_GIFT_MESSAGE", "");
            openDate = extras.getString("KEY_OPEN_DATE", "");
            giveDate = extras.getString("KEY_TRAN_DATE", "");
            srcAcct = extras.getString("KEY_SRC_ACCT", "");
            desName = extras.getString("KEY_DES_NAME", "");
            urlCard = extras.getString("KEY_GIFT_INVITATION_CARD_URL", "");
        }
        // Runs after every field is read, so the rows are built from the intent values.
        hashData();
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
        return getString(R.string.gift_detail);
    }
}
