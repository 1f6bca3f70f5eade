/*
 * Each tap builds a new dialog through the host, which must be a BaseActivity, and stores it on
 * the fragment before showing it. The fragment's dialog field therefore refers to the one built by
 * the latest tap.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.navigation.transaction_enquiry.TransactionEnquiryMainFragment;
import com.velbefen.qr.biz.navigation.transaction_enquiry.adapter.TransactionEnquiryListAdapter;
import com.velbefen.qr.biz.release.R;

// Shows a tapped enquiry row in a one-button dialog: payer as title, then date and time, amount, status, payer id.
public final class TransactionEnquiryItemClickListener implements TransactionEnquiryListAdapter.OnItemClickListener {
    public final TransactionEnquiryMainFragment fragment;
    public final TransactionEnquiryResponse response;

    public TransactionEnquiryItemClickListener(TransactionEnquiryMainFragment fragment, TransactionEnquiryResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onItemClicked(String status, String dateTime, String amount, String nm, String debtorId) {
        // String.join puts the four values on separate lines, e.g. "A", "B", "C", "D" give
        // "A\nB\nC\nD", and a null value appears as the text null. The single button is labelled
        // from R.string.ok and is given a null listener.
        fragment.dialog = ((BaseActivity) fragment.getAppCompatActivity()).createSingleButtonDialog(fragment.getAppCompatActivity(),
                nm, String.join("\n", dateTime, amount, status, debtorId), fragment.getString(R.string.ok), null);
        fragment.dialog.show();
    }
}
