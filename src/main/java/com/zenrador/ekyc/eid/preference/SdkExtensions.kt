@file:JvmName("SdkExtensions")

package com.zenrador.ekyc.eid.preference

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import androidx.camera.core.ImageProxy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies the asset into the app's files folder (once) and returns its path, for loaders that only
 * take a file path. Throws IOException when the asset is missing.
 */
@Throws(IOException::class)
fun assetFilePath(context: Context, assetName: String): String {
    val file = File(context.filesDir, assetName)
    // An empty file, such as one left by an interrupted copy, is copied again. A non-empty one is
    // reused without being compared to the asset.
    if (file.exists() && file.length() > 0) {
        return file.absolutePath
    }
    context.assets.open(assetName).use { input ->
        FileOutputStream(file).use { output -> input.copyTo(output) }
    }
    return file.absolutePath
}

fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/**
 * The frame as a bitmap, turned upright by the frame's rotation.
 */
fun ImageProxy.toBitmapRotated(): Bitmap {
    // rotationDegrees is the clockwise turn that makes the frame upright.
    val bitmap = toBitmap()
    val degrees = imageInfo.rotationDegrees
    if (degrees == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    // Returns a new bitmap sized to the rotated frame; filter true smooths the rotation.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * True on a device with a hinge (a foldable).
 */
fun Activity.isFoldableScreen(): Boolean =
    packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")

/**
 * Sets this window's brightness, 0..1 (1 = full, for face capture).
 */
fun Activity.setScreenBrightness(brightness: Float) {
    val params = window.attributes
    // Affects this window only; the system brightness setting is left unchanged. A negative value
    // makes the window follow the user's setting again.
    params.screenBrightness = brightness
    window.attributes = params
}

/**
 * The private store of the chip's data groups (see Cache).
 */
fun dgPreferences(activity: Activity): SharedPreferences =
    activity.getSharedPreferences("eid_nfc_dg", Context.MODE_PRIVATE)

/**
 * The stored text, "" when absent.
 */
fun getData(preferences: SharedPreferences, key: String): String = preferences.getString(key, "") ?: ""

fun saveSharedPref(preferences: SharedPreferences, key: String, value: String?) {
    // apply writes asynchronously. A null value removes the key.
    preferences.edit().putString(key, value).apply()
}
