/*
 * Shows a bottom sheet with a biometric error message, an error-code label and one action button
 * that runs an optional callback and then closes the sheet. All content comes from the nested
 * Build holder, which is passed to the constructor. A sheet recreated by the system gets a default
 * Build and dismisses itself in onCreate.
 */
package vn.cyrorel.mbanking.activity.biometric2345.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseBottomDialogBinding
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.getErrorDes
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.databinding.BottomSheetBioErrorBinding

class BottomSheetBioError(private val build: Build) :
    BaseBottomDialogBinding<BottomSheetBioErrorBinding>(BottomSheetBioErrorBinding::inflate) {
    // The system rebuilds a restored sheet with no arguments, so it gets an empty Build.
    constructor() : this(Build())

    companion object {
        const val TAG = "BottomSheetBioError"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet has lost its Build (text and action), so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initListener() {
        binding.btnAction.setOnClickListener {
            // onAction may be null, and the sheet is dismissed whether or not a callback was set.
            build.onAction?.invoke()
            dismiss()
        }
    }

    override fun initView(view: View) {
        // The literal text "null" counts as no message and is replaced by the default text, while
        // an empty errDes is shown empty.
        val errDes = if (build.errDes != "null") build.errDes else "Có lỗi trong quá trình xử lý"
        binding.tvContent.text = errDes
        binding.btnAction.text = build.tvAction
        binding.btnAction.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.colorBlue)
        // Codes 500 and 22 are shown with fromType as a prefix, so fromType "B" with code 22 gives
        // "B22". Any other code is looked up as "E" plus the code, so 7 becomes getErrorDes("E7").
        val errorCodeNumber =
            if (build.errorCode == 500 || build.errorCode == 22) "${build.fromType}${build.errorCode}" else getErrorDes(
                "E${build.errorCode}"
            )
        binding.tvErrorCode.text = errorCodeNumber
        // The label is hidden when the resolved code is empty or is the text "null".
        binding.tvErrorCode.visibleWhenTrue(errorCodeNumber.isNotEmpty() && errorCodeNumber != "null")
    }

    override fun initObserve() {

    }


    /**
     * The default values are what the no-argument constructor uses: empty text, no code, no prefix
     * and no action.
     */
    class Build(
        val errDes: String = "",
        val errorCode: Int? = null,
        val fromType: String? = null,
        val tvAction: String = "",
        val onAction: (() -> Unit)? = null,
    ) {
        fun build() = BottomSheetBioError(this)
    }
}
