package vn.cyrorel.mbanking.fragment.utils.slimadapter.viewinjector;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * IViewInjector over a row's view, looking each id up once.
 */
public class DefaultViewInjector implements IViewInjector {
    private final View itemView;
    /**
     * The cache lives as long as the holder. Texts and listeners set on these views stay for the
     * next item bound until they are overwritten.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public DefaultViewInjector(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        // A null lookup result is stored like a missing entry, so an id absent from the row is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    @Override
    public IViewInjector text(int id, CharSequence text) {
        // The id must name a TextView or a subclass of it; any other view fails here with
        // ClassCastException.
        TextView view = findViewById(id);
        view.setText(text);
        return this;
    }

    @Override
    public IViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
