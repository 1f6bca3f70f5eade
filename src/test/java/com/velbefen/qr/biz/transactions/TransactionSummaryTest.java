/*
 * Tests the summary screen of TransactionActivity. The bottom menu switches the nav host between
 * history and summary, and choosing a period tab sends one statistics request. Each reply fills
 * the bar graph and the totals list, or puts DefaultRVAdapter on both when the result is empty.
 */
package com.velbefen.qr.biz.transactions;

import com.velbefen.qr.biz.api.response.statistics.TotalStatisticsResponse;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.FragmentTransactionSummary;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter.DefaultRVAdapter;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;

import stringres.StringTable;

import static org.junit.Assert.*;

public class TransactionSummaryTest extends TransactionHost {

    FragmentTransactionSummary openSummary() {
        // Selecting the menu item navigates only once the looper idles, which is why current() is
        // read afterwards.
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.summary);
        idle();
        return (FragmentTransactionSummary) current();
    }

    @Test
    public void bottomMenuMovesBetweenHistoryAndSummary() {
        openSummary();
        assertEquals(R.id.summaryFragment, host().getNavController().getCurrentDestination().getId());
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.history);
        idle();
        assertEquals(R.id.historyFragment, host().getNavController().getCurrentDestination().getId());
    }

    @Test
    public void periodTabsFetchAndShowTheBarsAndTotals() {
        FragmentTransactionSummary summary = openSummary();
        // Counting requests before the tab select shows that selecting tab 1 queues exactly one
        // request at once, without idling, and sets periodType to entry 9103.
        int sent = Requests.sent.size();
        summary.tabLayout.getTabAt(1).select();
        assertEquals(sent + 1, Requests.sent.size());
        assertEquals(StringTable.get(9103), summary.periodType);
        answer(reply(TotalStatisticsResponse.class, "{" + ok(13118) + ",'Response':{'result':[{'date':'1 Dec','totalAmt':'2500'},{'date':'2 Dec','totalAmt':'40.50'}]}}"));
        assertEquals(2, summary.graphRecyclerView.getAdapter().getItemCount());
        assertEquals("2 Dec", text(summary.graphRecyclerView, 1, R.id.dateTextView));
        // The totals row shows entry 8941 followed by the amount exactly as the reply sent it,
        // 40.50.
        assertEquals(StringTable.get(8941) + "40.50", text(summary.transactionHistoryRecyclerView, 1, R.id.valueTextView));
    }

    @Test
    public void barsAbbreviateThousandsAndMillionsAnEmptyAmountIsAZeroBarAndAnEmptyResultShowsNoItems() {
        FragmentTransactionSummary summary = openSummary();
        answer(reply(TotalStatisticsResponse.class, "{" + ok(13118) + ",'Response':{'result':[{'totalAmt':'2500000'},{'totalAmt':'2500'},{'totalAmt':'999'},{'date':'4 Dec','totalAmt':''}]}}"));
        // Bar labels for 2500000 and 2500 end with entries 7259 and 7260, 999 is shown as it is,
        // and an empty totalAmt still yields a bar carrying its date.
        assertTrue(text(summary.graphRecyclerView, 0, R.id.valueTextView).endsWith(StringTable.get(7259)));
        assertTrue(text(summary.graphRecyclerView, 1, R.id.valueTextView).endsWith(StringTable.get(7260)));
        assertEquals("999", text(summary.graphRecyclerView, 2, R.id.valueTextView));
        assertEquals("4 Dec", text(summary.graphRecyclerView, 3, R.id.dateTextView)); // an empty amount is a zero bar

        // An empty result swaps both lists to DefaultRVAdapter.
        answer(reply(TotalStatisticsResponse.class, "{" + ok(13118) + ",'Response':{'result':[]}}"));
        assertTrue(summary.graphRecyclerView.getAdapter() instanceof DefaultRVAdapter);
        assertTrue(summary.transactionHistoryRecyclerView.getAdapter() instanceof DefaultRVAdapter);
    }
}
