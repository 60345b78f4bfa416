/*
 * Shows the final screen after a successful password change. Back presses are ignored, and the
 * continue button starts the next activity.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.content.Intent

import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.databinding.ActivityChangePasswordSuccessBinding

class ChangePasswordSuccessActivity : BaseCustomActivity<ActivityChangePasswordSuccessBinding>(
    ActivityChangePasswordSuccessBinding::inflate
) {
    override fun initView() {

    }

    override fun initListener() = with(binding) {
        btnContinue.setOnClickListener {
            openSahaApp()
        }
    }

    override fun initObserve() {

    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }


    /**
     * This screen is not finished, so it stays beneath the activity it opens.
     */
    private fun openSahaApp() {

        val intent = Intent(this, OpenSahaAppActivity::class.java)
        startActivity(intent)
    }
}
