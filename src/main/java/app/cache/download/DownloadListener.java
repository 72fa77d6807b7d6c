/*
 * Receives progress, the saved file path or an error from a download.
 */
package app.cache.download;

public interface DownloadListener {

    void onProgress(long now, long all);

    void onSuccess(String localFilePath);

    void onFailure(String errorMessage);

}
