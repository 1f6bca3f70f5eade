/*
 * Tests the transaction history screen in the signed-in TransactionActivity set up by
 * TransactionHost. Each test answers the latest queued request with a JSON reply, then checks list
 * rows, the dialogs opened by taps and searches, and the status popups. A reply must follow the
 * action that queued its request, because answer() takes the last request sent. The idle() after a
 * click lets fragment transactions finish before any tag lookup.
 */
package com.velbefen.qr.biz.transactions;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchReferenceNumberInputDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchTransactionDateHistoryDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stringres.StringTable;

import static org.junit.Assert.*;

public class TransactionHistoryTest extends TransactionHost {

    /**
     * Builds a reply's Response part with 'k1' as the next page key and one OK row per payer:
     * rows("Ali", "Bo") gives
     * [{'status':'OK','payerName':'Ali'},{'status':'OK','payerName':'Bo'}]. With no payers the
     * join is empty, which still leaves one row with an empty name.
     */
    static String rows(String... payers) {
        return "'Response':{'nextKeyOnUs':'k1','historyList':[{'status':'OK','payerName':'"
                + String.join("'},{'status':'OK','payerName':'", payers) + "'}]}";
    }

    FragmentTransactionHistory history() {
        return (FragmentTransactionHistory) current();
    }

    void pullToRefresh() {
        // Calls the listener the fragment registered, read from the layout's private mListener
        // field, so a refresh request is queued without a touch gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(history().swipeRefreshLayout, "mListener").onRefresh();
    }

