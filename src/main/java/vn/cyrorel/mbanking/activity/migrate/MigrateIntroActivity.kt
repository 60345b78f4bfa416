/*
 * Shows a three-page onboarding pager and decides where its start button leads. initView reads
 * three boolean extras, installs OnBoardingAdapter and relabels the button whenever a page is
 * selected. onNextClick moves the pager forward until the last page, then either just finishes or
 * opens IntroRegisterActivity, passing canGoBack on. The companion functions route to the same
 * close and next handlers that the click listeners use.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.content.Intent
import android.view.View
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.databinding.ActivityMigrateIntroBinding

const val BOOL_ONLY_INTRO = "BOOL_ONLY_INTRO"
const val CAN_GO_BACK = "CAN_GO_BACK"
const val CAN_CLOSE = "CAN_CLOSE"

class MigrateIntroActivity :
    BaseCustomActivity<ActivityMigrateIntroBinding>(ActivityMigrateIntroBinding::inflate) {

    private var onlyIntro = false
    private var canGoBack = false
    private var canClose = false

    override fun initListener() {
        binding.imgActionBarClose.setOnClickListener { onCloseClick() }
        binding.btnStart.setOnClickListener { onNextClick() }
    }

    override fun initObserve() {

    }

    override fun initView() {
        // Missing extras default to false, so a plain launch shows the register path with no close
        // icon.
        onlyIntro = intent?.getBooleanExtra(BOOL_ONLY_INTRO, false)!!
        canGoBack = intent?.getBooleanExtra(CAN_GO_BACK, false)!!
        canClose = intent?.getBooleanExtra(CAN_CLOSE, false)!!

        binding.vpOnBoarding.adapter = OnBoardingAdapter()
        binding.dotsIndicator.attachTo(binding.vpOnBoarding)

        // Indexes 0 to 2 match the three items in OnBoardingAdapter. The close icon's visibility
        // changes only on reaching page 2, so earlier pages keep whatever the layout sets.
        binding.vpOnBoarding.onPageSelected {
            when (it) {
                0, 1 -> binding.btnStart.text = getString(R.string.saha_continue_migrate)
                2 -> {
                    if (onlyIntro) {
                        binding.btnStart.text = getString(R.string.saha_i_know)
                    } else {
                        binding.btnStart.text = getString(R.string.saha_register_now)
                    }

                    if (canClose) {
                        binding.imgActionBarClose.visibility = View.VISIBLE
                    } else {
                        binding.imgActionBarClose.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        // The close and next buttons as MigrateClickListener calls them.
        @JvmStatic
        fun getOnCloseClick(activity: MigrateIntroActivity, view: View) = activity.onCloseClick()

        @JvmStatic
        fun getOnNextClick(activity: MigrateIntroActivity, view: View) = activity.onNextClick()
    }

    fun onCloseClick(): Unit {
        finish()
    }

    fun onNextClick(): Unit {
        // Page 2 is the last one. For example, tapping on page 1 calls goNext and moves to page 2,
        // and tapping again on page 2 ends the flow.
        if (binding.vpOnBoarding.currentItem == 2) {
            if (onlyIntro) {
                finish()
            } else {
                Intent(this, IntroRegisterActivity::class.java).apply {
                    putExtra(CAN_GO_BACK, canGoBack)
                    startActivity(this)
                }
                // Finishing after startActivity keeps this intro off the back stack behind the
                // register screen.
                finish()
            }
        } else {
            binding.vpOnBoarding.goNext()
        }
    }
}
