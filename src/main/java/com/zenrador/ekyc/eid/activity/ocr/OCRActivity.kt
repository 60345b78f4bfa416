/*
 * Runs a two-sided ID card capture screen. A CameraX preview and still capture feed each photo,
 * cropped to the on-screen card frame, into a PyTorch Lite detector. The detector decides whether
 * the photo shows the front or the rear, or whether it is glared or out of frame. Accepted crops
 * go into the frontBitmap or rearBitmap LiveData, and static handlers in the companion update
 * buttons, titles and capturingSite as those values change. Setup happens in order: locale and
 * secured preferences in onCreate, then the permission check, then initial, which binds views,
 * loads the model, opens the camera and starts observing. Once both sides are held, the Next
 * handler packs them into an encrypted OCRSDKResponse for the host listener held by
 * OcrConfigManager.
 */
package com.zenrador.ekyc.eid.activity.ocr

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import com.zenrador.ekyc.eid.R
import com.zenrador.ekyc.eid.databinding.ActivityOcrFptBinding
import com.zenrador.ekyc.eid.model.ocr.OCRRequest
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse
import com.zenrador.ekyc.eid.preference.BaseEidActivity
import com.zenrador.ekyc.eid.preference.EncryptUtils
import com.zenrador.ekyc.eid.preference.ErrorCode
import com.zenrador.ekyc.eid.preference.ImageBase64
import com.zenrador.ekyc.eid.preference.ModelResult
import com.zenrador.ekyc.eid.preference.OcrConfigManager
import com.zenrador.ekyc.eid.preference.PrePostProcessor
import com.zenrador.ekyc.eid.preference.RSAEncrypt
import com.zenrador.ekyc.eid.preference.SecuredSharedPref
import com.zenrador.ekyc.eid.preference.assetFilePath
import com.zenrador.ekyc.eid.preference.toBase64
import com.zenrador.ekyc.eid.view.SubtractFocusView
import com.google.gson.Gson
import com.telviren.idg.sdk.CropRectAction
import com.telviren.idg.sdk.DialogShowListener
import com.telviren.idg.sdk.OcrClickListener
import com.telviren.idg.sdk.OcrDataObserver
import com.telviren.idg.sdk.PermissionDialogClickListener
import java.io.File
import java.io.IOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.pytorch.IValue
import org.pytorch.LiteModuleLoader
import org.pytorch.Module
import org.pytorch.torchvision.TensorImageUtils

class OCRActivity : BaseEidActivity() {

    private lateinit var viewBinding: ActivityOcrFptBinding

    private lateinit var cameraExecutor: ExecutorService

    /**
     * These are the values stored in capturingSite, where -1 means neither side has been asked for
     * yet: the starting state, and the state after both sides are removed.
     */
    private val siteFront = 1
    private val siteRear = 2

    /**
     * Observed in observeData, and its three values match the cases of onCaptureSiteChanged.
     * takePhoto never reads it, so which side a photo fills is decided only by the detector's
     * classes.
     */
    private val capturingSite: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Each holds the cropped card image of one side. Unset or null means that side still has to be
     * captured, and takePhoto only fills a side whose value is null.
     */
    private val frontBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    private val rearBitmap: MutableLiveData<Bitmap> = MutableLiveData()

    /**
     * Loaded once by initModel and used by detectImage. Because it is lateinit, reading it before
     * a successful load throws.
     */
    private lateinit var mModule: Module


    /**
     * Loads the TorchScript Lite model from a path obtained through assetFilePath. An IOException
     * is swallowed and leaves mModule unset.
     */
    private fun initModel() {
        try {
            mModule = LiteModuleLoader.load(assetFilePath(this, "E013_001.torchscript.ptl"))
        } catch (e: IOException) {
        }
    }

