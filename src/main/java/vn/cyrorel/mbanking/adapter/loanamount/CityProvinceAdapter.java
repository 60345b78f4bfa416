/*
 * Shows province entries in a RecyclerView, one name per row, and colors the row whose id matches
 * the string given to setColorItem. setData and setColorItem each call notifyDataSetChanged, so
 * either can be called first and every visible row is rebound. When a listener is registered,
 * tapping a row passes its position and item to the listener, then rebinds all rows. A highlight
 * change made inside the callback therefore shows up right after the tap.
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
import vn.cyrorel.mbanking.model.Provinces;

public class CityProvinceAdapter extends RecyclerView.Adapter<CityProvinceAdapter.CityProvinceHolder> {
    private LayoutInflater inflater;
    private ArrayList<Provinces> data;
    /**
     * Id of the highlighted province, matched against each item's id in bindData. It stays null
     * until setColorItem is called, and then no row matches.
     */
    private String accountNo;

    private ItemClickListener itemClickListener;

    public CityProvinceAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }


    public void setColorItem(String id) {
        accountNo = id;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<Provinces> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CityProvinceHolder holder, @SuppressLint("RecyclerView") int position) {
        // Runs only when data is non-null, because getItemCount reports 0 while no list has been
        // set.
        Provinces provinces = data.get(position);
        holder.bindData(provinces, inflater.getContext());
        // The tap handler is attached only if a listener was registered before this row was bound.
        // The position it reports is the one captured at bind time.
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClicked(position,provinces);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public CityProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_city_province, parent, false);
        return new CityProvinceHolder(view);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the RecyclerView shows no rows instead of
        // failing.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClicked(int position, Provinces item);
    }

    public class CityProvinceHolder extends RecyclerView.ViewHolder {
        private TextView tvCityProvince;
        public CityProvinceHolder(@NonNull View itemView) {
            super(itemView);
            tvCityProvince = itemView.findViewById(R.id.tvCityProvince);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(Provinces item, Context context) {
            tvCityProvince.setText(item.getName());
            // The item's id is the receiver of equals, so it must be non-null. A null accountNo
            // simply never matches.
            if (item.getId().equals(accountNo)){
                tvCityProvince.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
            } else {
                tvCityProvince.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
            }

        }
    }
}
