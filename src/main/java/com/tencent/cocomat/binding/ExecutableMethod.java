/*
 * Handler run by name with the request's Transfer, which it uses to read parameters and to reply.
 */
package com.tencent.cocomat.binding;

public interface ExecutableMethod {
    void execute(Transfer transfer);
}
