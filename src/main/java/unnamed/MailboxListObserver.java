/*
 * One observer serves two hosts. The target is stored as Object and cast back in onChanged
 * according to the mode, so the mode and the target's type must match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxFragment;

import java.util.ArrayList;

// Modes 0-2 fill the ad hoc login's company id, user id and phrase image; mode 3 shows a mailbox list.
public final class MailboxListObserver implements Observer {
    public final int mode;
    public final Object target;

    /**
     * Modes 0 to 2 go with this constructor; any other value here reaches the mailbox branch, and
     * the cast to MailboxFragment throws ClassCastException.
     */
    public MailboxListObserver(AdhocLoginDialogFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    /**
     * The mode is fixed at 3, so this target is handled only by the default branch.
     */
    public MailboxListObserver(MailboxFragment fragment) {
        this.mode = 3;
        this.target = fragment;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        switch (mode) {
            case 0:
                ((AdhocLoginDialogFragment) target).corpUsernameField.setText((String) value);
                // Each ad hoc case returns at once, so it never falls through to the mailbox
                // branch.
                return;
            case 1:
                ((AdhocLoginDialogFragment) target).usernameField.setText((String) value);
                return;
            case 2:
                ((AdhocLoginDialogFragment) target).phraseImage.setImageBitmap((Bitmap) value);
                return;
            default: {
                MailboxFragment fragment = (MailboxFragment) target;
                ((BaseActivity) fragment.getAppCompatActivity()).dismissProgressDialog();
                // The empty-state text is hidden on every update. isMessagesTab decides which of
                // the two lists is visible: true shows messages and hides announcements.
                fragment.binding.noMailText.setVisibility(View.GONE);
                fragment.binding.messagesRecyclerView.setVisibility(fragment.isMessagesTab ? View.VISIBLE : View.GONE);
                fragment.binding.announcesRecyclerView.setVisibility(fragment.isMessagesTab ? View.GONE : View.VISIBLE);
                // The value is cast to ArrayList without a type check on its elements; a null
                // value gets past the cast.
                fragment.adapter.setList((ArrayList<Messages>) value);
            }
        }
    }
}
