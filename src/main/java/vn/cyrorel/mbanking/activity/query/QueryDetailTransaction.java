package vn.cyrorel.mbanking.activity.query;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.query.QueryDetailTransactionController;
import vn.cyrorel.mbanking.model.Transaction;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Detail of one account transaction (the Transaction as JSON under "TRANS_DETAIL", its account in
 * KEY_ACCOUNT_NO): a header with the title and the total amount, then the labelled rows the
 * controller loads (GET_DETAIL_TRAN).
 */
public class QueryDetailTransaction extends BaseActivity {

    private ListView listView;
    private View header;
    private TextView tvTitle;
    private TextView tvTotalAmt;
    private QueryDetailTransactionController mController;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_detail_transaction);
        listView = (ListView) findViewById(R.id.listView);
        // The list starts hidden. Only code that reaches it through getListView can show it again.
        listView.setVisibility(View.GONE);
        // The header is inflated with the list as parent only for its layout params. It is not
        // attached here and is exposed through getHeader.
        header = LayoutInflater.from(this).inflate(R.layout.activity_query_detail_transaction_header, listView, false);
        tvTitle = (TextView) header.findViewById(R.id.txtKey);
        tvTotalAmt = (TextView) header.findViewById(R.id.txtValue);

        mController = new QueryDetailTransactionController(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing TRANS_DETAIL reads as "", and Gson returns null for empty input. In that
            // case no detail request is sent.
            Transaction transaction = new Gson().fromJson(extras.getString("TRANS_DETAIL", ""), Transaction.class);
            if (transaction != null) {
                // KEY_ACCOUNT_NO is null when absent and is passed on as it is.
                mController.getTransDetails(transaction, extras.getString("KEY_ACCOUNT_NO"));
            }
        }
    }

    public ListView getListView() {
        return listView;
    }

    public View getHeader() {
        return header;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTotalAmt() {
        return tvTotalAmt;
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
        return getString(R.string.DETAIL_TRANSACTION_TITLE);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
