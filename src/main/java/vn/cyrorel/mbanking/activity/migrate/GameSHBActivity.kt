/*
 * A fullscreen activity that requests a game token when a session is marked logged in, and
 * otherwise restarts at the splash screen. initView checks a stored boolean; when it is set,
 * getTokenGame shows a loading dialog and posts customer details as JSON. Either callback
 * dismisses the loading dialog. A network error, or a response whose status is not "0", shows a
 * message dialog whose close action finishes the activity.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.android.volley.VolleyError
import com.google.gson.Gson

import java.util.Objects

import org.json.JSONObject

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.SplashScreen
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.ekyc.IEkyc
import vn.cyrorel.mbanking.activity.ekyc.Networking
import vn.cyrorel.mbanking.databinding.ActivityGameShbBinding
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.model.game.ResponseTokenGame
import vn.cyrorel.mbanking.utility.BusinessUtils
import vn.cyrorel.mbanking.utility.Preference

class GameSHBActivity : BaseCustomActivity<ActivityGameShbBinding>(ActivityGameShbBinding::inflate) {

    private fun onSuccessCloseClicked(view: View) {
        finish()
    }

    private fun onErrorCloseClicked(view: View) {
        finish()
    }

    private fun getTokenGame() {
        val loadingGame = DialogLoading(this)
        loadingGame.show()
        val preference = Preference.getInstance(this)
        val cifNumber: String = preference.getString(Preference.KEY_CIF_CODE)
        // The body is built from a map: cifNo is the stored CIF code, custName and ebToken come
        // from BusinessUtils, and channelId is fixed.
        val params: MutableMap<String, Any> = HashMap()
        params["cifNo"] = cifNumber
        params["custName"] = BusinessUtils.getCusName(this)
        params["ebToken"] = BusinessUtils.getToken(this)
        params["channelId"] = "MOB"

        Networking.callApiPostDateBilling(this, "https://apigw.bank.example/external_nhs_billing/v1/api/game/token", JSONObject(params), object : IEkyc {
            override fun onError(error: VolleyError) {
                // The loading dialog goes away before any message appears. The not-touchable flag
                // is cleared so the message can receive taps.
                loadingGame.dismiss()
                this@GameSHBActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                val dialog = DialogMessage(
                    this@GameSHBActivity,
                    resources.getString(R.string.Warning),
                    "Xảy ra lỗi trong quá trình thực hiện"
                ) {
                    onErrorCloseClicked(it)
                }
                dialog.show()
            }

            override fun onSuccess(response: JSONObject) {
                Objects.toString(response)
                loadingGame.dismiss()
                val token = Gson().fromJson(response.toString(), ResponseTokenGame::class.java)
                // "0" is the only status treated as success. Any other value shows
                // statusDetail.respDescVn, and closing that message finishes the activity.
                if (token.status == "0") {
                    token.token
                } else {
                    this@GameSHBActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val dialog = DialogMessage(
                        this@GameSHBActivity,
                        resources.getString(R.string.Warning),
                        token.statusDetail.respDescVn
                    ) {
                        onSuccessCloseClicked(it)
                    }
                    dialog.show()
                }
            }
        })
    }

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, which the base's onCreate does.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // A missing flag reads as false, which leads to the splash-screen branch.
        if (!Preference.getInstance(this).getBoolean("KEY_QR_WAP_IS_LOGIN", false)) {
            // Read before the local named intent is declared, since that local shadows the
            // activity's intent in the rest of the block.
            val promoKey = intent.getStringExtra("PROMO_KEY")
            val intent = Intent(this, SplashScreen::class.java).apply {
                // CLEAR_TASK together with NEW_TASK starts the splash screen in a fresh task,
                // carrying PROMO_KEY across. This activity then finishes.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("PROMO_KEY", promoKey)
            }
            startActivity(intent)
            finish()
        } else {
            setContentView(R.layout.activity_game_shb)
            getTokenGame()
        }
    }

    override fun initObserve() {}

    companion object {
        // Entry points for GameTokenClickListener: the two dialogs of getTokenGame.
        @JvmStatic
        fun onErrorCloseClicked(activity: GameSHBActivity, view: View) = activity.onErrorCloseClicked(view)

        @JvmStatic
        fun onSuccessCloseClicked(activity: GameSHBActivity, view: View) = activity.onSuccessCloseClicked(view)
    }
}
