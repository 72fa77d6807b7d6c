/*
 * Builds the payload sent back to script: a status code, an error code and message, a callback
 * name and a map of values, serialised by toJsonString. The plain constructors leave code at 0,
 * and the error constructor sets it to 1.
 */
package com.tencent.cocomat.binding;

import java.util.HashMap;

import org.json.JSONObject;

public class TransferData {
    private int code = 0; // 状态码 0成功 1失败
    private int errorCode = 0; // 错误码
    private String message = ""; // 错误信息
    private String nativeCallbackName = "";
    private final HashMap<String, Object> data = new HashMap<>();


    public TransferData() {
    }

    TransferData(int errorCode, String errorMsg) {
        code = 1;
        this.errorCode = errorCode;
        message = errorMsg;
    }

    public TransferData(String key, Boolean value) {
        put(key, value);
    }

    public TransferData(String key, Number value) {
        put(key, value);
    }

    public TransferData(String key, String value) {
        put(key, value);
    }

    String toJsonString() {
        // The anonymous HashMap subclass keeps a reference to this object. The output has the keys
        // code, msg, eCode, @nativeCallbackName and data, with data as a nested JSON object, for
        // example code 0, msg "" and data {"p":50}.
        HashMap jsonMaps = new HashMap() {{
            put("code", code);
            put("msg", message);
            put("eCode", errorCode);
            put("@nativeCallbackName", nativeCallbackName);
            put("data", data);
        }};

        return new JSONObject(jsonMaps).toString();
    }

    public Object get(String key) {
        return data.get(key);
    }

    /**
     * Returns the previous value cast to the new type. Putting a Boolean under a key that already
     * holds a Number throws ClassCastException.
     */
    public Boolean put(String key, Boolean value) {
        return (Boolean) data.put(key, value);
    }

    public Number put(String key, Number value) {
        return (Number) data.put(key, value);
    }

    public String put(String key, String value) {
        return (String) data.put(key, value);
    }

    public String[] put(String key, String[] value) {
        return (String[]) data.put(key, value);
    }

    public void setCallbackName(String callbackName) {
        this.nativeCallbackName = callbackName;
    }
}
