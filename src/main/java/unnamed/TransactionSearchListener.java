/*
 * Each callback first writes the submitted values onto the history fragment's fields and only then
 * starts a fetch. None of the methods branches on mode; the interface method the dialog calls
 * decides which search runs.
 */
package unnamed;

import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchReferenceNumberInputDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchTransactionDateHistoryDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import stringres.StringTable;

// Mode 2: DuitNow QR reference lookup, 3: merchant reference lookup, 4: new date search.
public final class TransactionSearchListener implements SearchReferenceNumberInputDialogFragment.OnSubmitDuitNowQRReferenceNumberListener,
        SearchReferenceNumberInputDialogFragment.OnSubmitMerchantReferenceNumberListener,
        SearchTransactionDateHistoryDialogFragment.OnSubmitDateSearchListener {
    public final int mode;
    public final FragmentTransactionHistory fragment;

    public TransactionSearchListener(FragmentTransactionHistory fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSubmitDuitNowQRReferenceNumber(String referenceNumber) {
        // The reference number is stored before the fetch is started, so the value is already on
        // the fragment when fetchByMode runs.
        fragment.duitNowQrRefNo = referenceNumber;
        fragment.fetchByMode(101);
    }

    @Override
    public void onSubmitReferenceNumber(String referenceNumber) {
        fragment.merchantRefNo = referenceNumber;
        fragment.fetchByMode(102);
    }

    @Override
    public void onSubmitDate(String startDate, String endDate) {
        // Same date conversion and paging start as the first load in onCreateView.
        fragment.dateFrom = startDate.replaceAll(StringTable.get(10768), StringTable.get(10769));
        // replaceAll reads entry 10768 as a regular expression and replaces every match with entry
        // 10769. Both dates get the same rewrite.
        fragment.dateTo = endDate.replaceAll(StringTable.get(10768), StringTable.get(10769));
        // Both paging keys restart at the same entry, so the new range is fetched from its start
        // and does not continue the previous search.
        fragment.nextKeyOnUs = StringTable.get(10769);
        fragment.nextKeyOffUs = StringTable.get(10769);
        // The adapter is reset before the fetch, so rows of the old range are not mixed with the
        // new results.
        fragment.resetAdapter();
        // Quick-login sessions go through fetchByMode(100), and other sessions go through
        // fetchHistoryByDate. This is the same split RefreshListener makes on a swipe.
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            fragment.fetchByMode(100);
        } else {
            fragment.fetchHistoryByDate(fragment.dateFrom, fragment.dateTo);
        }
    }
}
