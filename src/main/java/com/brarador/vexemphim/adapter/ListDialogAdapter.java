/*
 * Backs a dialog list of Result items with a text filter. The full list is held in films and the
 * shown subset in filteredFilms; getCount and getView read the subset, and filter rebuilds it from
 * the full list. When items are supplied, each item's status is set to its index in the full list.
 */
package com.brarador.vexemphim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.custom.CustomTextView;
import com.brarador.vexemphim.data.Result;

import java.util.ArrayList;

public class ListDialogAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    private ArrayList<Result> films;
    /**
     * Starts as a copy of films and is what the list displays.
     */
    private ArrayList<Result> filteredFilms;

    public ListDialogAdapter(Context context, ArrayList<Result> films) {
        this.inflater = LayoutInflater.from(context);
        this.films = films;

        // indexOf uses equals, so among equal items each gets the index of the first one.
        for (Result item : this.films) {
            int index = films.indexOf(item);
            item.setStatus(index);
        }

        // A separate copy, so clearing it in filter leaves the full list intact.
        filteredFilms = new ArrayList<>(films);
    }
    public ArrayList<Result> getFilteredFilms() {
        return filteredFilms;
    }

    /**
     * The query and each item's message plus detail are normalized and lower-cased, then compared
     * with a substring test; e.g. query "abc" keeps an item whose joined text contains "abc". An
     * empty query restores the full list, and a null query after normalizing leaves the current
     * subset as it is.
     */
    public void filter(String charSequence) {
        charSequence = StringUtils.normalize(charSequence);

        if (charSequence != null) {
            if (charSequence.isEmpty()) {
                filteredFilms = new ArrayList<>(films);

            } else {
                filteredFilms.clear();
                for (Result film : films) {
                    String filmString = film.getMessage() + " " + film.getDetail();
                    filmString = StringUtils.normalize(filmString.toLowerCase());
                    if (filmString.contains(charSequence.toLowerCase())) {
                        filteredFilms.add(film);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the full list, numbers the statuses again and resets the subset to show every item.
     */
    public void setItems(ArrayList<Result> films) {
        this.films = films;

        for (Result item : this.films) {
            int index = films.indexOf(item);
            item.setStatus(index);
        }

        filteredFilms = new ArrayList<>(films);
    }

    /**
     * The size of the filtered subset, zero when nothing matches.
     */
    @Override
    public int getCount() {
        int count = 0;
        
        if (filteredFilms.size() != 0) count = filteredFilms.size();
        
        return count;
    }

    @Override
    public Object getItem(int position) {
        return films.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without a parent; the holder is built only for new rows and read back from the
        // tag below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.vxp_item_list_dialog, null);

            DialogViewHolder viewHolder = new DialogViewHolder();
            viewHolder.title = (CustomTextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.ivSelect);
            viewHolder.content = (CustomTextView) convertView.findViewById(R.id.tvContent);

            convertView.setTag(viewHolder);
        }

        // Rows bind from the filtered subset, not the full list.
        Result film = filteredFilms.get(position);

        if (film != null) {
            DialogViewHolder viewHolder = (DialogViewHolder) convertView.getTag();

            // The detail line is hidden when empty so the title stands alone.
            if (!StringUtils.isEmpty(film.getDetail())) {
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.content.setText(film.getDetail());
            } else {
                viewHolder.content.setVisibility(View.GONE);
            }
            
            viewHolder.title.setText(film.getMessage());
        }

        return convertView;
    }
    
    public static class DialogViewHolder {
        CustomTextView title;
        ImageView selectIcon;
        CustomTextView content;

        private DialogViewHolder() {}
    }
}
