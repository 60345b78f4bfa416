/*
 * Inflates a three-step layout into this ConstraintLayout and fills the three step text views from
 * XML attributes once, during construction.
 */
package vn.cyrorel.mbanking.utility.stepview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import vn.cyrorel.mbanking.R

class CustomStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        // Passing this as root attaches the inflated layout as children, so the returned view is
        // this layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_step_view, this)
        val contentTextView1 = view.findViewById<AppCompatTextView>(R.id.tv_content_first)
        val contentTextView2 = view.findViewById<AppCompatTextView>(R.id.tv_content_second)
        val contentTextView3 = view.findViewById<AppCompatTextView>(R.id.tv_content_third)

        // When the view is built in code without attributes, the texts keep the layout's own
        // values.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.CustomStepView)
            // Texts of the three steps, by attribute index within the styleable
            val text1 = attributes.getString(0)
            val text2 = attributes.getString(1)
            val text3 = attributes.getString(2)
            // An unset attribute yields null, which leaves that step's text empty.
            contentTextView1.text = text1
            contentTextView2.text = text2
            contentTextView3.text = text3
        }
    }
}
