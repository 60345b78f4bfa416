package com.brarador.ticketlib.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.iface.BaseAdapterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the library's list adapters: the items in mData, a tap on a row passed to the
 * listener with the adapter, its holder and position.
 */
public abstract class VMB20BaseAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    /**
     * Created once here; setData clears and refills this same list.
     */
    protected List<T> mData = new ArrayList<>();
    protected BaseAdapterListener mListener;

    public VMB20BaseAdapter(Context context) {
        this(context, null);
    }

    public VMB20BaseAdapter(Context context, BaseAdapterListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void setData(List<T> data) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show. Null leaves the list empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a subclass that sets mData to null.
        return mData == null ? 0 : mData.size();
    }

    // a row was tapped
    public void onItemClicked(K holder, int position) {
        // With no listener, the tap is ignored.
        if (mListener != null) {
            mListener.onItemClicked(this, holder, position);
        }
    }
}
