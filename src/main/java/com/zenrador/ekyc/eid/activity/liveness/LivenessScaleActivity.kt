/*
 * Runs a front-camera face liveness check: it gets the camera permission, binds a CameraX preview
 * and still capture, then feeds analysis frames to a FaceScaleDetectorProcessor whose callbacks
 * drive the guide text, vibration and two LiveData face snapshots. Once the processor publishes
 * the second snapshot, a short countdown fires a still capture that BilliDetector checks. On its
 * success the three faces are Base64-encoded, encrypted with EncryptUtils and RSAEncrypt, and
 * handed to LivenessConfigManager.scaleListener.onSuccess. The analyzer, both timers and the
 * capture callbacks share state through fields such as isAnalyzing, isCounting, capturedFace and
 * exifFile. The companion object holds the handlers that the instance lambdas forward to.
 */
package com.zenrador.ekyc.eid.activity.liveness

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

import com.zenrador.ekyc.eid.R
import com.zenrador.ekyc.eid.activity.liveness.facedetector.BilliDetector
import com.zenrador.ekyc.eid.activity.liveness.facedetector.FaceScaleDetectorProcessor
import com.zenrador.ekyc.eid.databinding.ActivityLivenessEidFptBinding
import com.zenrador.ekyc.eid.model.liveness.CapturedItem
import com.zenrador.ekyc.eid.model.liveness.FaceMatchingRequest
import com.zenrador.ekyc.eid.model.liveness.LivenessRequest
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import com.zenrador.ekyc.eid.preference.BaseEidActivity
import com.zenrador.ekyc.eid.preference.BlurUtil
import com.zenrador.ekyc.eid.preference.EncryptUtils
import com.zenrador.ekyc.eid.preference.ErrorCode
import com.zenrador.ekyc.eid.preference.FaceScaleState
import com.zenrador.ekyc.eid.preference.FoldableUtils
import com.zenrador.ekyc.eid.preference.ImageBase64
import com.zenrador.ekyc.eid.preference.LivenessConfigManager
import com.zenrador.ekyc.eid.preference.RSAEncrypt
import com.zenrador.ekyc.eid.preference.SecuredSharedPref
import com.zenrador.ekyc.eid.preference.VisionImageProcessor
import com.zenrador.ekyc.eid.preference.isFoldableScreen
import com.zenrador.ekyc.eid.preference.setScreenBrightness
import com.zenrador.ekyc.eid.preference.toBase64
import com.zenrador.ekyc.eid.preference.toBitmapRotated
import com.zenrador.ekyc.eid.view.GraphicOverlay
import com.google.gson.Gson
import com.google.mlkit.common.MlKitException
import com.telviren.idg.sdk.VibrationPattern

import java.io.File
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Call order: onCreate applies the locale and preferences, initViews builds the UI and observes
 * the camera provider, the provider's arrival binds preview and capture, and the first still's
 * callback then starts face analysis.
 */
