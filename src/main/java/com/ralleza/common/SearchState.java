package com.ralleza.common;

import com.ralleza.base.BaseActivity2;
import com.ralleza.model.DateRange;
import com.ralleza.model.GeoAddress;
import com.ralleza.model.SearchItem;
import com.ralleza.model.SearchParams;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Shared search criteria that re-run onSetup on every registered activity whenever a notifying
 * setter changes a value.
 */
public class SearchState {

    private SearchParams dateRange;
    private DateRange filter;
    private SearchItem sort;
    private GeoAddress roomSelection;
    private VNPConstants.SEARCH_TYPE searchType;
    
    /**
     * Holds strong references, so every activity added must be removed, or it stays reachable
     * after it finishes.
     */
    private ArrayList<BaseActivity2> listeners = new ArrayList<BaseActivity2>();
    /**
     * Defaults before the user picks anything: two adults in one room.
     */
    private int adults = 2;
    private int rooms = 1;

    private void notifyListeners() {
        for(final BaseActivity2 activity : listeners) {
            // Finishing activities are skipped so onSetup never runs on a closing screen.
            if(activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.onSetup();
                    }
                });
            }
        }
    }
    
    public GeoAddress getRoomSelection() {
        return roomSelection;
    }

    public void setAdults(int numberAdults) {
        this.adults = numberAdults;
        notifyListeners();
    }

    /**
     * Set maybe to false to change the count without redrawing the listeners, for example while
     * the user is still editing.
     */
    public void setAdultsMaybeNotify(int numberAdults, boolean maybe) {
        this.adults = numberAdults;
        if (maybe) {
            notifyListeners();
        }
    }
    
    public void addListener(BaseActivity2 listener) {
        listeners.add(listener);
    }

    public void setSearchType(VNPConstants.SEARCH_TYPE type) {
        this.searchType = type;
    }
    
    public void setDateRange(SearchParams range) {
        this.dateRange = range;
        notifyListeners();
    }

    public void setFilter(DateRange item) {
        this.filter = item;
        notifyListeners();
    }

    public void setSort(SearchItem item) {
        this.sort = item;
        notifyListeners();
    }

    public void setRoomSelection(GeoAddress lc) {
        this.roomSelection = lc;
        notifyListeners();
    }

    public DateRange getFilter() {
        return filter;
    }

    public void setRooms(int numberRooms) {
        this.rooms = numberRooms;
        notifyListeners();
    }

    public void setRoomsMaybeNotify(int numberRooms, boolean maybe) {
        this.rooms = numberRooms;
        if (maybe) {
            notifyListeners();
        }
    }
    
    public void removeListener(BaseActivity2 listener) {
        listeners.remove(listener);
    }

    public SearchParams getDateRange() {
        return dateRange;
    }

    /**
     * Throws if no filter has been set. Days are truncated, so 1 day 23 hours counts as 1 night;
     * abs() lets from and to come in either order.
     */
    public int getNights() {
        long diff = Math.abs(getFilter().from.getTime() - getFilter().to.getTime());
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    public int getAdults() {
        return adults;
    }

    public int getRooms() {
        return rooms;
    }

    public VNPConstants.SEARCH_TYPE getSearchType() {
        return searchType;
    }

    public SearchItem getSort() {
        return sort;
    }
    
}
