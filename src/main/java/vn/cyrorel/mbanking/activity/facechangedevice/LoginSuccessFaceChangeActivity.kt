/*
 * Shows a confirmation screen with HTML-styled text whose only way out is a button that restarts
 * the app at Home in a fresh task.
 */
package vn.cyrorel.mbanking.activity.facechangedevice

import android.content.Intent
import android.text.Html
import vn.cyrorel.mbanking.Home
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.databinding.ActivityLoginSuccessFaceChangeBinding

class LoginSuccessFaceChangeActivity : BaseCustomActivity<ActivityLoginSuccessFaceChangeBinding>(ActivityLoginSuccessFaceChangeBinding::inflate) {

    override fun initObserve() {
    }

    override fun initView() {
        binding.tvTextOne.text = Html.fromHtml(getString(R.string.title_success_non_login_2))
    }

    /**
     * Left empty so back presses are ignored.
     */
    override fun onBackPressed() {
    }

    override fun initListener() {
        binding.btnKnow.setOnClickListener {
            val intent = Intent(this, Home::class.java)
            // NEW_TASK with CLEAR_TASK empties the existing task, so Home becomes the root and
            // back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_IS_CHECK_PROMO", true)
            this.startActivity(intent)
            this.finish()
        }
    }
}
