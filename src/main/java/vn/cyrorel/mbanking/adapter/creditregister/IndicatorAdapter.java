/*
 * Draws a row of page indicators, one view per position up to a count fixed at construction. The
 * selected position is painted orange and all the others gray. setCurrentIndex moves the highlight
 * and redraws; setSelectedItem only stores the index.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.cyrorel.mbanking.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {
    /**
     * The zero defaults are always replaced by the only constructor.
     */
    private Integer listSize = 0;
    private Integer selectedItem = 0;
    private Context context;

    public IndicatorAdapter(Context context, int listSize, int selectedItem){
        this.context = context;
        this.listSize = listSize;
        this.selectedItem = selectedItem;
    }

    /**
     * notifyDataSetChanged rebinds every indicator, so the orange color moves to the new index.
     */
    public void setCurrentIndex(int index) {
        selectedItem = index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorAdapter.IndicatorViewHolder holder, final int position) {
        View bgView = holder.bgView;
        // The Integer selectedItem is unboxed for this comparison; an index outside 0..listSize-1
        // leaves every indicator gray.
        bgView.setBackgroundColor(context.getResources().getColor((selectedItem == position) ? R.color.shb_orange: R.color.shb_dark_gray_04));
    }

    @NonNull
    @Override
    public IndicatorAdapter.IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row its layout params, while
        // RecyclerView attaches it itself.
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.indicator_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return listSize;
    }

    public Integer getSelectedItem() {
        return selectedItem;
    }

    /**
     * Indicators already on screen keep their colors until something triggers a rebind.
     */
    public void setSelectedItem(Integer selectedItem) {
        this.selectedItem = selectedItem;
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {
        private View bgView;
        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
        }
    }
}
