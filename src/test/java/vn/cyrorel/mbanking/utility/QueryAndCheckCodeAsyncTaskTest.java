package vn.cyrorel.mbanking.utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.cyrorel.mbanking.AppRobot;

/**
 * The rule every checked gateway worker rests on: the reply's ERR_CODE (or the transport status
 * Send returns instead of a reply) picks the one hook that handles it.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryAndCheckCodeAsyncTaskTest {

    /** Records which hooks ran. */
    static class Recorder extends QueryAndCheckCodeAsyncTask {
        final List<String> calls = new ArrayList<>();
        boolean failInSuccess;

        Recorder(Context context) {
            super(context, "");
        }

        @Override public void onRequestFinished() { calls.add("finish"); }
        @Override public void handleWithSuccess() {
            calls.add("success");
            // Lets a test make the success hook throw, to show where that failure goes.
            if (failInSuccess) {
                throw new IllegalStateException("broken screen");
            }
        }
        @Override public void handleWithErr() { calls.add("err"); }
        @Override public void handleWithErrConnection() { calls.add("connection"); }
        @Override public void handleWithTimeoutClient() { calls.add("timeoutClient"); }
        @Override public void handleWithTimeoutServer() { calls.add("timeoutServer"); }
        @Override public void handleWithInvalidPass() { calls.add("invalidPass"); }
        @Override public void handleWithInvalidActiveCode() { calls.add("invalidActiveCode"); }
        @Override public void handleWithInvildToken() { calls.add("invalidToken"); }
        @Override public void handleWithPasswordError() { calls.add("locked"); }
        @Override public void handleWithSystemStop() { calls.add("systemStop"); }
        @Override public void handleWithFunctionStop() { calls.add("functionStop"); }
        @Override public void handleWithCreateQRError() { calls.add("qrCreate"); }
        @Override public void handleWithScanQRExpireError() { calls.add("qrExpired"); }
        @Override public void handleExpiredActiveCode() { calls.add("codeExpired"); }
    }

    private static String hookFor(String reply) {
        Recorder task = new Recorder(AppRobot.app());
        // Called directly on the test thread, so all hooks have run when it returns.
        task.onPostExecute((Object) reply);
        // onRequestFinished runs first, then at most one handler.
        return String.join(",", task.calls).replaceFirst("^finish,?", "");
    }

    private static String reply(String code) {
        // Text outside the MSG tags is ignored. ERR_DESC carries Vietnamese$English.
        return "junk<MSG>ERR_CODE#" + code + "|ERR_DESC#loi$error</MSG>junk";
    }

    @Test
    public void eachErrCodeReachesItsHook() {
        assertEquals("success", hookFor(reply("00")));
        // Besides 00, the codes 0000 and 1001 also count as success.
        assertEquals("success", hookFor(reply("0000")));
        assertEquals("success", hookFor(reply("1001")));
        assertEquals("err", hookFor(reply("99")));
        assertEquals("err", hookFor(reply("503")));
        assertEquals("timeoutServer", hookFor(reply("08")));
        assertEquals("invalidPass", hookFor(reply("11")));
        assertEquals("invalidToken", hookFor(reply("77")));
        assertEquals("locked", hookFor(reply("93")));
        assertEquals("invalidActiveCode", hookFor(reply("98")));
        assertEquals("codeExpired", hookFor(reply("95")));
        assertEquals("systemStop", hookFor(reply("999999")));
        assertEquals("functionStop", hookFor(reply("999888")));
        assertEquals("qrCreate", hookFor(reply("88")));
        assertEquals("qrExpired", hookFor(reply("89")));
        // An unlisted code like 42 reaches no handler; only onRequestFinished runs.
        assertEquals("", hookFor(reply("42")));
    }

    @Test
    public void transportFailuresAndBrokenRepliesHaveTheirOwnHooks() {
        // Bare transport statuses have no MSG tags. TIME_OUT and SERVER_SHUTDOWN both end in the
        // client timeout hook.
        assertEquals("timeoutClient", hookFor("TIME_OUT"));
        assertEquals("timeoutClient", hookFor("SERVER_SHUTDOWN"));
        assertEquals("connection", hookFor("ERR_CONNECTION"));
        // A value containing ">9999<" sends the reply to handleWithErr despite ERR_CODE 00.
        assertEquals("err", hookFor("<MSG>ERR_CODE#00|X#>9999<</MSG>"));
        // A null reply only runs onRequestFinished.
        assertEquals("", hookFor(null));

        Recorder task = new Recorder(AppRobot.app());
        task.failInSuccess = true;
        task.onPostExecute(reply("00"));
        // An exception in handleWithSuccess is caught and handled by handleWithErr, after finish
        // and success have run.
        assertEquals("finish,success,err", String.join(",", task.calls));
    }
}
