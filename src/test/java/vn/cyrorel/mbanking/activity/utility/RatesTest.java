package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;

/**
 * Job: saving and exchange rates, before login (the login grid) and after (the drawer's utility
 * group): the rate table by term, the interest calculator, the exchange rates.
 */
@RunWith(RobolectricTestRunner.class)
public class RatesTest {

    @Test
    public void savingRatesBeforeLoginAndTheCalculator() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Login login = HomeRobot.activatedLogin();
            android.widget.GridView grid = login.findViewById(R.id.gridView);
            grid.performItemClick(null, 1, 1);
            Intent toRates = shadowOf(login).getNextStartedActivity();
            assertEquals(SavingRate.class.getName(), toRates.getComponent().getClassName());
            SavingRate rates = Robolectric.buildActivity(SavingRate.class, toRates).setup().get();
            AppRobot.settleUntil(() -> rates.rates.size() > 0);
            assertTrue(AppRobot.texts(rates.binding.myTable).contains("4.8 %"));

            // 100,000,000 for 6 months at 4.8 % a year.
            int sixMonths = -1;
            for (int i = 0; i < rates.rates.size(); i++) {
                if (rates.rates.get(i).RTenure == 6) {
                    sixMonths = i;
                }
            }
            rates.binding.spinnerPeriod.setSelection(sixMonths);
            rates.binding.edtBalance.setText("100000000");
            rates.calculateInterest();
            assertEquals("2,400,000", rates.binding.edtInterest.getText().toString());
            assertEquals("102,400,000", rates.binding.edtTotal.getText().toString());
        }
    }

    @Test
    public void ratesFromTheDrawerAfterLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 8);
            HomeRobot.tapDrawer(home, 82);
            assertEquals(SavingRate.class.getName(), HomeRobot.started(home));
            // the menu button opens the drawer again at its top level
            home.findViewById(R.id.imgMenu).performClick();
            HomeRobot.tapDrawer(home, 8);
            HomeRobot.tapDrawer(home, 83);
            Intent toExchange = shadowOf(home).getNextStartedActivity();
            assertEquals(ExchangeRate.class.getName(), toExchange.getComponent().getClassName());
            ExchangeRate exchange = Robolectric.buildActivity(ExchangeRate.class, toExchange).setup().get();
            AppRobot.settleUntil(() -> exchange.rates.size() > 0);
            assertTrue(bank.commands().contains("GET_FX_RATE"));
            assertTrue(exchange.rates.size() > 0);
            // the converter goes through the sell rates: 1,000,000 VND at 25,480 VND a dollar
            exchange.edtYouHave.setText("1000000");
            assertEquals("39.25", exchange.edtYouWill.getText().toString());
        }
    }

    @Test
    public void exchangeRatesWithoutRowsKeepVnd() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 8);
            HomeRobot.tapDrawer(home, 83);
            ExchangeRate exchange = Robolectric.buildActivity(ExchangeRate.class, shadowOf(home).getNextStartedActivity()).setup().get();
            AppRobot.settleUntil(() -> exchange.rates.size() > 0);
            // the bank has no rates today: its reply holds no RECORD rows
            exchange.new GetExchageRateWorker(exchange, "GetExchangeRate.txt").onPostExecute("<MSG>ERR_CODE#00</MSG>");
            AppRobot.settle(200);
            assertEquals(0, exchange.rates.size());
            assertEquals("VND", exchange.toCurrencySpinner.getSelectedItem().toString());
        }
    }
}
