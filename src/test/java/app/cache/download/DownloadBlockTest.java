/*
 * Checks that concurrent requests for one URL share a single download. The fetcher installed in
 * setFetcher only records each listener, so the test chooses when the download progresses,
 * succeeds or fails. It counts started fetches by the size of that list.
 */
package app.cache.download;

import static org.junit.Assert.assertEquals;

import com.tencent.cocomat.binding.CCMBinding;
import com.xueban.launcher.Bridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.cache.CacheManager;

/**
 * The chain of blocks waiting on one URL, with a fetcher that lets the test report the download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadBlockTest {

    /**
     * Gets one listener per fetch that the cache actually starts.
     */
    private final List<DownloadListener> fetches = new ArrayList<>();

    @Before
    public void setFetcher() {
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).setFetcher(
                (url, cacheDir, fileName, listener) -> fetches.add(listener));
    }

    private static void download(String callback) {
        // Every call uses the same URL, so later calls join the download already running.
        CCMBinding.execute("@downloadFile", "{\"url\":\"http://h/a.txt\"}", callback);
    }

    @Test
    public void waitersAreAnsweredInArrivalOrderOnceEach() throws Exception {
        download("a");
        download("b");
        download("c");
        // Three requests, one fetch: b and c wait on a's download.
        assertEquals(1, fetches.size());

        fetches.get(0).onProgress(1, 3);
        fetches.get(0).onSuccess("/x/a.txt");
        StringBuilder order = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // Each logged script reads "window && window.X && window.X(...)", so element 1 of the
            // split is "window.X".
            order.append(item.msg.split(" && ")[1]).append(' ');
        }
        // Progress goes to every waiter, in arrival order, before any of them gets success.
        assertEquals("window.a_p window.b_p window.c_p window.a window.b window.c ", order.toString());
        // onProgress(1, 3) reaches even the last waiter as 0.33, so the percentage is kept to two
        // decimals.
        assertEquals(0.33, Bridge.scripts("c_p").get(0).getJSONObject("data").getDouble("percentage"), 1e-6);
        assertEquals("/x/a.txt", Bridge.scripts("c").get(0).getJSONObject("data").getString("localPath"));
    }

    @Test
    public void afterAFailureTheNextRequestFetchesAgain() throws Exception {
        download("a");
        // The failure answers code 1 and drops the URL's waiting chain, so request b starts a
        // second fetch.
        fetches.get(0).onFailure("refused");
        assertEquals(1, Bridge.scripts("a").get(0).getInt("code"));
        download("b");
        assertEquals(2, fetches.size());
    }

}
