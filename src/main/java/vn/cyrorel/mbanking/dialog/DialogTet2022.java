/*
 * Shows the pop_up_tet_2022 layout and closes it when its close image is tapped. onCreate
 * registers the dialog itself as that image's click listener, and onClick dismisses the dialog
 * whichever view triggered it.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import vn.cyrorel.mbanking.R;

public class DialogTet2022 extends AlertDialog implements View.OnClickListener {

    public Context context;

    public DialogTet2022(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public void onClick(View view) {
        dismiss();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pop_up_tet_2022);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

    }


}
