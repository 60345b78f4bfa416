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
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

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
            HomeRobot.tapDrawer(home, 13);
            Inbox inbox = Robolectric.buildActivity(Inbox.class, shadowOf(home).getNextStartedActivity()).setup().get();
            ListView list = inbox.findViewById(R.id.listView);
            AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            assertEquals(2, list.getAdapter().getCount());

            list.performItemClick(null, 0, 0);
            Intent toDetail = shadowOf(inbox).getNextStartedActivity();
            InboxDetail detail = Robolectric.buildActivity(InboxDetail.class, toDetail).setup().get();
            assertEquals("Thong bao phi thuong nien", ((EditText) detail.findViewById(R.id.txtSubject)).getText().toString());
            detail.nextLayout.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(detail.getString(R.string.inbox_txtDelete)));
            assertTrue(bank.commands().contains("DELETE_MAIL"));

            inbox.nextLayout.performClick();
            InboxSend send = Robolectric.buildActivity(InboxSend.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
            ((EditText) send.findViewById(R.id.txtSubject)).setText("Hoi ve phi SMS");
            ((EditText) send.findViewById(R.id.txtContent)).setText("Xin cho biet phi SMS Banking hang thang.");
            send.nextLayout.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(send.getString(R.string.inbox_sendSuccess)));
            assertTrue(AppRobot.dialogTexts().contains(send.getString(R.string.inbox_sendSuccess)));
        }
    }

    @Test
    public void aMessageWithABarInItsTextReachesTheBankWhole() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            InboxSend send = Robolectric.buildActivity(InboxSend.class).setup().get();
            ((EditText) send.findViewById(R.id.txtSubject)).setText("Phi SMS");
            ((EditText) send.findViewById(R.id.txtContent)).setText("Phi thang 4 | thang 5 khac nhau?");
            send.nextLayout.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(send.getString(R.string.inbox_sendSuccess)));

            SHBMessage outbox = new SHBMessage();
            outbox.putToHash(new SHBMessage().Send("CMD#GET_INBOX_OUTBOX|CIF_NO#" + HomeRobot.CIF + "|TYPE#OUTBOX|TOKEN#"
                    + Preference.getInstance(home).getString(Preference.KEY_TOKEN)));
            String content = outbox.getValueForRecord("RECORD", 0, 2);
            assertTrue(content, content.contains("thang 4") && content.contains("thang 5 khac nhau?"));
        }
    }
}
