package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.MerchantRefNoInputDialogFragment;

public final class MerchantRefNoClickListener implements View.OnClickListener {
    
    // 0 cancels the dialog, any other value submits the entered reference number
    public final int action;
    
    public final MerchantRefNoInputDialogFragment fragment;
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // getDialog can return null, so both branches check it before dismissing.
                if (fragment.getDialog() != null) {
                    fragment.getDialog().dismiss();
                }
                return;
            default:
                // The dialog is dismissed before submitting. A null listener, input or text skips
                // the submission without any notice.
                if (fragment.getDialog() != null) {
                    fragment.getDialog().dismiss();
                }
                if (fragment.listener != null && fragment.refNoInput != null && fragment.refNoInput.getText() != null) {
                    fragment.listener.onSubmitReferenceNumber(fragment.refNoInput.getText().toString());
                }
        }
    }
    
    public MerchantRefNoClickListener(MerchantRefNoInputDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
