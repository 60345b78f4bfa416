/*
 * A registration intro screen whose start button opens another app if it is installed, and
 * otherwise that app's store listing. The CAN_GO_BACK extra, read in initView, controls both the
 * back icon's visibility and whether the system back press does anything. Click listeners are
 * attached in initListener.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.utility.fromHtml
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.databinding.ActivityIntroRegisterBinding

class IntroRegisterActivity :
    BaseCustomActivity<ActivityIntroRegisterBinding>(ActivityIntroRegisterBinding::inflate) {
    /**
     * False unless the launching intent sets CAN_GO_BACK to true. When false, the back icon is
     * hidden and back presses are ignored.
     */
    private var canGoBack = false

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onStartClicked(view: View) {
        // redirect user upgrade
        val launchIntent = packageManager.getLaunchIntentForPackage(
            "vn.cyrorel.saha.mbanking"
        )
        // The launch intent is null when the package is not installed. The code then tries the
        // market: scheme, and falls back to the https store page if no app handles that scheme.
        if (launchIntent != null) {
            startActivity(launchIntent)//null pointer check in case package name was not found
        } else {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "market://details?id=vn.cyrorel.saha.mbanking"
                        )
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=vn.cyrorel.saha.mbanking"
                        )
                    )
                )
            }
        }
    }

    override fun initListener() {
        binding.imgActionBarBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.btnStart.setOnClickListener {
            onStartClicked(it)
        }
    }

    override fun initView() {
        canGoBack = intent?.getBooleanExtra("CAN_GO_BACK", false)!!
        binding.imgActionBarBack.visibleWhenTrue(canGoBack)
        // The string resource is set through fromHtml, so it is rendered as HTML rather than as
        // plain text.
        binding.tvMessage.fromHtml(getString(R.string.note_register_saha))
    }

    override fun onBackPressed() {
        // Skipping super when canGoBack is false swallows the back press and leaves the screen
        // open. The only way out is then the start button.
        if (canGoBack) {
            super.onBackPressed()
        } else {
            return
        }
    }

    override fun initObserve() {

    }
}
