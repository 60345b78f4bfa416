/*
 * Contract for reshaping an item view according to its scroll position.
 */
package vn.cyrorel.mbanking.activity.creditregister.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
