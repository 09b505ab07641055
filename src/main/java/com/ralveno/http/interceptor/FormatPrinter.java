/*
 * Contract for printing HTTP traffic, split by body kind. File requests and responses get the
 * segment list without a body string, while JSON ones also receive the parameter or body text and,
 * for responses, the content type.
 */
package com.ralveno.http.interceptor;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

public interface FormatPrinter {

    void printFileRequest(Request request);

    void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers, List<String> segmentList,
                           String message, String responseUrl);

    void printJsonRequest(Request request, String param);

    void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType,
                           String bodyString, List<String> segmentList, String message, String responseUrl);
}
