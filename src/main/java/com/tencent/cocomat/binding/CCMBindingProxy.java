/*
 * Holds the native methods callable by name from the script side and sends results back into the
 * JavaScript engine. The constructor fills a map from name to handler, and each handler forwards
 * its Transfer to a static MainActivity method. get looks names up in that map, and callJs posts a
 * script string to the Cocos GL thread.
 */
package com.tencent.cocomat.binding;

import androidx.annotation.Keep;

import com.xueban.launcher.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

@Keep
public class CCMBindingProxy implements MethodBinder {

    private Map<String, ExecutableMethod> executors = new HashMap<>();

    protected CCMBindingProxy() {
        {
            executors.put("setNativeHttpConfig", new ExecutableMethod() {
                @Override
                public void execute(Transfer transfer) {
                    MainActivity.setNativeHttpConfig(transfer);
                }
            });
        }

        {
            // This key has no leading @, so it is a different name from the "@downloadFile" that
            // CCMBinding routes to the cache.
            executors.put("downloadFile", new ExecutableMethod() {
                @Override
                public void execute(Transfer transfer) {
                    MainActivity.downloadFile(transfer);
                }
            });
        }

    }

    @Override
    public void callJs(final String callbackName, final TransferData tData) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // With callbackName "cb", the script is window && window.cb && window.cb({...});
                // so a missing global function makes the call a no-op rather than a script error.
                Cocos2dxJavascriptJavaBridge.evalString(String.format("window && window.%s && window.%s(%s);",
                        callbackName, callbackName, tData.toJsonString()));
            }
        });
    }

    @Override
    public ExecutableMethod get(String methodName) {
        if (executors.containsKey(methodName)) {
            return executors.get(methodName);
        }
        return null;
    }
}
