package vn.cyrorel.mbanking.activity.confirmtransaction;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class ConfirmTransactionActivity extends BaseActivity implements ConfirmTransactionAdapter.ItemClickListener {

    public CardInfo cardInfo;
    /**
     * Read from the intent's "ConfimTransactionActivityEnum" extra; null when it has none.
     */
    public ConfimTransactionActivityEnum type;
    private Button btnConfirm;
    private RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_transaction);

        this.configUI();
    }

    /**
     * Any exception during setup is swallowed, leaving the screen blank instead of crashing.
     */
    private void configUI() {
        try {
            btnConfirm = findViewById(R.id.btnConfirm);
            recyclerView = findViewById(R.id.recyclerView);
            // the card and the kind of confirmation come with the intent, as TransactionConfirmActivity takes them
            cardInfo = new Gson().fromJson(getIntent().getStringExtra("CARD_SELECTED"), CardInfo.class);
            type = (ConfimTransactionActivityEnum) getIntent().getSerializableExtra("ConfimTransactionActivityEnum");

            // init item
            this.initArr();
        } catch (Exception e) {

        }
    }

    private void initArr() {
        try {
            List<ConfirmTransactionObject> mdata = new ArrayList<>();

            // An intent without the type leaves it null: the switch throws, and the catch below
            // swallows it, so no adapter is set.
            switch (type) {
                case VERIFY_CARD_NUMBER:
                    // Build the confirmation row and add it to the list shown.
                    ConfirmTransactionObject obj = new ConfirmTransactionObject();
                    obj.setTitle(String.format("Quý khách đồng ý kích hoạt thẻ %s %s", cardInfo.ProductName, cardInfo.CardNoMask));
                    mdata.add(obj);
                    break;
            }

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            // Raw cast because the adapter constructor takes a raw ArrayList; it works because
            // mdata is always an ArrayList here.
            ConfirmTransactionAdapter adapter = new ConfirmTransactionAdapter(this, (ArrayList) mdata);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {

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
        return getString(R.string.confirmTransaction);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onItemClick(ConfirmTransactionObject entity) {

    }
}
