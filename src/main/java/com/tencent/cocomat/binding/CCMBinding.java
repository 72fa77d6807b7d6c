/*
 * Dispatches a named call with JSON parameters from the script side to native code and returns a
 * status. It returns 0 once the call is handed off, -2 for unparsable JSON and -1 when no handler
 * matches. The parameters and the callback name are wrapped in an InnerTransfer, which the chosen
 * handler uses to reply. Download names go to the cache executors from CacheManager, names
 * starting with "@jsCallback" resolve a pending callback in JsCallbackRegistry, and every other
 * name is looked up through CCMHelper.
 */
package com.tencent.cocomat.binding;

import android.text.TextUtils;
import android.util.Log;

import app.cache.CacheManager;
import app.cache.callback.JsCallback;
import app.cache.callback.JsCallbackRegistry;
import app.cache.download.CacheExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class CCMBinding {
    public static final String TAG = "CCMBinding";
    public static final int ERROR_CODE_METHOD_NOT_DEFINED = -1;
    public static final int ERROR_CODE_PARAMS_ERROR = -2;

    // 执行指定的方法
    public static int execute(String methodName, String jsonStr, String callback) {
        Log.d(TAG, "receive Method=" + methodName);
        CacheExecutor cacheExecutor;

        // Stays null for a null or empty jsonStr. The InnerTransfer then answers every get with
        // the caller's default.
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                jsonObject = new JSONObject(jsonStr);
                LogHelper.logDebug(TAG, "json:" + jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure returns before any handler or callback runs, so nothing is reported
            // through the callback.
            return ERROR_CODE_PARAMS_ERROR;
        }

        Transfer transfer = new InnerTransfer(jsonObject, callback);

        // 对下载资源的方法特殊处理
        if ("@downloadFile".equals(methodName) && CacheManager.getCache() != null) {
            // The cache is used only when it exists. With no cache, "@downloadFile" or
            // "@downloadZipFile" falls through to the jsCallback check and then the CCMHelper
            // lookup below.
            cacheExecutor = CacheManager.getCache();
        } else if ("@downloadZipFile".equals(methodName) && CacheManager.getZipCache() != null) {
            cacheExecutor = CacheManager.getZipCache();
        } else {
            // JS 回调
            if (!TextUtils.isEmpty(methodName) && methodName.startsWith("@jsCallback") && JsCallbackRegistry.getInstance() != null) {
                // The callback gets the parsed parameters, or null if there were none, and is then
                // unregistered, so it fires at most once for its name.
                JsCallback jsCallback = JsCallbackRegistry.getInstance().getCallback(methodName);
                if (jsCallback != null) {
                    jsCallback.onResult(jsonObject);
                    JsCallbackRegistry.getInstance().unregister(methodName);
                }
                // Returns 0 even when no callback is registered under this name.
                return 0;
            }
            ExecutableMethod executableMethod = CCMHelper.get(methodName);
            if (executableMethod != null) {
                executableMethod.execute(transfer);
            } else {
                return ERROR_CODE_METHOD_NOT_DEFINED;
            }
            return  0;
        }
        // Reached only from the two download branches above, with the same transfer the handlers
        // would get.
        cacheExecutor.execute(transfer);
        return 0;
    }

}
