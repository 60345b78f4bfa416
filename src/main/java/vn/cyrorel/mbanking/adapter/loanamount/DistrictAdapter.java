/*
 * Shows district entries in a RecyclerView, one name per row, reusing the province row layout and
 * its text view. The row whose id equals the string given to setColorItem is colored, and both
 * setters trigger a full rebind. With a listener registered, a tap reports the row's position and
 * district, then rebinds all rows so a selection made in the callback appears immediately.
 */
package vn.cyrorel.mbanking.adapter.loanamount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.Districts;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictHolder> {
    private LayoutInflater inflater;
    private ArrayList<Districts> data;
    /**
     * Despite the name, this holds a district id, compared with Districts.getId in bindData.
     */
    private String accountNo;

    private ItemClickListener itemClickListener;

    public DistrictAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }


    public void setColorItem(String accountNo){
        this.accountNo = accountNo;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<Districts> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictHolder holder, @SuppressLint("RecyclerView") int position) {
        Districts item = data.get(position);
        holder.bindData(item, inflater.getContext());
        // No tap handler is installed when the listener is still null at bind time. Registering
        // one later takes effect only for rows bound afterwards.
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClicked(position,item);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public DistrictHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The province row layout is reused, so the holder must look up the tvCityProvince id from
        // that layout.
        View view = inflater.inflate(R.layout.item_city_province, parent, false);
        return new DistrictHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClicked(int position, Districts item);
    }

    public class DistrictHolder extends RecyclerView.ViewHolder {
        private TextView tvDistrict;
        public DistrictHolder(@NonNull View itemView) {
            super(itemView);
            tvDistrict = itemView.findViewById(R.id.tvCityProvince);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(Districts item, Context context) {
            tvDistrict.setText(item.getName());
            // The item's id must be non-null because it is the receiver of equals. A null stored
            // id matches no row.
            if (item.getId().equals(accountNo)){
                tvDistrict.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
            } else {
                tvDistrict.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
            }
        }
    }
}
