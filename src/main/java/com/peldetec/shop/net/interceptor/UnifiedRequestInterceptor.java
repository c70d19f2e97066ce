/*
 * Signs POST requests before they are sent. Form bodies and JSON or untyped bodies get
 * appTimeStamp, appNonce and an MD5 appSign added, while other methods and content types pass
 * through unchanged. The signed string joins parameters as key=value pairs with &, ending with
 * signSercetKey set to a salt derived from the nonce. The timestamp comes from TimeManager's
 * server time, which TimeCalibrationInterceptor sets.
 */
package com.peldetec.shop.net.interceptor;

import com.peldetec.common.manager.TimeManager;
import com.peldetec.common.utils.OrgJsonUtils;
import com.peldetec.common.utils.SignatureUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UnifiedRequestInterceptor implements Interceptor {

    private static final String METHOD_POST = "POST";
    public static final MediaType JSON
            = MediaType.parse("application/json;charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();

        MediaType contentType = body != null ? body.contentType() : null;
        // Only POST requests with a body are signed. Other methods, and POST bodies of other
        // content types such as multipart, reach the unmodified proceed at the end.
        if (METHOD_POST.equals(request.method()) && body != null) {
            HashMap<String, Object> map = new HashMap<>();
            if (body instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                // The TreeMap sorts parameter names so the signature does not depend on field
                // order. A repeated name keeps only its last value in the signature, though every
                // occurrence stays in the rebuilt body.
                TreeMap<String, Object> treeMap = new TreeMap<>();
                for (int i = 0; formBody != null && i < formBody.size(); i++) {
                    // Copying with addEncoded keeps the already-encoded form, so values are not
                    // encoded twice, and the signature covers the encoded text.
                    builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    treeMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
                // Timestamp and nonce are fetched per request and go into both the signature and
                // the body.
                String appTimestamp = String.valueOf(TimeManager.getInstance().getServiceTime());
                String appnonce = SignatureUtils.getAppNonce();
                treeMap.put("appTimeStamp", appTimestamp);
                treeMap.put("appNonce", appnonce);

                // For fields b=2 and a=1 this builds
                // a=1&appNonce=N&appTimeStamp=T&b=2&signSercetKey=S, and its MD5 becomes appSign.
                StringBuilder stringBuilder = new StringBuilder();
                for (String key : treeMap.keySet()) {
                    stringBuilder.append(key).append("=").append(treeMap.get(key)).append("&");
                }
                stringBuilder.append("signSercetKey").append("=").append(SignatureUtils.getSignSaltKey(appnonce));
                String appsign = SignatureUtils.getMd5(stringBuilder.toString());

                // The signing fields go after the original ones; their order in the body does not
                // affect the sorted signature.
                FormBody formBodyResult = builder.addEncoded("appTimeStamp", String.valueOf(appTimestamp))
                        .addEncoded("appNonce", appnonce)
                        .addEncoded("appSign", appsign)
                        .build();
                Request postRequest = request.newBuilder()
                        .post(formBodyResult)
                        .build();
                return chain.proceed(postRequest);

            } else if (contentType != null && "application".equals(contentType.type()) && "json".equals(contentType.subtype())) {
                // A JSON body is matched on type and subtype only, so a charset parameter does not
                // prevent signing.
                Request postRequest = generateSignature(request, body, map);
                return chain.proceed(postRequest);
            } else if (contentType == null) {
                //无内容类型的post请求也需要签名
                Request postRequest = generateSignature(request, body, map);
                return chain.proceed(postRequest);
            }
        }

        return chain.proceed(chain.request());
    }

    /**
     * Reads the whole body as UTF-8, parses it as a JSON object, adds timestamp and nonce, signs
     * the entries and returns the request with a new JSON body that also carries appSign. When
     * parsing fails, the caller's empty map is used instead, so the new body holds only the three
     * signing fields.
     */
    private Request generateSignature(Request request, RequestBody body, Map<String, Object> map) {
        Buffer buffer = new Buffer();
        try {
            // A failed write leaves the buffer empty or partial; the JSON parse below then fails
            // and is only logged.
            body.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String requestJson = buffer.readUtf8();
        try {
            map = OrgJsonUtils.jsonToMap(new JSONObject(requestJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String appTimestamp = String.valueOf(TimeManager.getInstance().getServiceTime());
        String appnonce = SignatureUtils.getAppNonce();

        // Guards against a null map before the signing keys are put.
        if (map == null) {
            map = new HashMap<>();
        }

        map.put("appTimeStamp", appTimestamp);
        map.put("appNonce", appnonce);

        JSONObject jsonObject = new JSONObject(map);

        // Going through a JSONObject gives the entries that are signed; the loop below follows the
        // key order of the returned map.
        Map<String, Object> treeMap = OrgJsonUtils.jsonToTreeMap(jsonObject);

        StringBuilder stringBuilder = new StringBuilder();
        for (String key : treeMap.keySet()) {
            // requireNonNull throws NullPointerException if a key maps to null, and that exception
            // leaves intercept, so the call fails.
            stringBuilder.append(key).append("=").append(Objects.requireNonNull(treeMap.get(key)).toString()).append("&");
        }
        stringBuilder.append("signSercetKey").append("=").append(SignatureUtils.getSignSaltKey(appnonce));
        // unescapeJava turns escape sequences such as \n in the joined string back into the
        // characters they stand for before hashing.
        String appsign = SignatureUtils.getMd5(StringEscapeUtils.unescapeJava(stringBuilder.toString()));
        // appSign is added only after hashing, so it is not part of its own signature string.
        map.put("appSign", appsign);
        String requestJsonString;

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            entry.getKey();
            entry.getValue();
        }

        // The new body holds the parsed fields plus appTimeStamp, appNonce and appSign, and
        // replaces the original body as the POST payload.
        JSONObject paramsJson = new JSONObject(map);
        requestJsonString = paramsJson.toString();
        RequestBody requestJsonResult = RequestBody.create(JSON, requestJsonString);
        return request.newBuilder()
                .post(requestJsonResult)
                .build();
    }
}
