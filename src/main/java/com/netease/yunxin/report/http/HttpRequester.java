/*
 * Sends a POST over HttpURLConnection and returns the status code, the Last-Modified time and the
 * response body as text. post has openConnection set timeouts, TLS, headers and write the optional
 * body, gzip-compressed when the headers carry Content-Encoding gzip. It then reads the response
 * through readStream and disconnects afterwards whether or not an error occurred. Errors are
 * printed rather than thrown, so callers receive null instead.
 */
package com.netease.yunxin.report.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public final class HttpRequester {

    private static String headerIfModifiedSince = "If-Modified-Since";

    private static String headerIfNoneMatch = "If-None-Match";

    private static String headerETag = "ETag";

    /**
     * A value of exactly "gzip" under this exact key makes openConnection compress the request
     * body.
     */
    private static String headerContentEncoding = "Content-Encoding";

    /**
     * Returns null whenever any step throws; with HttpURLConnection that includes reading the body
     * of a 4xx or 5xx response, so callers then see null rather than the status code.
     */
    public static HttpResult post(String url, Map<String, String> headers,
                                  byte[] data) {
        HttpResult httpResult = null;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = openConnection(new URL(url),
                    "POST", headers, data);
            int statusCode = urlConnection.getResponseCode();
            long lastModified = urlConnection.getLastModified();
            String body = readStream(urlConnection.getInputStream());
            httpResult = new HttpResult();
            httpResult.statusCode = statusCode;
            httpResult.body = body;
            httpResult.lastModified = lastModified;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and the failure path, releasing the connection in either
            // case.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return httpResult;
    }

    /**
     * Gives "" for a null stream; otherwise it reads to end of stream in 1024-byte chunks and
     * decodes with the platform default charset.
     */
    private static String readStream(InputStream inputStream)
            throws IOException {
        if (inputStream == null) {
            return "";
        }
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(inputStream);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bufferedInputStream.read(buffer)) >= 0) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toString();
        } finally {
            // Closing the buffered wrapper also closes the connection's input stream it wraps.
            StreamUtils.closeQuietly(bufferedInputStream);
        }
    }

    private static HttpURLConnection openConnection(
            URL url,
            String httpMethod,
            Map<String, String> httpHeads,
            byte[] data)
            throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Copies the global static redirect setting onto this instance.
        urlConnection.setInstanceFollowRedirects(HttpURLConnection
                .getFollowRedirects());
        urlConnection.setRequestMethod(httpMethod);
        // Connect and read each time out after 10000 ms, i.e. 10 seconds.
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(10000);
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) urlConnection;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null arguments select the default key managers, trust managers and random
                // source, so server certificates are checked against the default trust store.
                sslContext.init(null, null, null);
                httpsUrlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                httpsUrlConnection.setHostnameVerifier(
                        (hostname, session) -> verifyHostname(hostname, session));
            } catch (Exception e) {
                // If TLS setup fails, the connection keeps its default socket factory and
                // verifier.
                e.printStackTrace();
            }
        }
        // Headers must be set before the output stream is opened, because request properties
        // cannot change once the connection is connected.
        if (httpHeads != null) {
            for (Map.Entry<String, String> entry : httpHeads.entrySet()) {
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // A null or zero-length body skips output entirely, so no request body is sent.
        boolean isDataEmpty = (data == null || data.length == 0);
        if (!isDataEmpty) {
            urlConnection.setDoOutput(true);
            OutputStream os = urlConnection.getOutputStream();
            if (httpHeads != null && "gzip".equals(httpHeads.get(headerContentEncoding))) {
                os = new GZIPOutputStream(new BufferedOutputStream(os));
            }
            os.write(data);
            os.flush();
            // The gzip trailer is written only when the GZIPOutputStream is finished or closed, so
            // the close here completes the compressed body.
            StreamUtils.closeQuietly(os);
        }
        return urlConnection;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public static final class HttpResult {
        public int statusCode;

        public long lastModified;

        public String body;

        /**
         * Omits lastModified; e.g. status 200 with body "ok" gives "code:200, res:ok".
         */
        @Override
        public final String toString() {
            return new StringBuilder().append("code:")
                    .append(statusCode).append(", res:").append(body).toString();
        }
    }
}
