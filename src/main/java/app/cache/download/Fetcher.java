/*
 * Downloads a URL into cacheDir/fileName and reports to the given listener.
 */
package app.cache.download;

public interface Fetcher {

    void fetch(String url, String cacheDir, String fileName, DownloadListener downloadListener);

}
