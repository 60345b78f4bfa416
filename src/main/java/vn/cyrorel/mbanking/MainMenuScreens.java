package vn.cyrorel.mbanking;

import vn.cyrorel.mbanking.activity.news.NewListActivity;
import vn.cyrorel.mbanking.activity.payment.Billing;
import vn.cyrorel.mbanking.activity.payment.CreditCard;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBen;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBen;
import vn.cyrorel.mbanking.activity.query.QueryAccount;
import vn.cyrorel.mbanking.activity.saving.SavingOnline;
import vn.cyrorel.mbanking.activity.transfer.Fast247BenTransfer;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenTransfer;
import vn.cyrorel.mbanking.activity.transfer.SelfTransfer;
import vn.cyrorel.mbanking.activity.transfer.StockBenTransfer;
import vn.cyrorel.mbanking.activity.utility.ExchangeRate;
import vn.cyrorel.mbanking.activity.utility.Help;
import vn.cyrorel.mbanking.activity.utility.SavingRate;

/**
 * The screen each main menu function opens from Home's grid (MainMenuItem.cls), indexed by funcID
 * like Utils.menuIcons and Utils.menuLabels, and the same screens the drawer opens for them.
 */
public final class MainMenuScreens {
    /**
     * The order must match Utils.menuIcons and Utils.menuLabels entry for entry, since the index
     * is the funcID. For example, 8 is QueryAccount with the account query icon and label. Adding
     * or moving a screen here needs the same change in both arrays.
     */
    private static final Class<?>[] SCREENS = {
            NewListActivity.class,
            SavingRate.class,
            ExchangeRate.class,
            SelfTransfer.class,
            IntraBenTransfer.class,
            NewInterBenTransfer.class,
            Fast247BenTransfer.class,
            StockBenTransfer.class,
            QueryAccount.class,
            Help.class,
            Billing.class,
            OtherTopUpBen.class,
            MobileTopUpBen.class,
            CreditCard.class,
            SavingOnline.class,
    };

    private MainMenuScreens() {
    }

    public static Class<?> of(int funcID) {
        // funcID must be 0 to 14. Any other value throws ArrayIndexOutOfBoundsException.
        return SCREENS[funcID];
    }
}
