package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftCloseSuccessBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The overdraft limit is closed; OVERDRAFT_FORM_DATA_KEY holds the closed limit, already formatted
 * with its currency.
 */
public class OverDraftCloseSuccessActivity extends BaseActivity {

    public ActivityOverdraftCloseSuccessBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftCloseSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String limit = getIntent().getStringExtra("OVERDRAFT_FORM_DATA_KEY");
        // Example: limit "50,000,000 VND" gives the title text, a space, then "50,000,000 VND".
        // Without the extra, only the title text shows.
        binding.txtTitle.setText(getString(R.string.close_od_limit) + (limit == null ? "" : " " + limit));
        binding.overDraftRegisterBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.overDraftRegisterBtn) {
            // The button behaves like back and goes home.
            onBackClick();
        }
    }

    @Override
    public void onBackClick() {
        // Back does not simply finish: Home opens in a cleared task, so no step of the closed flow
        // can be returned to.
        Intent intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.NONE;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.close_od_limit);
    }
}
