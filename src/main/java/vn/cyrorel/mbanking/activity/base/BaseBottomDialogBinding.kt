package vn.cyrorel.mbanking.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the view-binding bottom sheets: inflates the binding as the sheet's view, then calls
 * initView, initListener and initObserve once the view exists.
 */
abstract class BaseBottomDialogBinding<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun initView(view: View)

    abstract fun initListener()

    abstract fun initObserve()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run only once the view exists, so they may use binding. The order is view,
        // then listeners, then observers.
        initView(view)
        initListener()
        initObserve()
    }
}
