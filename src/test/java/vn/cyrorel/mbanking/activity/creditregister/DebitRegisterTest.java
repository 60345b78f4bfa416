package vn.cyrorel.mbanking.activity.creditregister;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: registering for a debit card (ChooseCardRegisterActivity, the invitation dialog with the
 * bank's debit card offer, DebitRegisterDetailActivity, the account,
 * the delivery address, the confirmation with the SMS OTP); the bank issues the card, to be
 * activated once delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitRegisterTest {

    private static CreditRegisterAddressInfo place(String id, String name) {
        CreditRegisterAddressInfo info = new CreditRegisterAddressInfo();
        info.id = id;
        info.name = name;
        return info;
    }

    @Test
    public void debitCardIsAppliedForAndIssued() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ChooseCardRegisterActivity choose = TransferRobot.start(ChooseCardRegisterActivity.class,
                    new Intent(AppRobot.app(), ChooseCardRegisterActivity.class));
            choose.binding.layoutDebitCard.performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnShowMore) != null);
            AppRobot.shownDialog().findViewById(R.id.btnShowMore).performClick();
            DebitRegisterDetailActivity detail = TransferRobot.next(choose, DebitRegisterDetailActivity.class);
            detail.findViewById(R.id.btnConfirm).performClick();

            DebitRegisterFirstActivity first = TransferRobot.next(detail, DebitRegisterFirstActivity.class);
            AppRobot.settleUntil(() -> first.nextButton.isEnabled());
            first.nextButton.performClick();

            DebitRegisterSecondActivity second = TransferRobot.next(first, DebitRegisterSecondActivity.class);
            second.binding.txtCity.performClick();
            second.onPressItem(place("01", "HA NOI"));
            AppRobot.settle(500);
            second.binding.txtDistrict.performClick();
            second.onPressItem(place("001", "HOAN KIEM"));
            second.binding.edtAddressDetail.setText("12 PHO HUE");
            second.binding.btnNext.performClick();

            DebitRegisterThirdActivity third = TransferRobot.next(second, DebitRegisterThirdActivity.class);
            third.binding.btnNext.performClick();
            TransferRobot.enterCode(bank.otp("1000001"));
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains("THE GHI NO QUOC TE"));

            SHBMessage cards = new SHBMessage();
            cards.putToHash(new SHBMessage().Send("CMD#GET_CARD_LIST|CIF_NO#1000001|TOKEN#"
                    + Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN)));
            assertEquals(3, cards.getLengthRowForRecord("RECORD"));
        }
    }
}
