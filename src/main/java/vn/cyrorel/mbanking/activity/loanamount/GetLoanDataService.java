package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.telviren.idg.sdk.LoanDataResponseHandler;

import org.json.JSONObject;

import java.util.concurrent.CompletableFuture;

import vn.cyrorel.mbanking.config.ServerHost;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Loads the two payloads the loan service screen needs before it can draw: the overdraft opening
 * offer and the customer verification (xac_minh / cam_co / thau_chi). Both requests run at once and
 * the listener gets both JSON bodies together on the main thread. A failed request hands back an
 * empty JSONObject in its place, so the listener still runs.
 */
public class GetLoanDataService extends AsyncTask<Context, Void, JSONObject[]> {

    public interface LoanDataListener {
        void onFinish(JSONObject odOpenInfoJson, JSONObject loanResponseJson);
    }

    private final LoanDataListener listener;

    public GetLoanDataService(LoanDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject[] doInBackground(Context... contexts) {
        // Only the first context is used. The queue takes the application context so it does not
        // hold on to the activity.
        Context context = contexts[0];
        CompletableFuture<JSONObject> odFuture = new CompletableFuture<>();
        CompletableFuture<JSONObject> loanFuture = new CompletableFuture<>();
        // Each future goes to its request's handler; get() below blocks this background thread
        // until it has a result.
        try {
            String custId = BusinessUtils.getCifCode(context);
            String ebToken = BusinessUtils.getToken(context);
            RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());

            JSONObject odBody = new JSONObject();
            odBody.put("channelId", "MOB");
            odBody.put("ebToken", ebToken);
            odBody.put("cif", custId);
            String odUrl = ServerHost.of("https://gateway.example/external_nhs_overdraft/v1/api/ebankuser/overdraft/v2/opening-info");
            LoanDataResponseHandler odHandler = new LoanDataResponseHandler(odFuture, 0);
            queue.add(new JsonObjectRequest(Request.Method.POST, odUrl, odBody, odHandler, odHandler));

            JSONObject loanBody = new JSONObject();
            loanBody.put("channelId", "MOB");
            loanBody.put("ebToken", ebToken);
            loanBody.put("custId", custId);
            loanBody.put("customer", new JSONObject().put("cifNo", custId));
            String loanUrl = ServerHost.of("https://gateway.example/external_nhs_corebanking/v1/api/corebanking/v2/customer-verify");
            LoanDataResponseHandler loanHandler = new LoanDataResponseHandler(loanFuture, 1);
            queue.add(new JsonObjectRequest(Request.Method.POST, loanUrl, loanBody, loanHandler, loanHandler));

            // Both requests are queued before either get(), so they run at once and the wait is
            // that of the slower one.
            return new JSONObject[]{odFuture.get(), loanFuture.get()};
        } catch (Exception e) {
            // Any failure, including a JSON put or an interrupted wait, gives two empty bodies, so
            // onFinish still runs.
            e.printStackTrace();
            return new JSONObject[]{new JSONObject(), new JSONObject()};
        }
    }

    @Override
    protected void onPostExecute(JSONObject[] result) {
        // onPostExecute runs on the main thread, so the listener may update views.
        listener.onFinish(result[0], result[1]);
    }

    /**
     * The opening offer failed: an empty body leaves the caller without an offer.
     */
    public static void handleRequestError(CompletableFuture future, VolleyError error) {
        // Completing with an empty object rather than exceptionally keeps get() from throwing. The
        // other payload still reaches the listener.
        future.complete(new JSONObject());
    }

    /**
     * The verification failed: an empty body makes the caller hide the overdraft banner.
     */
    public static void handleAlternateRequestError(CompletableFuture future, VolleyError error) {
        // Same as handleRequestError: an empty body in place of the failed one.
        future.complete(new JSONObject());
    }
}
