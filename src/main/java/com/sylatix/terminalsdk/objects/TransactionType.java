package com.sylatix.terminalsdk.objects;

/**
 * The kinds of transaction a reader configuration can allow.
 */
public enum TransactionType {
    /**
     * Gson reads the JSON name TRANSACTION_TYPE_PURCHASE onto this constant by name.
     */
    TRANSACTION_TYPE_PURCHASE
}
