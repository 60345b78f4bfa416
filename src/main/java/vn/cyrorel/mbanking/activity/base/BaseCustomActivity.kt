package vn.cyrorel.mbanking.activity.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the view-binding screens: inflates the binding given by the subclass as the content
 * view, then calls initView, initListener and initObserve, in that order.
 */
abstract class BaseCustomActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * Set in onCreate before the init hooks run. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun initView()

    abstract fun initListener()

    abstract fun initObserve()

    override fun attachBaseContext(newBase: Context) {
        // Same font wrapping as BaseActivity, so every screen gets the app font.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate and set as the content view before any hook, so the hooks
        // can rely on the views being in place.
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        initObserve()
    }
}
