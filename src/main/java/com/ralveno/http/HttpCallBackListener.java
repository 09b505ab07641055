/*
 * Callback pair receiving either a JSON string or an exception.
 */
package com.ralveno.http;

public interface HttpCallBackListener {
    void onFinish(String json);
    void onError(Exception e);
}
