/*
 * Changes the token PIN in two steps. A first dialog takes the current PIN and checks it with
 * MKLoginPINService; on "0" a second dialog asks for the new PIN twice and sends it with
 * MKChangePINService. Wrong-PIN attempts are counted in Preference under KEY_TOKEN_PIN_ENTRY_NUM,
 * with the window start in KEY_TOKEN_LOGIN_TIME, against the limits in GetSHBTokenFlow.
 */
package vn.cyrorel.mbanking.flow;

import android.content.Context;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogTransactionDone;
import vn.cyrorel.mbanking.service.MKService.MKChangePINService;
import vn.cyrorel.mbanking.service.MKService.MKLoginPINService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.TimeUtils;

import java.util.Calendar;

public class SHBTokenChangePinFlow {
  private Context mContext;
  private DialogPinEntry mVerifyCurrentPinDlg;
  private DialogPinEntry mCreateNewPinDlg;

  public SHBTokenChangePinFlow(Context context) {
    mContext = context;
  }

  /**
   * khởi tạo giao dich
   */
  public void onStart() {
    try {
      //hop thoai nhap pin
      mVerifyCurrentPinDlg = new DialogPinEntry(mContext);
      mVerifyCurrentPinDlg
          .setDataViewStandard(
              mContext.getResources().getString(R.string.mobile_token_title),
              mContext.getResources().getString(R.string.mobile_token_current_pin_entry), 6);
      mVerifyCurrentPinDlg
          .setListener(new DialogPinEntry.PinEntryListener() {
            @Override
            public void onCountDownFinished() {
            }

            @Override
            public void onPinEntered(int amount, String pin) {
              // The entered current PIN is passed on as loginCurrentPin's cifno argument.
              loginCurrentPin(pin);
            }
          }).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * cifno holds the PIN typed in the first dialog, and it is later sent as changePin's currentPin.
   */
  private void loginCurrentPin(final String cifno) {
    try {
      String curTime = TimeUtils.getCurrentTime("MM/dd/yyyy HH:mm:ss");
      // With no stored time the default is now, so the equality check stores now as the window
      // start and the gap is 0.
      String dateTime = Preference.getInstance(mContext).getString(Preference.KEY_TOKEN_LOGIN_TIME, curTime);
      if (curTime.equals(dateTime)) {
        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, curTime);
      }
      // The gap is measured in minutes. With Calendar.MINUTE as the third argument, a stored time of 10:00:00
      // and a current time of 10:05:00 differ by 5.
      final long diffMinutes = TimeUtils.calculateTime(dateTime, curTime, Calendar.MINUTE);
      // A one-element array so the value can be filled in below while the receiver still captures
      // a final reference.
      int[] pinEntryNum = {0};
      pinEntryNum[0] = Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
      // While blocked, for example at the limit and within timePINUnBlock minutes, the warning is
      // shown and the service is never called.
      if (pinEntryNum[0] >= GetSHBTokenFlow.pinIncorectLimit && diffMinutes <= GetSHBTokenFlow.timePINUnBlock) {
        mVerifyCurrentPinDlg.setWarning(mContext.getResources().getString(R.string.mobile_token_pin_entry_overlimit));
        return;
      }

      // Restarts the window once timePINBlock minutes have passed; the local diffMinutes keeps the
      // old gap for the receiver.
      if (diffMinutes>=GetSHBTokenFlow.timePINBlock) {
        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, curTime);
      }

      // The counter is reset only when it has reached the limit and the unblock time has
      // passed. A count below the limit stays as it is.
      if (pinEntryNum[0] >= GetSHBTokenFlow.pinIncorectLimit && diffMinutes > GetSHBTokenFlow.timePINUnBlock) {
        Preference.getInstance(mContext).setString(Preference.KEY_TOKEN_LOGIN_TIME, curTime);
        Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
      }

      MKLoginPINService.getInstance(cifno).execute(new MKReceiver() {

        @Override
        public void onReceiver(String response) {
          switch (response) {
            // Correct PIN clears the counter and swaps the first dialog for the new-PIN dialog.
            case "0": { //nhap pin dung
              Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
              mVerifyCurrentPinDlg.dismiss();
              //hop thoai tao pin
              mCreateNewPinDlg = DialogPinEntry.getInstance(mContext);
              mCreateNewPinDlg.setDataViewStandard(
                  mContext.getResources().getString(R.string.mobile_token_title),
                  mContext.getResources().getString(R.string.mobile_token_newpin_entry),
                  6);
              // The new PIN has to be typed twice before onPinEntered fires.
              mCreateNewPinDlg.setEnableTwoStep(true); //require repeat pin
              mCreateNewPinDlg.setListener(new DialogPinEntry.PinEntryListener() {
                @Override
                public void onCountDownFinished() {
                }

                @Override
                public void onPinEntered(int amount, String pin) {
                  changePin(cifno, pin);
                }
              }).show();
              break;
            }
            // "21" is a wrong PIN; the first dialog stays open with a warning.
            case "21": {
              mVerifyCurrentPinDlg.setWarning(mContext.getResources().getString(R.string.mobile_token_err));
              // Counts only inside the window: a stored 2 becomes 3, and past timePINBlock no
              // attempt is added.
              if (diffMinutes < GetSHBTokenFlow.timePINBlock) {
                int entryCount = pinEntryNum[0] + 1;
                Preference.getInstance(mContext).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, entryCount);
                Preference.getInstance(mContext).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0);
              }
              break;
            }
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * thay doi pin
   */
  private void changePin(final String currentPin, final String newPin) {
    // The PIN verified in the first step goes as the current PIN, with the new one from the second
    // dialog.
    MKChangePINService.getInstance(currentPin, newPin)
        .execute(new MKReceiver() {
          @Override
          public void onReceiver(String result) {
            switch (result) {
              case "0": {
                mCreateNewPinDlg.dismiss();

                // The success dialog is set to close itself after a countdown of 3 and can be
                // cancelled.
                DialogTransactionDone.getInstance(mContext)
                    .setContent(mContext.getResources().getString(R.string.mobile_token_change_pin_success))
                    .setCountDownDismiss(3)
                    .setDlCancelable(true)
                    .setListener(new DialogTransactionDone.DialogTransactionDoneListener() {
                      @Override
                      public void onDismiss() {
                      }
                    }).show();

                break;
              }
              // Any result other than "0" keeps the new-PIN dialog open with a failure warning.
              default: {
                mCreateNewPinDlg.setWarning(mContext.getResources().getString(R.string.mobile_token_change_pin_faile));
              }
            }
          }
        });
  }

  public static SHBTokenChangePinFlow getInstance(Context context) {
    return new SHBTokenChangePinFlow(context);
  }
}
