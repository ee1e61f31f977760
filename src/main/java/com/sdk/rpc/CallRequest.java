package com.sdk.rpc;

/**
 * The request a caller's RpcClient sends.
 */
public class CallRequest {
}
