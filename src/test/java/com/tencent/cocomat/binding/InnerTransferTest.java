/*
 * Checks the typed lookups with defaults and the scripts that the answers send, read back from the
 * Android log through Bridge.scripts.
 */
package com.tencent.cocomat.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xueban.launcher.Bridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InnerTransferTest {

    @Test
    public void getFallsBackToTheDefault() throws Exception {
        InnerTransfer transfer = new InnerTransfer(new JSONObject("{\"n\":1,\"d\":1.5,\"s\":\"x\"}"), "cb");
        assertEquals(Integer.valueOf(1), transfer.get("n", 0));
        assertEquals(Integer.valueOf(7), transfer.get("missing", 7));
        // "d" holds 1.5, not an Integer, so the default comes back; the value is not converted.
        assertEquals(Integer.valueOf(0), transfer.get("d", 0));
        Object other = new Object();
        // The stored String is not an instance of the default's class (Object here), so the
        // default object itself is returned.
        assertSame(other, transfer.get("s", other));
        // With a null default there is no type to match, so null comes back even though "s"
        // exists.
        assertNull(transfer.get("s", null));
        // A null JSON object makes every lookup return its default.
        assertEquals("y", new InnerTransfer(null, "cb").get("s", "y"));
    }

    @Test
    public void failureSendsCodeAndErrorCodeOne() throws Exception {
        new InnerTransfer(null, "cb").onFailure("boom");
        JSONObject answer = Bridge.scripts("cb").get(0);
        assertEquals(1, answer.getInt("code"));
        assertEquals(1, answer.getInt("eCode"));
        assertEquals("boom", answer.getString("msg"));
    }

    @Test
    public void withoutACallbackNameNothingIsSent() {
        // Without a callback name, all three kinds of answer are dropped before any script is
        // built.
        InnerTransfer transfer = new InnerTransfer(null, null);
        transfer.onFailure("boom");
        transfer.onSuccess(new TransferData());
        transfer.onProgress("percentage", 0.5f);
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void progressRepeatsEveryKeySentSoFar() throws Exception {
        InnerTransfer transfer = new InnerTransfer(null, "cb");
        transfer.onProgress("step", "load");
        transfer.onProgress("percentage", 0.5f);
        // The second progress script still carries "step" from the first call, so progress data
        // builds up on one transfer.
        JSONObject data = Bridge.scripts("cb_p").get(1).getJSONObject("data");
        assertEquals("load", data.getString("step"));
        assertEquals(0.5, data.getDouble("percentage"), 0);
    }

}
