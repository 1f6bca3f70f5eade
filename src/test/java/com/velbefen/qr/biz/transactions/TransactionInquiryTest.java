/*
 * Tests the transaction enquiry screen, which is placed straight into the nav host and driven by
 * its reference field and positive button. A found transaction opens the details dialog, while a
 * FAIL status or an empty result shows a popup naming the reference.
 */
package com.velbefen.qr.biz.transactions;

import android.widget.TextView;

import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry.FragmentTransactionInquiry;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stringres.StringTable;

import static org.junit.Assert.*;

public class TransactionInquiryTest extends TransactionHost {

    /** No route leads to the enquiry screen: it is opened in TransactionActivity directly. */
    FragmentTransactionInquiry enquire(String ref) {
        FragmentTransactionInquiry inquiry = new FragmentTransactionInquiry();
        // Marking it primary makes it the fragment current() returns, and commitNow creates its
        // views before the field is filled.
        host().getChildFragmentManager().beginTransaction().replace(R.id.navHostFragment, inquiry).setPrimaryNavigationFragment(inquiry).commitNow();
        inquiry.refNumberEditText.setText(ref);
        inquiry.getView().findViewById(R.id.positive_button).performClick();
        idle();
        return inquiry;
    }

    @Test
    public void foundTransactionOpensItsDetails() {
        FragmentTransactionInquiry inquiry = enquire("QR777");
        // canRequest stays false while the enquiry is pending and turns true again once the reply
        // is delivered; the details dialog is tagged entry 10785.
        assertFalse(inquiry.canRequest);
        answer(reply(TransactionEnquiryResponse.class, "{" + ok(10782) + ",'Response':{'result':{'RPP_TRX_INQ_DETAILS':[{'AMT':'9.90'}]}}}"));
        assertTrue(inquiry.canRequest);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(10785)) instanceof TransactionDetailsDialogFragment);
    }

    @Test
    public void failureAndEmptyResultShowThePopupNamingTheReference() {
        FragmentTransactionInquiry inquiry = enquire("QR404");
        answer(reply(TransactionEnquiryResponse.class, "{'Status':'FAIL'}"));
        assertTrue(((TextView) inquiry.statusDialog.findViewById(R.id.description_textview)).getText().toString().contains("QR404"));
        inquiry.statusDialog.findViewById(R.id.positive_button).performClick();
        assertFalse(inquiry.statusDialog.isShowing());

        inquiry.getView().findViewById(R.id.positive_button).performClick();
        // A success status with an empty result still counts as not found and shows the popup
        // again.
        answer(reply(TransactionEnquiryResponse.class, "{" + ok(10782) + ",'Response':{'result':{}}}"));
        assertTrue(inquiry.statusDialog.isShowing());
    }
}
