/*
 * Shows an alert that cannot be closed by touching outside it. Back closes it and then runs the
 * optional onDeny callback; Next opens the app settings through Utils and closes it. The binding
 * is set only in onCreate, so it is unusable before the dialog is created.
 */
package vn.cyrorel.mbanking.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import vn.cyrorel.mbanking.Utils
import vn.cyrorel.mbanking.databinding.DialogOpenSettingPermissionBinding

class OpenSettingPermissionDialog(
    private val context: Context,
    private val onDeny: (() -> Unit)? = null
) : AlertDialog(context, 0) {
    private lateinit var binding: DialogOpenSettingPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenSettingPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.btnBack.setOnClickListener {
            dismiss()
            onDeny?.invoke()
        }
        // Opening settings does not count as denial, so onDeny is not called on this path.
        binding.btnNext.setOnClickListener {
            Utils.openAppSettings(context)
            dismiss()
        }
    }
}
