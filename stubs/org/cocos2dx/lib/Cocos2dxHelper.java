/*
 * Plain stand-in for the Cocos2d-x engine, which is not rebuilt here: only the member that
 * CCMBindingProxy calls. There is no GL thread, so the Runnable runs at once on the caller's thread.
 */
package org.cocos2dx.lib;

/**
 * Unlike Cocos2d-x, which posts the Runnable to its GL thread, this finishes it before returning.
 */
public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

}
