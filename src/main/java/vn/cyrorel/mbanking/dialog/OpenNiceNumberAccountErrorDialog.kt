/*
 * Shows an error dialog with no title bar. Its title, message, action button label and action
 * callback come from a Builder passed to the constructor. Callers fill the Builder, call build()
 * and then showDialog, which shows the dialog under a fixed tag. The action button closes the
 * dialog and then runs the callback if one was set. The close button only closes the dialog.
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
import vn.cyrorel.mbanking.databinding.DialogOpenNiceNumberAccountErrorBinding

class OpenNiceNumberAccountErrorDialog(private val builder: Builder) : DialogFragment() {
    /**
     * The no-argument constructor supplies an empty Builder, which gives the fallback title, an
     * empty message and label, and no action.
     */
    constructor() : this(Builder())

    private lateinit var binding: DialogOpenNiceNumberAccountErrorBinding
    private val tag = "open_nice_number_account_error_dialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested before any content is set, as the window requires; the
        // transparent background leaves only the layout's own shape visible, and outside taps do
        // not close the dialog.
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOpenNiceNumberAccountErrorBinding.inflate(
            LayoutInflater.from(requireContext()), container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the title has a fallback; an empty message or button name is shown as empty text.
        binding.title.text = builder.getTitle().ifEmpty {
            getString(R.string.title_noti)
        }
        binding.message.text = builder.getMessage()
        binding.actionButton.text = builder.getActionButtonName()

        // The dialog is dismissed first and the callback runs afterwards; with no callback set,
        // the button only closes the dialog.
        binding.actionButton.setOnClickListener {
            dialog?.dismiss()
            builder.getOnAction()?.invoke()
        }

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    class Builder {
        private var title: String = ""
        private var errorMessage: String = ""
        private var actionButtonName: String = ""
        private var onAction: (() -> Unit)? = null

        fun getTitle(): String {
            return this.title
        }

        fun getMessage(): String {
            return this.errorMessage
        }

        fun getActionButtonName(): String {
            return this.actionButtonName
        }

        fun getOnAction(): (() -> Unit)? {
            return this.onAction
        }

        fun setMessage(errorMessage: String): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setActionName(buttonName: String): Builder {
            this.actionButtonName = buttonName
            return this
        }

        /**
         * Sets the same field as setActionButton but returns nothing, so it cannot be chained in a
         * Builder expression.
         */
        fun setOnAction(onAction: (() -> Unit)?) {
            this.onAction = onAction
        }

        /**
         * Chainable form of setOnAction; called with no argument it clears any action, so the
         * button then only closes the dialog.
         */
        fun setActionButton(onAction: (() -> Unit)? = null): Builder {
            this.onAction = onAction
            return this
        }

        fun build(): OpenNiceNumberAccountErrorDialog {
            return OpenNiceNumberAccountErrorDialog(this)
        }
    }
}
