package com.zenrador.ekyc.eid.preference

import android.graphics.Rect

/**
 * One detection of the card model: its class, its confidence and its box in the input bitmap.
 */
class ModelResult(val classIndex: Int, val score: Float?, val rect: Rect)
