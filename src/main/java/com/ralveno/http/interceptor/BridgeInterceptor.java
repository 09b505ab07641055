/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain. Common
 * parameters from getCommonParams are appended to the query string of GET requests, or to the body
 * of url-encoded and multipart form requests. Every header from getCommonHeaders is then set,
 * replacing any header of the same name. Other bodies, and bodies without a content type, pass
 * through unchanged apart from the headers. Both maps are rebuilt on each call, so the token read
 * from preferences is current for every request.
 */
package com.ralveno.http.interceptor;

import com.ralveno.App;
import com.ralveno.utils.PrefUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BridgeInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        Request userRequest = chain.request();
        Request.Builder builder = userRequest.newBuilder();
        RequestBody requestBody = userRequest.body();
        if ("GET".equalsIgnoreCase(userRequest.method())) {
            HttpUrl.Builder urlBuilder = userRequest.url().newBuilder();
            for (String key : getCommonParams().keySet()) {
                urlBuilder.addEncodedQueryParameter(key, getCommonParams().get(key));
            }
            builder.url(urlBuilder.build());
        } else {
            if (requestBody == null || requestBody.contentType() == null) {
            } else if (MediaType.parse("application/x-www-form-urlencoded")
                    .equals(requestBody.contentType())) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) requestBody;

                // Existing fields are copied first, still encoded, so the common keys follow them,
                // and a key already present is sent twice.
                for (int i = 0; i < formBody.size(); i++) {
                    formBodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
                for (String key : getCommonParams().keySet()) {
                    formBodyBuilder.addEncoded(key, getCommonParams().get(key));
                }
                // The rebuilt body is sent with the request's original method.
                builder.method(userRequest.method(), formBodyBuilder.build());
            } else if (requestBody.contentType() != null
                    && requestBody.contentType().toString().contains("multipart/form-data")) {
                MultipartBody multipartBody = (MultipartBody) requestBody;
                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                multipartBodyBuilder.setType(MultipartBody.FORM);
                // Parts are copied in order into a new FORM builder, which generates its own
                // boundary.
                for (int i = 0; i < multipartBody.size(); i++) {
                    multipartBodyBuilder.addPart(multipartBody.part(i));
                }
                for (String key : getCommonParams().keySet()) {
                    multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(key, getCommonParams().get(key)));
                }
                builder.method(userRequest.method(), multipartBodyBuilder.build());
            }
        }
        for (String key : getCommonHeaders().keySet()) {
            builder.header(key, getCommonHeaders().get(key));
        }
        Request request = builder.build();
        return chain.proceed(request);
    }

    /**
     * Returns a new empty map on each call, so the parameter loops add nothing unless a subclass
     * overrides this.
     */
    public Map<String, String> getCommonParams() {
        return new HashMap<>();
    }

    public Map<String, String> getCommonHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("X-App-ID", "610");
        map.put("X-App-Version", "1.27.3.4");
        map.put("X-App-Type", "1");
        // The token is read from preferences for each request, and an absent one is sent as an
        // empty value.
        map.put("token", PrefUtils.getString(App.getInstance(), "token", ""));
        return map;
    }
}
