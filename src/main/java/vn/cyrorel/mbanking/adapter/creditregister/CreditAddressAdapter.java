/*
 * Shows address entries by name and hands the tapped entry to OnClickCreditAddressListener.
 * setData swaps in a new list and refreshes. Taps go through onAddressClicked, which the static
 * onAddressClick also reaches.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;

public class CreditAddressAdapter extends RecyclerView.Adapter{

    private ArrayList<CreditRegisterAddressInfo> listAddress;
    private Context mContext;
    private OnClickCreditAddressListener listener;

    /**
     * Receives the whole address object for the tapped row, not only its name.
     */
    public interface OnClickCreditAddressListener{
        public void onPressItem(CreditRegisterAddressInfo addressInfo);
    }

    public CreditAddressAdapter(ArrayList<CreditRegisterAddressInfo> _listAddress, Context context, OnClickCreditAddressListener listener){
        listAddress = _listAddress;
        mContext = context;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView txtAddressName;

        public ViewHolder(View itemView){
            super(itemView);
            txtAddressName = (TextView) itemView.findViewById(R.id.txtAddressName);
        }
    }

    /**
     * Only the reference is replaced, so later changes to the caller's list appear at the next
     * refresh.
     */
    public void setData(ArrayList<CreditRegisterAddressInfo> _listAddress){
        listAddress = _listAddress;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_adress_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        // The click listener is set on the name text view and captures this row's data, so each
        // rebind points it at the row's current entry.
        CreditRegisterAddressInfo data = listAddress.get(position);
        ((ViewHolder)holder).txtAddressName.setText(data.name);
        ((ViewHolder)holder).txtAddressName.setOnClickListener((v) -> onAddressClicked(data, v));
    }

    /**
     * The view argument is not used; only the data is forwarded.
     */
    private void onAddressClicked(CreditRegisterAddressInfo data, View v){
        listener.onPressItem(data);
    }

    @Override
    public int getItemCount(){
        return listAddress.size();
    }

    /**
     * Static entry point that runs the same path as tapping a row, for a given adapter and entry.
     */
    public static void onAddressClick(CreditAddressAdapter adapter, CreditRegisterAddressInfo data, View v){
        adapter.onAddressClicked(data, v);
    }
}
