package com.gardatia.cache;

/**
 * The state of a transaction; a new TransactionData starts ABORTED.
 */
public enum TransactionState {
    /**
     * This is the sole constant, so a state is either ABORTED or null.
     */
    ABORTED
}
