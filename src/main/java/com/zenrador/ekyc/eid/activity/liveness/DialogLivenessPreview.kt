package com.zenrador.ekyc.eid.activity.liveness

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenrador.ekyc.eid.databinding.DialogLivenessPreviewFaceFptBinding

/**
 * Full-screen preview of the captured face over a blurred copy of the screen.
 */
class DialogLivenessPreview : DialogFragment() {
    /**
     * The bitmaps live only in these fields and not in the arguments, so they are lost when the
     * dialog is recreated.
     */
    private var image: Bitmap? = null
    private var blur: Bitmap? = null
    private var isFoldable = false

    companion object {
        /**
         * image and blur may be the same bitmap; this dialog never recycles either one.
         */
        fun newInstance(image: Bitmap, blur: Bitmap, isFoldable: Boolean): DialogLivenessPreview {
            return DialogLivenessPreview().apply {
                this.image = image
                this.blur = blur
                this.isFoldable = isFoldable
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog has lost its bitmaps, so it is not shown again.
        if (image == null) dismissAllowingStateLoss()
        // Set in onCreate, before the dialog is built, so that it opens full screen with no frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLivenessPreviewFaceFptBinding.inflate(inflater, container, false)
        binding.ivPreview.setImageBitmap(image)
        binding.blur.setImageBitmap(blur)
        // On a foldable the preview keeps its own size instead of filling the wide screen.
        binding.ivPreview.adjustViewBounds = isFoldable
        // A tap anywhere on the preview closes it.
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }
}
