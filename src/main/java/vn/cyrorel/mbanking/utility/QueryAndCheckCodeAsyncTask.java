/*
 * Runs a query through QueryAsyncTask while showing either a ProgressBar or a DialogLoading, then
 * turns the raw response string into a call to an outcome hook. onPreExecute shows the chosen
 * indicator. onPostExecute hides it, checks connectivity, matches sentinel strings, parses the
 * text into the inherited message and branches on its ERR_CODE. Every hook is empty here, so an
 * outcome does nothing unless a subclass overrides it. The showAlert helpers let those overrides
 * raise a DialogMessage on the inherited context.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public class QueryAndCheckCodeAsyncTask extends QueryAsyncTask {
    public DialogLoading dialogLoading;
    public ProgressBar progressBar;
    /**
     * Decides which indicator both showLoading and hideLoading use. It is false by default, so the
     * dialog is used unless setProgressBar was the last setter called.
     */
    public boolean usingProgressBar = false;

    public QueryAndCheckCodeAsyncTask(Context _context, String _url) {
        super(_context, _url, true);
    }

    public void handleWithSuccess() {
    }

    public void handleWithErr() {
    }

    public void handleWithErrConnection() {
    }

    public void handleWithNoConnection() {
    }

    public void handleWithTimeoutClient() {
    }

    public void handleWithTimeoutServer() {
    }

    public void handleWithInvalidPass() {
    }

    public void handleWithInvalidActiveCode() {
    }

    public void handleWithInvildToken() {
    }

    public void handleWithPasswordError() {
    }

    public void handleWithFunctionStop() {
    }

    public void handleWithSystemStop() {
    }

    public void handleWithCreateQRError() {
    }

    public void handleWithScanQRExpireError() {
    }

    public void handleExpiredActiveCode() {
    }

    // Gắn progressbar vào cho query
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        // Whichever of setProgressBar and setDialogLoading runs last picks the indicator, and the
        // other field keeps its value. So setProgressBar(null) shows nothing even if a dialog was
        // set earlier.
        this.usingProgressBar = true;
    }

    public void setDialogLoading(DialogLoading dialogLoading) {
        this.dialogLoading = dialogLoading;
        this.usingProgressBar = false;
    }

    public void showLoading() {
        try {
            if (usingProgressBar) {
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
            } else {
                if (dialogLoading != null)
                    dialogLoading.show();
            }

            // The debug line is logged only when neither indicator was ever set, not when the
            // chosen one is null and the other exists.
            if (progressBar == null && dialogLoading == null) {
                LogUtils.LogDebug("No has progressbar or dialog loading");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        // No catch here. Called from onPostExecute, any exception is caught there and leads to
        // handleWithErr.
        if (usingProgressBar) {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else {
            if (dialogLoading != null)
                dialogLoading.dismiss();
        }

        if (progressBar == null && dialogLoading == null) {
            LogUtils.LogDebug("No has progressbar or dialog loading");
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        showLoading();
    }

    @Override
    public void onPostExecute(String e) {
        // The context is read into a local before the parent's onPostExecute runs, so the checks
        // below use the value held on entry.
        Context _context = context;
        super.onPostExecute(e);
        try {
            hideLoading();
            // Connectivity is checked first: with no network, handleWithNoConnection runs even if
            // the response text signals success.
            if (!UiUtils.isNetworkAvailable(_context)) {
                handleWithNoConnection();
            } else {
                // The indicator is already hidden at this point, and no hook is called.
                if (e == null || _context == null) {
                    return;
                }
                // This is a substring test, so any response containing >9999< goes to
                // handleWithErr before the exact sentinel matches or parsing.
                if (e.contains(">9999<")) {
                    handleWithErr();
                    return;
                }

                if (e.equals("TIME_OUT")) {
                    handleWithTimeoutClient();
                    return;
                } else if (e.equals("ERR_CONNECTION")) {
                    handleWithErrConnection();
                    return;
                } else if (e.equals("SERVER_SHUTDOWN")) {
                    handleWithTimeoutClient();
                    return;
                }
                // phân tích phản hồi e
                try {
                    // If the text cannot be parsed into the inherited message, handleWithErr runs
                    // and ERR_CODE is never read.
                    message.putToHash(e);
                } catch (Exception e1) {
                    handleWithErr();
                    return;
                }

                // Each branch compares the parsed ERR_CODE exactly. For example, "00", "0000" and
                // "1001" all reach handleWithSuccess, while "08" reaches handleWithTimeoutServer.
                // If getValue returns null, equals throws and the outer catch calls handleWithErr.
                if (message.getValue("ERR_CODE").equals("08")) {
                    handleWithTimeoutServer();
                } else if (message.getValue("ERR_CODE").equals("98")) {
                    handleWithInvalidActiveCode();
                } else if (message.getValue("ERR_CODE").equals("99")) {
                    handleWithErr();
                } else if (message.getValue("ERR_CODE").equals("11")) {
                    handleWithInvalidPass();
                } else if (message.getValue("ERR_CODE").equals("77")) {
                    handleWithInvildToken();
                } else if (message.getValue("ERR_CODE").equals("999999")) {
                    handleWithSystemStop();
                } else if (message.getValue("ERR_CODE").equals("999888")) {
                    handleWithFunctionStop();
                } else if (message.getValue("ERR_CODE").equals("93")) {
                    handleWithPasswordError();
                } else if (message.getValue("ERR_CODE").equals("88")) {
                    handleWithCreateQRError();
                } else if (message.getValue("ERR_CODE").equals("89")) {
                    handleWithScanQRExpireError();
                } else if (message.getValue("ERR_CODE").equals("95")) {
                    handleExpiredActiveCode();
                } else if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00") ||
                        message.getValue("ERR_CODE").equals("1001")) {
                    handleWithSuccess();
                } else if (message.getValue("ERR_CODE").equals("503")) {
                    handleWithErr();
                }
            }
        } catch (Exception e1) {
            // This catch also covers exceptions thrown by a hook itself, so a failing
            // handleWithSuccess is followed by handleWithErr.
            handleWithErr();
        }
    }

    public void showAlert(String title, String message) {
        // Without a context no dialog can be built, so the alert is skipped silently.
        if (context == null)
            return;
        try {
            // A null listener is passed, so the dialog gets no click callback from this call.
            new DialogMessage(context, title, message, null).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAlert(String title, String message, View.OnClickListener onClickListener) {
        if (context == null)
            return;
        // Unlike the two-argument version, exceptions from building or showing the dialog reach
        // the caller.
        new DialogMessage(context, title, message, onClickListener).show();
    }
}
