/*
 * Receives one JSON object as the result handed back to scripts.
 */
package app.cache.callback;

import org.json.JSONObject;

/**
 * js层的回调,接受一个JSONObject作为参数
 */
public interface JsCallback {

    void onResult(JSONObject data);

}
