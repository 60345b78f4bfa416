package vn.cyrorel.mbanking.utility.datepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.datepicker.lib.WheelView;

/**
 * A bottom sheet to pick one item of a list on a wheel: a title, the wheel and a confirm button.
 * Confirming reports the picked index (the second and third indexes are always 0, as this picker
 * has one wheel) and closes the sheet.
 */
public class MyOptionsPickerView<T> {

    /**
     * One callback shape for pickers of up to three wheels; this sheet has one wheel, so options2
     * and options3 are always 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final BottomSheetDialog dialog;
    private final TextView titleView;
    private final Button submitButton;
    private final WheelView wheel;
    private OnOptionsSelectListener listener;

    public MyOptionsPickerView(Context context) {
        dialog = new BottomSheetDialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels for the sheet's padding: at density 2.0 this is 32 px.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Width 0 with weight 1 gives the title all the width the button leaves, so a long title
        // cannot push the button out of the row.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        submitButton = new Button(context);
        submitButton.setText(android.R.string.ok);
        submitButton.setTextColor(ContextCompat.getColor(context, R.color.shb_orange));
        submitButton.setBackground(null);
        header.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header);

        wheel = new WheelView(context);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The sheet is closed before the listener runs, so whatever the listener opens is not
        // covered by it. The wheel keeps its value after the sheet is closed.
        submitButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0);
            }
        });
        dialog.setContentView(root);
    }

    /**
     * Each item is shown as String.valueOf(item). An empty list shows one blank row, and
     * confirming it reports index 0.
     */
    public void setPicker(ArrayList<T> items) {
        wheel.setItems(items);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubmitButtonText(int resId) {
        submitButton.setText(resId);
    }

    /**
     * The wheel wraps from the last item to the first; a list too short to fill the wheel does not
     * wrap.
     */
    public void setCyclic(boolean cyclic) {
        wheel.setWrapSelectorWheel(cyclic);
    }

    /**
     * An index outside the list is ignored and the current pick stays.
     */
    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
