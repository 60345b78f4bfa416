/*
 * Callback receiving two Int arrays along with an activity.
 */
package com.zenrador.ekyc.eid.preference

interface IntegrityCheckListener {
    fun onChecked(lv1: Array<Int>, lv2: Array<Int>, activity: androidx.appcompat.app.AppCompatActivity)
}
