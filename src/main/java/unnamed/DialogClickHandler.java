/*
 * Click handler that dismisses the PLP fragment's dialog, read from the fragment's dialog field
 * when the click happens.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.login.PlpFragment;

public final class DialogClickHandler implements View.OnClickListener {
    public final PlpFragment fragment;

    public DialogClickHandler(PlpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
