package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftAprroveResultBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The automatic overdraft opening failed: the layout tells so, and the button goes home.
 */
public class OverDraftApproveResult extends BaseActivity {

    public ActivityOverdraftAprroveResultBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftAprroveResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity is its own click listener; onClick tells the views apart by id.
        binding.btnHome.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnHome) {
            Intent intent = new Intent(this, Home.class);
            // Home starts in a fresh task, so every screen of the overdraft flow is dropped and
            // back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.imgActionBarBack) {
            finish();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.overdraft);
    }
}
