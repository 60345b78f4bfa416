package vn.cyrorel.mbanking.activity.query;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: view the accounts (QueryAccount), a current account's statement (QueryCasaAccount) and one
 * transaction's detail (QueryDetailTransaction, GET_DETAIL_TRAN), the statement narrowed by the
 * filter (DialogFilter); also a loan account
 * (QueryLoanAccount).
 */
@RunWith(RobolectricTestRunner.class)
public class QueryAccountTest {

    @Test
    public void accountsStatementAndTransactionDetail() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // from the app's start: signed in, the drawer's "Accounts"
            QueryAccount accounts = TransferRobot.fromHome(QueryAccount.class, 199);
            // The account number appearing on screen shows the account list has loaded.
            AppRobot.settleUntil(() -> AppRobot.texts(accounts.getWindow().getDecorView()).contains("1000012345"));

            // The statement is opened directly with the account number and currency extras the
            // screen reads.
            Intent casa = new Intent(AppRobot.app(), QueryCasaAccount.class)
                    .putExtra("KEY_ACCOUNT_NO", "1000012345").putExtra("KEY_TIETKIEM_LOAITIEN", "VND");
            QueryCasaAccount statement = TransferRobot.start(QueryCasaAccount.class, casa);
            ListView rows = statement.findViewById(R.id.listViewQueryCasaAccountActivity);
            AppRobot.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

            QueryDetailTransaction detail = TransferRobot.next(statement, QueryDetailTransaction.class);
            AppRobot.settleUntil(() -> detail.getListView().getAdapter() != null);
            assertTrue(detail.getTvTitle().getText().length() > 0);
            // The detail must hold more than one line, not just a header.
            assertTrue(detail.getListView().getAdapter().getCount() > 1);

            // the filter's options (FilterOptions-<lang>.txt): the last week holds none of the seed's lines
            statement.filterButton.performClick();
            ListView options = AppRobot.shownDialog().findViewById(R.id.selList);
            // Option 2 is taken by index, so reordering the filter file changes what this test
            // picks.
            options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
            AppRobot.settleUntil(() -> statement.noActivityText.getVisibility() == View.VISIBLE);
            assertTrue(statement.noActivityText.getVisibility() == View.VISIBLE);
            // then the last 5 lines: the list shows again
            statement.filterButton.performClick();
            ListView again = AppRobot.shownDialog().findViewById(R.id.selList);
            // Option 0 is likewise taken by index.
            again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
            AppRobot.settleUntil(() -> rows.getVisibility() == View.VISIBLE);
            assertTrue(rows.getVisibility() == View.VISIBLE && statement.noActivityText.getVisibility() == View.GONE);

            Intent loan = new Intent(AppRobot.app(), QueryLoanAccount.class).putExtra("KEY_ACCOUNT_NO", "LD1001");
            QueryLoanAccount loanScreen = TransferRobot.start(QueryLoanAccount.class, loan);
            // The loan's amount appearing shows the loan screen has loaded its data.
            AppRobot.settleUntil(() -> AppRobot.texts(loanScreen.getWindow().getDecorView()).contains("30,000,000"));
        }
    }
}
