/*
 * Adds text search to the base RecyclerView adapter by keeping two lists: mData holds every item,
 * and mFilteredData holds the ones currently shown. setData copies the given items into both. The
 * SearchFilter rebuilds the shown list from mData, keeping items whose search string contains the
 * typed text once both are normalised by Utils_String.toUrlFriendly and lower-cased. The item
 * count, getItem and row clicks all read the filtered list, so positions refer to what is on
 * screen.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.ISearchModel;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.BaseAdapterListener;

import java.util.ArrayList;
import java.util.List;

public abstract class VMB20SearchBaseAdapter<T extends ISearchModel,K extends RecyclerView.ViewHolder>  extends VMB20BaseAdapter<T,K>
        implements Filterable {

    /**
     * Null until setData runs; getItemCount and getItem return 0 and null in that case.
     */
    List<T> mFilteredData;
    private SearchFilter mSearchFilter = new SearchFilter();


    public VMB20SearchBaseAdapter(Context context) {
        super(context);
    }

    public interface SearchFilterable {
        public String  getStringForSearching();
    }

    @Override
    public void onBindViewHolder(final K holder, final int position) {
        final ISearchModel item =  mFilteredData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and indexes the filtered list.
                onItemClicked(holder,position);
            }
        });
    }


    @Override
    public void setData(List<T> data) {
        if(mData == null)
        {
            mData = new ArrayList<>();
        }
        // The lists are cleared and refilled in place, so the caller's list is copied rather than
        // kept.
        mData.clear();
        mData.addAll(data);
        if(mFilteredData == null)
        {
            mFilteredData = new ArrayList<>();
        }
        mFilteredData.clear();
        mFilteredData.addAll(mData);
    }

    @Override
    public int getItemCount() {
        return mFilteredData == null ? 0 : mFilteredData.size();
    }

    public SearchFilter getFilter() {
        return mSearchFilter;
    }

    public class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint: Text user entered
            String requestedApp = constraint.toString().toLowerCase(Constant.getCurrentLocal(mContext));
            // Filter runs performFiltering off the main thread, so this only reads mData and
            // builds a new list; nothing on screen changes until publishResults.
            FilterResults filterResults = new FilterResults();

            ArrayList<T> filteredList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                T app = mData.get(i);
                // The constraint is lower-cased before it is normalised, while the item text is
                // lower-cased after. An empty constraint keeps every item that the contains test
                // accepts.
                if(Utils_String.toUrlFriendly(app.getStringForSearching()).toLowerCase(Constant.getCurrentLocal(mContext)).contains(Utils_String.toUrlFriendly(requestedApp))) {
                    filteredList.add(app);
                }
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Add the filtered values to the filtered list.
            if(results == null)
            {
                mFilteredData.clear();
            }
            else
            {
                // The list built by performFiltering becomes the shown list itself, and a null
                // result empties it; notifyDataSetChanged then rebinds every row.
                mFilteredData =  (List<T>) results.values;
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public T getItem(int i) {
        return mFilteredData == null ? null : mFilteredData.get(i);
    }



    public VMB20SearchBaseAdapter(Context context, BaseAdapterListener listener) {
        super(context, listener);
    }
}
