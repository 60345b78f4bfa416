package vn.cyrorel.mbanking;

import android.content.Intent;
import android.view.View;

import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * "Yes" of the drawer's exit (item 14): logs out on the server, forgets the session's password and
 * goes back to Login as the only screen, as the avatar page's logout button does.
 */
class MenuLeftExitConfirmListener implements View.OnClickListener {
    public final MenuLeftItemClickListener itemClickListener;

    MenuLeftExitConfirmListener(MenuLeftItemClickListener outer) {
        this.itemClickListener = outer;
    }

    @Override
    public void onClick(View v) {
        Home home = this.itemClickListener.home;
        String cif = Preference.getInstance(home).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(home).getString(Preference.KEY_TOKEN);
        home.new LogoutWorker(home, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#LOGOUT|CIF_NO#%s|TOKEN#%s", cif, token));
        Preference.getInstance(home).setString(Preference.KEY_PASSWORD, null);
        Preference.getInstance(home).setString(Preference.KEY_EXP_PWD_DATE, null);
        Intent intent = new Intent(home, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("KEY_IS_CHECK_PROMO", true);
        intent.putExtra("KEY_DONT_SHOW_TOUCH_ID", true);
        home.startActivity(intent);
        home.finish();
    }
}
