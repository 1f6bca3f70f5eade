/*
 * Asks the mailbox view model for more mail, passing true, whenever the list's scroll state
 * changes while it cannot scroll any further down.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxFragment;

public class MailboxEndOfListListener extends RecyclerView.OnScrollListener {

    public final MailboxFragment mailboxFragment;

    public MailboxEndOfListListener(MailboxFragment mailboxFragment) {
        this.mailboxFragment = mailboxFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) checks downward scrolling, so false means the list is at its
        // bottom edge. This runs on every scroll state change at the bottom, so one gesture can
        // trigger more than one request.
        if (!recyclerView.canScrollVertically(1)) {
            mailboxFragment.viewModel.getMail(mailboxFragment.getContext(), true);
        }
    }
}
