package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;

/**
 * Job: the inbox of messages with the bank (drawer 13): the bank's messages are listed, one is
 * read and deleted, and a message is sent to the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Test
    public void readDeleteAndSend() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            // Drawer item 13 opens the inbox.
            HomeRobot.tapDrawer(home, 13);
            Inbox inbox = Robolectric.buildActivity(Inbox.class, shadowOf(home).getNextStartedActivity()).setup().get();
            ListView list = inbox.findViewById(R.id.listView);
            // The bank holds two messages for this customer.
            AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            assertEquals(2, list.getAdapter().getCount());

            // The first message opens in its detail screen.
            list.performItemClick(null, 0, 0);
            Intent toDetail = shadowOf(inbox).getNextStartedActivity();
            InboxDetail detail = Robolectric.buildActivity(InboxDetail.class, toDetail).setup().get();
            assertEquals("Thong bao phi thuong nien", ((EditText) detail.findViewById(R.id.txtSubject)).getText().toString());
            // On the detail screen, the action bar's next button deletes the message.
            detail.nextLayout.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(detail.getString(R.string.inbox_txtDelete)));
            // The delete reached the bank.
            assertTrue(bank.commands().contains("DELETE_MAIL"));

            // On the inbox, the same button opens the compose screen.
            inbox.nextLayout.performClick();
            InboxSend send = Robolectric.buildActivity(InboxSend.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
            ((EditText) send.findViewById(R.id.txtSubject)).setText("Hoi ve phi SMS");
            ((EditText) send.findViewById(R.id.txtContent)).setText("Xin cho biet phi SMS Banking hang thang.");
            // Sends the subject and content typed above.
            send.nextLayout.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(send.getString(R.string.inbox_sendSuccess)));
            assertTrue(AppRobot.dialogTexts().contains(send.getString(R.string.inbox_sendSuccess)));
        }
    }
}
