/*
 * Checks that a caller can implement RpcClient with only reset and send, that a returned
 * RpcResponse reaches the caller unchanged, and that an RpcException keeps its message and its
 * cause.
 */
package com.sdk.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.stripe.proto.net.rpc.base.RpcResponse;
import java.io.IOException;
import org.junit.Test;

public class RpcClientTest {

    @Test
    public void aCallersClientAnswersOrFailsWithTheCauseKept() throws RpcException {
        RpcResponse answer = new RpcResponse();
        IOException lost = new IOException("connection lost");
        RpcClient client = new RpcClient() {
            @Override
            public void reset() {
            }

            @Override
            public RpcResponse send(String operation, CallRequest request, byte[] clientId) throws RpcException {
                if (operation.equals("ping")) {
                    return answer;
                }
                // Any operation other than ping fails, carrying the IOException as its cause.
                throw new RpcException("send failed", lost);
            }
        };
        assertSame(answer, client.send("ping", new CallRequest(), new byte[0]));
        try {
            client.send("charge", new CallRequest(), new byte[0]);
        } catch (RpcException e) {
            assertEquals("send failed", e.getMessage());
            assertSame(lost, e.getCause());
            // Returning from the catch ends the test, so the error below is reached only when send
            // did not throw.
            return;
        }
        throw new AssertionError("no RpcException");
    }
}
