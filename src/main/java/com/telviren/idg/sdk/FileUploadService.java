/*
 * Uploads the image at a given path to the file service as a multipart form and returns an
 * observable of the call's result. The extractHash method pulls the hash out of such a JSON
 * result. request builds the form, chooses the endpoint, adds headers from shared SdkConfig state,
 * and then runs the call through fetch on the IO scheduler, mapping the result with
 * ApiCallbackAdapter. extractHash is static and does not depend on request.
 */
package com.telviren.idg.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Service up tep tin
 */
public class FileUploadService extends AbstractRepository {

    /**
     * Upload
     *
     * @param imagePath duong dan toi anh
     * @return anh co hash
     */
    @NonNull
    @Override
    public Observable<OptionalValue<String>> request(@Nullable String imagePath) {
        File file = new File(imagePath);

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Bỏ phần mở rộng của đường dẫn, sau đó gắn ".jpg"
        String fileName;
        if (imagePath == null) {
            fileName = null;
        } else {
            // Only the last dot counts, and the whole path is used, so /a/b.c/img.png becomes
            // /a/b.c/img and is sent as /a/b.c/img.jpg; a path with no dot keeps its full text
            // before .jpg is added.
            int dotIndex = imagePath.lastIndexOf('.');
            fileName = dotIndex != -1 ? imagePath.substring(0, dotIndex) : imagePath;
        }
        MultipartBody multipartBody = multipartBodyBuilder
                .addFormDataPart(
                        "file",
                        fileName + ".jpg",
                        RequestBody.create(
                                MediaType.parse("image/jpg"),
                                file))
                .addFormDataPart(
                        "title",
                        "ocr front")
                .addFormDataPart(
                        "description",
                        "ocr front old type")
                .build();

        // A non-empty EndpointConfig.uploadUrl overrides the default, which is ApiClient2.BASE_URL
        // followed by the addFile path.
        final String ocrUrl = StringUtils.isEmpty(EndpointConfig.uploadUrl) ? ApiClient2.BASE_URL + "/file-service/v1/addFile" : EndpointConfig.uploadUrl;
        final MediaType MEDIA_TYPE_JSON = ApiClient2.JSON_MEDIA_TYPE;
        Request.Builder requestBuilder = new Request.Builder()
                .url(ocrUrl)
                .post(multipartBody);

        // Each of these headers is set only when its SdkConfig value is non-empty, so an unset
        // value sends no header at all.
        if (!TextUtils.isEmpty(SdkConfig.accessToken)) {
            requestBuilder.header("mac-address", SdkConfig.accessToken);
        }
        if (!TextUtils.isEmpty(SdkConfig.backendUrl)) {
            requestBuilder.header("Authorization", SdkConfig.backendUrl);
        }
        // The Token-id and Token-key pair is skipped entirely while SdkConfig.isLoading is true.
        if (!SdkConfig.isLoading) {
            if (!TextUtils.isEmpty(SdkConfig.clientId)) {
                requestBuilder.header("Token-id", SdkConfig.clientId);
            }

            if (!TextUtils.isEmpty(SdkConfig.deviceId)) {
                requestBuilder.header("Token-key", SdkConfig.deviceId);
            }
        }

        // stepLabels entries are applied last. Calling removeHeader before addHeader makes each
        // entry replace any header of the same name set above instead of adding a second value.
        // Entries with an empty name or value are skipped.
        for (Map.Entry<String, String> entry : SdkConfig.stepLabels.entrySet()) {
            String headerName = entry.getKey();
            String headerValue = entry.getValue();

            if (!TextUtils.isEmpty(headerName) && !TextUtils.isEmpty(headerValue)) {
                requestBuilder.removeHeader(headerName).addHeader(headerName, headerValue);
            }
        }

        Request request = requestBuilder.build();
        // The call is subscribed on the IO scheduler, and its result passes through MapOperator
        // with an ApiCallbackAdapter built with 19 before it is wrapped back into an Observable.
        AsyncSource source = fetch(this.client, request).subscribeOn(IoScheduler.get());
        ApiCallbackAdapter mapper = new ApiCallbackAdapter(19);
        AsyncSource.Operator mapped = AssemblyHooks.onAssembly(new MapOperator(source, mapper));
        return Observable.create(new OperatorOnSubscribe(mapped));
    }

    @NonNull
    public static OptionalValue extractHash(@NonNull OptionalValue value) {
        // An absent value comes back as it is. If the text is not JSON with a string at
        // object.hash, the JSONException is swallowed and the original value is returned
        // unchanged; for example {"object":{"hash":"h1"}} yields h1.
        if (value.isPresent()) {
            try {
                value = OptionalValue.of(new JSONObject((String) value.get()).getJSONObject("object").getString("hash"));
            } catch (JSONException ignored) {
            }
        }
        return value;
    }
}
