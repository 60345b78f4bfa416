package vn.cyrorel.mbanking.activity.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: give money as a gift (GiftActivity's kinds of gift, then the amount step and GiftConfirmActivity
 * sending GIVE_GIFT signed with the password); the card is shown and the money has left the
 * account; the gift is in the giver's history, and the receiver opens it from hers (OPEN_GIFT), its
 * card's picture served by the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void aGiftIsChosenGivenAndListed() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // the drawer's Gifts group, then Give a gift, as the user goes
            GiftActivity kinds = TransferRobot.fromHome(GiftActivity.class, 201, 202);
            ListView list = kinds.findViewById(R.id.gridView);
            // The gift kinds come from the bank; the first is tapped only once the list has a row.
            AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            kinds.onClickItem(0, 0);
            GiftSelectPeopleActivity people = TransferRobot.next(kinds, GiftSelectPeopleActivity.class);
            // The first kind of gift is TET.
            assertEquals("TET", people.giftType);
            // the saved payee TRAN THI BINH, looked up at the bank
            ListView payees = people.currentFragment.getView().findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> payees.getAdapter() != null && payees.getAdapter().getCount() > 0);
            // performItemClick needs a row view, so row 0 is built from the adapter.
            payees.performItemClick(payees.getAdapter().getView(0, null, payees), 0, 0);
            GiftInputMoneyActivity input = TransferRobot.next(people, GiftInputMoneyActivity.class);
            // The source account shows digits only once loaded; the balance before is read after
            // that.
            AppRobot.settleUntil(() -> ((TextView) input.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) input.findViewById(R.id.txtAmount)).setText("200000");
            TransferRobot.tapNext(input);

            GiftConfirmActivity confirm = TransferRobot.next(input, GiftConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            GiftSuccessActivity success = TransferRobot.next(confirm, GiftSuccessActivity.class);
            assertTrue(AppRobot.texts(success.getWindow().getDecorView()).contains("TRAN THI BINH"));
            // The amount sent leaves the account; 0.5 absorbs the rounding of a double.
            assertEquals(before - 200000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);

            GiftHistoryActivity history = TransferRobot.start(GiftHistoryActivity.class, new Intent(AppRobot.app(), GiftHistoryActivity.class));
            ((android.widget.RadioButton) history.findViewById(R.id.radio_two)).setChecked(true);
            // Amounts are shown with thousands separators: 200000 appears as 200,000.
            AppRobot.settleUntil(() -> AppRobot.texts(history.getWindow().getDecorView()).contains("200,000"));
            assertTrue(AppRobot.texts(history.getWindow().getDecorView()).contains("200,000"));

            // the receiver opens it from her history's first tab
            TransferRobot.loginBinh();
            GiftHistoryActivity received = TransferRobot.start(GiftHistoryActivity.class, new Intent(AppRobot.app(), GiftHistoryActivity.class));
            AppRobot.settleUntil(() -> AppRobot.texts(received.getWindow().getDecorView()).contains("200,000"));
            // An unopened gift in her list offers to open it.
            assertTrue(AppRobot.texts(received.getWindow().getDecorView()).contains(AppRobot.string(R.string.gift_open)));
            received.onClickItem(0, 0);
            GiftOpenActivity opened = TransferRobot.next(received, GiftOpenActivity.class);
            // The giver's name travels with the gift.
            assertEquals("NGUYEN VAN AN", opened.getIntent().getStringExtra("KEY_DES_NAME"));
            ListView amounts = opened.findViewById(R.id.lvData);
            // Row 1 of the gift's details holds the amount with its currency.
            assertTrue(AppRobot.texts(amounts.getAdapter().getView(1, null, amounts)).contains("200,000 VND"));
            // the card's picture, from the bank's image server
            assertTrue(opened.getIntent().getStringExtra("KEY_GIFT_INVITATION_CARD_URL").startsWith(bank.host() + "/gift/"));
        }
    }
}
