/*
 * Click handler that only dismisses the login fragment's two-button dialog, read from the
 * fragment's twoButtonDialog field at click time.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.login.LoginFragment;

public final class CancelDialogListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public CancelDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.twoButtonDialog.dismiss();
    }
}
