package vn.cyrorel.mbanking.activity.news;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.news.fragment.ChildNewsFragment;
import vn.cyrorel.mbanking.databinding.ActivityNewListBinding;
import vn.cyrorel.mbanking.databinding.ItemNewTabbarBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The notification centre (the bell of Login and Home, and the news pushes): three tabs,
 * promotions (KHUYEN_MAI), balance changes (CHANGE_ACCT) and others (KHAC), each a
 * ChildNewsFragment that loads its own list. A push that asks for it (PROMO_KEY
 * KEY_IS_AUTO_REGISTER or RELEASE_OD_LIMIT, in the intent or left in the settings) opens on the
 * others tab, and the key is used up.
 */
public class NewListActivity extends BaseActivity {
    /**
     * These positions follow the order of the titles in onCreate. The same number is handed to
     * ChildNewsFragment as "key".
     */
    public static final int TAB_PROMOTION = 0;
    public static final int TAB_BALANCE = 1;
    public static final int TAB_OTHER = 2;

    public ActivityNewListBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int[] titles = {R.string.news_tab_promotion, R.string.news_tab_balance, R.string.news_tab_other};
        for (int title : titles) {
            ItemNewTabbarBinding tabView = ItemNewTabbarBinding.inflate(getLayoutInflater());
            tabView.tvDatetime.setText(title);
            // Passing false adds the tab without selecting it, so no fragment is shown until
            // selectTab below.
            binding.mTab.addTab(binding.mTab.newTab().setCustomView(tabView.getRoot()), false);
        }
        // The listener must be attached before selectTab, or the first selection would show no
        // list.
        binding.mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.mTab.selectTab(binding.mTab.getTabAt(firstTab()));
    }

    /**
     * The tab a push asked for; the stored key is removed so the next opening starts on
     * promotions again.
     */
    private int firstTab() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An intent extra takes precedence over the stored key. An absent key reads as "", which
        // matches neither value.
        String promoKey = getIntent().getStringExtra("PROMO_KEY");
        if (promoKey == null) {
            promoKey = prefs.getString("PROMO_KEY", "");
        }
        if ("KEY_IS_AUTO_REGISTER".equals(promoKey) || "RELEASE_OD_LIMIT".equals(promoKey)) {
            // The stored key is removed even when the match came from the intent. The intent extra
            // itself is left as it is.
            prefs.edit().remove("PROMO_KEY").apply();
            return TAB_OTHER;
        }
        // Any other key leaves the stored value untouched.
        return TAB_PROMOTION;
    }

    private void showTab(int position) {
        // Each selection builds a new fragment, so the tab's list is loaded again. Reselecting a
        // tab does nothing.
        ChildNewsFragment fragment = new ChildNewsFragment();
        Bundle args = new Bundle();
        args.putInt("key", position);
        fragment.setArguments(args);
        // Allowing state loss lets a selection made after the state was saved still commit.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameContainer.getId(), fragment)
                .commitAllowingStateLoss();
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
        return getString(R.string.news_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
