package com.zenrador.ekyc.eid.activity.liveness

import android.graphics.Bitmap
import com.zenrador.ekyc.eid.preference.FFSS

/**
 * Listener of the face-scale state machine: oucc all frames captured (with their times), oubc one
 * step passed with its frame, ccc the face left the step's bounds while counting down, fwl the
 * face is wrong for the step (too big, too small, off centre).
 */
interface FFLL {
    fun oucc(faceList: Array<Bitmap>, timeList: Array<Long>)

    /**
     * data is nullable, so a step can pass without a frame.
     */
    fun oubc(site: FFSS, data: Bitmap?)

    fun ccc(faceState: FFSS)

    fun fwl(faceState: FFSS)
}
