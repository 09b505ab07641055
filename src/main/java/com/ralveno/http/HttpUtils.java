/*
 * Helpers for building multipart parts and finding a MIME type. combine turns Param entries into a
 * map from part name to RequestBody. getMimeType asks the ContentResolver for content URIs and
 * uses MimeTypeMap on the URL's extension for any other scheme, so it can return null.
 */
package com.ralveno.http;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ralveno.http.entity.Param;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    private HttpUtils() {
    }

    public static Map<String, RequestBody> combine(Param... args) {
        Map<String, RequestBody> params = new HashMap<>();
        // Null varargs give an empty map, and a later Param with the same map key replaces an
        // earlier one.
        if (args != null) {
            for (Param param : args) {
                // A non-null value wins and becomes a text part with no content type; otherwise
                // the entry becomes a file part, built from filePath when it is set and from bytes
                // when it is not.
                if(param.value!=null){
                    RequestBody requestBody = RequestBody.create(null, param.value);
                    params.put(param.key, requestBody);
                }else {
                    // Example: key "avatar" and fileName "a.png" give the map key avatar";
                    // filename="a.png, which completes the quoted name in the part's
                    // Content-Disposition header.
                    RequestBody body = null;
                    if (param.filePath != null) {
                        body = RequestBody.create(MediaType.parse(param.mediaType), new File(param.filePath));
                    } else {
                        body = RequestBody.create(MediaType.parse(param.mediaType), param.bytes);
                    }
                    //在 key 中拼入 filename，使该部分作为文件上传
                    params.put(param.key + "\"; filename=\"" + param.fileName, body);
                }
            }
        }
        return params;
    }

    public static String getMimeType(Context context,Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

}
