/*
 * Callbacks a download reports through: a start, a failure message and integer progress.
 */
package app.update;

public interface DownloadListener {
    /**
     * 开始下载
     */
    void onStart();
    /**
     * 下载失败
     */
    void onError(String message);
    /**
     * 正在下载
     */
    void onProgress(int progress);
}