    @SuppressWarnings("unchecked")
    <T> T open(int layout, String tag) {
        // The click shows the dialog through a fragment transaction that runs only when the looper
        // idles. A wrong tag gives null, and the unchecked cast lets that through.
        history().getView().findViewById(layout).performClick();
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    void searchRef(String ref, boolean merchant) {
        SearchReferenceNumberInputDialogFragment refs = open(R.id.ref_no_layout, StringTable.get(2396));
        // The merchant toggle is set before the number is entered; the tests show it turns the
        // search into a transaction enquiry.
        if (merchant) refs.merchantButton.performClick();
        refs.referenceNumberEditText.setText(ref);
        refs.getView().findViewById(R.id.positive_button).performClick();
        idle();
    }

    static String popupText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description_textview)).getText().toString();
    }

    @Test
    public void historyListRefreshesAndTapOpensDetails() {
        // Answers the load queued while the activity was set up; entry 69 is the success status
        // this load takes.
        answer(reply(TransactionHistoryResponse.class, "{" + ok(69) + "," + rows("Ali", "Bo") + "}"));
        assertEquals(2, history().historyRecyclerView.getAdapter().getItemCount());
        assertEquals("Bo", text(history().historyRecyclerView, 1, R.id.merchant_name_textview));

        pullToRefresh();
        // The refreshed page replaces the list rather than appending to it, so Cy is row 0, and
        // the next page key comes from the reply.
        answer(reply(TransactionHistoryResponse.class, "{" + ok(62) + "," + rows("Cy") + "}"));
        assertEquals("k1", history().nextKeyOnUs);
        assertEquals("Cy", text(history().historyRecyclerView, 0, R.id.merchant_name_textview));

        // Tapping a bound row opens the details dialog, which is looked up by tag entry 10746.
        history().historyRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(10746)) instanceof TransactionDetailsDialogFragment);
    }

    @Test
    public void detailsAndReferenceDialogsComeBackWhenTheScreenIsRecreated() {
        answer(reply(TransactionHistoryResponse.class, "{" + ok(69) + "," + rows("Ali", "Bo") + "}"));
        history().historyRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // recreated() saves, removes and re-adds the dialog as a new instance, so these asserts
        // pass only if row index 1 and type entry 10745 come back from saved state.
        TransactionDetailsDialogFragment details = recreated(activity,
                (TransactionDetailsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(10746)), "details");
        assertEquals(1, details.position);
        assertEquals(StringTable.get(10745), details.transactionType);
        assertTrue(details.getDialog().isShowing());

        SearchReferenceNumberInputDialogFragment refs = recreated(activity, open(R.id.ref_no_layout, StringTable.get(2396)), "refs");
        assertTrue(refs.getDialog().isShowing());
    }

    @Test
    public void dateSearchTakesThePickedRangeAndPagesIn() {
        SearchTransactionDateHistoryDialogFragment dates = open(R.id.date_layout, StringTable.get(2397));
        dates.getView().findViewById(R.id.container_date_two).performClick();
        idle();
        CalendarDialogFragment calendar = (CalendarDialogFragment) dates.getChildFragmentManager().findFragmentByTag(StringTable.get(12759));
        // The picker reads its start/end flags under other hidden keys than the dialog writes, so the pick goes to its listener.
        calendar.selectedDateListener.onSelectedEndDate("02 Jan 2027");
        assertEquals("02 Jan 2027", dates.endDateTextView.getText().toString());
        // Confirming copies the end date into the screen's dateTo and queues the page request that
        // is answered below.
        dates.getView().findViewById(R.id.positive_button).performClick();
        idle();
        assertEquals("02 Jan 2027", history().dateTo);
        answer(reply(TransactionHistoryResponse.class, "{" + ok(62) + "," + rows("Dee") + "}"));
        assertEquals("Dee", text(history().historyRecyclerView, 0, R.id.merchant_name_textview));
    }

    @Test
    public void referenceSearchesShowTheListOrTheDetails() {
        searchRef("QR12345678", false);
        answer(reply(TransactionHistoryResponse.class, "{" + ok(70) + "," + rows("Ed") + "}"));
        assertEquals("Ed", text(history().historyRecyclerView, 0, R.id.merchant_name_textview));

        searchRef("M-1", true);
        assertEquals("M-1", history().merchantRefNo);
        // The merchant search takes an enquiry reply, and its one detail row opens the details
        // dialog.
        answer(reply(TransactionEnquiryResponse.class, "{" + ok(46) + ",'Response':{'result':{'RPP_TRX_INQ_DETAILS':[{'AMT':'5.00'}]}}}"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(49)) instanceof TransactionDetailsDialogFragment);
    }

    @Test
    public void notFoundPopupNamesTheReferenceAndCloses() {
        searchRef("QR9", false);
        // An empty list shows the not-found popup naming the number; its positive button must
        // dismiss the fragment's statusDialog.
        answer(reply(TransactionHistoryResponse.class, "{" + ok(70) + ",'Response':{'historyList':[]}}"));
        assertTrue(popupText().contains("QR9"));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertFalse(history().statusDialog.isShowing());

        searchRef("M-9", true);
        answer(reply(TransactionEnquiryResponse.class, "{'Status':'FAIL'}"));
        assertTrue(popupText().contains("M-9"));
    }

    @Test
    public void emptyDatePageShowsTheNoTransactionsPopup() {
        // Refreshing first leaves the initial load unanswered, so the empty reply goes to the
        // refresh request; the popup text must equal entry 65 exactly.
        pullToRefresh();
        answer(reply(TransactionHistoryResponse.class, "{" + ok(62) + ",'Response':{'historyList':[]}}"));
        assertEquals(StringTable.get(65), popupText());
    }

    @Test
    public void failedRowsKeepTheirStatusInRedOthersShowSuccessInGreen() {
        // Row 0 has status entry 13522 and keeps that text in fail_dark_red; row 1's 'OK' is
        // replaced by entry 13523 in success_dark_green.
        answer(reply(TransactionHistoryResponse.class, "{" + ok(69) + ",'Response':{'historyList':[{'status':'"
                + StringTable.get(13522) + "'},{'status':'OK'}]}}"));
        RecyclerView list = history().historyRecyclerView;
        TextView failed = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_textview);
        TextView success = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status_textview);
        assertEquals(StringTable.get(13522), failed.getText().toString());
        assertEquals(activity.getColor(R.color.fail_dark_red), failed.getCurrentTextColor());
        assertEquals(StringTable.get(13523), success.getText().toString());
        assertEquals(activity.getColor(R.color.success_dark_green), success.getCurrentTextColor());
    }
}