    /**
     * Builds the screen once camera permission is held. It can be reached from onCreate,
     * onRequestPermissionsResult or onResume.
     */
    private fun initial() {
        // Registers finish as OcrConfigManager's close action, so code outside the activity can
        // end this screen.
        OcrConfigManager.setCloseListener {
            finish()
        }
        viewBinding = ActivityOcrFptBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The note gets italic over its whole length and an underline up to its first colon. For a
        // text like "Note: ..." the colon sits at index 4, so only "Note" is underlined.
        val mBuilder = SpannableStringBuilder(getString(R.string.text_note_card_capture))
        mBuilder.setSpan(StyleSpan(Typeface.ITALIC), 0, mBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var endStyle = -1
        // Stops at the first ':' so endStyle is its index, used as the exclusive end of the
        // underline span.
        for (i in 0 until mBuilder.length) {
            if (mBuilder[i] == ':') {
                endStyle = i
                break
            }
        }
        mBuilder.setSpan(UnderlineSpan(), 0, endStyle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val typeFace = ResourcesCompat.getFont(this, R.font.roboto_regular)
        mBuilder.setSpan(typeFace, 0, mBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvNote.text = mBuilder
        // A first focus view is added here because measureMiniCardSize, called at the end of
        // initial, removes child 0 before adding its own.
        val fvRoot = SubtractFocusView(this)
        viewBinding.focusView1.addView(fvRoot)
        viewBinding.imageCapture.setOnClickListener(OcrClickListener(this, 0))
        viewBinding.imageRemoveFront.setOnClickListener(OcrClickListener(this, 1))
        viewBinding.imageRemoveRear.setOnClickListener(OcrClickListener(this, 2))
        viewBinding.imageBack.setOnClickListener(OcrClickListener(this, 3))
        viewBinding.buttonNext.setOnClickListener(OcrClickListener(this, 4))
        initModel()
        openCamera()
        observeData()
        measureMiniCardSize()
    }

    /**
     * Replaces child 0 of focusView1 with a fresh SubtractFocusView, so focusView1 must already
     * hold one child. It runs from initial and on every onResume once the binding exists, which
     * also clears any error frame shown before.
     */
    private fun measureMiniCardSize() {
        val fvRoot = SubtractFocusView(this)
        viewBinding.focusView1.removeViewAt(0)
        viewBinding.focusView1.addView(fvRoot)
        // Resize the preview cards once the new focus view has been laid out
        Handler(Looper.getMainLooper()).postDelayed(
            CropRectAction(
                19,
                this,
                fvRoot
            ), 300
        )

    }

    /**
     * capturingSite starts at -1, so its observer gets a first call once the activity is started.
     * Both bitmap LiveData start without a value and notify only after a post.
     */
    private fun observeData() {
        capturingSite.observe(this, OcrDataObserver(this, 0))
        this.frontBitmap.observe(this, OcrDataObserver(this, 1))
        this.rearBitmap.observe(this, OcrDataObserver(this, 2))
    }


    /**
     * Built in openCamera's provider callback and null until then, so takePhoto returns without
     * doing anything if pressed before the camera is ready.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null

    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * The display size is read on the calling thread and captured by the listener, and both use
     * cases get the same target resolution from it. The provider future resolves later, and its
     * listener runs on the main executor.
     */
    private fun openCamera() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            this.preview = Preview.Builder()
                .setTargetResolution(getTargetResolution(displayWidth,displayHeight))
                .build()
                .also {
                    it.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
                }
            imageCapture =
                ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setTargetResolution(getTargetResolution(displayWidth,displayHeight))
                    .build()
            try {
                // Unbinding first lets openCamera run again, since initial can be re-entered from
                // onResume or the permission result, without binding the use cases twice. A
                // binding exception is swallowed.
                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(
                    this, CameraSelector.DEFAULT_BACK_CAMERA, this.preview,  imageCapture
                )
            } catch (_: Exception) {
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Returns a new filtered bitmap rotated by angle. For 90 or 270 degrees width and height swap,
     * so 4000x3000 becomes 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is pushed into the base context before super.onCreate so everything inflated
        // afterwards uses OcrConfigManager's app language.
        val locale = Locale(OcrConfigManager.getAppLanguage())
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // If the secured preferences can't be created, the host listener gets DEVICE_NOT_SATISFIED
        // and onCreate returns before any layout is set or permission asked.
        try {
            SecuredSharedPref.createPref(this)
        } catch (e: Exception) {
            e.localizedMessage
            OcrConfigManager.getListener()?.onError(ErrorCode.DEVICE_NOT_SATISFIED, this)
            e.printStackTrace()
            return
        }
        if (checkPermission()) {
            initial()
        } else {
            requestPermission()
        }
    }

    override fun onDestroy() {
        // Clears the secured preferences created in onCreate, which onNextClick reads the random
        // UUID from.
        SecuredSharedPref.clear()
        super.onDestroy()
    }


    /**
     * Puts a new SubtractFocusView in place of rootView's child 0. A null or blank message picks
     * the constructor without a message, so showFrameWithoutText, passing false and null, gives
     * the plain frame shown after a side is accepted.
     */
    private fun showErrorFrame(rootView: FrameLayout, showText: Boolean, errorMessage: String?) {
        val view = (errorMessage == null || errorMessage.isBlank()).let {
            if (it) {
                SubtractFocusView(this, showText)
            } else {
                SubtractFocusView(this, showText, errorMessage)
            }

        }
        rootView.removeViewAt(0)
        rootView.addView(view)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 111 is handled, and the first grant result is taken as the camera one.
        // When it is denied and the system no longer offers a rationale, as after "don't ask
        // again", the settings alert is shown; otherwise the permission is asked for again.
        if (requestCode == 111) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initial()
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.CAMERA
                    )
                ) {
                    showPermissionDeniedAlert()
                } else {
                    requestPermission()
                }
            }
        }
    }

    /**
     * Set by onGoToSettingsClick so that onResume, on return from the settings page, re-checks the
     * permission once and then clears the flag.
     */
    private var isWaitingPermission: Boolean = false

    override fun onResume() {
        super.onResume()
        if (isWaitingPermission) {
            isWaitingPermission = false
            if (checkPermission()) {
                initial()
            } else {
                requestPermission()
            }
        }
        // Also runs on the first resume right after onCreate has called initial, so the focus view
        // is replaced a second time then.
        if (this::viewBinding.isInitialized) {
            measureMiniCardSize()
        }
    }

    /**
     * A non-cancellable dialog whose two buttons report through PermissionDialogClickListener.
     * Styling goes through a show listener because AlertDialog hands out its buttons only once the
     * dialog is showing.
     */
    private fun showPermissionDeniedAlert() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.camera_permission_required))
            setMessage(getString(R.string.message_require_camera_permission))
            setPositiveButton(getString(R.string.go_to_settings), PermissionDialogClickListener(this@OCRActivity, 0))
            setNegativeButton(getString(R.string.cancel), PermissionDialogClickListener(this@OCRActivity, 1))
            setCancelable(false)
        }.create().apply {
            setOnShowListener(DialogShowListener(this, 2))
        }.show()
    }

    /**
     * Captures a JPEG into a temp file in cacheDir named from the current time, with
     * createTempFile adding its own generated part. The result is handled on the main executor. A
     * loading dialog covers the capture and is dismissed both on error and at the end of
     * onImageSaved.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val loadingDialog = showLoadingDialog(this)
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
        val photoFile = File.createTempFile(name,".jpg",cacheDir)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // A failed capture shows the frame with the not-meeting-requirements message.
                override fun onError(exc: ImageCaptureException) {
                    exc.message
                    showErrorFrame(
                        viewBinding.focusView1,
                        true,
                        getString(R.string.error_image_not_meet_requirements)
                    )
                    loadingDialog.dismiss()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // A null savedUri skips all checks, and only the loading dialog is dismissed.
                    if (output.savedUri != null){
                        val bitmap = uriToBitmap(output.savedUri!!)
                        if (bitmap != null) {
                            val fvRoot = viewBinding.focusView1.getChildAt(0)
                            if (fvRoot is SubtractFocusView) {
                                // The photo is stretched to the focus view's frame size without
                                // keeping its aspect ratio, so the view's card rectangle can be
                                // cut out in the same pixel units. For example, a 3000x4000 photo
                                // scaled to a 1080x1440 frame, with the card at (60, 400) sized
                                // 960x600, gives a 960x600 crop. cardW and cardH are truncated by
                                // toInt.
                                val bitmapForInput =
                                    Bitmap.createScaledBitmap(bitmap,fvRoot.frameWidth,fvRoot.frameHeight,false)
                                val bitmapForSubtractCardBound = Bitmap.createBitmap(
                                    bitmapForInput,
                                    fvRoot.cardX,
                                    fvRoot.cardY,
                                    fvRoot.cardW.toInt(),
                                    fvRoot.cardH.toInt()
                                )
                                // An empty detection list is treated like an unusable image in the
                                // else branch below.
                                val modelResults = detectImage(bitmapForSubtractCardBound)
                                if (modelResults.isNotEmpty()) {
                                    // code ends as the last qualifying detection: 1 for front, 2
                                    // for rear, 0 for none or reset. For example, class 0 at 0.9
                                    // then class 3 at 0.85 gives code 2 with the class 3 rect,
                                    // while class 0 at 0.9 then class 4 gives code 0 and an error
                                    // even though rectResult stays set. A score of exactly 0.8
                                    // does not qualify, and !! requires these classes to carry a
                                    // score.
                                    var code = 0
                                    var isContains = false
                                    var rectResult: Rect? = null
                                    // Classes 0/2 mark the front side, 1/3 the rear side,
                                    // 4/5 reset the match and 6 marks a glared image
                                    for (mResult in modelResults) {
                                        if ((mResult.classIndex == 0 || mResult.classIndex == 2)) {
                                            if (mResult.score!!.toDouble() > 0.8) {
                                                code = 1
                                                rectResult = mResult.rect
                                            }
                                        } else if ((mResult.classIndex == 1 || mResult.classIndex == 3)) {
                                            if (mResult.score!!.toDouble() > 0.8) {
                                                code = 2
                                                rectResult = mResult.rect
                                            }
                                        } else if ((mResult.classIndex == 4 || mResult.classIndex == 5)) {
                                            code = 0
                                        } else if (mResult.classIndex == 6 && mResult.score!!.toDouble() > 0.6) {
                                            isContains = true
                                            break
                                        }
                                    }
                                    when {
                                        isContains -> {
                                            showErrorFrame(
                                                viewBinding.focusView1,
                                                true,
                                                getString(R.string.message_image_glared)
                                            )
                                        }

                                        code == 0 -> {
                                            showErrorFrame(
                                                viewBinding.focusView1,
                                                true,
                                                getString(R.string.error_image_not_meet_requirements)
                                            )
                                        }

                                        code == 1 -> {
                                            if (rectResult != null) {
                                                // The detected rect must leave more than 5 pixels to
                                                // every edge of the crop. In a 960x600 crop, a rect
                                                // from (10, 8) to (950, 592) leaves 8, 8, 10 and 10
                                                // and is accepted, while right = 956 leaves 4 and
                                                // shows the not-in-frame error.
                                                val topMargin = rectResult.top
                                                val bottomMargin =
                                                    bitmapForSubtractCardBound.height - rectResult.bottom
                                                val leftMargin = rectResult.left
                                                val rightMargin =
                                                    bitmapForSubtractCardBound.width - rectResult.right
                                                if (topMargin > 5 && bottomMargin > 5 && leftMargin > 5 && rightMargin > 5) {
                                                    // A front already held is never overwritten: the new
                                                    // crop is simply dropped. postValue hands the bitmap
                                                    // to observers later through the main looper, not
                                                    // during this callback.
                                                    if (this@OCRActivity.frontBitmap.value == null) {
                                                        this@OCRActivity.frontBitmap.postValue(
                                                            bitmapForSubtractCardBound
                                                        )
                                                        showFrameWithoutText(
                                                            this@OCRActivity,
                                                            viewBinding.focusView1
                                                        )
                                                    }
                                                } else {
                                                    showErrorFrame(
                                                        viewBinding.focusView1,
                                                        true,
                                                        getString(R.string.error_card_capture_not_in_frame)
                                                    )
                                                }
                                            }
                                        }

                                        code == 2 -> {
                                            if (rectResult != null) {
                                                val topMargin = rectResult.top
                                                val bottomMargin =
                                                    bitmapForSubtractCardBound.height - rectResult.bottom
                                                val leftMargin = rectResult.left
                                                // The rear card is accepted when the top, bottom,
                                                // left and right margins are all
                                                // positive.
                                                if (topMargin > 0 && bottomMargin > 0 && leftMargin > 0 && bitmapForSubtractCardBound.width - rectResult.right > 0) {
                                                    if (this@OCRActivity.rearBitmap.value == null) {
                                                        this@OCRActivity.rearBitmap.postValue(bitmapForSubtractCardBound)
                                                        showFrameWithoutText(
                                                            this@OCRActivity,
                                                            viewBinding.focusView1
                                                        )
                                                    }
                                                } else {
                                                    showErrorFrame(
                                                        viewBinding.focusView1,
                                                        true,
                                                        getString(R.string.error_card_capture_not_in_frame)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    showErrorFrame(
                                        viewBinding.focusView1,
                                        true,
                                        getString(R.string.error_image_not_meet_requirements)
                                    )
                                }
                            }
                        } else {
                            // Reached when decoding or rotating gave no bitmap.
                            showErrorFrame(
                                viewBinding.focusView1,
                                true,
                                getString(R.string.error_image_not_meet_requirements)
                            )
                        }
                    }
                    loadingDialog.dismiss()
                }
            }
        )
    }

    /**
     * Decodes the saved file through the content resolver and rotates it by the angle its EXIF
     * orientation tag names. Only the three rotation values are handled; any other value,
     * including flips and undefined, leaves the pixels as decoded. It returns null when no
     * descriptor is opened or an IOException occurs.
     */
    private fun uriToBitmap(selectedFileUri: Uri): Bitmap? {
        try {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(selectedFileUri, "r")
            if (parcelFileDescriptor != null) {
                val fileDescriptor = parcelFileDescriptor.fileDescriptor
                var image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                val ei = ExifInterface(fileDescriptor)
                val orientation: Int = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> image =
                        rotateImage(image, 90f)

                    ExifInterface.ORIENTATION_ROTATE_180 -> image =
                        rotateImage(image, 180f)

                    ExifInterface.ORIENTATION_ROTATE_270 -> image =
                        rotateImage(image, 270f)
                }
                parcelFileDescriptor.close()
                // The captured temp file lives in the cache dir; drop it once decoded
                cacheDir?.takeIf {it.exists() }?.deleteRecursively()
                return image
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Starts the capture again after the host turned the cards down: both sides are cleared and the
     * front is asked for first.
     */
    fun retry() {
        clearCaptured()
        capturingSite.postValue(siteFront)
    }

    /**
     * Posts null to both sides. Observers see each change later, through the handler for that
     * side, which resets the buttons and capturingSite.
     */
    fun clearCaptured() {
        frontBitmap.postValue(null)
        rearBitmap.postValue(null)
    }

    /**
     * Scales the crop to PrePostProcessor's input size and builds a float tensor with NO_MEAN_RGB
     * and NO_STD_RGB. It then runs mModule and takes the first tensor of the output tuple.
     * imgScaleX and imgScaleY are crop-to-input ratios; a 960-pixel-wide crop with an input width
     * of 640 gives 1.5. They go to PrePostProcessor with the raw outputs, and takePhoto compares
     * the returned rects against the crop's size.
     */
    fun detectImage(mBitmap: Bitmap): ArrayList<ModelResult> {
        val resizedBitmap = Bitmap.createScaledBitmap(
            mBitmap, PrePostProcessor.mInputWidth, PrePostProcessor.mInputHeight, true
        )
        val inputTensor = TensorImageUtils.bitmapToFloat32Tensor(
            resizedBitmap, PrePostProcessor.NO_MEAN_RGB, PrePostProcessor.NO_STD_RGB
        )
        val outputTuple = mModule.forward(IValue.from(inputTensor)).toTuple()
        val outputTensor = outputTuple[0].toTensor()
        val outputs: FloatArray? = outputTensor.dataAsFloatArray
        val imgScaleX = mBitmap.width.toFloat() / PrePostProcessor.mInputWidth
        val imgScaleY = mBitmap.height.toFloat() / PrePostProcessor.mInputHeight
        return PrePostProcessor().outputsToNMSPredictions(
            outputs,
            imgScaleX,
            imgScaleY,
            1f,
            1f,
            0.0f,
            0.0f
        )
    }

    companion object {

        /**
         * With both sides held, this hides the capture button and tips and shows Next; with only
         * the front, it asks for the rear. On removal, if the rear is also missing, the title
         * returns to the -1 state and imageRear gets a new 1x1 bitmap; otherwise the front is
         * asked for again. rearBitmap.value is read as it stands now, so a rear post still pending
         * is not seen.
         */
        @JvmStatic
        fun onFrontBitmapChanged(mActivity: OCRActivity, it: Bitmap?) {
            val viewBinding = mActivity.viewBinding
            viewBinding.imageFront.setImageBitmap(it)
            if (it != null) {
                viewBinding.imageRemoveFront.visibility = View.VISIBLE
                if (mActivity.rearBitmap.value != null) {
                    viewBinding.buttonNext.visibility = View.VISIBLE
                    viewBinding.imageCapture.visibility = View.GONE
                    viewBinding.tvTips.visibility = View.GONE
                    viewBinding.tvTitleHeader.text =
                        mActivity.getString(R.string.text_title_check_captured)
                } else {
                    viewBinding.buttonNext.visibility = View.GONE
                    viewBinding.imageCapture.visibility = View.VISIBLE
                    viewBinding.tvTips.visibility = View.VISIBLE
                    mActivity.capturingSite.postValue(mActivity.siteRear)
                }
            } else {
                if (mActivity.rearBitmap.value == null) {
                    mActivity.capturingSite.postValue(-1)
                    viewBinding.imageRear.setImageBitmap(
                        Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888)
                    )
                } else {
                    mActivity.capturingSite.postValue(mActivity.siteFront)
                }
                viewBinding.imageRemoveFront.visibility = View.INVISIBLE
                viewBinding.buttonNext.visibility = View.GONE
                viewBinding.imageCapture.visibility = View.VISIBLE
                viewBinding.tvTips.visibility = View.VISIBLE
            }
        }


        @JvmStatic
        fun onTakePhotoClick(mActivity: OCRActivity, it: View) = mActivity.takePhoto()


        @JvmStatic
        fun onRearRemoveClick(mActivity: OCRActivity, it: View) {
            mActivity.rearBitmap.postValue(null)
        }


        /**
         * Sets a text colour and turns off all-caps on both buttons. getButton only returns them
         * once the dialog is showing, which is why this runs from the show listener.
         */
        @JvmStatic
        fun onPermissionDialogShown(dialog: AlertDialog, it: DialogInterface) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setTextColor(Color.parseColor("#F58634"))
                isAllCaps = false
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                isAllCaps = false
                setTextColor(Color.parseColor("#8c8c8c"))
            }
        }

        /**
         * Reports USER_REFUSE_PERMISSION to the host listener; the activity is not finished here.
         */
        @JvmStatic
        fun onCancelPermissionClick(mActivity: OCRActivity, it: DialogInterface, which: Int) {
            OcrConfigManager.getListener()?.onError(ErrorCode.USER_REFUSE_PERMISSION, mActivity)
        }


        /**
         * Opens this package's details page in system settings and sets isWaitingPermission, so
         * onResume re-checks the permission on return.
         */
        @JvmStatic
        fun onGoToSettingsClick(mActivity: OCRActivity, it: DialogInterface, which: Int) {
            mActivity.isWaitingPermission = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", mActivity.packageName, null)
            }
            mActivity.startActivity(intent)
        }

        /**
         * Sets the header and tip texts for -1, siteFront and siteRear; null or any other value
         * changes nothing. For either side, both card previews are also re-laid out and redrawn.
         */
        @JvmStatic
        fun onCaptureSiteChanged(mActivity: OCRActivity, integer: Int?) {
            val viewBinding = mActivity.viewBinding
            when (integer) {
                -1 -> {
                    viewBinding.tvTitleHeader.text = mActivity.getString(R.string.title_ocr_header)
                    viewBinding.tvTips.text = mActivity.getString(R.string.text_guide_capture)
                }

                mActivity.siteFront -> {
                    viewBinding.tvTitleHeader.text =
                        mActivity.getString(R.string.text_front_capture)
                    viewBinding.tvTips.text = mActivity.getString(R.string.text_guide_front_capture)
                    viewBinding.cvFront.requestLayout()
                    viewBinding.cvRear.requestLayout()
                    viewBinding.cvFront.invalidate()
                    viewBinding.cvRear.invalidate()
                }

                mActivity.siteRear -> {
                    viewBinding.tvTitleHeader.text =
                        mActivity.getString(R.string.text_rear_capture)
                    viewBinding.tvTips.text = mActivity.getString(R.string.text_guide_rear_capture)
                    viewBinding.cvFront.requestLayout()
                    viewBinding.cvRear.requestLayout()
                    viewBinding.cvFront.invalidate()
                    viewBinding.cvRear.invalidate()
                }
            }

        }

        /**
         * Both bitmaps are read with !!, which holds because Next is only made visible by the
         * bitmap handlers when both sides are held. An 8-byte random IV is base64-encoded into the
         * request next to both images.
         */
        @JvmStatic
        fun onNextClick(mActivity: OCRActivity, it: View) {
            val loadingDialog = mActivity.showLoadingDialog(mActivity)
            val gson = Gson()
            val iv = ByteArray(8)
            SecureRandom().nextBytes(iv)
            val frontImage = ImageBase64.encodeTobase64(mActivity.frontBitmap.value!!)
            val rearImage = ImageBase64.encodeTobase64(mActivity.rearBitmap.value!!)
            val request = OCRRequest(frontImage, rearImage, iv.toBase64())
            val uuidRandom = SecuredSharedPref.getUUIDRandom()
            // The request JSON is encrypted with the stored random UUID. The first element of the
            // result is passed through the partner RSA key, and the second is kept as the payload.
            // The host listener then gets both images as base64, the response, and the loading
            // dialog, which is still open.
            val data = EncryptUtils.encryptIV(gson.toJson(request), uuidRandom,mActivity)
            val encryptedDataKey =
                RSAEncrypt(mActivity).encryptPublicKeyPartner(data[0])
            val encryptedData: String = data[1]
            val response = OCRSDKResponse(encryptedData, uuidRandom, encryptedDataKey)
            OcrConfigManager.getListener()?.onSuccess(
                ImageBase64.encodeTobase64(mActivity.frontBitmap.value!!),
                ImageBase64.encodeTobase64(mActivity.rearBitmap.value!!), mActivity,
                loadingDialog, response
            )
        }


        @JvmStatic
        fun onFrontRemoveClick(mActivity: OCRActivity, it: View) {
            mActivity.frontBitmap.postValue(null)
        }

        /**
         * Mirrors onFrontBitmapChanged for the rear. On removal it leaves the front preview
         * untouched and, with the front still held, asks for the rear again.
         */
        @JvmStatic
        fun onRearBitmapChanged(mActivity: OCRActivity, it: Bitmap?) {
            val viewBinding = mActivity.viewBinding
            viewBinding.imageRear.setImageBitmap(it)
            if (it != null) {
                viewBinding.imageRemoveRear.visibility = View.VISIBLE
                if (mActivity.frontBitmap.value != null) {
                    viewBinding.buttonNext.visibility = View.VISIBLE
                    viewBinding.imageCapture.visibility = View.GONE
                    viewBinding.tvTips.visibility = View.GONE
                    viewBinding.tvTitleHeader.text =
                        mActivity.getString(R.string.text_title_check_captured)
                } else {
                    mActivity.capturingSite.postValue(mActivity.siteFront)
                    viewBinding.buttonNext.visibility = View.GONE
                    viewBinding.imageCapture.visibility = View.VISIBLE
                    viewBinding.tvTips.visibility = View.VISIBLE
                }
            } else {
                if (mActivity.frontBitmap.value == null) {
                    mActivity.capturingSite.postValue(-1)
                } else {
                    mActivity.capturingSite.postValue(mActivity.siteRear)
                }
                viewBinding.imageRemoveRear.visibility = View.INVISIBLE
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.buttonNext.visibility = View.GONE
                viewBinding.imageCapture.visibility = View.VISIBLE
            }
        }


        /**
         * Sets each preview container's height from getSmallCardWidth applied to that container's
         * current width. The containers must therefore already be measured, since a width of 0
         * before layout is passed on as is.
         */
        @JvmStatic
        fun resizeCardPreviews(mActivity: OCRActivity, fvRoot: SubtractFocusView) {
            val viewBinding = mActivity.viewBinding
            val frontParams: ViewGroup.LayoutParams = viewBinding.viewFront.layoutParams
            frontParams.height = fvRoot.getSmallCardWidth(viewBinding.viewFront.width)
            viewBinding.viewFront.layoutParams = frontParams
            val rearParams: ViewGroup.LayoutParams = viewBinding.viewRear.layoutParams
            rearParams.height = fvRoot.getSmallCardWidth(viewBinding.viewRear.width)
            viewBinding.viewRear.layoutParams = rearParams
        }

        @JvmStatic
        fun showFrameWithoutText(mActivity: OCRActivity, rootView: FrameLayout) {
            mActivity.showErrorFrame(rootView, false, null)
        }

        @JvmStatic
        fun onBackClick(mActivity: OCRActivity, it: View) {
            mActivity.finish()
        }
    }
}
