/*
 * Each dialog button gets its own instance, told apart by action, and all share the fragment's
 * field, buttons and listeners.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchReferenceNumberInputDialogFragment;

// 0 cancels, 1 submits to the selected kind's listener (DuitNow QR unless merchant is selected), 2/3 select the kind.
public final class ReferenceNumberClickListener implements View.OnClickListener {

    public final int action;

    public final SearchReferenceNumberInputDialogFragment fragment;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                if (fragment.getDialog() != null) {
                    fragment.getDialog().dismiss();
                }
                return;
            // The dialog is dismissed before the field is read, so it closes even when there is no
            // text to submit.
            case 1: {
                if (fragment.getDialog() != null) {
                    fragment.getDialog().dismiss();
                }
                if (fragment.referenceNumberEditText == null || fragment.referenceNumberEditText.getText() == null) {
                    return;
                }
                String referenceNumber = fragment.referenceNumberEditText.getText().toString();
                if (fragment.merchantButton.isActivated()) {
                    // A null listener for the chosen kind drops the text; it never falls back to
                    // the other listener.
                    if (fragment.merchantReferenceNumberListener != null) {
                        fragment.merchantReferenceNumberListener.onSubmitReferenceNumber(referenceNumber);
                    }
                } else if (fragment.duitNowQRReferenceNumberListener != null) {
                    fragment.duitNowQRReferenceNumberListener.onSubmitDuitNowQRReferenceNumber(referenceNumber);
                }
                return;
            }
            default:
                // Both buttons are set together, so 3 turns DuitNow QR off and merchant on; any
                // action above 3 clears both.
                fragment.duitNowQrButton.setActivated(action == 2);
                fragment.merchantButton.setActivated(action == 3);
        }
    }

    public ReferenceNumberClickListener(SearchReferenceNumberInputDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
