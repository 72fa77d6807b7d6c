/*
 * Carries one script call: its parsed parameters, the reply callback name, and a progress payload
 * shared across progress updates. Replies go out through CCMHelper.callJs. Success and failure use
 * the callback name, and progress uses that name with "_p" appended.
 */
package com.tencent.cocomat.binding;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

class InnerTransfer implements Transfer {
    private final JSONObject params;
    private final String callbackName;
    private final TransferData data;
    /**
     * Left null when no callback name is given. Every progress call then only updates data and
     * sends nothing.
     */
    private String progressCallbackName;

    public InnerTransfer(JSONObject jsonObject, String callback) {
        params = jsonObject;
        callbackName = callback;
        data = new TransferData();
        if (!TextUtils.isEmpty(callback)) {
            // A callback named "onLoad" receives progress on "onLoad_p".
            progressCallbackName = callback + "_p";
        }
    }

    private boolean isSupportedType(Object defaultValue) {
        return defaultValue instanceof String
                || defaultValue instanceof Number
                || defaultValue instanceof Boolean;
    }

    public <T> T get(String key, T defaultValue) {
        // A null or unsupported default, such as a JSONObject, is returned at once, so only
        // String, Number and Boolean values can be read.
        if (!isSupportedType(defaultValue) || params == null || !params.has(key)) {
            return defaultValue;
        }

        Object obj = params.opt(key);
        if (obj == null) {
            return null;
        } else if (defaultValue.getClass() != obj.getClass()) {
            Log.d("TransferInner", "mismatched type or  ");
            return defaultValue;
        }
        return (T) obj;
    }

    public TransferData obtainTransferData() {
        return data;
    }

    public void onFailure(int eCode, String msg) {
        // Sends code 1 with eCode set to the given value. The overload below sends eCode 1.
        CCMHelper.callJs(callbackName, new TransferData(eCode, msg));
    }

    @Override
    public void onFailure(String msg) {
        if (TextUtils.isEmpty(callbackName)) {
            LogHelper.logError("TransferInner", "callback name is null");
            return;
        }
        CCMHelper.callJs(callbackName, new TransferData(1, msg));
    }

    public void onProgress(TransferData tData) {
        if (TextUtils.isEmpty(progressCallbackName)) {
            return;
        }
        CCMHelper.callJs(progressCallbackName, tData);
    }

    @Override
    public void onProgress(String key, Boolean value) {
        // The key goes into the shared data before the callback check, so each progress call sends
        // every key set so far, not just this one.
        data.put(key, value);
        if (TextUtils.isEmpty(progressCallbackName)) {
            return;
        }
        CCMHelper.callJs(progressCallbackName, data);
    }

    @Override
    public void onProgress(String key, Number value) {
        data.put(key, value);
        if (TextUtils.isEmpty(progressCallbackName)) {
            return;
        }
        CCMHelper.callJs(progressCallbackName, data);
    }

    public void onProgress(String key, String value) {
        data.put(key, value);
        if (TextUtils.isEmpty(progressCallbackName)) {
            return;
        }
        CCMHelper.callJs(progressCallbackName, data);
    }

    /**
     * Sends tData as given. Values gathered through the key-value onProgress calls are not merged
     * in.
     */
    public void onSuccess(TransferData tData) {
        if (TextUtils.isEmpty(callbackName)) {
            LogHelper.logDebug("TransferInner", "callback name is null");
            return;
        }
        CCMHelper.callJs(callbackName, tData);
    }
}
