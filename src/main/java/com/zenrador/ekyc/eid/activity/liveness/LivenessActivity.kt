package com.zenrador.ekyc.eid.activity.liveness

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.telviren.idg.sdk.LivenessClickListener
import com.zenrador.ekyc.eid.R
import com.zenrador.ekyc.eid.databinding.ActivityLivenessSdkFptBinding
import com.zenrador.ekyc.eid.model.liveness.CapturedItem
import com.zenrador.ekyc.eid.model.liveness.FaceMatchingRequest
import com.zenrador.ekyc.eid.model.liveness.LivenessRequest
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import com.zenrador.ekyc.eid.preference.BaseEidActivity
import com.zenrador.ekyc.eid.preference.EncryptUtils
import com.zenrador.ekyc.eid.preference.ErrorCode
import com.zenrador.ekyc.eid.preference.FaceSite
import com.zenrador.ekyc.eid.preference.ImageBase64
import com.zenrador.ekyc.eid.preference.LivenessConfigManager
import com.zenrador.ekyc.eid.preference.RSAEncrypt
import com.zenrador.ekyc.eid.preference.SecuredSharedPref
import com.zenrador.ekyc.eid.preference.toBase64
import com.zenrador.ekyc.eid.preference.toBitmapRotated
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * Active liveness (startLiveness): the user looks ahead, turns left, then turns right in front of
 * the front camera; one frame of each pose is kept (image1..3) and, on confirm, sent to the host
 * encrypted like the scale liveness, with the face-matching request against the host's reference
 * image. Passive liveness (startPassiveLiveness) keeps only the look-ahead frame and hands it over
 * as base64. A pose counts when exactly one face is seen and its yaw is within 10 degrees of ahead,
 * or beyond 20 degrees to the side asked for.
 */
class LivenessActivity : BaseEidActivity() {

