/*
 * Opens the screen that matches a StartView's UI type. startView passes the request to
 * UiUtils.blockTransactions with a callback, and the screen is chosen only inside that callback's
 * onSuccess. There it switches on the type string, compared against UIType constants, to launch
 * one activity, then closes the navigation drawer if one is attached and open. The onFail branch
 * does nothing, so no screen opens and the drawer stays as it was.
 */
package vn.cyrorel.mbanking.utility;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import vn.cyrorel.mbanking.activity.card.CardChangeBalance;
import vn.cyrorel.mbanking.activity.creditregister.ChooseCardRegisterActivity;
import vn.cyrorel.mbanking.activity.gift.GiftActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity;
import vn.cyrorel.mbanking.activity.payment.Billing;
import vn.cyrorel.mbanking.activity.payment.CreditCard;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBen;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBen;
import vn.cyrorel.mbanking.activity.qrcode.ScannerQrActivity;
import vn.cyrorel.mbanking.activity.saving.SavingOnline;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenTransfer;
import vn.cyrorel.mbanking.activity.transfer.StockBenTransfer;

public class StartViewUiType {

    public StartViewUiType() {
    }

    public void startView(final Activity activity, final StartView startView) {
        UiUtils.blockTransactions(activity, startView, new onListen() {
            @Override
            public void onSuccess() {
                // A switch on a String throws NullPointerException if getUiType() returns null.
                // Types with no case here, such as UITransfer or UIDepositMoney, launch nothing,
                // but the drawer below is still closed.
                switch (startView.getUiType()) {
                    case UIType.UIPayOffCreditCardBalance:
                        // Only this case passes the StartView's bundle on to the next screen. All
                        // other cases start their screen with no extras.
                        ActivityUtils.nextActivity(activity, CardChangeBalance.class, startView.getBundle());
                        break;
                    case UIType.UIRegisterCard:
                        // The activity is started with a bare Intent through startActivity, so it
                        // carries no extras.
                        Intent intent = new Intent(activity, ChooseCardRegisterActivity.class);
                        activity.startActivity(intent);
                        break;
                    case UIType.UIInterTransferBank:
                        ActivityUtils.nextActivity(activity, NewInterBenTransfer.class);
                        break;
                    case UIType.UISecuritiesTransfer:
                        ActivityUtils.nextActivity(activity, StockBenTransfer.class);
                        break;
                    // Both savings types open the same SavingOnline screen.
                    case UIType.UIOnlineSavings:
                    case UIType.UISavings:
                        ActivityUtils.nextActivity(activity, SavingOnline.class);
                        break;
                    case UIType.UIOnlineLoan:
                        ActivityUtils.nextActivity(activity, LoanAmountActivity.class);
                        break;
                    case UIType.UIGiveAGift:
                        ActivityUtils.nextActivity(activity, GiftActivity.class);
                        break;
                    case UIType.UIPayBills:
                        Intent intentBilling = new Intent(activity, Billing.class);
                        activity.startActivity(intentBilling);
                        break;
                    //Thanh toan the khac
                    case UIType.UIOtherCardPayments:
                        ActivityUtils.nextActivity(activity, CreditCard.class);
                        break;
                    case UIType.UITopUpYourPhone:
                        ActivityUtils.nextActivity(activity, MobileTopUpBen.class);
                        break;
                    case UIType.UIOtherTopUpBen:
                        ActivityUtils.nextActivity(activity, OtherTopUpBen.class);
                        break;
                    case UIType.UIInternalTransferSHB:
                        Intent intentInt = new Intent(activity, IntraBenTransfer.class);
                        activity.startActivity(intentInt);
                        break;
                    case UIType.UIScanQRCode:
                        ActivityUtils.nextActivity(activity, ScannerQrActivity.class);
                        break;
                }

                // Drawer closing runs after any launch and also when no case matched. The null
                // check lets a StartView with no drawer pass through.
                if (startView.getDrawerLayout() != null && startView.getDrawerLayout().isDrawerOpen(Gravity.START)) {
                    startView.getDrawerLayout().closeDrawer(Gravity.START);
                }

            }

            // Left empty, so a failed request gives the user no visible response.
            @Override
            public void onFail() {

            }
        });
    }
}
