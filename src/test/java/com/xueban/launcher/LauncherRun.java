/*
 * Runs one scripted session from start to end and prints it instead of asserting. Each call waits
 * for its callback's first answer, so the four calls run strictly in turn. The server stops even
 * when a wait fails.
 */
package com.xueban.launcher;

import com.tencent.cocomat.binding.CCMBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's start in its host, Robolectric: launches MainActivity, serves README.md and a zip of it
 * from 127.0.0.1, calls the bridge as the JS game does and prints each script that reaches the
 * engine. Started by: mvn -q test -Dtest=LauncherRun
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void run() throws Exception {
        Bridge bridge = new Bridge();
        Bridge.launch();
        // The path is relative, so the run has to start in the folder that holds README.md.
        byte[] readme = Files.readAllBytes(Paths.get("README.md"));
        String file = bridge.serve("/README.md", readme, 0, new AtomicInteger());
        // Serves an archive with one entry, README.md, holding the file's text.
        String zip = bridge.serve("/game.zip", Bridge.zip("README.md", new String(readme)), 0, new AtomicInteger());
        try {
            // The 5000 ms timeout applies to the downloads that follow.
            call("setNativeHttpConfig", "{\"timeout\":5000}", "onConfig");
            call("@downloadFile", "{\"url\":\"" + file + "\"}", "onFile");
            call("@downloadZipFile", "{\"url\":\"" + zip + "\"}", "onZip");
            // The same URL again, under the name without "@", now comes from the cache.
            call("downloadFile", "{\"url\":\"" + file + "\"}", "onCached");
        } finally {
            bridge.server.stop(0);
        }
    }

    private static void call(String method, String params, String callback) throws InterruptedException {
        System.out.println("JS:     CCMBinding.execute(\"" + method + "\", '" + params + "', \"" + callback + "\") returns "
                + CCMBinding.execute(method, params, callback));
        // Throws after ten seconds without an answer, which ends the run.
        Bridge.await(callback, 1);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // contains also matches the progress scripts, since "window.onFile_p" includes
            // "window.onFile".
            if (item.msg.contains("window." + callback)) System.out.println("engine: " + item.msg);
        }
    }

}
