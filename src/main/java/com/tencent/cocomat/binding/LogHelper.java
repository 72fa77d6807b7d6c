/*
 * Thin wrappers that write debug and error output to android.util.Log under a given tag.
 */
package com.tencent.cocomat.binding;

import android.util.Log;

class LogHelper {
    public static void logDebug(String cat, String text) {
        Log.d(cat, text);
    }

    public static void logError(String cat, String text) {
        Log.e(cat, text);
    }
}
