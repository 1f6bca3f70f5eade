/*
 * Subclasses Gson's TypeToken so the List<TransactionEnquiryDetailsList> type argument survives
 * erasure and Gson can read the full generic type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;

import java.util.List;

public class TransactionDetailsListType extends TypeToken<List<TransactionEnquiryDetailsList>> {
    public TransactionDetailsListType(TransactionDetailsDialogFragment transactionDetailsDialogFragment) {}
}
