/*
 * An empty type with only a no-argument constructor; it holds no state.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry;

public class FragmentTransactionInquiryVM {

    public FragmentTransactionInquiryVM() {

    }

}
