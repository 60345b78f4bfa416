package com.zenrador.ekyc.eid.activity.liveness

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the camera provider for the liveness screen across configuration changes; it is posted
 * once the provider is ready.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {
    private val cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>()

    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            // While no provider is set, every read starts a load; once a provider is set, reads
            // return it directly.
            if (cameraProviderLiveData.value == null) {
                val future = ProcessCameraProvider.getInstance(getApplication())
                future.addListener({
                    try {
                        // The listener runs on the main executor, so value can be set directly.
                        cameraProviderLiveData.value = future.get()
                    } catch (e: Exception) {
                        // On failure the LiveData stays empty and observers are never called.
                        e.printStackTrace()
                    }
                }, ContextCompat.getMainExecutor(getApplication()))
            }
            return cameraProviderLiveData
        }
}
