/*
 * Sends a named operation with a request and bytes, returning RpcResponse or throwing
 * RpcException.
 */
package com.sdk.rpc;

import com.stripe.proto.net.rpc.base.RpcResponse;

public interface RpcClient {

    public interface Options {
    }

    void reset();

    RpcResponse send(String operation, CallRequest request, byte[] client) throws RpcException;
}
