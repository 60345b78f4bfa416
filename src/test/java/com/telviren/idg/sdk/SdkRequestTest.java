package com.telviren.idg.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import vn.cyrorel.mbanking.config.ServerHost;

/** How the eKYC SDK builds its service requests and reads back its OCR result. */
public class SdkRequestTest {

    @After
    public void reset() {
        System.clearProperty(ServerHost.PROPERTY);
        SdkConfig.accessToken = "";
        SdkConfig.backendUrl = "";
        SdkConfig.clientId = "";
        SdkConfig.deviceId = "";
        SdkConfig.isLoading = false;
        SdkConfig.stepLabels = new HashMap<>();
    }

    @Test
    public void requestGoesToTheConfiguredHostWithTheConfiguredHeaders() {
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:8123");
        SdkConfig.accessToken = "mac";
        SdkConfig.backendUrl = "Bearer t";
        SdkConfig.clientId = "id";
        SdkConfig.deviceId = "key";
        SdkConfig.stepLabels = new HashMap<>();
        SdkConfig.stepLabels.put("Token-id", "label-id");
        SdkConfig.stepLabels.put("", "skipped");

        Request request = ApiClient2.buildRequest(ApiClient2.BASE_URL + "/ai/v1/ocr/id?challenge_code=u",
                RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, "{}"));

        assertEquals("http://127.0.0.1:8123/ai/v1/ocr/id?challenge_code=u", request.url().toString());
        assertEquals("POST", request.method());
        assertEquals("mac", request.header("mac-address"));
        assertEquals("Bearer t", request.header("Authorization"));
        // An extra label replaces the header of the same name.
        assertEquals(1, request.headers("Token-id").size());
        assertEquals("label-id", request.header("Token-id"));
        assertEquals("key", request.header("Token-key"));
    }

    @Test
    public void tokenHeadersAreLeftOutWhileLoadingAndEmptyValuesSendNothing() {
        SdkConfig.clientId = "id";
        SdkConfig.deviceId = "key";
        SdkConfig.isLoading = true;

        Request request = ApiClient2.buildRequest("https://api.ekyc-service.example/x",
                RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, "{}"));

        assertEquals("https://api.ekyc-service.example/x", request.url().toString());
        assertNull(request.header("Token-id"));
        assertNull(request.header("Token-key"));
        assertNull(request.header("mac-address"));
        assertNull(request.header("Authorization"));
    }

    @Test
    public void fullOcrResultIsCompletedByTheFrontResult() throws Exception {
        OCRResult result = new OCRResult();
        assertEquals("", result.getOcrFullResult());

        result.setOcrFrontResult("{\"name\":\"A\",\"id\":\"1\"}");
        assertEquals("A", new JSONObject(result.getOcrFullResult()).getString("name"));

        // The full result wins for the keys both have; the front one adds the others.
        result.setOcrFullResult("{\"name\":\"B\",\"address\":\"HN\"}");
        JSONObject full = new JSONObject(result.getOcrFullResult());
        assertEquals("B", full.getString("name"));
        assertEquals("HN", full.getString("address"));
        assertEquals("1", full.getString("id"));

        // A full result that is not JSON is kept as it is.
        result.setOcrFullResult("plain");
        assertEquals("plain", result.getOcrFullResult());
    }
}
