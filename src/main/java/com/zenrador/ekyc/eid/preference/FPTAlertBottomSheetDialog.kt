/*
 * Shows a bottom sheet alert with a title, message, code and one action button, and opens it fully
 * expanded when it appears. The texts and the optional click listener come in through the
 * constructor and are bound to the inflated layout in onViewCreated. A tap on the button runs the
 * listener and then dismisses the sheet. Expansion is wired in onCreateDialog through a show
 * listener, and the companion's static onShow leads to the same path.
 */
package com.zenrador.ekyc.eid.preference

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenrador.ekyc.eid.R
import com.zenrador.ekyc.eid.databinding.BottomSheetFptAlertBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FPTAlertBottomSheetDialog(
    val title: String,
    val message: String,
    val code: String,
    val button: String,
    val listener: View.OnClickListener? = null,
) : BottomSheetDialogFragment() {
    // The system rebuilds a restored sheet with no arguments, so it gets empty texts.
    constructor() : this("", "", "", "")

    /**
     * Set in onCreateView and read in onViewCreated; because it is lateinit, reading it before
     * onCreateView throws.
     */
    lateinit var viewBinding: BottomSheetFptAlertBinding

    private fun handleDialogShow(dialogInterface: DialogInterface?) {
        // The cast throws if the interface is null or is not a BottomSheetDialog, so this suits
        // only the dialog built by onCreateDialog.
        setupFullHeight(dialogInterface as BottomSheetDialog)
    }

    private fun handleButtonClick(view: View) {
        listener?.onClick(view)
        // The listener runs before dismiss, so the sheet is still attached while it runs; the
        // sheet closes even when no listener was given.
        dismiss()
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = layoutParams
        // Opens the sheet to its full height at once rather than at the behavior's collapsed
        // height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so the theme is applied
        // here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A restored sheet has lost its texts and listener, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            handleDialogShow(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetFptAlertBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // With isCancelable false, back presses and taps outside do not close the sheet, so
            // the action button is the way to close it.
            isCancelable = false
            tvAlertTitle.text = title
            tvContentMessage.text = message
            tvErrorCode.text = code
            buttonAction.text = button
            buttonAction.setOnClickListener { handleButtonClick(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Show-listener entry used by com.telviren.idg.sdk.BottomSheetShowListener
        @JvmStatic
        fun onShow(dialog: FPTAlertBottomSheetDialog, dialogInterface: DialogInterface?) {
            dialog.handleDialogShow(dialogInterface)
        }
    }
}
