package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.brarador.ticketlib.Entity.Request.Re_FlightThamSoEntity;

import java.util.ArrayList;

public class CheckinChooseSeatRq extends Re_FlightThamSoEntity
{
    public CheckinChooseSeatRq(String ckin_req_id, long mb_checkin_id, ArrayList<LstSeatRqEntity> listReqSeat)
    {
        super();
        this.ckin_req_id = ckin_req_id;
        this.listReqSeat = listReqSeat;
        this.mb_checkin_id = mb_checkin_id;
    }
    // Khai báo mã định danh phiên làm việc tạo mới
    @Expose(serialize = true, deserialize = false)
    public String ckin_req_id;

    // Khai báo mã định danh phiên làm việc tạo mới
    @Expose(serialize = true, deserialize = false)
    public long mb_checkin_id;

    // Khai báo thông tin ghế cần book
    @Expose(serialize = true, deserialize = false)
    public ArrayList<LstSeatRqEntity> listReqSeat;

    public static class LstSeatRqEntity
    {

        // Khai báo thông tin ghế cần book
        @Expose(serialize = true, deserialize = false)
        public ArrayList<SeatRqEntity> seats;

        // Khai báo mã lịch bay
        @Expose(serialize = true, deserialize = false)
        public int flight_id;


    }
    public static class SeatRqEntity
    {
        public SeatRqEntity(String ticket_no, String seat_id)
        {
            super();
            this.ticket_no = ticket_no;
            this.seat_id = seat_id;
        }

        public SeatRqEntity()
        {
            super();
        }

        // Khai báo mã số vé
        @Expose(serialize = true, deserialize = false)
        public String ticket_no;

        // Khai báo mã ghế
        @Expose(serialize = true, deserialize = false)
        public String seat_id;

        public int STT;

        public long pax_index;
    }
}
