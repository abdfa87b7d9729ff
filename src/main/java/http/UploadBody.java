/*
 * Wraps another request body so that writing it reports progress. Type and length come straight
 * from the inner body, while writeTo routes the inner bytes through a counting sink, then flushes
 * and signals completion.
 */
package http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装 RequestBody，写出时回调已上传的字节数。
 */
public class UploadBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long progress);

        void onUploadFinish();
    }

    private final RequestBody body;
    private final ProgressListener listener;

    public UploadBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is made on each writeTo call, so the running total starts at 0 every
        // time the body is written.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is cumulative: chunks of 8192 and then 2048 bytes report 8192 and then
                // 10240, which a caller can compare with contentLength.
                written += byteCount;
                if (listener != null) listener.onProgress(written);
            }
        });
        body.writeTo(counting);
        // Flushing first pushes out bytes still held in the buffer, so onUploadFinish comes only
        // after every byte has reached the sink.
        counting.flush();
        if (listener != null) listener.onUploadFinish();
    }
}
