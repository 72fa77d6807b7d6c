/*
 * Channel a native handler uses for one script call. Through it the handler reads parameters,
 * sends repeated progress updates and gives a success or failure reply.
 */
package com.tencent.cocomat.binding;

public interface Transfer {
    // JS回调字段
    void onSuccess(TransferData tData);

    void onFailure(String msg);

    void onFailure(int eCode, String msg);

    // JS进度回调字段，可多次回调，有需要进度回调的必须绑定_p到回调函数
    void onProgress(TransferData tData);

    void onProgress(String key, Boolean value);

    void onProgress(String key, Number value);

    void onProgress(String key, String value);

    // js传递的参数，用于回传
    <T> T get(String key, T defaultValue);

    TransferData obtainTransferData();
}
