package com.stripe.proto.net.rpc.base;

/**
 * The response a caller's RpcClient returns.
 */
public class RpcResponse {
}
