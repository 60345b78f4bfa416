/*
 * Probes a URL on a background thread with an HTTP HEAD request and reports on the main thread
 * whether the server answered 200. The first execute argument must be a String[] whose element 0
 * is the URL. Call setListener before execute, because onPostExecute reads the listener and drops
 * the result when it is null.
 */
package vn.cyrorel.mbanking;

import android.content.Context;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class CheckServerOnline extends AsyncTask {
    private Context mContext;
    private CheckServerOnlineListener mCheckServerOnlineListener;

    public CheckServerOnline(Context context){
        this.mContext = context;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        String url = ((String[])objects)[0];
        try {
            // setFollowRedirects is static, so this turns off redirect following for every later
            // HttpURLConnection in the process. As a result, a 3xx reply counts as offline.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            return Boolean.valueOf(connection.getResponseCode() == 200);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as a malformed URL or no network, is reported as offline.
            return false;
        }
    }

    @Override
    public final void onPostExecute(Object result){
        boolean isOnline = ((Boolean)result).booleanValue();
        if (isOnline) {
            if(mCheckServerOnlineListener != null)
                mCheckServerOnlineListener.onResult(true);
        }
        else{
            if(mCheckServerOnlineListener != null)
                mCheckServerOnlineListener.onResult(false);
        }
    }

    public CheckServerOnline setListener(CheckServerOnlineListener listener){
        this.mCheckServerOnlineListener = listener;
        return this;
    }
    public interface CheckServerOnlineListener {
        public void onResult(boolean isOnline);
    }
}
