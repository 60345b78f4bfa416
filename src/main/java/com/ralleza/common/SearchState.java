/*
 * Holds the current hotel search selection and pushes changes to registered activities. Most
 * setters store a value and then call notifyListeners, which posts onSetup to each live listener;
 * setSearchType stores silently, and the two-argument count setters notify only when their flag is
 * true. Listeners stay in the list until removeListener is called.
 */
package com.ralleza.common;

import com.ralleza.base.BaseActivity2;
import com.ralleza.model.DateRange;
import com.ralleza.model.GeoAddress;
import com.ralleza.model.SearchItem;
import com.ralleza.model.SearchParams;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchState {

    /**
     * Field names do not match their types: dateRange holds the SearchParams, filter the
     * DateRange, sort the SearchItem and roomSelection the GeoAddress, and each getter and setter
     * pair works on the field of its type.
     */
    private SearchParams dateRange;
    private DateRange filter;
    private SearchItem sort;
    private GeoAddress roomSelection;
    private VNPConstants.SEARCH_TYPE searchType;
    
    private ArrayList<BaseActivity2> listeners = new ArrayList<BaseActivity2>();
    /**
     * Counts start at 2 adults and 1 room until a setter changes them.
     */
    private int adults = 2;
    private int rooms = 1;

    /**
     * Null entries and finishing activities are skipped but left in the list; runOnUiThread runs
     * onSetup at once when called on the UI thread and queues it otherwise.
     */
    private void notifyListeners() {
        for(final BaseActivity2 activity : listeners) {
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
    
    public GeoAddress getLocation() {
        return roomSelection;
    }

    public void setPassengerCount(int numberAdults) {
        this.adults = numberAdults;
        notifyListeners();
    }

    /**
     * Passing false stores the count without calling onSetup on any listener.
     */
    public void setPassengerCount(int numberAdults, boolean maybe) {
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
    
    public void setSearchParams(SearchParams range) {
        this.dateRange = range;
        notifyListeners();
    }

    public void setDateRange(DateRange item) {
        this.filter = item;
        notifyListeners();
    }

    public void setSearchItem(SearchItem item) {
        this.sort = item;
        notifyListeners();
    }

    public void setLocation(GeoAddress lc) {
        this.roomSelection = lc;
        notifyListeners();
    }

    public DateRange getDateRange() {
        return filter;
    }

    public void setRoomCount(int numberRooms) {
        this.rooms = numberRooms;
        notifyListeners();
    }

    public void setRoomCount(int numberRooms, boolean maybe) {
        this.rooms = numberRooms;
        if (maybe) {
            notifyListeners();
        }
    }
    
    public void removeListener(BaseActivity2 listener) {
        listeners.remove(listener);
    }

    public SearchParams getSearchParams() {
        return dateRange;
    }

    public int getNights() {
        // Needs a DateRange with non-null from and to, else a NullPointerException; the absolute
        // gap is truncated to whole days, so 36 hours (129,600,000 ms) gives 1 night in either
        // order.
        long diff = Math.abs(getDateRange().from.getTime() - getDateRange().to.getTime());
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    public int getPassengerCount() {
        return adults;
    }

    public int getRoomCount() {
        return rooms;
    }

    public VNPConstants.SEARCH_TYPE getSearchType() {
        return searchType;
    }

    public SearchItem getSearchItem() {
        return sort;
    }
    
}
