package vn.cyrorel.mbanking.activity.utility;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Locale;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityToolLanguageBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Language of the app (home drawer 111): Vietnamese or English. The choice is stored under
 * KEY_SETTING_LANG, which every screen applies when it starts, and RESULT_OK makes Home start
 * again in the new language. Choosing the language already in use changes nothing.
 */
public class ChangeLanguage extends BaseActivity {
    public ActivityToolLanguageBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String lang = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG, "vi");
        binding.langVi.setSelected("vi".equals(lang));
        // Any stored value other than "vi" counts as English, so exactly one of the two items is
        // selected.
        binding.langEn.setSelected(!"vi".equals(lang));
        binding.langVi.setOnClickListener(v -> chooseLanguage("vi"));
        binding.langEn.setOnClickListener(v -> chooseLanguage("en"));
    }

    public void chooseLanguage(String lang) {
        String current = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG, "vi");
        // The same language closes the screen with no result, so Home does not start again.
        if (lang.equals(current)) {
            finish();
            return;
        }
        // The stored value is what later screens apply when they start; the configuration change
        // below only updates the resources already loaded.
        Preference.getInstance(getApplicationContext()).setString(Preference.KEY_SETTING_LANG, lang);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // RESULT_OK is set only on a real change, and Home starts again on it.
        setResult(RESULT_OK);
        finish();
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
        return getString(R.string.change_language_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
