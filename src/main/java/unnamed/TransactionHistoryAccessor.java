/*
 * Fetches the history entry at an index from a response body's history list; an index outside the
 * list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;

public final class TransactionHistoryAccessor {
  public static History getHistoryItem(TransactionHistoryResponse body, int index) {
    return body.getTransactionHistoryBody().getHistoryList().get(index);
  }
}
