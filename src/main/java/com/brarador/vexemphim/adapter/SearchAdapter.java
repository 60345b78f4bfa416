/*
 * Shows one list made of two sections addressed by a single position: search results first, then
 * hot films. getItemAt and getItemId map a position past the end of the results into the hot film
 * list by subtracting the result count. getView puts a section title on the first row of each
 * section and a load-more row that startLoading and stopLoading switch. It treats a film whose id
 * is "-1" as a placeholder rather than a real film. onFilmClick is an empty hook for subclasses.
 */
package com.brarador.vexemphim.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.data.showtime.FilmListResponse;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<FilmListResponse.Film> searchResults;
    private ArrayList<FilmListResponse.Film> hotFilms;

    /**
     * Set by startLoading and stopLoading; getView shows the load-more row on a section's first
     * row only while this is true.
     */
    private boolean loadingMore = false;

    public SearchAdapter(Activity activity, ArrayList<FilmListResponse.Film> searchResults, ArrayList<FilmListResponse.Film> hotFilms) {
        super();
        this.activity = activity;
        this.searchResults = searchResults;
        this.hotFilms = hotFilms;
    }

    /**
     * Redraws so the section header rows pick up the load-more row.
     */
    public void startLoading(){
        loadingMore = true;
        this.notifyDataSetChanged();
    }

    public void stopLoading(){
        loadingMore = false;
        this.notifyDataSetChanged();
    }

    /**
     * Counts results followed by hot films; a null list counts as empty.
     */
    @Override
    public int getCount() {
        int size1 = (searchResults == null) ? 0 : searchResults.size();
        int size2 = (hotFilms == null) ? 0 : hotFilms.size();

        return size1 + size2;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    /**
     * With 3 results, position 2 returns result 2 and position 4 returns hot film 1; positions
     * past the results read hotFilms, which must then be non-null.
     */
    public FilmListResponse.Film getItemAt(int i) {
        if(searchResults == null || i >= searchResults.size()){
            return hotFilms.get(i - (searchResults == null ? 0 : searchResults.size()));
        }else {
            return searchResults.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the same mapping as getItemAt and parses filmId as the id, so a placeholder with id
        // "-1" yields -1.
        if(searchResults == null || i >= searchResults.size()){
            return Long.parseLong(hotFilms.get(i - (searchResults == null ? 0 : searchResults.size())).filmId);
        }else {
            return Long.parseLong(searchResults.get(i).filmId);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchViewHolder searchViewHolder;

        // Child views are looked up once per new row and stored in the tag for reuse.
        if(convertView == null){
            searchViewHolder = new SearchViewHolder();

            convertView = this.activity.getLayoutInflater().inflate(R.layout.vxp_item_search_film, parent, false);

            searchViewHolder.title = (TextView) convertView.findViewById(R.id.tvTitle);
            searchViewHolder.emptyLayout = (LinearLayout) convertView.findViewById(R.id.llEmpty);
            searchViewHolder.filmLayout =(LinearLayout) convertView.findViewById(R.id.llFilm);
            searchViewHolder.loadMoreLayout = (LinearLayout) convertView.findViewById(R.id.llLoadMore);
            searchViewHolder.lineLayout = (LinearLayout) convertView.findViewById(R.id.llLine);
            searchViewHolder.filmName = (TextView) convertView.findViewById(R.id.tvFilmName);
            searchViewHolder.categories = (TextView) convertView.findViewById(R.id.tvCategories);

            convertView.setTag(searchViewHolder);
        }else {
            searchViewHolder = (SearchViewHolder) convertView.getTag();
        }


        final FilmListResponse.Film film = getItemAt(position);

        // Placeholder rows with id "-1" get no row click listener.
        if (film.filmId.compareTo("-1") != 0) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFilmClick(film);
                }
            });
        }

        searchViewHolder.filmName.setText(film.getLocalizedName());

        searchViewHolder.categories.setText(film.category);

        // Title, empty and film layouts are reset on every bind before the section rules below
        // apply, because rows are recycled.
        searchViewHolder.title.setVisibility(View.VISIBLE);

        // Listeners on the title, empty, load-more and line views make those views take taps
        // themselves, so tapping them does not trigger the row's film click.
        searchViewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        searchViewHolder.emptyLayout.setVisibility(View.GONE);

        searchViewHolder.filmLayout.setVisibility(View.VISIBLE);

        searchViewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });

        searchViewHolder.loadMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        searchViewHolder.lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // On the first row the title names the results section if there are results, and the hot
        // film section otherwise.
        if(position == 0){
            //Load search results of Hot film first item
            if(searchResults == null || searchResults.size() == 0){
                //no results
                searchViewHolder.title.setText(this.activity.getString(R.string.vxp_phim_hot_dang_chieu));

                // With no results, the first row heads the hot film section, so it carries the
                // load-more row while loading.
                if (!loadingMore) {
                    searchViewHolder.loadMoreLayout.setVisibility(View.GONE);
                }else {
                    searchViewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                }

            }else{
                searchViewHolder.title.setText(this.activity.getString(R.string.vxp_ket_qua));
                searchViewHolder.loadMoreLayout.setVisibility(View.GONE);

                // A placeholder named "-1" keeps the empty message hidden.
                if (film.filmId.compareTo("-1") == 0) {
                    if (film.name != null && film.name.compareTo("-1") == 0) {
                        searchViewHolder.emptyLayout.setVisibility(View.GONE);
                    }
                }

                // A single placeholder with no name means the search found nothing, so the empty
                // message shows.
                if (searchResults.size() == 1 && film.filmId.compareTo("-1") == 0 && film.name==null) {
                    searchViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            // A real film returns here with filmLayout left visible by the reset above.
            if (film.filmId.compareTo("-1") != 0) {
                return convertView;
            } else {
                // Placeholders hide the film details and show only the title and messages.
                searchViewHolder.filmLayout.setVisibility(View.GONE);
            }

        }else {
            //Check if we have position of HotFilm layout
            if(searchResults!=null && searchResults.size() != 0 && position-searchResults.size()==0){
                // The row at index searchResults.size() is the first hot film (e.g. index 3 with 3
                // results), so it gets the hot film title.
                searchViewHolder.title.setText(this.activity.getString(R.string.vxp_phim_hot_dang_chieu));

                if (film.filmId.compareTo("-1") == 0) {
                    searchViewHolder.filmLayout.setVisibility(View.GONE);
                }

                // Returns early while loading so the load-more row stays visible.
                if (loadingMore) {
                    searchViewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                    return convertView;
                }

            }else {
                // Rows inside a section carry no title.
                searchViewHolder.title.setVisibility(View.GONE);
            }

            searchViewHolder.loadMoreLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Empty by default; subclasses override it to act on the tapped film.
     */
    public void onFilmClick(FilmListResponse.Film film) {}

    /**
     * Holds a row's child views so getView does not look them up on every bind.
     */
    public class SearchViewHolder{

        TextView title;
        LinearLayout emptyLayout;
        LinearLayout filmLayout;
        LinearLayout loadMoreLayout;
        LinearLayout lineLayout;
        TextView filmName;
        TextView categories;
    }
}
