package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.model.SHBMessage;

/**
 * Base of every gateway worker: sends one "CMD#...|KEY#value" request with SHBMessage.Send on the
 * executor it is started on, and hands the raw reply to onPostExecute. The generics are raw so
 * that subclasses may override either onPostExecute(Object) or onPostExecute(String).
 *
 * Started as executeOnExecutor(pool, request). The reply is not parsed here: subclasses call
 * message.putToHash themselves, and QueryAndCheckCodeAsyncTask parses and dispatches on ERR_CODE.
 */
public class QueryAsyncTask extends AsyncTask {
    public Context context;

    /**
     * The reply table. response, responseData, responseMessage, msg, realData and responseParser
     * name the same object, so a putToHash through any of them is read through the others.
     */
    public SHBMessage message;
    public SHBMessage response;
    public SHBMessage responseData;
    public SHBMessage responseMessage;
    public SHBMessage msg;
    public SHBMessage realData;
    public SHBMessage responseParser;

    /**
     * The request that was sent, e.g. "CMD#CHECK_LOGIN|CIF_NO#...", set when the task runs; read
     * back with HttpUtils.getValueFromRequest. requestData names the same string.
     */
    public String request;
    public String requestData;

    /**
     * Spinner a subclass may show while the request runs; built here, never shown by this class.
     */
    public ProgressbarDialog progressDialog;

    private String mResult;
    private ProgressBar mProgressBar;

    /**
     * asset and online are taken as the callers pass them and not used: the request always goes
     * to the server.
     */
    public QueryAsyncTask(Context context, String asset, boolean online) {
        this.context = context;
        // Every alias points at this one object. Assigning a new SHBMessage to one field does not
        // change the others.
        this.message = new SHBMessage();
        this.response = this.message;
        this.responseData = this.message;
        this.responseMessage = this.message;
        this.msg = this.message;
        this.realData = this.message;
        this.responseParser = this.message;
        // With a null context, or if construction throws, progressDialog stays null, and
        // subclasses must allow for that.
        if (context != null) {
            try {
                this.progressDialog = new ProgressbarDialog(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A bar shown while the request runs.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // These hooks run on the UI thread before doInBackground, so views may be touched here.
        onStartQuery();
        onRequestStart();
        onRequestStarted();
        onStartLoading();
    }

    /**
     * Callers pass either the request as varargs or a String[]; both end in doInBackground(String...).
     */
    @Override
    protected Object doInBackground(Object... params) {
        // Null entries stay null and others go through toString. A String[] passed alone arrives
        // as params itself.
        String[] strings = new String[params == null ? 0 : params.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = params[i] == null ? null : params[i].toString();
        }
        return doInBackground(strings);
    }

    /**
     * Sends params[0] and returns the reply text, or one of SHBMessage.Send's status strings
     * (TIME_OUT, ERR_CONNECTION, SERVER_SHUTDOWN...).
     */
    public String doInBackground(String... params) {
        // With no request nothing is sent. onPostExecute then gets null and parseResponse does
        // nothing.
        if (params == null || params.length == 0) {
            return null;
        }
        // This is set on the worker thread. AsyncTask hands it over before onPostExecute reads it
        // on the UI thread.
        request = params[0];
        requestData = request;
        // runTask runs on the worker thread before Send, so work done there is finished before the
        // request goes out.
        runTask();
        return message.Send(request);
    }

    @Override
    public void onPostExecute(Object result) {
        // doInBackground only returns a String or null, so the cast holds.
        onPostExecute((String) result);
    }

    /**
     * Keeps the reply for parseResponse and runs the finish hooks. The context is left as it is,
     * since subclasses use it after calling this.
     */
    public void onPostExecute(String result) {
        // Only the latest reply is kept, and parseResponse always reads it.
        mResult = result;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        onRequestFinish();
        onRequestFinished();
        dismissLoading();
    }

    @Override
    public void onCancelled() {
        // After a cancel onPostExecute is not called. This hook runs on the UI thread instead.
        super.onCancelled();
        handleWithCancel();
    }

    /**
     * Parses the last reply into message.
     */
    public void parseResponse() {
        if (mResult != null) {
            // Calling this twice puts the same reply into message again.
            message.putToHash(mResult);
        }
    }

    /**
     * Called on the worker thread just before the request is sent.
     */
    public void runTask() {
    }

    /**
     * Called, in this order, when the task starts on the UI thread.
     */
    public void onStartQuery() {
    }

    public void onRequestStart() {
    }

    public void onRequestStarted() {
    }

    public void onStartLoading() {
    }

    /**
     * Called, in this order, when the reply reaches the UI thread, before the subclass handles it.
     */
    public void onRequestFinish() {
    }

    public void onRequestFinished() {
    }

    public void dismissLoading() {
    }

    /**
     * Called when the task was cancelled; its reply is then never delivered.
     */
    public void handleWithCancel() {
    }

    /**
     * For subclasses to call when a reply cannot be used.
     */
    public void handleWithFailure() {
    }
}
