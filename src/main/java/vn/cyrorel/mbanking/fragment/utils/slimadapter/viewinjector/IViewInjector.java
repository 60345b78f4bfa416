package vn.cyrorel.mbanking.fragment.utils.slimadapter.viewinjector;

import android.view.View;

/**
 * Access to the views of one SlimAdapter row by id.
 */
public interface IViewInjector {
    <V extends View> V findViewById(int id);

    /**
     * Both setters return the injector, so the calls for one row can be chained.
     */
    IViewInjector text(int id, CharSequence text);

    IViewInjector clicked(int id, View.OnClickListener listener);
}
