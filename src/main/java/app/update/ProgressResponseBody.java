/*
 * Wraps a response body so that reading it reports percent progress to a DownloadListener. Length
 * and type are delegated to the wrapped body, and reads go through a forwarding source created on
 * the first source() call.
 */
package app.update;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody body;
    private DownloadListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which must not be added to the running total.
                totalRead += bytesRead != -1 ? bytesRead : 0;
                long length = body.contentLength();
                // With a known length, each read reports totalRead*100/length truncated, so 512 of
                // 2048 bytes gives 25; with an unknown length, only the end of the stream reports
                // 100.
                if(listener != null && bytesRead != -1 && length > 0) {
                    listener.onProgress((int) (totalRead * 100 / length));
                } else if(listener != null && bytesRead == -1 && length <= 0) {
                    listener.onProgress(100);
                }
                return bytesRead;
            }
        };
    }
    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Cached, so every caller reads the same buffered stream and the running total is never
        // restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }
}
