/*
 * A Fragment base whose refreshLanguage hook does nothing until a subclass overrides it.
 */
package vn.cyrorel.mbanking.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void refreshLanguage() {
    }
}
