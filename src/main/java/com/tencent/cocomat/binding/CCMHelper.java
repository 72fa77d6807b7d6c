/*
 * Gives static access to one lazily created MethodBinder and forwards script notifications and
 * method lookups to it. The binder is built by reflection on first use. While it is null, each
 * call here does nothing or returns null.
 */
package com.tencent.cocomat.binding;

import app.cache.callback.JsCallback;
import app.cache.callback.JsCallbackRegistry;

/**
 * 事件调用工具
 */

public class CCMHelper {
    /**
     * volatile lets the double-checked locking in getBinder publish the fully built binder to
     * other threads.
     */
    private static volatile MethodBinder binder;

    private static MethodBinder getBinder() {
        if (binder == null) {
            synchronized (CCMHelper.class) {
                if (binder == null) {
                    try {
                        binder = (MethodBinder) Class.forName("com.tencent.cocomat.binding.CCMBindingProxy").newInstance();
                    } catch (Exception e) {
                        // On failure binder stays null, so the next call tries the reflection
                        // again.
                        e.printStackTrace();
                    }
                }
            }
        }
        return binder;
    }

    // JS通知
    public static void callJs(String callbackName, TransferData tData) {
        if (getBinder() != null) {
            getBinder().callJs(callbackName, tData);
        }
    }

    public static void callJsWithCallback(String callbackName, TransferData transferData, JsCallback callback) {
        if (getBinder() != null) {
            if (transferData == null) {
                transferData = new TransferData();
            }
            // The callback is registered first so that its generated name travels in the payload's
            // @nativeCallbackName field. For example, callbackName "login" invokes the global
            // function ccmbinding_router_login.
            String cbName = JsCallbackRegistry.getInstance().register(callback);
            transferData.setCallbackName(cbName);
            getBinder().callJs(String.format("ccmbinding_router_%s", callbackName), transferData);
        }
    }

    // 执行指定的方法
    public static ExecutableMethod get(String methodName) {
        if (getBinder() != null) {
            return getBinder().get(methodName);
        }
        return null;
    }
}
