/*
 * Keeps recently viewed hotels as one JSON array in preferences under BUSINESS_HOTEL_KEY, read and
 * written with Gson. addRecentHotel stamps a hotel with the current minute, drops stored copies
 * with the same id and puts it first; getRecentHotels reads the list back and keeps entries
 * stamped within about a day; clearRecentHotels writes an empty array.
 */
package com.ralleza.recent;

import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.common.PrefsStore;
import com.ralleza.common.VNPConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class RecentHotelStore {

    private PrefsStore prefs;

    public RecentHotelStore(PrefsStore store) {
        this.prefs = store;
    }

    /**
     * Returns the stored recent hotels that were added within the last 24 hours.
     */
    public ArrayList<HotelSearchResult.HotelItem> getRecentHotels() {
        ArrayList<HotelSearchResult.HotelItem> listHistory = new ArrayList<>();
        if (this.prefs.contains(VNPConstants.BUSINESS_HOTEL_KEY)) {
            try {
                if (this.prefs.contains(VNPConstants.BUSINESS_HOTEL_KEY)) {
                    ArrayList<HotelSearchResult.HotelItem> storedHotels = new Gson()
                        .fromJson(
                            this.prefs.getString(VNPConstants.BUSINESS_HOTEL_KEY),
                            new TypeToken<ArrayList<HotelSearchResult.HotelItem>>(){}.getType()
                        );
                    for (HotelSearchResult.HotelItem hotel : storedHotels) {
                        // Parses with the same pattern addRecentHotel writes; a parse failure or
                        // null field exits through the catch, returning only hotels collected so
                        // far.
                        long diff = Math.abs(Calendar.getInstance().getTimeInMillis() - new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(hotel.keyHistoryBusiness).getTime());
                        // Hours are truncated and the gap is absolute, so an entry 24 h 59 min old
                        // gives diffHour 24 and is kept; expired entries are left out of the
                        // result but stay in preferences.
                        long diffHour = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
                        if (diffHour <= 24) {
                            listHistory.add(hotel);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return listHistory;
    }

    /**
     * Stamps the hotel with the current time and stores it first in the recent list,
     * replacing any entry with the same id.
     *
     * @param hotel - the hotel to remember
     * @return the updated recent list
     */
    public ArrayList<HotelSearchResult.HotelItem> addRecentHotel(HotelSearchResult.HotelItem hotel) {
        // Mutates the caller's object, stamping it to the minute.
        hotel.keyHistoryBusiness = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(Calendar.getInstance().getTime());
        ArrayList<HotelSearchResult.HotelItem> listHistory = new ArrayList<>();
        try {
            if (this.prefs.contains(VNPConstants.BUSINESS_HOTEL_KEY)) {
                listHistory = new Gson()
                    .fromJson(
                        this.prefs.getString(VNPConstants.BUSINESS_HOTEL_KEY),
                        new TypeToken<ArrayList<HotelSearchResult.HotelItem>>(){}.getType()
                    );
                for (int i = 0; i < listHistory.size(); i++) {
                    if (listHistory.get(i).id.compareTo(hotel.id) == 0) {
                        // Decrementing i re-checks the index the removal shifted into, so
                        // neighbouring duplicates are removed too.
                        listHistory.remove(i); i--;
                    }
                }
                // Newest first, with no limit on list size.
                listHistory.add(0, hotel);
            } else listHistory.add(hotel);
            this.prefs.putString(VNPConstants.BUSINESS_HOTEL_KEY, new Gson().toJson(listHistory));
        } catch (Exception e) {
        }
        // If the stored JSON parses to null, the exception is swallowed and null returned; other
        // failures return the list as far as built, possibly unsaved.
        return listHistory;
    }

    /**
     * Removes every recent hotel from the preferences
     */
    public void clearRecentHotels() {
        try {
            // Writes an empty array rather than removing the key, so contains stays true and the
            // next add takes the parse branch.
            this.prefs.putString(VNPConstants.BUSINESS_HOTEL_KEY, new Gson().toJson(new ArrayList<>()));
        } catch (Exception e) {
        }
    }

}
