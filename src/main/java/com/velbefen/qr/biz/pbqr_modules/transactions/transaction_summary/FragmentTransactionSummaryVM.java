/*
 * Declares an empty class with no fields or methods.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary;

public class FragmentTransactionSummaryVM {
}
