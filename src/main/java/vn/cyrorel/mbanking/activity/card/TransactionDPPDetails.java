package vn.cyrorel.mbanking.activity.card;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.card.TransactionDPPDetailsController;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * A card purchase already converted to instalments (TRANS_DETAIL, the purchase as JSON, and
 * CARD_NUM): its plan as TransactionDPPDetailsController lists it.
 */
public class TransactionDPPDetails extends BaseActivity {
    private ListView mListView;
    private CardServiceDebitDetail.ActivityCard mTransDetail;
    private String mCardNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_dpp_details);
        mListView = findViewById(R.id.listView);

        Bundle extras = getIntent().getExtras();
        // The plan is requested only when TRANS_DETAIL is present. Otherwise the list stays empty
        // and mTransDetail stays null.
        if (extras != null && extras.getString("TRANS_DETAIL") != null) {
            // The purchase comes in as JSON of CardServiceDebitDetail.ActivityCard, and only its
            // transId is sent with the card number.
            mTransDetail = new Gson().fromJson(extras.getString("TRANS_DETAIL"), CardServiceDebitDetail.ActivityCard.class);
            mCardNum = extras.getString("CARD_NUM");
            new TransactionDPPDetailsController(this).getTransactionDPPDetail(mTransDetail.transId, mCardNum);
        }
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * Returns null when the screen opened without TRANS_DETAIL.
     */
    public CardServiceDebitDetail.ActivityCard getTransDetail() {
        return mTransDetail;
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
        return getResources().getString(R.string.dpp_detail_title);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
