/*
 * Shows a dialog with no title bar that offers to turn on a biometric setting, with its text and
 * an optional regulation line taken from a Builder passed to the constructor. Callers fill the
 * Builder with chained setters, and build() creates the dialog; showDialog then shows it under a
 * fixed tag. The yes button stores KEY_BIOMETRIC_OUT_APP as true in Preference and closes the
 * dialog. The close button only closes it. The no button opens a DialogSeeMore document view on
 * top and leaves this dialog open.
 */
package vn.cyrorel.mbanking.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogSeeMore
import vn.cyrorel.mbanking.databinding.DialogAddBiometricNonLoginBinding
import vn.cyrorel.mbanking.utility.Preference

class AddBiometricNonLoginDialog(private val builder: Builder) : DialogFragment() {
    // The system rebuilds a restored dialog with no arguments, so it gets an empty Builder.
    constructor() : this(Builder())

    private lateinit var binding: DialogAddBiometricNonLoginBinding
    /**
     * Fixed tag passed to show by showDialog, so the fragment manager can look the dialog up by
     * it.
     */
    private val tag = "add_biometric_non_login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog has lost its Builder (text and regulation line), so it is not shown
        // again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before any content is set on the window, so it
        // is done while the dialog is being created; the transparent background removes the
        // default frame so only the layout's own shape shows.
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // A tap outside the dialog does not close it; only its buttons do.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddBiometricNonLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty subContent, which is the Builder default, is replaced by the regulation string
        // resource.
        binding.subContent.text = builder.getSubContent().ifEmpty {
            getString(R.string.non_login_according_government_regulation)
        }
        binding.txtRegulation.visibility =
            if (builder.getIsVisibleRegulation()) View.VISIBLE else View.GONE

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.noButton.setOnClickListener {
            // Opens a second dialog that shows a document from a fixed address; this dialog is not
            // dismissed here.
            DialogSeeMore.Build("https://docs.example/mb-gw-2024/rpt/notice.pdf")
                .build()
                .show(parentFragmentManager, "DialogSeeMore")
        }
        binding.yesButton.setOnClickListener {
            // The flag is written before dismiss() while the fragment is still attached, since
            // requireContext() throws once it is detached.
            Preference.getInstance(requireContext()).setBoolean(Preference.KEY_BIOMETRIC_OUT_APP, true)
            dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    /**
     * Holds the display options; the defaults are an empty sub content, which is replaced by the
     * resource text, and a hidden regulation line.
     */
    class Builder {
        private var subContent: String = ""
        private var isVisibleRegulation: Boolean = false

        fun getIsVisibleRegulation(): Boolean {
            return this.isVisibleRegulation
        }

        fun getSubContent(): String {
            return this.subContent
        }

        fun setIsVisibleRegulation(isShow: Boolean): Builder {
            this.isVisibleRegulation = isShow
            return this
        }

        fun setSubContent(subContent: String): Builder {
            this.subContent = subContent
            return this
        }

        fun build(): AddBiometricNonLoginDialog {
            return AddBiometricNonLoginDialog(this)
        }
    }
}
