/*
 * Reuses DialogYesNo with a vertical layout by overriding its setContentView hook; the base layout
 * is inflated and then replaced, so the vertical layout must supply the same view ids that
 * DialogYesNo.onCreate looks up.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import vn.cyrorel.mbanking.R;

public class DialogYesNoVertical extends DialogYesNo{
    @Override
    public void setContentView() {

        super.setContentView();
        setContentView(R.layout.layout_popup_yesno_vertical);
    }

    @Override
    public final void  onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    public DialogYesNoVertical(final Context context, final String title,
                               final String msg, final View.OnClickListener cancelListener,
                               final View.OnClickListener okListener) {

        super(context, title,msg, cancelListener, okListener);
    }
}
