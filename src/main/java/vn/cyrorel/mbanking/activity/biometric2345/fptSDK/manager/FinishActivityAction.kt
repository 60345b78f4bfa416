/*
 * Function object that, when invoked, finishes the activity it was constructed with.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

class FinishActivityAction(private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
