package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp callback that stores object.hash from the JSON body, if present, in hashReference.
 */
public class HashCallback implements Callback {

    public final CountDownLatch latch;
    public final AtomicReference hashReference;

    public HashCallback(CountDownLatch latch, AtomicReference hashReference) {
        this.latch = latch;
        this.hashReference = hashReference;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // The latch is counted down on every path, success or failure, so the waiting thread never
        // blocks forever; on failure the reference stays unset.
        latch.countDown();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        try {
            if (response.body() != null) {
                String jsonStr = response.body().string();
                JSONObject reader = new JSONObject(jsonStr);
                // getJSONObject and getString throw rather than return null, so a missing key ends
                // up in the JSONException branch.
                if (reader.getJSONObject("object") != null && reader.getJSONObject("object").getString("hash") != null) {
                    hashReference.set(reader.getJSONObject("object").getString("hash"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        latch.countDown();
    }
}
