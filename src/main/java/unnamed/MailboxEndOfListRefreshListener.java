/*
 * Same bottom-of-list scroll check as the other mailbox listener, but it calls getMail with false.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxFragment;

public class MailboxEndOfListRefreshListener extends RecyclerView.OnScrollListener {

    public final MailboxFragment mailboxFragment;

    public MailboxEndOfListRefreshListener(MailboxFragment mailboxFragment) {
        this.mailboxFragment = mailboxFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checks the bottom edge only; reaching the top of the list never triggers a request.
        if (!recyclerView.canScrollVertically(1)) {
            mailboxFragment.viewModel.getMail(mailboxFragment.getContext(), false);
        }
    }
}
