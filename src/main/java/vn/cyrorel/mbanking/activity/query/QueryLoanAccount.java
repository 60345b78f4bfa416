package vn.cyrorel.mbanking.activity.query;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * A loan account (KEY_ACCOUNT_NO, its currency in KEY_TIETKIEM_LOAITIEN, its description in
 * KEY_ACCOUNT_DESC): the original and outstanding principal, the next instalment (principal,
 * interest, total, due date) and the latest repayments, from GET_ACCT_LOAN_INFO_N.
 */
public class QueryLoanAccount extends BaseActivity {

    public String accountNo;
    /**
     * Stays VND when there are no extras. It is also used when the key is missing or null, because
     * getString with a default covers both cases.
     */
    public String currency = "VND";
    public ListView activityList;
    public ProgressBar progressBar;
    public TextView noActivityText;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_loan_account);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            accountNo = extras.getString("KEY_ACCOUNT_NO");
            currency = extras.getString("KEY_TIETKIEM_LOAITIEN", "VND");
            ((TextView) findViewById(R.id.txtTaiKhoanTienVay)).setText(accountNo);
            ((TextView) findViewById(R.id.txtTaiKhoanMoTa)).setText(extras.getString("KEY_ACCOUNT_DESC"));
        }
        activityList = (ListView) findViewById(R.id.lvActivity);
        noActivityText = (TextView) findViewById(R.id.txtNoActivity);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tintProgressBar(progressBar);

        LoanInfoWorker worker = new LoanInfoWorker(this, "");
        worker.setProgressBar(progressBar);
        // The request runs on the application's shared pool, not the AsyncTask default serial
        // executor.
        worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_ACCT_LOAN_INFO_N|CIF_NO#%s|ACCTNO#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), accountNo, BusinessUtils.getToken(this)));
    }

    /**
     * A value convertToDouble cannot read is shown exactly as received. Otherwise it is formatted
     * in the loan's currency.
     */
    private String money(String value) {
        Double amount = BusinessUtils.convertToDouble(value);
        return amount == null ? value : BusinessUtils.formatBalance(amount, currency);
    }

    public class LoanInfoWorker extends QueryAndCheckCodeAsyncTask {

        public LoanInfoWorker(Context context, String asset) {
            super(context, asset);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            ((TextView) findViewById(R.id.txtDuNoGoc)).setText(money(message.getValue("LOAN_PRIN_AMT")));
            ((TextView) findViewById(R.id.txtDuNoHienTai)).setText(money(message.getValue("LOAN_CURR_BALANCE")));
            ((TextView) findViewById(R.id.txtGocDenHan)).setText(money(message.getValue("PRIN_DUE")));
            ((TextView) findViewById(R.id.txtLaiDenHan)).setText(money(message.getValue("INT_DUE")));
            ((TextView) findViewById(R.id.txtTongDenHan)).setText(money(message.getValue("TOTAL_DUE")));
            ((TextView) findViewById(R.id.txtNgayDenHan)).setText(message.getValue("DUE_DATE"));
            // The reply and its row count are captured in finals, so the adapter keeps reading
            // this reply after the callback returns.
            final SHBMessage rows = message;
            final int count = rows.getLengthRowForRecord("RECORD_ACTIVITY");
            // The empty-list text shows only when RECORD_ACTIVITY has no rows.
            noActivityText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            activityList.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public Object getItem(int position) {
                    return rows.getRowForRecord("RECORD_ACTIVITY", position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Rows reuse convertView. Column 0 fills txtItemNgay, column 1 fills
                    // txtItemSoTien as money, and column 2 fills txtItemNoiDung.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_casa_activity, parent, false);
                    }
                    ((TextView) convertView.findViewById(R.id.txtItemNgay)).setText(rows.getValueForRecord("RECORD_ACTIVITY", position, 0));
                    ((TextView) convertView.findViewById(R.id.txtItemSoTien)).setText(money(rows.getValueForRecord("RECORD_ACTIVITY", position, 1)));
                    ((TextView) convertView.findViewById(R.id.txtItemNoiDung)).setText(rows.getValueForRecord("RECORD_ACTIVITY", position, 2));
                    return convertView;
                }
            });
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // On error the list gets no adapter, and only the empty-list text is shown.
            noActivityText.setVisibility(View.VISIBLE);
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
        return getString(R.string.queryAccountAcivity_titleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
