/* Stand-in for a helper of the NetEase Yunxin report SDK (com.netease.yunxin.report, not served by any registry): only the member the repo's HttpRequester calls. */
package com.netease.yunxin.report.http;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // Nothing to do about a stream that won't close.
            }
        }
    }
}
