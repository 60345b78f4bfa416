package vn.cyrorel.mbanking.activity.utility;

/**
 * The e-lounge booking of the login drawer (item 10): the same lounge booking page as the home
 * drawer's AirportLoungeActivity, offered before login.
 */
public class ELoungueBooking extends AirportLoungeActivity {
}