    lateinit var viewBinding: ActivityLivenessSdkFptBinding
    private val faceSite = MutableLiveData(FaceSite.AHEAD)
    private val firstBitmap = MutableLiveData<Bitmap?>()
    private val secondBitmap = MutableLiveData<Bitmap?>()
    private val thirdBitmap = MutableLiveData<Bitmap?>()
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    private var detecting = false
    private val detector = FaceDetection.getClient()
    private val timeoutTimer by lazy {
        object : CountDownTimer(LivenessConfigManager.faceDetectTimeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                reportError(ErrorCode.LIVENESS_TIMEOUT)
            }
        }
    }

    companion object {
        private const val AHEAD_YAW = 10f
        private const val TURN_YAW = 20f

        @JvmStatic
        fun onCameraProviderReady(activity: LivenessActivity, provider: ProcessCameraProvider?) {
            activity.cameraProvider = provider
            activity.bindCamera()
        }

        @JvmStatic
        fun onFaceSiteChanged(activity: LivenessActivity, site: FaceSite?) {
            val binding = activity.viewBinding
            when (site ?: FaceSite.AHEAD) {
                FaceSite.AHEAD -> binding.tvAction.setText(R.string.action_look_ahead)
                FaceSite.LEFT -> binding.tvAction.setText(R.string.action_turn_left)
                FaceSite.RIGHT -> binding.tvAction.setText(R.string.action_turn_right)
                FaceSite.SUCCESS -> {
                    binding.tvAction.setText(R.string.text_complete_liveness)
                    activity.timeoutTimer.cancel()
                    activity.imageAnalysis?.let { activity.cameraProvider?.unbind(it) }
                    binding.success.visibility = View.VISIBLE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    binding.buttonRecapture.visibility = View.VISIBLE
                }
            }
            binding.actionLookAhead.isSelected = site == FaceSite.AHEAD
            binding.actionTurnLeft.isSelected = site == FaceSite.LEFT
            binding.actionTurnRight.isSelected = site == FaceSite.RIGHT
        }

        @JvmStatic
        fun onFirstBitmapReady(activity: LivenessActivity, bitmap: Bitmap?) {
            activity.viewBinding.image1.setImageBitmap(bitmap)
        }

        @JvmStatic
        fun onSecondBitmapReady(activity: LivenessActivity, bitmap: Bitmap?) {
            activity.viewBinding.image2.setImageBitmap(bitmap)
        }

        @JvmStatic
        fun onThirdBitmapReady(activity: LivenessActivity, bitmap: Bitmap?) {
            activity.viewBinding.image3.setImageBitmap(bitmap)
        }

        /** Recapture: the poses start again from look-ahead. */
        @JvmStatic
        fun onFirstButtonClick(activity: LivenessActivity, view: View?) {
            activity.restart()
        }

        /** Confirm: the captured poses go to the host. */
        @JvmStatic
        fun onSecondButtonClick(activity: LivenessActivity, view: View?) {
            activity.submit()
        }

        @JvmStatic
        fun onThirdButtonClick(activity: LivenessActivity, view: View?) {
            activity.preview(activity.firstBitmap.value)
        }

        @JvmStatic
        fun onFourthButtonClick(activity: LivenessActivity, view: View?) {
            activity.preview(activity.secondBitmap.value)
        }

        @JvmStatic
        fun onFifthButtonClick(activity: LivenessActivity, view: View?) {
            activity.preview(activity.thirdBitmap.value)
        }

        @JvmStatic
        fun onPermissionDialogShown(dialog: AlertDialog, it: DialogInterface?) {
            dialog.setCanceledOnTouchOutside(false)
        }

        /**
         * One analysis frame: while a pose is awaited, the face on it is checked against the pose;
         * the frame is always closed.
         */
        @JvmStatic
        fun onAnalyzedImage(activity: LivenessActivity, image: ImageProxy) {
            val site = activity.faceSite.value
            if (activity.detecting || site == null || site == FaceSite.SUCCESS) {
                image.close()
                return
            }
            activity.detecting = true
            val bitmap = try {
                image.toBitmapRotated()
            } catch (e: Exception) {
                activity.detecting = false
                image.close()
                return
            }
            image.close()
            activity.detector.process(InputImage.fromBitmap(bitmap, 0)).addOnCompleteListener { task ->
                activity.detecting = false
                val faces = if (task.isSuccessful) task.result else emptyList()
                if (faces.size == 1 && activity.matches(site, faces[0].headEulerAngleY)) {
                    activity.onPose(site, bitmap)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val locale = Locale(LivenessConfigManager.appLanguage)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        super.onCreate(savedInstanceState)
        try {
            SecuredSharedPref.createPref(this)
        } catch (e: Exception) {
            reportError(ErrorCode.DEVICE_NOT_SATISFIED)
            return
        }
        viewBinding = ActivityLivenessSdkFptBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.buttonRecapture.setOnClickListener(LivenessClickListener(this, 0))
        viewBinding.buttonConfirm.setOnClickListener(LivenessClickListener(this, 1))
        viewBinding.image1.setOnClickListener(LivenessClickListener(this, 2))
        viewBinding.image2.setOnClickListener(LivenessClickListener(this, 3))
        viewBinding.image3.setOnClickListener(LivenessClickListener(this, 4))
        viewBinding.buttonConfirm.visibility = View.GONE
        viewBinding.buttonRecapture.visibility = View.GONE
        viewBinding.success.visibility = View.GONE
        faceSite.observe(this) { onFaceSiteChanged(this, it) }
        firstBitmap.observe(this) { onFirstBitmapReady(this, it) }
        secondBitmap.observe(this) { onSecondBitmapReady(this, it) }
        thirdBitmap.observe(this) { onThirdBitmapReady(this, it) }
        LivenessConfigManager.closeListener = { finish() }
        if (checkPermission()) {
            startCamera()
        } else {
            requestPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 111) return
        if (checkPermission()) {
            startCamera()
        } else {
            val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.camera_permission_required))
                .setMessage(getString(R.string.message_require_camera_permission))
                .setPositiveButton(getString(R.string.cancel)) { _, _ -> reportError(ErrorCode.USER_REFUSE_PERMISSION) }
                .create()
            dialog.setOnShowListener { onPermissionDialogShown(dialog, it) }
            dialog.show()
        }
    }

    override fun onDestroy() {
        timeoutTimer.cancel()
        detector.close()
        analysisExecutor.shutdown()
        SecuredSharedPref.clear()
        super.onDestroy()
    }

    private fun startCamera() {
        timeoutTimer.start()
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ViewModelProvider(this, factory)[CameraXViewModel::class.java]
            .processCameraProvider.observe(this) { onCameraProviderReady(this, it) }
    }

    private fun bindCamera() {
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(viewBinding.previewView.surfaceProvider) }
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(analysisExecutor) { image ->
            runOnUiThread { onAnalyzedImage(this, image) }
        }
        imageAnalysis = analysis
        try {
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, analysis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun matches(site: FaceSite, yaw: Float): Boolean = when (site) {
        FaceSite.AHEAD -> abs(yaw) < AHEAD_YAW
        FaceSite.LEFT -> yaw > TURN_YAW
        FaceSite.RIGHT -> yaw < -TURN_YAW
        FaceSite.SUCCESS -> false
    }

    private fun onPose(site: FaceSite, bitmap: Bitmap) {
        makeVibration()
        when (site) {
            FaceSite.AHEAD -> {
                firstBitmap.value = bitmap
                faceSite.value = if (LivenessConfigManager.takingPassiveLiveness) FaceSite.SUCCESS else FaceSite.LEFT
            }
            FaceSite.LEFT -> {
                secondBitmap.value = bitmap
                faceSite.value = FaceSite.RIGHT
            }
            FaceSite.RIGHT -> {
                thirdBitmap.value = bitmap
                faceSite.value = FaceSite.SUCCESS
            }
            FaceSite.SUCCESS -> {}
        }
    }

    private fun restart() {
        firstBitmap.value = null
        secondBitmap.value = null
        thirdBitmap.value = null
        viewBinding.buttonConfirm.visibility = View.GONE
        viewBinding.buttonRecapture.visibility = View.GONE
        viewBinding.success.visibility = View.GONE
        faceSite.value = FaceSite.AHEAD
        timeoutTimer.start()
        bindCamera()
    }

    private fun preview(bitmap: Bitmap?) {
        if (bitmap == null) return
        DialogLivenessPreview.newInstance(bitmap, bitmap, false)
            .show(supportFragmentManager, DialogLivenessPreview::class.java.canonicalName)
    }

    private fun submit() {
        val first = firstBitmap.value ?: return
        if (LivenessConfigManager.takingPassiveLiveness) {
            LivenessConfigManager.passiveListener?.onSuccess(ImageBase64.encodeTobase64(first), this)
            return
        }
        val loadingDialog: Dialog = showLoadingDialog(this)
        val faces = arrayListOf(first, secondBitmap.value, thirdBitmap.value).filterNotNull()
        val faceList = ArrayList(faces.map { ImageBase64.encodeTobase64(it) })
        val salt = ByteArray(8)
        SecureRandom().nextBytes(salt)
        val request = LivenessRequest(
            capturedImages = faceList.mapIndexed { p, s -> CapturedItem(imageCivilId = s, position = "${p + 1}") },
            challengeCode = salt.toBase64()
        )
        val gson = Gson()
        val iv = SecuredSharedPref.getUUIDRandom()
        val enc = EncryptUtils.encryptIV(gson.toJson(request), iv, this)
        val livenessData = LivenessSDKResponse(enc[1], iv, RSAEncrypt(this).encryptPublicKeyPartner(enc[0]))
        val salt2 = ByteArray(8)
        SecureRandom().nextBytes(salt2)
        val matching = FaceMatchingRequest(
            sessionId = LivenessConfigManager.frontSideCaptured,
            clientFaceImage = faceList[0],
            challengeCode = salt2.toBase64()
        )
        val iv2 = SecuredSharedPref.getUUIDRandom()
        val enc2 = EncryptUtils.encryptIV(gson.toJson(matching), iv2, this)
        val matchingData = LivenessSDKResponse(enc2[1], iv2, RSAEncrypt(this).encryptPublicKeyPartner(enc2[0]))
        LivenessConfigManager.listener?.onSuccess(null, faceList, this, loadingDialog, livenessData, matchingData)
    }

    private fun reportError(error: ErrorCode) {
        if (LivenessConfigManager.takingPassiveLiveness) {
            LivenessConfigManager.passiveListener?.onError(error, this)
        } else {
            LivenessConfigManager.listener?.onError(error, null, arrayListOf(), this)
        }
    }
}