class LivenessScaleActivity : BaseEidActivity() {
    companion object {
        var TAG: String? = "LivenessScaleActivity"

        @JvmStatic
        fun bindAnalysisUseCase(activity: LivenessScaleActivity) {
            val viewPort = activity.viewBinding.prvv.viewPort
            if (activity.imageAnalysis != null && viewPort != null) {
                // Bind the analysis use case with the preview's view port
                val useCaseGroup =
                    UseCaseGroup.Builder().addUseCase(activity.imageAnalysis!!)
                        .setViewPort(viewPort).build()
                activity.delayHandler.post {
                    onUseCaseGroupReady(activity, useCaseGroup)
                }
            }
        }

        @JvmStatic
        fun onCameraProviderReady(
            activity: LivenessScaleActivity,
            processCameraProvider: ProcessCameraProvider?
        ) {
            activity.cameraProvider = processCameraProvider
            activity.bindAllCameraUseCases()
        }

        @JvmStatic
        fun onWidthAnimationUpdate(view: View, valueAnimator: ValueAnimator) {
            val percent = valueAnimator.animatedValue as Float
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = percent
            view.requestLayout()
        }

        @JvmStatic
        fun onPermissionDeniedCancel(
            activity: LivenessScaleActivity,
            dialogInterface: DialogInterface?,
            i: Int
        ) {
            LivenessConfigManager.scaleListener?.apply {
                onError(
                    ErrorCode.USER_REFUSE_PERMISSION,
                    activity.exifFile,
                    arrayListOf(),
                    activity
                )
            }
        }

        @JvmStatic
        fun onPermissionDeniedSettings(
            activity: LivenessScaleActivity,
            dialogInterface: DialogInterface?,
            i: Int
        ) {
            activity.waitingForPermissionSettings = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onBackClicked(activity: LivenessScaleActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onGuideUpdate(activity: LivenessScaleActivity, guide: String, isSuccess: Boolean) {
            val binding = activity.viewBinding
            binding.tvGuide.apply {
                text = guide
                setTextColor(
                    ContextCompat.getColor(
                        activity, if (isSuccess) R.color.success else R.color.black
                    )
                )
                if (guide.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun onUseCaseGroupReady(activity: LivenessScaleActivity, useCaseGroup: UseCaseGroup) {
            try {
                activity.cameraProvider?.bindToLifecycle(
                    activity,
                    activity.cameraSelector!!,
                    useCaseGroup
                )
                activity.isAnalyzing = true
                activity.timeoutTimer.start()

            } catch (illegalStateException: Exception) {
                illegalStateException.printStackTrace()
            }
        }

        @JvmStatic
        fun onFirstFaceReady(activity: LivenessScaleActivity, it: Bitmap?) {
            activity.updateGuide("", false)
            activity.animateGuideFrame()
        }

        @JvmStatic
        fun onPermissionDialogShown(dialog: AlertDialog, it: DialogInterface?) {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.parseColor("#F58634"))
            positiveButton.isAllCaps = false

            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.isAllCaps = false
            negativeButton.setTextColor(Color.parseColor("#8c8c8c"))
        }

        @JvmStatic
        fun animateGuideWidth(activity: LivenessScaleActivity) {
            val guideView = activity.viewBinding.ifm
            activity.animateWidthPercent(guideView)
        }

        @JvmStatic
        fun onAnalyzedImage(activity: LivenessScaleActivity, it: ImageProxy) {
            try {
                if (activity.isAnalyzing) {
                    activity.processor?.processImageProxy(
                        false,
                        it,
                        activity.graphicOverlay
                    )
                } else {
                    it.close()
                }
            } catch (e: MlKitException) {
                Toast.makeText(activity.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JvmStatic
        fun onAwaitCapture(activity: LivenessScaleActivity, it: Bitmap?) {
            val text = activity.getString(R.string.text_guide_liveness_await_capture)
            activity.updateGuide(text, true)
            if (!activity.isCounting) {
                activity.countDownCapture.start()
            }
        }

        @JvmStatic
        fun resumeAnalysisOnSuccess(activity: LivenessScaleActivity) {
            activity.isAnalyzing = true
        }

        @JvmStatic
        fun resumeAnalysisOnFailure(activity: LivenessScaleActivity) {
            activity.isAnalyzing = true
        }

        @JvmStatic
        fun runCaptureCallbackOnUi(activity: LivenessScaleActivity) {
            activity.runOnUiThread {
                restartAnalysisAfterCapture(activity)
            }
        }

        @JvmStatic
        fun restartAnalysisAfterCapture(activity: LivenessScaleActivity) {
            activity.setupFaceAnalysis()
        }
    }

    /**
     * Counts down LivenessConfigManager.faceDetectTimeout milliseconds, a value read once when the
     * activity is constructed. It is started when analysis binds and cancelled by the
     * BilliDetector success callback and by onDestroy. On finish, launchWhenResumed holds the
     * error report until the activity is resumed, then the processor is stopped.
     */
    private val timeoutTimer =
        object : CountDownTimer(LivenessConfigManager.faceDetectTimeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                //process end time out
                lifecycleScope.launchWhenResumed {
                    LivenessConfigManager.scaleListener?.apply {
                        onError(
                            ErrorCode.LIVENESS_TIMEOUT,
                            exifFile,
                            arrayListOf(),
                            this@LivenessScaleActivity
                        )
                    }
                    processor?.stop()
                }
            }
        }

    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    private var cameraControl: CameraControl? = null
    private var cameraSelector: CameraSelector? = null
    /**
     * Replaced on each setupFaceAnalysis call; the previous instance is unbound first.
     */
    private var imageAnalysis: ImageAnalysis? = null
    private var imageCapture: ImageCapture? = null
    private var graphicOverlay: GraphicOverlay? = null
    /**
     * Created in setupFaceAnalysis; takeCapture and the BilliDetector failure path use it as a
     * FaceScaleDetectorProcessor.
     */
    var processor: VisionImageProcessor? = null
    /**
     * Gate read for each frame in onAnalyzedImage. It is cleared during step pauses and while a
     * still is taken, and set again by the delayed resumes, the BilliDetector failure callback and
     * onUseCaseGroupReady.
     */
    var isAnalyzing = false


    /**
     * Filled from the visible display frame by calculatePreviewScale. BilliDetector is lazy, so it
     * gets whatever these hold at its first use.
     */
    private var windowWidth = 0
    private var windowHeight = 0

    /**
     * Counts failed still captures for the activity's whole life and is never reset here.
     * takeCapture retries only while it is below 3: failures one and two retry, and the third
     * stops.
     */
    private var captureFailCount = 0
    /**
     * Set by the BilliDetector success callback, cleared by retry, and sent as the third image in
     * submitFaces.
     */
    private var capturedFace: Bitmap? = null
    /**
     * True from the countdown's first tick until it finishes or onCountdownCancelled clears it.
     */
    var isCounting = false
    /**
     * JPEG of the still taken right after the preview binds; it is passed to every listener
     * callback.
     */
    private var exifFile: File? = null
    private var waitingForPermissionSettings = false

    /**
     * Created on first use. The first lambda is the success path: keep the bitmap, stop the
     * timeout, unbind analysis so no more frames arrive, hide the layer, show the success text and
     * submit. The second lambda reopens analysis, tells the processor the check failed and hides
     * the layer.
     */
    private val billiDetector by lazy {
        BilliDetector(windowWidth, windowHeight, this,
            {
                capturedFace = it
                timeoutTimer.cancel()
                try {
                    // Any exception from unbinding is printed, and the submit still runs.
                    cameraProvider!!.unbind(imageAnalysis!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewBinding.viewLayer.visibility = View.GONE
                val guide = getString(R.string.text_guide_liveness_success)
                updateGuide(guide, true)
                submitFaces()
            },
            {
                isAnalyzing = true
                (processor as FaceScaleDetectorProcessor).onFailed()
                viewBinding.viewLayer.visibility = View.GONE
            }
        )
    }


    lateinit var viewBinding: ActivityLivenessEidFptBinding
    /**
     * Bitmap from step AHA, posted with postValue so observers get it on the main thread;
     * submitFaces reads it as image 1.
     */
    var firstFaceLiveData = MutableLiveData<Bitmap>()
    /**
     * Bitmap from step RERE; it is image 2 in the liveness request and also the face sent for
     * matching.
     */
    var matchFaceLiveData = MutableLiveData<Bitmap>()

    /**
     * A single thread, so the still-capture callbacks run one at a time and off the main thread.
     */
    private val cameraExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Bound to the main looper, so every delayed block posted here runs on the UI thread.
     */
    var delayHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Animates from the current percent width to 0.85 over 1000 ms. A later call starts from
     * wherever the width now is, so once the width has reached 0.85 another call animates from
     * 0.85 to 0.85.
     */
    private fun animateWidthPercent(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        val animator = ValueAnimator.ofFloat(params.matchConstraintPercentWidth, 0.85F)
        animator.duration = 1000
        animator.addUpdateListener {
            onWidthAnimationUpdate(view, it)
        }
        animator.start()
    }


    private val countDownCapture =
        object : CountDownTimer(1500, 500) {
            // CountDownTimer calls onTick every 500 ms during the 1500 ms hold; marking isCounting
            // here stops onAwaitCapture from starting the timer again.
            override fun onTick(millisUntilFinished: Long) {
                isCounting = true
            }

            // The still is taken only when the hold completes. onCountdownCancelled cancels the
            // timer if the face state changes first.
            override fun onFinish() {
                isCounting = false
                takeCapture()
            }
        }


    /**
     * Builds a fresh processor and analysis use case. The old analysis is unbound and the old
     * processor stopped before they are replaced, so two processors never both receive frames. It
     * returns early when there is no provider or when the processor constructor throws, and
     * analysis then stays unbound. The bind is posted to the PreviewView so its view port exists
     * by then.
     */
    private fun setupFaceAnalysis() {
        val cameraProcessProvider = cameraProvider ?: return

        imageAnalysis?.let {
            cameraProcessProvider.unbind(it)
        }
        processor?.stop()

        try {
            processor = FaceScaleDetectorProcessor(this, object : FaceScaleListener {
                override fun onAllCaptured(faceList: Array<Bitmap>, timeList: Array<Long>) {

                }

                // Each passed step swaps the frame images to ifmss. AHA vibrates, publishes the
                // first face and pauses analysis for 1500 ms. RERE vibrates and publishes the
                // match face, which starts the countdown through onAwaitCapture; analysis is not
                // paused, so a cancel can still arrive while counting. LALA pauses analysis for
                // 700 ms.
                override fun onStepPassed(site: FaceScaleState, data: Bitmap?) {
                    with(viewBinding) {
                        ifmff.setVisibility(View.GONE)
                        ifmw.setVisibility(View.GONE)
                        ifmss.setVisibility(View.VISIBLE)
                    }
                    when (site) {
                        FaceScaleState.AHA -> {
                            makeFeeling()
                            firstFaceLiveData.postValue(data)
                            isAnalyzing = false
                            delayHandler.postDelayed(
                                {
                                    resumeAnalysisOnSuccess(this@LivenessScaleActivity)
                                }, 1500
                            )
                        }

                        FaceScaleState.RERE -> {
                            makeFeeling()
                            matchFaceLiveData.postValue(data)
                        }

                        FaceScaleState.LALA -> {
                            isAnalyzing = false
                            delayHandler.postDelayed(
                                {
                                    resumeAnalysisOnFailure(this@LivenessScaleActivity)
                                }, 700
                            )
                        }

                        else -> {}

                    }
                }

                // Stops the pending capture before the 1500 ms hold ends, shows ifmff again and
                // hides the layer. TSM, TBG, FOT and MTF each show their own guide string; any
                // other state leaves the guide text unchanged.
                override fun onCountdownCancelled(faceState: FaceScaleState) {
                    isCounting = false
                    countDownCapture.cancel()
                    with(viewBinding) {
                        ifmff.setVisibility(View.VISIBLE)
                        ifmss.setVisibility(View.GONE)
                        viewLayer.setVisibility(View.GONE)
                    }
                    when (faceState) {
                        FaceScaleState.TSM -> {
                            val txt = getString(R.string.text_guide_liveness_face_small)
                            updateGuide(txt, false)
                        }

                        FaceScaleState.TBG -> {
                            val txt = getString(R.string.text_guide_liveness_face_big)
                            updateGuide(txt, false)
                        }

                        FaceScaleState.FOT -> {
                            val txt = getString(R.string.text_guide_liveness_face_out)
                            updateGuide(txt, false)
                        }

                        FaceScaleState.MTF -> {
                            val txt = getString(R.string.text_guide_liveness_face_multiple)
                            updateGuide(txt, false)
                        }

                        else -> {}
                    }
                }

                // Uses the same guide mapping as onCountdownCancelled but leaves the countdown
                // running, and it also hides ifmw.
                override fun onFaceWrong(faceState: FaceScaleState) {
                    with(viewBinding) {
                        ifmff.setVisibility(View.VISIBLE)
                        ifmss.setVisibility(View.GONE)
                        ifmw.setVisibility(View.GONE)
                    }

                    when (faceState) {
                        FaceScaleState.TSM -> {
                            val txt = getString(R.string.text_guide_liveness_face_small)
                            updateGuide(txt, false)
                        }

                        FaceScaleState.TBG -> {
                            val txt = getString(R.string.text_guide_liveness_face_big)
                            updateGuide(txt, false)
                        }

                        FaceScaleState.FOT -> {
                            val txt = getString(R.string.text_guide_liveness_face_out)
                            updateGuide(txt, false)
                        }

                        FaceScaleState.MTF -> {
                            val txt = getString(R.string.text_guide_liveness_face_multiple)
                            updateGuide(txt, false)
                        }

                        else -> {}
                    }
                }

            })

        } catch (e: Exception) {
            Toast.makeText(
                applicationContext,
                "Can not create image processor: " + e.localizedMessage,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // Uses the same 16:9 target as the ImageCapture built in bindPreviewUseCase.
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()

        // Frames go to the main executor, so the callbacks that set isAnalyzing and touch views
        // all run on the UI thread.
        imageAnalysis?.setAnalyzer(
            ContextCompat.getMainExecutor(this)
        ) {
            onAnalyzedImage(this, it)
        }
        viewBinding.prvv.post {
            bindAnalysisUseCase(this@LivenessScaleActivity)
        }
    }

    /** Binds all camera use cases */
    fun bindAllCameraUseCases() {
        cameraProvider?.let {
            // As required by CameraX API, unbinds all use cases before trying to re-bind any of them.
            it.unbindAll()
            // bindPreviewUseCase also fires the first still, whose callback later rebuilds face
            // analysis. This one call therefore restarts the whole flow, including after unbindAll
            // has removed analysis.
            bindPreviewUseCase()
        }
    }


    /**
     * Binds the preview and a max-quality 16:9 ImageCapture, resets zoom to 1x, and takes one
     * still at once. The success callback rotates the image, writes it to the cache as sff.jpeg,
     * replaces exifFile, and 1000 ms later starts face analysis. Binding is skipped while
     * cameraSelector is null, and any exception is printed.
     */
    private fun bindPreviewUseCase() {
        val cameraProcessProvider = cameraProvider ?: return

        previewUseCase?.let {
            cameraProcessProvider.unbind(it)
        }

        previewUseCase =
            Preview.Builder().build().also { it.setSurfaceProvider(viewBinding.prvv.surfaceProvider) }

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()
        try {
            cameraSelector?.let {
                cameraControl =
                    cameraProvider?.bindToLifecycle(
                        this,
                        it,
                        previewUseCase,
                        imageCapture
                    )?.cameraControl
                cameraControl?.setZoomRatio(1f)
                imageCapture?.takePicture(
                    cameraExecutor,
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            super.onCaptureSuccess(image)
                            val bitmap = image.toBitmapRotated()
                            exifFile = createFileFromBitmap(
                                this@LivenessScaleActivity,
                                bitmap,
                                "sff.jpeg"
                            )
                            // The bitmap is recycled only after createFileFromBitmap has finished
                            // compressing it, and it is not used afterwards.
                            bitmap.recycle()
                            delayHandler.postDelayed({
                                runCaptureCallbackOnUi(this@LivenessScaleActivity)
                            }, 1000)

                        }

                        override fun onError(exception: ImageCaptureException) {
                            super.onError(exception)
                        }
                    })
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Measures the window's visible display frame. It runs from initViews and again on every
     * window layout emission.
     */
    fun calculatePreviewScale() {
        Rect().let {
            viewBinding.prvv.getWindowVisibleDisplayFrame(it)
            windowHeight = it.height()
            windowWidth = it.width()
        }
    }

    /**
     * Deletes any file of the same name in cacheDir, then writes the bitmap as a quality-60 JPEG.
     * It returns null when writing throws IOException; createNewFile runs before the try.
     */
    fun createFileFromBitmap(
        context: Context,
        bitmap: Bitmap,
        fileName: String
    ): File? {

        val myFile = File(context.cacheDir, fileName)
        if (myFile.exists()) myFile.delete()
        myFile.createNewFile()

        return try {
            myFile.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)
                out.flush()
            }
            myFile
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Goes ahead only when processor.currentFace is LALA; otherwise the end of the countdown does
     * nothing. It pauses analysis and shows the layer while a still is taken on cameraExecutor.
     * The still goes to billiDetector, whose callbacks either submit or reopen analysis.
     */
    private fun takeCapture() {
        val processor = processor
        if (processor is FaceScaleDetectorProcessor) {
            if (processor.currentFace == FaceScaleState.LALA) {
                isAnalyzing = false
                viewBinding.viewLayer.visibility = View.VISIBLE
                imageCapture?.takePicture(
                    cameraExecutor,
                    object : ImageCapture.OnImageCapturedCallback() {
                        @SuppressLint("UnsafeOptInUsageError")
                        override fun onCaptureSuccess(image: ImageProxy) {
                            super.onCaptureSuccess(image)
                            billiDetector.processImageProxy(
                                true,
                                image,
                                graphicOverlay!!
                            )
                        }

                        // Errors arrive on the executor, so the view change and the retry run on
                        // the UI thread. Each retry re-checks currentFace, so a face that has
                        // moved out of LALA ends the attempts.
                        override fun onError(exception: ImageCaptureException) {
                            super.onError(exception)
                            runOnUiThread {
                                viewBinding.viewLayer.visibility = View.GONE
                                captureFailCount++
                                if (captureFailCount < 3) {
                                    takeCapture()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Runs only once the camera permission is held. The window-layout collector starts before
     * setContentView, the visible frame is measured after it, and the ViewModel observer then
     * supplies the camera provider.
     */
    private fun initViews() {
        viewBinding = ActivityLivenessEidFptBinding.inflate(LayoutInflater.from(this))

        registerScreenUpdate()

        //for starting the camera behind the UI
        cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT)
            .build()
        graphicOverlay = viewBinding.graphicOverlay
        graphicOverlay?.visibility = View.GONE

        setContentView(viewBinding.root)

        // The whole note is italic, the text before the first colon is underlined, and the regular
        // font span covers the full length.
        val note = SpannableStringBuilder(
            getString(R.string.text_note_liveness)
        )
        note.setSpan(
            StyleSpan(Typeface.ITALIC),
            0,
            note.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Index of the first colon. For text such as "Note: hold still" it is 4, so the underline
        // covers "Note".
        var end = -1
        for (i in 0 until note.length) {
            if (note[i] == ':') {
                end = i
                break
            }
        }
        note.setSpan(
            UnderlineSpan(),
            0,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        note.setSpan(
            ResourcesCompat.getFont(this, R.font.roboto_regular),
            0,
            note.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.tvNote.text = note

        viewBinding.ivBack.setOnClickListener {
            onBackClicked(this, it)
        }
        this.calculatePreviewScale()
        reDrawView()
        // Lets code outside this activity finish this screen through LivenessConfigManager.
        LivenessConfigManager.closeListener = {
            finish()
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they fire only while it is at least
     * started.
     */
    private fun observeData() {
        firstFaceLiveData.observe(this) {
            onFirstFaceReady(this, it)
        }
        matchFaceLiveData.observe(this) {
            onAwaitCapture(this, it)
        }
    }

    /**
     * The ViewModel outlives configuration changes, and LiveData hands a new observer its current
     * value, so an already-obtained provider rebinds straight away.
     */
    private fun reDrawView() {
        //Create the ViewModel
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        val cameraXViewModel = ViewModelProvider(this, factory)[CameraXViewModel::class.java]
        cameraXViewModel.processCameraProvider.observe(this) {
            onCameraProviderReady(this, it)
        }
        observeData()
    }

    /**
     * The dialog cannot be dismissed by back or outside touches, so the user must choose settings
     * or cancel.
     */
    private fun showPermissionDeniedAlert() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.camera_permission_required))
            .setMessage(getString(R.string.message_require_camera_permission))
            .setPositiveButton(
                getString(R.string.go_to_settings)
            ) { dialogInterface, i ->
                onPermissionDeniedSettings(this, dialogInterface, i)
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialogInterface, i ->
                onPermissionDeniedCancel(this, dialogInterface, i)
            }
            .setCancelable(false)
            .create()
        dialog.setOnShowListener {
            onPermissionDialogShown(dialog, it)
        }
        dialog.show()
    }

    /**
     * Blurs a screenshot of this activity with BlurUtil.fastblur and shows DialogLivenessPreview
     * with the image, the blur and the foldable flag.
     */
    private fun showPreview(image: Bitmap) {
        val blur = BlurUtil.fastblur(BlurUtil.takeScreenShot(this), 60)
        DialogLivenessPreview.newInstance(image, blur, isFoldableScreen())
            .show(supportFragmentManager, DialogLivenessPreview::class.java.canonicalName)
    }

    /**
     * The locale from LivenessConfigManager.appLanguage is applied to the base context before
     * super.onCreate, so resources load in that language. Orientation is left unspecified on every
     * API level except O. If the secure preferences cannot be created, DEVICE_NOT_SATISFIED is
     * reported and setup stops before any view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        val locale = Locale(LivenessConfigManager.appLanguage)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        super.onCreate(savedInstanceState)
        try {
            SecuredSharedPref.createPref(this)
        } catch (e: Exception) {
            e.printStackTrace()
            LivenessConfigManager.scaleListener?.apply {
                onError(ErrorCode.DEVICE_NOT_SATISFIED, exifFile, arrayListOf(), this@LivenessScaleActivity)
            }
            return
        }
        supportActionBar?.hide()
        setScreenBrightness(1f)

        //check permissions
        if (checkPermission()) {
            initViews()
        } else {
            //permission not granted -> request
            requestPermission()
        }
    }

    /**
     * Clears the secured preferences and cancels the timeout so it cannot report after the screen
     * is gone.
     */
    override fun onDestroy() {
        SecuredSharedPref.clear()
        super.onDestroy()
        timeoutTimer.cancel()
    }

    /**
     * Handles only request code 111, where grantResults[0] is the camera result. After a denial, a
     * false shouldShowRequestPermissionRationale means the user chose not to be asked again, so
     * the settings dialog is shown; otherwise the permission is requested again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 111) {
            //Listen to permission result
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //permission granted
                initViews()
            } else {
                //permission denied - check if don't re-ask is checked
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    //the user hinted don't re-ask, show a dialog to navigate him to the app settings
                    showPermissionDeniedAlert()
                } else {
                    //the user didn't hint don't re-ask, re-ask for permission
                    requestPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so an ordinary resume later does not re-run this check.
        if (waitingForPermissionSettings) {
            waitingForPermissionSettings = false
            if (checkPermission()) {
                //permission granted
                initViews()
            } else {
                //permission still denied after returning from the settings
                LivenessConfigManager.scaleListener?.onError(
                    ErrorCode.USER_REFUSE_PERMISSION, null, arrayListOf(), this@LivenessScaleActivity
                )
            }
        }
    }

    /**
     * Starts a new instance and finishes this one, so every field, timer and camera binding starts
     * fresh.
     */
    fun resumeLiveness() {
        startActivity(Intent(this@LivenessScaleActivity, LivenessScaleActivity::class.java))
        finish()
    }

    /**
     * Callable from any thread, including the camera executor.
     */
    fun updateGuide(it: String, isSuccess: Boolean) {

        runOnUiThread {
            onGuideUpdate(this@LivenessScaleActivity, it, isSuccess)
        }
    }


    /**
     * Builds two encrypted payloads. The first is a LivenessRequest with the three faces and a
     * random 8-byte Base64 challenge code. Its JSON goes through EncryptUtils.encryptIV with a
     * fresh UUID, element 0 is encrypted with RSAEncrypt.encryptPublicKeyPartner, and element 1 is
     * sent as challengeCode. The second does the same for a FaceMatchingRequest. Both LiveData
     * values must be set, because their !! reads throw otherwise.
     */
    fun submitFaces() {

        //1. Create objects
        val gson = Gson()
        val salt = ByteArray(8)
        SecureRandom().nextBytes(salt)
        val capturesImage = arrayListOf<CapturedItem>()
        val civilIdCaptureBase64 = arrayListOf(
            ImageBase64.encodeTobase64(
                firstFaceLiveData.value!!
            ),
            ImageBase64.encodeTobase64(
                matchFaceLiveData.value!!
            ),
            ImageBase64.encodeTobase64(capturedFace)
        )
        // Numbers the items from one as strings: first face "1", match face "2", captured face
        // "3".
        civilIdCaptureBase64.forEachIndexed { p, s ->
            capturesImage.add(
                CapturedItem(
                    imageCivilId = s,
                    position = "${p + 1}",
                )
            )
        }
        // Drops the captured face, so the list given to onSuccess holds only the first and match
        // faces; capturesImage already holds all three.
        civilIdCaptureBase64.removeLast()

        val liveCapData = LivenessRequest(
            capturedImages = capturesImage,
            challengeCode = salt.toBase64()
        )

        // Each payload gets its own UUID, which is sent next to the ciphertext it was used with.
        val uuidRandom = SecuredSharedPref.getUUIDRandom()
        val encObj = EncryptUtils.encryptIV(
            gson.toJson(liveCapData),
            uuidRandom, this@LivenessScaleActivity
        )

        val capturedIV = encObj[1]
        val livenessCaptureEncrypted =
            RSAEncrypt(this@LivenessScaleActivity).encryptPublicKeyPartner(encObj[0])
        val livenessDataSendData = LivenessSDKResponse(
            challengeCode = capturedIV,
            uuid = uuidRandom,
            livenessCapture = livenessCaptureEncrypted
        )

        val salt2 = ByteArray(8)
        SecureRandom().nextBytes(salt2)
        // The session id comes from LivenessConfigManager.frontSideCaptured, and the face is the
        // RERE snapshot.
        val faceMatchingRequest = FaceMatchingRequest(
            sessionId = LivenessConfigManager.frontSideCaptured,
            clientFaceImage = ImageBase64.encodeTobase64(matchFaceLiveData.value),
            challengeCode = salt2.toBase64()
        )
        val uuidRandom2 = SecuredSharedPref.getUUIDRandom()
        val encObj2 = EncryptUtils.encryptIV(
            gson.toJson(faceMatchingRequest),
            uuidRandom2,
            this
        )
        val capturedIV2 = encObj2[1]
        val clientFaceImageEncrypted =
            RSAEncrypt(this@LivenessScaleActivity).encryptPublicKeyPartner(encObj2[0])
        val faceMatchingSendData = LivenessSDKResponse(
            challengeCode = capturedIV2,
            uuid = uuidRandom2,
            livenessCapture = clientFaceImageEncrypted
        )
        // Passes exifFile, the two-face list, this activity, the overlay layer and both encrypted
        // payloads to the host.
        LivenessConfigManager.scaleListener?.apply {
            onSuccess(exifFile, civilIdCaptureBase64, this@LivenessScaleActivity,
                viewBinding.viewLayer, livenessDataSendData, faceMatchingSendData
            )
        }
    }

    /**
     * Starts the liveness again after the host turned the capture down: the camera use cases are
     * bound anew, with a new face processor that starts from the first step.
     */
    fun retry() {
        // The two LiveData faces from the previous run stay in place until the new steps overwrite
        // them.
        capturedFace = null
        bindAllCameraUseCases()
    }

    fun makeFeeling() {
        // From API 31 the default vibrator of VibratorManager plays
        // VibrationPattern.createEffect(); older versions vibrate for 500 ms through the older
        // Vibrator service.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) { // This is an API condition to call VibratorManager class
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationPattern.createEffect())
        } else {
            val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(500)
        }
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun registerScreenUpdate() {
        // Collects window layout info while the activity is at least started. Each emission
        // re-measures the window. Only when a display feature exists are the use cases rebound,
        // which restarts preview, capture and analysis, and the posture is logged.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@LivenessScaleActivity)
                    .windowLayoutInfo(this@LivenessScaleActivity)
                    .collect { newLayoutInfo ->
                        // New posture information
                        //rebind the uses cases to scale the aspect ratio
                        calculatePreviewScale()
                        val displayFeature = newLayoutInfo.displayFeatures
                            .firstOrNull() ?: return@collect
                        bindAllCameraUseCases()
                        // The first display feature is treated as a FoldingFeature to read its
                        // posture and orientation.
                        val foldingFeature = displayFeature as FoldingFeature
                        when {
                            FoldableUtils.isTableTopPosture(foldingFeature) -> {
                                Log.d("FOLDABLE", "enterTabletopMode")
                            }

                            FoldableUtils.isBookPosture(foldingFeature) -> {
                                Log.d("FOLDABLE", "enterBookMode")
                            }

                            FoldableUtils.isSeparating(foldingFeature) -> {
                                // A separating fold is logged as tabletop when horizontal and as
                                // book when vertical.
                                if (foldingFeature.orientation == FoldingFeature.Orientation.HORIZONTAL) {
                                    Log.d("FOLDABLE", "enterTabletopMode")
                                } else {
                                    Log.d("FOLDABLE", "enterBookMode")
                                }
                            }

                            else -> {
                                Log.d("FOLDABLE", "enterNormalMode")
                            }
                        }
                    }
            }
        }
    }

    /**
     * Called from onFirstFaceReady; runOnUiThread keeps the animator start on the main thread.
     */
    private fun animateGuideFrame() {
        runOnUiThread {
            animateGuideWidth(this@LivenessScaleActivity)
        }
    }
}
