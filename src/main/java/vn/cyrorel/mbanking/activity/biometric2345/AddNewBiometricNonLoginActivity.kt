/*
 * Shows a confirmation screen after biometric setup for a user who is not logged in, filling two
 * text views from HTML string resources. One button opens a see-more dialog for a fixed document
 * URL. The other button saves a biometric preference flag, opens Login and closes every activity
 * in this task. The static companion helpers call the same private methods as the button
 * listeners, so both entry points behave the same way.
 */
package vn.cyrorel.mbanking.activity.biometric2345

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogSeeMore
import vn.cyrorel.mbanking.activity.utility.fromHtml
import vn.cyrorel.mbanking.databinding.ActivityAddBiometricNonloginBinding
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.Preference

@SuppressLint("NewApi")
class AddNewBiometricNonLoginActivity :
    BaseCustomActivity<ActivityAddBiometricNonloginBinding>(ActivityAddBiometricNonloginBinding::inflate) {
    companion object {
        @JvmStatic
        fun intent(context: Context): Intent =
            Intent(context, AddNewBiometricNonLoginActivity::class.java)

        /**
         * Like onSignInNowClick, this ignores the view argument and only forwards to the activity
         * instance it is given.
         */
        @JvmStatic
        fun onFindOutMoreClick(activity: AddNewBiometricNonLoginActivity, view: View) =
            activity.showDialogSeeMoreTerm()

        @JvmStatic
        fun onSignInNowClick(activity: AddNewBiometricNonLoginActivity, view: View) =
            activity.nextLoginScreen()
    }

    override fun initObserve() {

    }

    override fun initListener() {
        binding.btnFindOutMore.setOnClickListener {
            showDialogSeeMoreTerm()
        }
        binding.btnSignInNow.setOnClickListener {
            nextLoginScreen()
        }
    }

    override fun initView() {
        // Both texts go through fromHtml, so markup in these string resources is rendered rather
        // than shown literally.
        binding.title.fromHtml(getString(R.string.title_add_biometric_success_non_login))
        binding.tvTextOne.fromHtml(getString(R.string.title_success_non_login))
    }

    private fun showDialogSeeMoreTerm() {
        val url =
            "https://portal.bank.example/mbgwretail/rpt/TB_2345_TO.pdf"
        DialogSeeMore.Build(url)
            .build().show(supportFragmentManager, "DialogSeeMore")

    }

    private fun nextLoginScreen() {
        // The flag is saved before Login is launched, so it is already set when that screen
        // starts.
        Preference.getInstance(this).setBoolean(Preference.KEY_BIOMETRIC_OUT_APP, true)
        ActivityUtils.nextActivity(this, Login::class.java)
        // finishAffinity closes this activity and those below it in the same task, so pressing
        // back from Login does not return to this screen.
        finishAffinity()
    }

}
