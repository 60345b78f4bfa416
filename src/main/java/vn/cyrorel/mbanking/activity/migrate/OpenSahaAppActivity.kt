/*
 * Directs the user to install another banking app from the store. initView loads two images, masks
 * the stored mobile number and shows it inside an HTML-formatted string. Continue opens the store
 * listing through a market: URI and falls back to the web store URL. Back presses are ignored.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html
import com.bumptech.glide.Glide
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.databinding.ActivityOpenSahaAppBinding
import vn.cyrorel.mbanking.utility.BusinessUtils

class OpenSahaAppActivity :
    BaseCustomActivity<ActivityOpenSahaAppBinding>(ActivityOpenSahaAppBinding::inflate) {

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun initView() {
        Glide.with(this).load(R.drawable.ic_saha).into(binding.imgLogoSaha)
        Glide.with(this).load(R.drawable.img_open_saha).into(binding.imgOpenSaha)

        val phone = BusinessUtils.getMobile(this@OpenSahaAppActivity)
        // Keeps the first 3 and the last characters from index 7 onward, so "0912345678" becomes
        // "091xxxx678". The number needs at least 7 characters.
        val phoneFirst = phone.substring(0, 3)
        val phoneEnd = phone.substring(7)

        // The string resource may carry markup, so it is parsed rather than set as plain text.
        binding.tvLoginWithPhone.text = Html.fromHtml(
            getString(
                R.string.saha_username_is_phone_number,
                "${phoneFirst}xxxx$phoneEnd"
            ),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    override fun initListener() {
        binding.btnContinue.setOnClickListener { onContinueClick() }
    }

    override fun initObserve() {

    }

    fun onContinueClick(): Unit {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=vn.cyrorel.saha.mbanking")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // This runs when no installed app handles market: URIs, and opens the same details
            // page over https instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=vn.cyrorel.saha.mbanking")
                )
            )
        }
    }
}
