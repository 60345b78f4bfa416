/*
 * Sends identity-check requests (image upload for a hash, face search, add and verify, face and
 * card comparison, card details) to HTTP endpoints and turns each asynchronous OkHttp call into a
 * blocking one. Each method that reaches the network follows the same path: store the caller's
 * step labels in the static SdkConfig, use the caller's URL or a built-in default when it is
 * empty, build a multipart or JSON body, then enqueue the call. The callback shares a one-count
 * CountDownLatch and an AtomicReference with the method, which awaits the latch and returns the
 * reference's value. SdkConfig fields are both read and written here, so step labels, previous
 * step name and video quality set by one call stay in place for later calls.
 */
package com.telviren.idg.sdk.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telviren.idg.sdk.BodyCaptureCallback;
import com.telviren.idg.sdk.HashCallback;
import com.telviren.idg.sdk.ApiClient2;
import com.telviren.idg.sdk.LatchCallback;
import com.telviren.idg.sdk.LatchCallback2;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.SyncCallback;
import com.telviren.idg.sdk.ImageStorage;
import com.telviren.idg.sdk.model.AddFaceParam;
import com.telviren.idg.sdk.model.AddInformationParam;
import com.telviren.idg.sdk.model.SearchFaceParam;
import com.telviren.idg.sdk.model.VerifyFaceParam;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import vn.cyrorel.mbanking.config.ServerHost;

/**
 * One process-wide instance holds the Context given on first use; it has no other instance state,
 * so request settings come only from the arguments and SdkConfig.
 */
public class SDKServiceUtils {

      /**
       * Volatile plus the synchronized block in getInstance gives double-checked locking: the
       * volatile write makes the fully built object visible to threads that read it without taking
       * the lock.
       */
      @SuppressLint("StaticFieldLeak")
      private static volatile SDKServiceUtils sInstance;

      /**
       * Read only by getHashImage, which writes the bitmap to storage before uploading it.
       */
      private final Context context;

      private SDKServiceUtils(Context context) {
            this.context = context;
            // These two config fields get placeholder defaults only when the app has not set them;
            // callCompare* later send endpointName as "token" and append userName to the default
            // URL as challenge_code.
            if (TextUtils.isEmpty(SdkConfig.endpointName)) {
                  SdkConfig.endpointName = "YOUR_TOKEN";
            }
            if (TextUtils.isEmpty(SdkConfig.userName)) {
                  SdkConfig.userName = "Demo eKYC";
            }
      }

      /**
       * Only the first call's context is kept; later calls return the same instance and ignore
       * their argument. The second null check inside the lock stops two threads that both saw null
       * from each building an instance. The constructor fills SdkConfig defaults only when those
       * fields are empty at that moment, so an app that wants its own endpointName and userName
       * must set them before the first call.
       */
      public static SDKServiceUtils getInstance(Context context) {
            if (sInstance == null) {
                  synchronized (SDKServiceUtils.class) {
                        if (sInstance == null) {
                              sInstance = new SDKServiceUtils(context);
                        }
                  }
            }
            return sInstance;
      }

