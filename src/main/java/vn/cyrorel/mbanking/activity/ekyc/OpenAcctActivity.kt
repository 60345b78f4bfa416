/*
 * Entry screen for opening an account. It reads a stored feature flag to choose which of two
 * layouts and register paths to show. When launched with a partner extra, it also forwards
 * straight to OpenAcctActivityStep1. initView must run before any click so that isFptFlagEnable
 * holds the parsed flag. The register listener reads that field only at click time, so the order
 * in which initView and initListener run does not matter.
 */
package vn.cyrorel.mbanking.activity.ekyc

import android.os.Bundle
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.NFCUtils
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FeatureConfig
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.databinding.ActivityOpenAcctActivityBinding
import vn.cyrorel.mbanking.dialog.DialogYesNo
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.Preference

class OpenAcctActivity :
    BaseCustomActivity<ActivityOpenAcctActivityBinding>(ActivityOpenAcctActivityBinding::inflate) {

    override fun initListener() {
        binding.ivSkip.setOnClickListener {
            finish()
        }
        binding.txtSkip.setOnClickListener {
            finish()
        }
        // With the flag set, Step1 opens only on a device where NFC is available. Without the
        // flag, the user must first accept a confirmation dialog. Neither path passes extras to
        // Step1.
        binding.txtRegister.setOnClickListener {
            // check if use EKYC-FPT flow or EKYC-VNPT flow
            if (isFptFlagEnable) {
                checkDeviceSupportNFC()
            } else {
                showDialogYesNo()
            }
        }
    }

    private var isFptFlagEnable: Boolean = false

    override fun initView() {
        // A non-null partner extra is repacked into a new Bundle and passed on to Step1. This
        // activity is not finished and still goes on to build its views.
        intent.extras?.let { bundle ->
            val partnerEkyc = bundle.getString("KEY_INTENT_PARTNER_EKYC")
            partnerEkyc?.let {
                val data = Bundle()
                data.putString("KEY_INTENT_PARTNER_EKYC", bundle.getString("KEY_INTENT_PARTNER_EKYC"))
                ActivityUtils.nextActivity(this, OpenAcctActivityStep1::class.java, data)
            }
        }
        // When the preference key is missing, an empty string is handed to FeatureConfig.
        isFptFlagEnable = FeatureConfig(
            Preference.getInstance(this@OpenAcctActivity).getString(Preference.KEY_EKYC_FLAG, "")
        ).isFPTBiometricOpenAccountEnabled()
        binding.containerFPT.visibleWhenTrue(isFptFlagEnable)
        binding.ivSkip.visibleWhenTrue(isFptFlagEnable)
        binding.txtSkip.visibleWhenTrue(!isFptFlagEnable)
        binding.containerVNPT.visibleWhenTrue(!isFptFlagEnable)
        binding.txtRegister.text = if(isFptFlagEnable) "Mở tài khoản" else "Đăng kí"
    }

    override fun initObserve() {}

    /**
     * check if mobile device is support NFC or not
     */
    private fun checkDeviceSupportNFC() {
        if (NFCUtils.isNFCAvailable(this)) {
            AppConst.logEvent(this, "fbvffe")
            ActivityUtils.nextActivity(this, OpenAcctActivityStep1::class.java)
        }
    }

    private fun showDialogYesNo() {
        // The first callback closes this screen. The second logs the event and opens Step1,
        // leaving this screen on the back stack.
        val dialog = DialogYesNo(
            this@OpenAcctActivity,
            "SHB",
            "Tính năng Mở mới gói tài khoản trực tuyến chỉ áp dụng cho khách hàng quốc tịch Việt Nam từ đủ 18 tuổi  chưa có thông tin/số điện thoại  tại SHB",
            { finish() },
            {
                AppConst.logEvent(this, "fbvffe")
                ActivityUtils.nextActivity(this, OpenAcctActivityStep1::class.java)
            })
        dialog.setCancelTitle("Đóng")
        dialog.show()
    }
}
