/*
 * Adds to BaseActivity a keyboard-hiding touch pass over the content view on every resume, so
 * views added after creation are covered too; the other overrides only defer to the base.
 */
package vn.cyrorel.mbanking.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseSupportActivity extends BaseActivity {

    @Override
    public void onResume() {
        super.onResume();

        setHideKeyboardOnTouch(this, getWindow().getDecorView().findViewById(android.R.id.content));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