      /**
       * Saves the bitmap, uploads it as multipart form data and returns the response text left by
       * HashCallback. A null or already recycled bitmap skips the upload and returns "" at once,
       * without blocking. When an upload happens, stepLabels must not be null, because its entries
       * are iterated as extra headers.
       */
      public String getHashImage(String uploadImageUrl, Bitmap selectedImage, HashMap<String, String> stepLabels) {
            // Shared static state: the last caller's map replaces any earlier one.
            SdkConfig.stepLabels = stepLabels;
            Context myContext = this.context;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            String resultResponse = "";
            if (null != selectedImage && !selectedImage.isRecycled()) {
                  CountDownLatch countDownLatch = new CountDownLatch(1);
                  // The returned path is the source of the multipart file part built below, so the
                  // image is read from storage rather than from the Bitmap.
                  String path = ImageStorage.saveBitmap(myContext, selectedImage, "img_temp");
                  File myFile = new File(path);
                  String type = "jpg";
                  MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                  multipartBuilder.setType(MultipartBody.FORM);
                  // The "file" part carries the image with file name "img_temp.jpg" and content
                  // type "image/jpg"; the title and description parts are fixed text.
                  multipartBuilder.addFormDataPart("file",
                          "img_temp." + type, RequestBody.create(MediaType.parse("image/" + type), myFile));
                  multipartBuilder.addFormDataPart("title", "ocr front");
                  multipartBuilder.addFormDataPart("description", "ocr front old type");
                  RequestBody requestBodyToUpload = multipartBuilder.build();
                  // A null or empty URL falls back to the default upload endpoint; either way the
                  // string passes through ServerHost.of before the request uses it.
                  String urlToUpdateAPI = TextUtils.isEmpty(uploadImageUrl) ? "https://api.idg.example/file-service/v1/addFile" : uploadImageUrl;
                  Request request;
                  Request.Builder builder = new Request.Builder()
                          .url(ServerHost.of(urlToUpdateAPI))
                          .post(requestBodyToUpload);
                  // Each config header is added only when its SdkConfig value is non-empty, so an
                  // unset value leaves the header out rather than sending it blank.
                  if (!TextUtils.isEmpty(SdkConfig.accessToken)) {
                        builder.header("mac-address", SdkConfig.accessToken);
                  }
                  if (!TextUtils.isEmpty(SdkConfig.backendUrl)) {
                        builder.header("Authorization", SdkConfig.backendUrl);
                  }
                  // Token-id and Token-key are sent only while SdkConfig.isLoading is false; while
                  // it is true both are left out even if set.
                  if (!SdkConfig.isLoading) {
                        if (!TextUtils.isEmpty(SdkConfig.clientId)) {
                              builder.header("Token-id", SdkConfig.clientId);
                        }
                        if (!TextUtils.isEmpty(SdkConfig.deviceId)) {
                              builder.header("Token-key", SdkConfig.deviceId);
                        }
                  }

                  // Step labels are applied last so they can replace headers set above:
                  // removeHeader clears earlier values of the same name before addHeader, leaving
                  // exactly one. For example, a label "Token-id" -> "abc" replaces the clientId
                  // value. Pairs with an empty key or value are skipped.
                  for (Map.Entry<String, String> entry : SdkConfig.stepLabels.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                              builder.removeHeader(key).addHeader(key, value);
                        }
                  }

                  request = builder.build();
                  // Starts as "", so the method returns the empty string when nothing else is
                  // stored in the reference.
                  AtomicReference<String> atomicReference = new AtomicReference<>("");
                  ApiClient2.getHttpClient().newCall(request).enqueue(new HashCallback(countDownLatch, atomicReference));
                  try {
                        // Blocks until the callback counts the latch down; if the thread is
                        // interrupted the wait ends early and the reference's current value,
                        // possibly still "", is returned.
                        countDownLatch.await();
                  } catch (InterruptedException ignore) {
                  }
                  resultResponse = atomicReference.get();
            }
            return resultResponse;
      }

      /**
       * Posts a face search as JSON and blocks until BodyCaptureCallback completes. The
       * "client_session" sent is the user agent, not params' client session, which goes to
       * SdkConfig.previousStepName instead.
       */
      public String callSearchFace(SearchFaceParam params, HashMap<String, String> stepLabels) {
            SdkConfig.stepLabels = stepLabels;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            SdkConfig.previousStepName = params.getClient_session();
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            CountDownLatch countDownLatch = new CountDownLatch(1);

            String url = StringUtils.isEmpty(params.getSearch_face_url()) ? "https://api.idg.example/cic-service/v1/customer-face/search" : params.getSearch_face_url();
            // addProperty stores a null argument as JsonNull, and Gson's default toJson omits null
            // members, so a param whose getter returns null is absent from the body.
            JsonObject data = new JsonObject();
            data.addProperty("hash_face", params.getHash_face());
            data.addProperty("uuid_unit", params.getUuid_unit());
            data.addProperty("threshold", params.getThreshold());
            data.addProperty("max_result", params.getMax_result());
            data.addProperty("step_id", params.getStep_id());
            data.addProperty("client_session", ApiClient2.getUserAgent());

            // The body is the Gson text of the JsonObject with JSON media type;
            // ApiClient2.buildRequest builds the rest of the request from the URL and body.
            Request request = ApiClient2.buildRequest(url, RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(data)));
            ApiClient2.getHttpClient().newCall(request).enqueue(new BodyCaptureCallback(countDownLatch, atomicReference));
            try {
                  countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            return atomicReference.get();
      }

      /**
       * Adds a face hash with contact details for a customer and returns the response left by
       * BodyCaptureCallback; like callSearchFace it records the params' client session in
       * SdkConfig.previousStepName and sends the user agent as client_session.
       */
      public String callAddFace(AddFaceParam params, HashMap<String, String> stepLabels) {
            SdkConfig.stepLabels = stepLabels;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            SdkConfig.previousStepName = params.getClient_session();
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            CountDownLatch countDownLatch = new CountDownLatch(1);

            // The URL from params wins whenever it is non-empty; otherwise the built-in add
            // endpoint is used.
            String url = StringUtils.isEmpty(params.getAdd_face_url()) ? "https://api.idg.example/cic-service/v1/customer-face/add" : params.getAdd_face_url();
            JsonObject data = new JsonObject();
            data.addProperty("threshold_optional", params.getThreshold_optional());
            data.addProperty("status", params.getStatus());
            data.addProperty("phone", params.getPhone());
            data.addProperty("uuid_unit", params.getUuid_unit());
            data.addProperty("hash_face", params.getHash_face());
            data.addProperty("full_name", params.getFull_name());
            data.addProperty("email", params.getEmail());
            data.addProperty("client_session", ApiClient2.getUserAgent());
            RequestBody requestBody = RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(data));
            Request request = ApiClient2.buildRequest(url, requestBody);
            ApiClient2.getHttpClient().newCall(request).enqueue(new BodyCaptureCallback(countDownLatch, atomicReference));
            try {
                  countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            return atomicReference.get();
      }

      /**
       * Verifies a face hash against a customer and card, blocking until BodyCaptureCallback
       * completes.
       */
      public String callVerifyFace(VerifyFaceParam params, HashMap<String, String> stepLabels) {
            SdkConfig.stepLabels = stepLabels;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            // As in search and add, the params' client session goes to SdkConfig.previousStepName,
            // while the body's client_session comes from the user agent.
            SdkConfig.previousStepName = params.getClient_session();
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            CountDownLatch countDownLatch = new CountDownLatch(1);
            String url = StringUtils.isEmpty(params.getVerify_face_url()) ? "https://api.idg.example/cic-service/v1/customer-face/verify" : params.getVerify_face_url();
            JsonObject data = new JsonObject();
            data.addProperty("hash_face", params.getHash_face());
            data.addProperty("uuid_unit", params.getUuid_unit());
            data.addProperty("uuid_customer", params.getUuid_customer());
            data.addProperty("card_id", params.getCard_id());
            data.addProperty("client_session", ApiClient2.getUserAgent());
            Request request = ApiClient2.buildRequest(url, RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(data)));
            ApiClient2.getHttpClient().newCall(request).enqueue(new BodyCaptureCallback(countDownLatch, atomicReference));
            try {
                  countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            return atomicReference.get();
      }

      /**
       * Compares two face images passed as strings and returns the response captured by
       * LatchCallback2. Unlike the search, add and verify calls, it leaves
       * SdkConfig.previousStepName unchanged and takes "token" from SdkConfig.endpointName and
       * "step_id" from SdkConfig.retryCount.
       */
      public String callCompareFaceWithPortrait(String frontImage, String compareUrl, String portraitImage, String videoQuality, HashMap<String, String> stepLabels) {
            SdkConfig.stepLabels = stepLabels;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            // A non-empty videoQuality is stored globally and stays for later calls; a null or
            // empty one keeps the stored value, which is then sent as thres_level.
            if (!StringUtils.isEmpty(videoQuality)) {
                  SdkConfig.videoQuality = videoQuality;
            }
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The default URL carries SdkConfig.userName as the challenge_code value, e.g.
            // "...compare-general?challenge_code=Demo eKYC" when the constructor default applies.
            String url = StringUtils.isEmpty(compareUrl) ? "https://api.idg.example/ai/v1/face/compare-general?challenge_code=" + SdkConfig.userName : compareUrl;
            JsonObject data = new JsonObject();
            // Parameter order differs from field order: portraitImage fills img_face1 and
            // frontImage fills img_face2.
            data.addProperty("img_face1", portraitImage);
            data.addProperty("img_face2", frontImage);
            data.addProperty("thres_level", SdkConfig.videoQuality);
            data.addProperty("client_session", ApiClient2.getUserAgent());
            data.addProperty("token", SdkConfig.endpointName);
            data.addProperty("step_id", SdkConfig.retryCount);
            RequestBody requestBody = RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(data));
            Request request = ApiClient2.buildRequest(url, requestBody);
            ApiClient2.getHttpClient().newCall(request).enqueue(new LatchCallback2(countDownLatch, atomicReference));
            try {
                  countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            return atomicReference.get();
      }

      /**
       * Compares a card image with a face and returns the response captured by LatchCallback. The
       * URL default, token and step_id work as in callCompareFaceWithPortrait, but no threshold is
       * sent and SdkConfig.videoQuality is neither read nor changed.
       */
      public String callCompareIdCardWithPortrait(String frontImage, String compareUrl, String portraitImage, HashMap<String, String> stepLabels) {
            SdkConfig.stepLabels = stepLabels;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            CountDownLatch countDownLatch = new CountDownLatch(1);
            String url = StringUtils.isEmpty(compareUrl) ? "https://api.idg.example/ai/v1/face/compare?challenge_code=" + SdkConfig.userName : compareUrl;
            JsonObject data = new JsonObject();
            // portraitImage is sent as img_front and frontImage as img_face, the reverse of what
            // the parameter names suggest.
            data.addProperty("img_front", portraitImage);
            data.addProperty("img_face", frontImage);
            data.addProperty("client_session", ApiClient2.getUserAgent());
            data.addProperty("token", SdkConfig.endpointName);
            data.addProperty("step_id", SdkConfig.retryCount);
            RequestBody requestBody = RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(data));
            Request request = ApiClient2.buildRequest(url, requestBody);
            ApiClient2.getHttpClient().newCall(request).enqueue(new LatchCallback(countDownLatch, atomicReference));
            try {
                  countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            return atomicReference.get();
      }

      /**
       * Registers card details for a customer, each JSON field taken from the matching
       * AddInformationParam getter, and returns what SyncCallback leaves in the reference. Like
       * the face calls, it records the params' client session in SdkConfig.previousStepName.
       */
      public String callAddInformationCard(AddInformationParam params, HashMap<String, String> stepLabels) {
            SdkConfig.stepLabels = stepLabels;
            MediaType JSON = ApiClient2.JSON_MEDIA_TYPE;
            SdkConfig.previousStepName = params.getClient_session();
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The add-information URL from params wins whenever it is non-empty; otherwise the
            // built-in card endpoint is used.
            String url = StringUtils.isEmpty(params.getAdd_information_url()) ? "https://api.idg.example/cic-service/v1/customer-card/add" : params.getAdd_information_url();
            JsonObject data = new JsonObject();
            data.addProperty("uuid_customer", params.getUuid_customer());
            data.addProperty("card_id", params.getCard_id());
            data.addProperty("card_category_id", params.getCard_category_id());
            data.addProperty("full_name", params.getFull_name());
            data.addProperty("dob", params.getDob());
            data.addProperty("gender", params.getGender());
            data.addProperty("recent_location", params.getRecent_location());
            data.addProperty("issue_date", params.getIssue_date());
            data.addProperty("issue_place", params.getIssue_place());
            data.addProperty("valid_date", params.getValid_date());
            data.addProperty("origin_location", params.getOrigin_location());
            data.addProperty("image_front_url", params.getImage_front_url());
            data.addProperty("image_back_url", params.getImage_back_url());
            data.addProperty("client_session", ApiClient2.getUserAgent());
            Request request = ApiClient2.buildRequest(url, RequestBody.create(ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(data)));
            ApiClient2.getHttpClient().newCall(request).enqueue(new SyncCallback(countDownLatch, atomicReference));
            try {
                  countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
            return atomicReference.get();
      }
}
