package vn.cyrorel.mbanking.activity.utility;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityVersionAppBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Shows the installed version of the app (login drawer item 9), in the same words as the version
 * line under the home drawer's header.
 */
public class VersionApp extends BaseActivity {
    public ActivityVersionAppBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVersionAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Flags 0 are enough, because only the versionName of this app's own package is read.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // version_app_txtPhienBan is a format string whose one placeholder takes versionName.
            // If the lookup throws, the text stays as the layout set it.
            binding.txtVerionApp.setText(String.format(getString(R.string.version_app_txtPhienBan), info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.version_app_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
