/*
 * Fetches a file over HTTP with Retrofit and RxJava, writes it to a local path and reports to a
 * DownloadListener. The constructor builds an OkHttp client whose ProgressInterceptor wraps each
 * response body, so reading the body reports progress to the same listener. download2 calls
 * onStart, requests the URL through HomeApi on the io scheduler and turns the body into a stream.
 * It then writes the stream to disk on the computation scheduler and hands it to the caller's
 * subscriber on the Android main thread. Write failures go to the listener's onError, not to the
 * Rx stream.
 */
package app.update;

import com.velvifen.commonlibrary.api.HomeApi;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class FileDownloader {
    private Retrofit retrofit;
    private DownloadListener listener;

    /**
     * url becomes Retrofit's base URL; the same listener is shared by the interceptor and by the
     * error reports in writeToFile.
     */
    public FileDownloader(String url, DownloadListener listener) {
        this.listener = listener;
        final ProgressInterceptor interceptor = new ProgressInterceptor(listener);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(15, TimeUnit.SECONDS);

        final OkHttpClient okHttpClient = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    /**
     * Replaces any existing file at path and copies the stream in 1024-byte chunks until read
     * returns -1. The closes inside the try are repeated in finally, where closeQuietly absorbs
     * the second close and also covers the error paths.
     */
    private void writeToFile(InputStream inputStream, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            listener.onError("FileNotFoundException");
        } catch (IOException e) {
            listener.onError("IOException");
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Null-tolerant close that swallows IOException, so cleanup in a finally block cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * url goes to HomeApi.download and path is where the body is written; onStart fires
     * synchronously on the calling thread, before the request is made.
     */
    public void download2(final String url, final String path, Subscriber<InputStream> subscriber) {
        listener.onStart();
        retrofit.create(HomeApi.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody o) {
                        return o.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        writeToFile(inputStream, path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
