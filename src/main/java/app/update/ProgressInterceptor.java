/*
 * An OkHttp interceptor that lets each request proceed, then returns a copy of the response whose
 * body is a ProgressResponseBody reporting read progress to the listener.
 */
package app.update;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private DownloadListener listener;

    public ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(response.body(), listener));
        return builder.build();
    }
}
