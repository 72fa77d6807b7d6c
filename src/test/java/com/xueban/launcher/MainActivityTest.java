/*
 * Drives the bridge end to end against a loopback server. start launches MainActivity before each
 * test, so the fetcher and caches are in place, and stop shuts the server afterwards. Answers are
 * read from the logged scripts, with await for those sent from download threads. Cached files live
 * in CCMCache under the activity's external files folder and are named by the MD5 of the URL plus
 * its extension.
 */
package com.xueban.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.cocomat.binding.CCMBinding;
import com.tencent.cocomat.binding.CCMHelper;
import com.tencent.cocomat.binding.TransferData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.CacheManager;
import app.cache.download.FileUtils;

/**
 * The jobs, driven as the JS game drives them: MainActivity launched, then CCMBinding.execute.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Bridge bridge;
    private File cacheDir;

    @Before
    public void start() throws Exception {
        bridge = new Bridge();
        // Launching runs onCreate for each test, which installs the fetcher again.
        cacheDir = new File(Bridge.launch().getExternalFilesDir(null), "CCMCache");
    }

    @After
    public void stop() {
        bridge.server.stop(0);
    }

    private static String params(String url) {
        return "{\"url\":\"" + url + "\"}";
    }

    @Test
    public void startSetsUpTheCaches() {
        assertNotNull(CacheManager.getCache());
        assertNotNull(CacheManager.getZipCache());
        assertTrue(cacheDir.isDirectory());
    }

    @Test
    public void downloadFileFetchesOnceIntoTheCache() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        String url = bridge.serve("/d/a.txt", "hello".getBytes(), 0, requests);

        // execute returns 0 once the call is accepted; the actual answer arrives later through the
        // callback.
        assertEquals(0, CCMBinding.execute("@downloadFile", params(url), "cb"));
        JSONObject answer = Bridge.await("cb", 1).get(0);
        assertEquals(0, answer.getInt("code"));
        File file = new File(cacheDir, FileUtils.md5(url) + ".txt");
        assertEquals(file.getPath(), answer.getJSONObject("data").getString("localPath"));
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
        // The five-byte body arrives in one read, so the only progress script says 1.0.
        assertEquals(1.0, Bridge.scripts("cb_p").get(0).getJSONObject("data").getDouble("percentage"), 0);

        // A cached URL is answered at once, with no request.
        CCMBinding.execute("@downloadFile", params(url), "again");
        // Read without await: a cached answer is written before execute returns.
        assertEquals(file.getPath(), Bridge.scripts("again").get(0).getJSONObject("data").getString("localPath"));
        // Still one request: the second call never reached the server.
        assertEquals(1, requests.get());
    }

    @Test
    public void badUrlsAnswerCodeOne() throws Exception {
        CCMBinding.execute("@downloadFile", params(""), "empty");
        JSONObject empty = Bridge.await("empty", 1).get(0);
        assertEquals(1, empty.getInt("code"));
        assertEquals("url is invalid", empty.getString("msg"));

        String url = bridge.serve("/missing.txt", null, 0, new AtomicInteger());
        // A 404 fails before the .part file is created, so code 1 comes back and no file is left.
        CCMBinding.execute("@downloadFile", params(url), "missing");
        assertEquals(1, Bridge.await("missing", 1).get(0).getInt("code"));
        assertFalse(new File(cacheDir, FileUtils.md5(url) + ".txt").exists());
    }

    @Test
    public void downloadZipFileUnzipsBesideTheArchive() throws Exception {
        // The archive holds a.txt, a folder entry "dir/" with dir/b.txt, and lib/c.txt with no
        // entry for lib itself.
        byte[] zip = Bridge.zip("a.txt", "alpha", "dir/", "dir/b.txt", "beta", "lib/c.txt", "gamma");
        String url = bridge.serve("/pack.zip", zip, 0, new AtomicInteger());

        CCMBinding.execute("@downloadZipFile", params(url), "zip");
        // Three paths come back; after sorting, the first two are a.txt and the folder dir.
        JSONArray files = Bridge.await("zip", 1).get(0).getJSONObject("data").getJSONArray("files");
        // The archive is extracted into a folder named by the URL's MD5 without an extension.
        File folder = new File(cacheDir, FileUtils.md5(url));
        String[] paths = {files.getString(0), files.getString(1), files.getString(2)};
        Arrays.sort(paths);
        assertEquals(3, files.length());
        assertEquals(new File(folder, "a.txt").getPath(), paths[0]);
        assertEquals(new File(folder, "dir").getPath(), paths[1]);
        assertEquals("beta", new String(Files.readAllBytes(new File(folder, "dir/b.txt").toPath())));
        // lib/c.txt is present although the archive has no lib/ entry, so parent folders are made
        // as needed.
        assertEquals("gamma", new String(Files.readAllBytes(new File(folder, "lib/c.txt").toPath())));

        // The first 40 bytes of the archive download without error but fail to unzip, which gives
        // this message.
        String cut = bridge.serve("/cut.zip", Arrays.copyOf(zip, 40), 0, new AtomicInteger());
        CCMBinding.execute("@downloadZipFile", params(cut), "cut");
        assertEquals("unzip file failed", Bridge.await("cut", 1).get(0).getString("msg"));
    }

    @Test
    public void nativeHttpConfigTimesOutLaterDownloads() throws Exception {
        // The server waits 3000 ms before answering, far past the 200 ms read timeout set below.
        String url = bridge.serve("/late.txt", "late".getBytes(), 3000, new AtomicInteger());
        try {
            CCMBinding.execute("setNativeHttpConfig", "{\"timeout\":200}", "config");
            assertEquals(0, Bridge.await("config", 1).get(0).getInt("code"));
            CCMBinding.execute("@downloadFile", params(url), "late");
            assertEquals(1, Bridge.await("late", 1).get(0).getInt("code"));
            // The timeout failure deletes the .part file, and no final file is ever made.
            assertFalse(new File(cacheDir, FileUtils.md5(url) + ".txt").exists());
        } finally {
            // The timeout is static and would outlive this test, so it is reset to 0. A null
            // callback sends no answer.
            CCMBinding.execute("setNativeHttpConfig", "{\"timeout\":0}", null);
        }
    }

    @Test
    public void downloadFileWithoutAtGoesToTheFileCache() throws Exception {
        String url = bridge.serve("/plain.txt", "plain".getBytes(), 0, new AtomicInteger());
        // The name without "@" is accepted too and files into the same cache folder.
        assertEquals(0, CCMBinding.execute("downloadFile", params(url), "plain"));
        assertEquals(new File(cacheDir, FileUtils.md5(url) + ".txt").getPath(),
                Bridge.await("plain", 1).get(0).getJSONObject("data").getString("localPath"));
    }

    @Test
    public void nativeCallsJs() throws Exception {
        // callJs sends a script to window.onScore with the given data.
        CCMHelper.callJs("onScore", new TransferData("score", 3));
        assertEquals(3, Bridge.scripts("onScore").get(0).getJSONObject("data").getInt("score"));
    }

    @Test
    public void nativeAsksJsAndTheReplyRunsOnce() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        CCMHelper.callJsWithCallback("getUser", new TransferData("id", 7), data -> {
            calls.incrementAndGet();
            reply.set(data);
        });
        // The question goes to window.ccmbinding_router_getUser and carries a generated reply name
        // under "@nativeCallbackName" along with the data.
        JSONObject asked = Bridge.scripts("ccmbinding_router_getUser").get(0);
        String name = asked.getString("@nativeCallbackName");
        assertTrue(name.startsWith("@jsCallback-"));
        assertEquals(7, asked.getJSONObject("data").getInt("id"));

        // JS replies by calling execute with that name. Only the first reply runs the callback; a
        // second reply or an unknown name still returns 0 and is dropped.
        assertEquals(0, CCMBinding.execute(name, "{\"name\":\"ann\"}", null));
        assertEquals(0, CCMBinding.execute(name, "{\"name\":\"bob\"}", null));
        assertEquals(0, CCMBinding.execute("@jsCallback-unknown", "{}", null));
        assertEquals(1, calls.get());
        assertEquals("ann", reply.get().getString("name"));
    }

    @Test
    public void badCallsReturnErrorCodes() {
        // Errors come back as execute's return value, and no script reaches the callback.
        assertEquals(CCMBinding.ERROR_CODE_METHOD_NOT_DEFINED, CCMBinding.execute("noSuchMethod", "{}", "cb"));
        assertEquals(CCMBinding.ERROR_CODE_PARAMS_ERROR, CCMBinding.execute("downloadFile", "{url", "cb"));
        assertTrue(Bridge.scripts("cb").isEmpty());
    }

}
