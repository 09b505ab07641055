/*
 * Wraps another request body, passing its type and length through, and counts bytes as the wrapped
 * body writes them so the callback can show upload progress.
 */
package com.ralveno.http.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装 RequestBody，写出时回报上传进度
 */
public class FileRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final RetrofitCallback<?> callback;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<?> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // A new counter is made for each writeTo call, so a repeated write restarts progress from
        // zero. Example: 20000 bytes written as 8192, 8192 and 3616 report 8192, 16384 and 20000
        // against a total of 20000.
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                callback.onLoading(total, written);
            }
        });
        requestBody.writeTo(bufferedSink);
        // Pushes the last buffered bytes on to the real sink.
        bufferedSink.flush();
    }
}
