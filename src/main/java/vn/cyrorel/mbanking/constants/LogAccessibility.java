/*
 * Runs QueryAndCheckCodeAsyncTask with a context and process name; every override only calls
 * super, so each result handler behaves exactly as in the base task.
 */
package vn.cyrorel.mbanking.constants;

import android.content.Context;

import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class LogAccessibility extends QueryAndCheckCodeAsyncTask {
    public LogAccessibility(Context context, String processName) {
        super(context, processName);
    }

    @Override
    public void handleWithSuccess() {
        super.handleWithSuccess();
    }

    @Override
    public void handleWithErr() {
        super.handleWithErr();
    }

    @Override
    public void handleWithTimeoutClient() {
        super.handleWithTimeoutClient();
    }

    @Override
    public void handleWithTimeoutServer() {
        super.handleWithTimeoutServer();
    }

    @Override
    public void handleWithNoConnection() {
        super.handleWithNoConnection();
    }

    /**
     * Marked final, so no subclass of this class can change post-execution handling; it still runs
     * the base implementation.
     */
    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}
