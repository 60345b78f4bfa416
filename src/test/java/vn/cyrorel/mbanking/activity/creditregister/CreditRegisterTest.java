package vn.cyrorel.mbanking.activity.creditregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: applying online for the offered credit card (ChooseCardRegisterActivity, the offer on
 * CreditRegisterDetailActivity, the limit, the repayment account and method, the delivery address,
 * the terms, the SMS OTP: card-register/create and confirm); the bank issues the card, to be
 * activated once delivered. Also the rule: a limit typed above the offer is brought back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditRegisterTest {

    private static CreditRegisterAddressInfo place(String id, String name) {
        CreditRegisterAddressInfo info = new CreditRegisterAddressInfo();
        info.id = id;
        info.name = name;
        return info;
    }

    /** From the card choice to the limit screen of the first card offered. */
    private static CreditRegisterFirstAcitivity limitScreen() throws Exception {
        ChooseCardRegisterActivity choose = TransferRobot.start(ChooseCardRegisterActivity.class,
                new Intent(AppRobot.app(), ChooseCardRegisterActivity.class));
        choose.binding.layoutCreditCard.performClick();
        CreditRegisterDetailActivity offer = TransferRobot.next(choose, CreditRegisterDetailActivity.class);
        AppRobot.settleUntil(() -> offer.binding.creditRegisterBtn.isEnabled());
        offer.binding.creditRegisterBtn.performClick();
        return TransferRobot.next(offer, CreditRegisterFirstAcitivity.class);
    }

    /** From the limit screen through the payment method (the minimum) to the address step. */
    private static CreditRegisterSecondActivity minimumPaymentChosen() throws Exception {
        CreditRegisterFirstAcitivity first = limitScreen();
        ((CheckBox) first.findViewById(R.id.checkBoxConfirm)).setChecked(true);
        first.findViewById(R.id.confirmRegisterBtn).performClick();

        CreditRegisterSecondActivity second = TransferRobot.next(first, CreditRegisterSecondActivity.class);
        // the account the card is paid from shows once the bank has answered
        AppRobot.settleUntil(() -> second.selectedAccount != null);
        second.findViewById(R.id.rdMin).performClick();
        second.findViewById(R.id.confirmRegisterBtn).performClick();
        return second;
    }

    @Test
    public void creditCardIsAppliedForAndIssued() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CreditRegisterSecondActivity second = minimumPaymentChosen();

            CreditRegisterThirdActivity third = TransferRobot.next(second, CreditRegisterThirdActivity.class);
            AppRobot.settleUntil(() -> third.cityList != null && !third.cityList.isEmpty());
            third.addressDetailEdit.setText("12 PHO HUE");
            third.cityView.performClick();
            third.onPressItem(place("01", "HA NOI"));
            AppRobot.settle(500);
            third.districtView.performClick();
            third.onPressItem(place("007", "HAI BA TRUNG"));
            third.confirmButton.performClick();

            CreditRegisterFourthActivity fourth = TransferRobot.next(third, CreditRegisterFourthActivity.class);
            fourth.findViewById(R.id.rltClickCheck).performClick();
            CreditRegisterTermDetailActivity terms = TransferRobot.next(fourth, CreditRegisterTermDetailActivity.class);
            terms.findViewById(R.id.confirmRegisterBtn).performClick();
            shadowOf(fourth).receiveResult(terms.getIntent(), Activity.RESULT_OK, shadowOf(terms).getResultIntent());
            fourth.findViewById(R.id.confirmRegisterBtn).performClick();
            TransferRobot.enterCode(bank.otp("1000001"));

            CreditRegisterSuccessActivity done = TransferRobot.next(fourth, CreditRegisterSuccessActivity.class);
            assertTrue(AppRobot.texts(done.getWindow().getDecorView()).contains("60,000,000"));
            SHBMessage cards = new SHBMessage();
            cards.putToHash(new SHBMessage().Send("CMD#GET_CARD_LIST|CIF_NO#1000001|TOKEN#"
                    + Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN)));
            assertEquals(3, cards.getLengthRowForRecord("RECORD"));
            assertEquals("CREDIT", cards.getValueForRecord("RECORD", 2, 8));
            assertEquals("ACT_CARD", cards.getValueForRecord("RECORD", 2, 10));
        }
    }

    @Test
    public void theAddressStepOpensAgainAfterBackWithOnlyACity() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CreditRegisterSecondActivity second = minimumPaymentChosen();

            CreditRegisterThirdActivity third = TransferRobot.next(second, CreditRegisterThirdActivity.class);
            AppRobot.settleUntil(() -> third.cityList != null && !third.cityList.isEmpty());
            third.cityView.performClick();
            third.onPressItem(place("01", "HA NOI"));
            third.onBackPressed();
            shadowOf(second).receiveResult(third.getIntent(), Activity.RESULT_OK, shadowOf(third).getResultIntent());
            second.findViewById(R.id.confirmRegisterBtn).performClick();

            CreditRegisterThirdActivity again = TransferRobot.next(second, CreditRegisterThirdActivity.class);
            assertEquals("HA NOI", again.cityView.getText().toString());
        }
    }

    /** The phone is turned while the cities to choose from show: the address step comes back, without them. */
    @Test
    public void theAddressStepTurnsWhileItsCitiesShow() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CreditRegisterSecondActivity second = minimumPaymentChosen();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(second) != null);
            ActivityController<CreditRegisterThirdActivity> third = Robolectric.buildActivity(CreditRegisterThirdActivity.class,
                    shadowOf(second).getNextStartedActivity()).setup();
            AppRobot.settleUntil(() -> third.get().cityList != null && !third.get().cityList.isEmpty());
            third.get().cityView.performClick();
            AppRobot.settle(200);

            third.recreate();
            AppRobot.settle(200);
            assertEquals(null, third.get().getSupportFragmentManager().findFragmentByTag(AddressBottomSheet.TAG));
        }
    }

    @Test
    public void aLimitAboveTheOfferIsBroughtBackToIt() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CreditRegisterFirstAcitivity first = limitScreen();
            EditText limit = first.findViewById(R.id.edtDebitLimit);
            limit.requestFocus();
            limit.setText("90");
            limit.clearFocus();
            AppRobot.settle(300);

            assertEquals("60", limit.getText().toString());
        }
    }
}
