/*
 * Holds the base response fields plus data.followID, which Gson matches to JSON by field name.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.brarador.ticketlib.Entity.BaseFlightEntity;

public class FollowFlightResult extends BaseFlightEntity {

    public FollowEntity data;

    public static class FollowEntity {

        public int followID;
    }
}
