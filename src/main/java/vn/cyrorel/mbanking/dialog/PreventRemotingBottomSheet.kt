/*
 * Shows a non-cancelable bottom sheet whose title, message and optional action come from the
 * Builder it keeps for its whole life. initView fills the two texts and initListener wires the
 * action button. The button, like the static onActionClick, runs onAction before dismissing.
 */
package vn.cyrorel.mbanking.dialog

import android.os.Bundle
import android.view.View
import vn.cyrorel.mbanking.activity.base.BaseBottomDialogBinding
import vn.cyrorel.mbanking.databinding.BottomSheetPreventRemoteAccessBinding
import vn.cyrorel.mbanking.utility.ActivityUtils

class PreventRemotingBottomSheet(private val build: Builder) :
    BaseBottomDialogBinding<BottomSheetPreventRemoteAccessBinding>(
        BottomSheetPreventRemoteAccessBinding::inflate
    ) {
    // The system rebuilds a restored sheet with no arguments, so it gets an empty Builder.
    constructor() : this(Builder())

    /**
     * Holds the texts and the callback the sheet reads. The no-argument form yields empty texts
     * and no action.
     */
    class Builder(
        var title: String = "",
        var message: String = "",
        val onAction: (() -> Unit)? = null
    ) {
        // This constructor leaves onAction null, so the action button only dismisses the sheet.
        constructor(title: String, message: String) : this() {
            this.title = title
            this.message = message
        }

        fun build() =
            PreventRemotingBottomSheet(this)
    }

    companion object {
        const val TAG = "BottomSheetPreventRemoting"

        /**
         * Follows the same steps as the btnAction listener: the action first, then dismiss.
         */
        @JvmStatic
        fun onActionClick(sheet: PreventRemotingBottomSheet, view: View) {
            sheet.build.onAction?.invoke()
            sheet.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet has lost its Builder (title, message and action), so it is not shown
        // again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initView(view: View) {
        // With isCancelable false, neither the back key nor an outside touch closes the sheet, so
        // the action button is the user's only way out.
        isCancelable = false
        dialog?.let { dialog ->
            ActivityUtils.applyOverlay(dialog.window)
        }
        binding.apply {
            tvTitle.text = build.title
            tvContent.text = build.message
        }
    }

    override fun initObserve() {}

    override fun initListener() {
        binding.btnAction.setOnClickListener {
            build.onAction?.invoke()
            dismiss()
        }
    }
}
