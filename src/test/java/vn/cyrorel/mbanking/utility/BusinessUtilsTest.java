package vn.cyrorel.mbanking.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.cyrorel.mbanking.model.AccountInfo;

/** The amount and account rules that every transfer and balance screen rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessUtilsTest {

    @Test
    public void amountsAreShownGroupedAndSentAsWholeNumbers() {
        // Two decimals are kept: 1234567.891 becomes "1,234,567.89". Whole amounts show no
        // decimals.
        assertEquals("1,234,567.89", BusinessUtils.formatBalance(1234567.891));
        assertEquals("1,500,000", BusinessUtils.formatBalance(1500000.0));
        assertEquals("1,500,000 VND", BusinessUtils.formatBalance(1500000.0, "VND"));
        // Amounts sent to the bank have no grouping: 1500000.0 gives "1500000".
        assertEquals("1500000", BusinessUtils.convertDoubleToString(1500000.0));
        assertEquals(Double.valueOf(1500000), BusinessUtils.convertToDouble("1,500,000"));
        // Unparseable text gives null, not an exception.
        assertEquals(null, BusinessUtils.convertToDouble("abc"));
    }

    @Test
    public void phoneNumbersAndPasswordsFollowTheirRules() {
        assertTrue(BusinessUtils.isMobilePhone("0912345678"));
        // Without the leading 0 the number is not a mobile phone.
        assertFalse(BusinessUtils.isMobilePhone("912345678"));
        assertTrue(BusinessUtils.isValidPassword("abc123"));
        // Six characters pass and five fail.
        assertFalse(BusinessUtils.isValidPassword("abc12"));
    }

    @Test
    public void theDefaultAccountComesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<AccountInfo> accounts = new ArrayList<>(Arrays.asList(account("001"), account("002"), account("003")));

        // With no default account saved, the order is left as it was.
        BusinessUtils.arrangeSourceAccount(context, accounts);
        assertEquals("001", accounts.get(0).AccountNo);

        Preference.getInstance(context).setString(Preference.KEY_DEFAUL_ACCOUNT, "003");
        BusinessUtils.arrangeSourceAccount(context, accounts);
        // The default moves to the front and the others keep their order, so 001 comes second.
        assertEquals("003", accounts.get(0).AccountNo);
        assertEquals("001", accounts.get(1).AccountNo);
    }

    private static AccountInfo account(String number) {
        AccountInfo account = new AccountInfo();
        account.AccountNo = number;
        return account;
    }
}
