/*
 * Maps method names to handlers and sends results to script callbacks.
 */
package com.tencent.cocomat.binding;

public interface MethodBinder {
    void callJs(String callbackName, TransferData tData);

    ExecutableMethod get(String methodName);
}
