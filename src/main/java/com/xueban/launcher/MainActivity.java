/*
 * Starts the app by giving the cache manager an HTTP fetcher, then serves static bridge methods:
 * setNativeHttpConfig stores the timeout that later fetches read, and downloadFile hands the call
 * to the file cache. The fetcher streams each URL on its own thread into a .part file and reports
 * progress. It renames the file into place before reporting success. Any IOException deletes the
 * partial file and reports failure.
 */
package com.xueban.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.cocomat.binding.Transfer;
import com.tencent.cocomat.binding.TransferData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.cache.CacheManager;
import app.cache.download.DownloadListener;
import app.cache.download.Fetcher;

/**
 * The app's start: hands the cache its HTTP fetcher and serves the bridge methods that
 * CCMBindingProxy routes here.
 */
public class MainActivity extends Activity {

    /**
     * Connect and read timeout in ms for the downloads, set from JS by setNativeHttpConfig; 0 keeps
     * HttpURLConnection's own default.
     */
    private static volatile int timeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetcher has to be set before a downloadFile call reaches the cache, so it is
        // installed at launch.
        CacheManager.getInstance(this).setFetcher(new HttpFetcher());
    }

    public static void setNativeHttpConfig(Transfer transfer) {
        // A missing or non-integer "timeout" returns the current value as the default, so the
        // setting stays as it was. The reply is always success with empty data.
        timeout = transfer.get("timeout", timeout);
        transfer.onSuccess(new TransferData());
    }

    public static void downloadFile(Transfer transfer) {
        // The Transfer is answered by the cache rather than here, and this relies on onCreate
        // having created the cache manager.
        CacheManager.getCache().execute(transfer);
    }

    /**
     * Downloads on its own thread into a temporary file that becomes cacheDir/fileName only once
     * complete, since the cache takes an existing file as done.
     */
    static class HttpFetcher implements Fetcher {

        @Override
        public void fetch(final String url, final String cacheDir, final String fileName, final DownloadListener downloadListener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The partial file sits beside its final name, so the rename stays in one
                    // folder.
                    File part = new File(cacheDir, fileName + ".part");
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        // The timeout is read once when the fetch starts, so a later
                        // setNativeHttpConfig affects only later downloads; volatile makes the
                        // setter's write visible to this thread.
                        connection.setConnectTimeout(timeout);
                        connection.setReadTimeout(timeout);
                        int status = connection.getResponseCode();
                        // A non-2xx status fails before any .part file exists; the finally block
                        // still disconnects.
                        if (status < 200 || status > 299) {
                            downloadListener.onFailure("http status " + status);
                            return;
                        }
                        // The length is -1 when the server does not send one, so onProgress may
                        // get -1 as the total.
                        long all = connection.getContentLengthLong();
                        long now = 0;
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(part);
                        try {
                            byte[] buf = new byte[8192];
                            int len;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                                now += len;
                                // Progress is reported once per read of up to 8192 bytes, so a
                                // small body gives a single report at its full length.
                                downloadListener.onProgress(now, all);
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                        File file = new File(cacheDir, fileName);
                        // renameTo reports failure by returning false, so it is turned into an
                        // IOException to reach the cleanup below.
                        if (!part.renameTo(file)) throw new IOException("cannot rename " + part);
                        downloadListener.onSuccess(file.getPath());
                    } catch (IOException e) {
                        // This does nothing when the failure came before the .part file was
                        // created.
                        part.delete();
                        downloadListener.onFailure(e.toString());
                    } finally {
                        if (connection != null) connection.disconnect();
                    }
                }
            }).start();
        }
    }

}
