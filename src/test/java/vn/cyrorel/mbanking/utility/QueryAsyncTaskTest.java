package vn.cyrorel.mbanking.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;

/**
 * The base of every gateway worker: it sends its request through SHBMessage to the gateway, keeps
 * the request, hands the raw reply to onPostExecute(String) after its finish hooks, and reads the
 * reply under every name the workers use for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueryAsyncTaskTest {

    static class Worker extends QueryAsyncTask {
        final List<String> calls = new ArrayList<>();
        String reply;

        Worker(Context context, boolean online) {
            super(context, "GetCurrentVersion.txt", online);
        }

        @Override public void onRequestStart() { calls.add("start"); }
        @Override public void onRequestFinish() { calls.add("finish"); }
        @Override public void handleWithCancel() { calls.add("cancel"); }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            reply = result;
            calls.add("reply");
            message.putToHash(result);
        }
    }

    @Test
    public void theRequestGoesToTheGatewayAndTheReplyComesBack() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try (BankServer bank = BankServer.start()) {
            Worker task = new Worker(AppRobot.app(), true);
            String request = "CMD#GET_CUR_VER|TYPE#MBA|TOKEN#";
            task.executeOnExecutor(pool, request);
            AppRobot.settleUntil(() -> task.reply != null);

            assertEquals("start,finish,reply", String.join(",", task.calls));
            assertEquals(request, task.request);
            assertEquals("MBA", HttpUtils.getValueFromRequest(task.request, "TYPE"));
            assertEquals("00", task.message.getValue("ERR_CODE"));
            assertEquals("4.0.0,5.24.1", task.responseData.getValue("CUR_VER"));
            assertSame(task.message, task.response);
            assertSame(task.message, task.responseMessage);
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void withoutTheServerTheTaskReportsTheTransportFailure() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            // A closed port stands for a bank that does not answer.
            System.setProperty("mbanking.host", "http://127.0.0.1:1");
            Worker task = new Worker(AppRobot.app(), true);
            task.executeOnExecutor(pool, "CMD#GET_CUR_VER|TYPE#MBA|TOKEN#");
            AppRobot.settleUntil(() -> task.reply != null);
            assertEquals("ERR_CONNECTION", task.reply);
        } finally {
            System.clearProperty("mbanking.host");
            pool.shutdownNow();
        }
    }
}
