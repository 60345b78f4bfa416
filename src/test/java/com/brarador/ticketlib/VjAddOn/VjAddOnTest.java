package com.brarador.ticketlib.VjAddOn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPasSeatAdapter;
import com.brarador.ticketlib.Entity.SeatMapVJ;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.VjAddOn.seats.VJBuySeatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The Vietjet add-on screens. Each stops at the first hidden string of
 * VMB20BaseActivity.onCreate (see FlightScreensTest); the screen is then laid out and wired by its
 * own initView, with the library's theme, and handed the passengers and seat map its intent would carry.
 */
@RunWith(RobolectricTestRunner.class)
public class VjAddOnTest {

    /** A flight screen stopped at its first hidden string, laid out with this layout and wired by its initView. */
    private static <T extends VMB20BaseActivity> T wiredScreen(Class<T> screenClass, int layout) throws Exception {
        T screen = FlightScreensTest.stoppedScreen(screenClass);
        screen.setContentView(layout);
        invoke(screen, "initView");
        return screen;
    }

    private static Object invoke(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static SeatMapVJ seat(String code, String key) {
        SeatMapVJ seat = new SeatMapVJ();
        seat.setSeatCode(code);
        seat.setSeatKey(key);
        seat.setSeatType(1);
        seat.setStatus(1);
        return seat;
    }

    private static int drawnImage(AppCompatImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void seatChangedToOneOfNoKindGivesTheOldSeatBackItsPlainIcon() throws Exception {
        VJBuySeatActivity screen = wiredScreen(VJBuySeatActivity.class, R.layout.vj_seat_activity);
        VJPassenger passenger = new VJPassenger();
        passenger.setPassengerId(1);
        ArrayList<VJPassenger> passengers = new ArrayList<>(List.of(passenger));
        VJPasSeatAdapter pager = new VJPasSeatAdapter(screen, passengers, null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setAdapter(pager);
        set(screen, "listPassengers", passengers);
        set(screen, "listSeatSelected", new ArrayList<SeatMapVJ>());
        set(screen, "pasSeatAdapter", pager);
        // a row of column letters, then seat 1A of a kind and seat 1B that the seat map gives no kind
        List<List<SeatMapVJ>> seatMap = List.of(List.of(seat("A", null), seat("B", null)),
                List.of(seat("1A", "normal"), seat("1B", null)));
        LinearLayout drawn = (LinearLayout) invoke(screen, "drawView", 2, 2, seatMap);
        ((ViewGroup) screen.findViewById(R.id.lnSeat)).addView(drawn);
        ViewGroup row = (ViewGroup) drawn.getChildAt(1);
        AppCompatImageView seat1A = (AppCompatImageView) row.getChildAt(0);
        AppCompatImageView seat1B = (AppCompatImageView) row.getChildAt(1);

        // the passenger takes 1A, then changes to 1B
        seat1A.performClick();
        screen.findViewById(R.id.tvConfirm).performClick();
        seat1B.performClick();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSecond).getVisibility());
        assertEquals(R.drawable.ic_ghethuong, drawnImage(seat1A));
        assertEquals("1B", passenger.getSeatCode());
    }
}
