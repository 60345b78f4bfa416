/*
 * Stands in for com.daimajia.swipelayout:library 1.2.0 (RecyclerSwipeAdapter), on the AndroidX
 * RecyclerView: keeps which rows are open through mItemManger.
 */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public static class ItemManager {
        private final Set<SwipeLayout> shown = new HashSet<>();

        /**
         * Position is ignored here; the library keeps track of open rows by position.
         */
        public void bindView(SwipeLayout layout, int position) {
            shown.add(layout);
        }

        public void closeAllItems() {
            for (SwipeLayout layout : shown) {
                if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
                    layout.close();
                }
            }
        }

        public void closeAllExcept(SwipeLayout except) {
            for (SwipeLayout layout : shown) {
                if (layout != except && layout.getOpenStatus() == SwipeLayout.Status.Open) {
                    layout.close();
                }
            }
        }
    }
}
