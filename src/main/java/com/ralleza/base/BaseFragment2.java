package com.ralleza.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the hotel fragments: the view a fragment inflated, kept for its later bindings.
 */
public class BaseFragment2 extends Fragment {
    /**
     * Nothing here assigns it; it stays null until the subclass sets it.
     */
    public View rootView;
}
