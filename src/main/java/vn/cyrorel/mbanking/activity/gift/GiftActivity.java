package vn.cyrorel.mbanking.activity.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.gift.GiftCardAdapter;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.GiftInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Giving money as a gift, first step: the kinds of gift (GET_GIFT_TYPE, rows
 * "giftType$nameVi$nameEn$cardUrl$textColor$textPosition$message"); the chosen one, with its
 * card, text colour and position and default message, goes on to GiftSelectPeopleActivity.
 */
public class GiftActivity extends BaseActivity implements IOnItemClick {

    public ListView giftList;
    public ProgressBar progressBar;
    public TextView emptyView;
    public ArrayList<GiftInfo> gifts = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othertopup_add);
        ((TextView) findViewById(R.id.headerBen)).setText(getString(R.string.give_gift));
        giftList = (ListView) findViewById(R.id.gridView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyView = (TextView) findViewById(R.id.noBen);
        emptyView.setVisibility(View.GONE);
        tintProgressBar(progressBar);
        GiftTypeWorker worker = new GiftTypeWorker(this, "");
        worker.setProgressBar(progressBar);
        // Runs on the app's shared pool. GET_GIFT_TYPE needs the customer's CIF and session token.
        worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_GIFT_TYPE|CIF_NO#%s|TOKEN#%s", BusinessUtils.getCifCode(this), BusinessUtils.getToken(this)));
    }

    @Override
    public void onClickItem(int pos, int type) {
        GiftInfo gift = gifts.get(type);
        // Only type, card, message, colour and position go on, under the keys GiftConfirmActivity
        // reads. The two names stay here.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_GIFT_TYPE", gift.giftType);
        bundle.putString("KEY_GIFT_INVITATION_CARD_URL", gift.urlIcon);
        // The message is column 6 of the row, the gift's default text.
        bundle.putString("KEY_GIFT_MESSAGE", gift.name);
        bundle.putString("KEY_GIFT_TEXT_COLOR", gift.textColor);
        bundle.putString("KEY_GIFT_TEXT_POSITION", gift.textPosition);
        ActivityUtils.nextActivity(this, GiftSelectPeopleActivity.class, bundle);
    }

    @Override
    public void onClickToolTip(int pos, int type) {
    }

    public class GiftTypeWorker extends QueryAndCheckCodeAsyncTask {

        public GiftTypeWorker(Context context, String asset) {
            super(context, asset);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Cleared first so a repeated reply replaces the list instead of adding to it.
            gifts.clear();
            // Columns are read by position, so a reordered server row would shift every field.
            for (int i = 0; i < message.getLengthRowForRecord("RECORD"); i++) {
                GiftInfo gift = new GiftInfo();
                gift.giftType = message.getValueForRecord("RECORD", i, 0);
                gift.giftNameVN = message.getValueForRecord("RECORD", i, 1);
                gift.giftNameEN = message.getValueForRecord("RECORD", i, 2);
                gift.urlIcon = message.getValueForRecord("RECORD", i, 3);
                gift.textColor = message.getValueForRecord("RECORD", i, 4);
                gift.textPosition = message.getValueForRecord("RECORD", i, 5);
                gift.name = message.getValueForRecord("RECORD", i, 6);
                gifts.add(gift);
            }
            // Zero rows and a failed request both show the empty view.
            emptyView.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
            // The adapter is given the list's height as measured at this moment.
            giftList.setAdapter(new GiftCardAdapter(GiftActivity.this, gifts, GiftActivity.this, giftList.getHeight()));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            emptyView.setVisibility(View.VISIBLE);
        }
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
        return getString(R.string.give_gift);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
