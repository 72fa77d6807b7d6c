/*
 * Plain stand-in for the Cocos2d-x engine, which is not rebuilt here: only the member that
 * CCMBindingProxy calls. There is no JS engine, so the script is written to the Android log under
 * the tag "Cocos2dxJavascriptJavaBridge", where runs and tests read what JS would get.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Only logs the script at debug level; unlike Cocos2d-x, no JS runs, so no window callback fires.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d(Cocos2dxJavascriptJavaBridge.class.getSimpleName(), value);
    }

}
