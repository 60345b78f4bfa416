/*
 * Gives an integer offset for an imgWidth by imgHeight image in a width by height area, vertically
 * centered, horizontally shifted.
 */
package com.zenrador.ekyc.eid.activity.liveness.facedetector

import kotlin.math.roundToInt

class SizeObject(val width: Int, val height: Int,val imgWidth:Int,val imgHeight:Int) {

    fun getFrameX(): Int {
        return ((width / 2) - (imgWidth / 2 - .214 * (imgWidth / 2))).roundToInt()

    }

    fun getFrameY(): Int {
        return (((height - imgHeight) / 2.0f).roundToInt())

    }
}
