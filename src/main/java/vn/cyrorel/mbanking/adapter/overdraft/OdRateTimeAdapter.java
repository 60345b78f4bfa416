/*
 * Shows selectable rate-period labels in a RecyclerView and tracks one selected index.
 * onBindViewHolder colors the label at selectedItem orange and all other labels dark gray, then
 * attaches a click handler to each row. A tap goes through selectItem, which stores the position,
 * redraws all rows so the old highlight clears, and then reports the position to the
 * OdRateListener. selectedItem starts at 2, so the third label is highlighted before any tap.
 */
package vn.cyrorel.mbanking.adapter.overdraft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;

public class OdRateTimeAdapter extends RecyclerView.Adapter {


    private OdRateListener listener;
    private ArrayList<String> listRateTime;
    private Context context;
    /**
     * Public so callers can preset the highlight. A value outside the list range matches no row,
     * so nothing is highlighted.
     */
    public int selectedItem = 2;

    public OdRateTimeAdapter(ArrayList<String> listRateTime, Context mContext, OdRateListener _listener) {
        this.listRateTime = listRateTime;
        this.context = mContext;
        listener = _listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind sets both the text and the color, because a recycled holder keeps whatever
        // color its previous row had.
        String rateTitle = listRateTime.get(position);
        ((ViewHolder) holder).txtRateTimeTitle.setText(rateTitle);
        //check selected
        if(selectedItem == position){
            (((ViewHolder) holder).txtRateTimeTitle).setTextColor(context.getResources().getColor(R.color.shb_orange));
        }
        else{
            (((ViewHolder) holder).txtRateTimeTitle).setTextColor(context.getResources().getColor(R.color.shb_dark_gray_02));
        }

        ((ViewHolder) holder).container.setOnClickListener(view -> selectItem(position, view));

    }

    public void setData(ArrayList<String> listRateTime) {
        this.listRateTime = listRateTime;
        // Does not reset selectedItem, so the highlight stays on the same position in the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public OdRateTimeAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.od_rate_time_item, viewGroup, false);
        return new ViewHolder(view);
    }

    // on item click
    private void selectItem(int position, View view) {
        // The index is stored before the refresh so that rebinding sees it, and the listener is
        // told last.
        selectedItem = position;
        notifyDataSetChanged();
        listener.onPressItem(position);
    }

    @Override
    public int getItemCount() {
        //Số lượng item hiển thị danh sách = số lượng phần tử của mảng
        return listRateTime.size();
    }

    //Khởi tạo viewHolder chứa item, ở đây tất cả item có 1 layout
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtRateTimeTitle;
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);

            txtRateTimeTitle = (TextView) itemView.findViewById(R.id.txtRateTimeTitle);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }

    public interface OdRateListener {
        public void onPressItem(int mPosition);
    }

    /**
     * Runs the same path as a tap, so it updates the highlight and notifies the listener.
     */
    public static void onItemClick(OdRateTimeAdapter adapter, int position, View view) {
        adapter.selectItem(position, view);
    }
}
