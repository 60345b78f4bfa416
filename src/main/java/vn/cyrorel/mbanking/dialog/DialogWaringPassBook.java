/*
 * Shows a warning with an animation and two buttons, and reports the user's choice to a
 * PassDataWaringPassBook callback. The button row is revealed only 2000 ms after the view is set
 * up. Confirm calls passDataWaringPassBook. Back, and any other way the dialog stops, call
 * passDataWaringPassBookBack, and the resultDelivered flag makes a button press yield one callback
 * rather than two. setData must be called before the dialog is shown, because onStop calls the
 * callback whenever no button was pressed.
 */
package vn.cyrorel.mbanking.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

public class DialogWaringPassBook extends AlertDialog implements View.OnClickListener {

    private LinearLayout btnBack;
    private LinearLayout btnConfirm;
    private LinearLayout layoutButtonWarning;
    private LottieAnimationView animationView;
    private PassDataWaringPassBook passDataWaringPassBook;
    /**
     * Set by a button press just before dismiss and cleared in onStop, so it only spans one
     * showing.
     */
    private boolean resultDelivered;

    public DialogWaringPassBook(Context context) {
        super(context);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_warning_passbook);
        btnBack = findViewById(R.id.btnBack);
        animationView = findViewById(R.id.animationView);
        btnConfirm = findViewById(R.id.btnConfirm);
        layoutButtonWarning = findViewById(R.id.layoutButtonWarning);
        initView();
        initEvent();
    }

    private void initEvent() {
        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void initView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Only the English language setting swaps in and starts the English animation here; other
        // settings leave the animation view as the layout defines it.
        if (Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG).equalsIgnoreCase("en")) {
            animationView.setAnimation(R.raw.warning_pass_book_english);
            animationView.playAnimation();
        }
        // reveal the buttons after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(this::makeLayoutButtonWarningVisible, 2000);
    }

    private void makeLayoutButtonWarningVisible() {
        layoutButtonWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnBack) {
            resultDelivered = true;
            passDataWaringPassBook.passDataWaringPassBookBack();
            dismiss();
        } else if (id == R.id.btnConfirm) {
            resultDelivered = true;
            passDataWaringPassBook.passDataWaringPassBook();
            dismiss();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop also fires after the button paths dismiss, so the Back callback runs here only
        // when no button has already delivered a result.
        if (!resultDelivered) {
            passDataWaringPassBook.passDataWaringPassBookBack();
        }
        // Clearing the flag lets a later show of the same instance report again through onStop.
        resultDelivered = false;
    }

    public void setData(PassDataWaringPassBook passDataWaringPassBook) {
        this.passDataWaringPassBook = passDataWaringPassBook;
    }

    /**
     * Confirm maps to passDataWaringPassBook, and Back or any close without a button press maps to
     * passDataWaringPassBookBack.
     */
    public interface PassDataWaringPassBook {
        void passDataWaringPassBook();
        void passDataWaringPassBookBack();
    }
}
