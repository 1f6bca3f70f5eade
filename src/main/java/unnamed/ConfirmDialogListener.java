/*
 * Positive-button handler for the login fragment's first-time-user dialog, holding the server
 * response it was built with.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.login.LoginFragment;

// First-time user: the dialog closes and the first-time registration link of the response opens.
public final class ConfirmDialogListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final FirstTimeUserResponse response;

    public ConfirmDialogListener(LoginFragment fragment, FirstTimeUserResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        fragment.twoButtonDialog.dismiss();
        // The URL is parsed as given. ACTION_VIEW lets the system pick an app to handle it, and
        // startActivity throws ActivityNotFoundException if no app can.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getFirstTimeUser().getFirstTimeUrl())));
    }
}
