/*
 * Click listener for the mailbox screen whose kind picks the action. Kind 0 pops the navigation
 * back stack, kind 1 selects the first tab as the messages tab, and any other kind selects the
 * second tab. Both tab branches read and write isMessagesTab on the fragment and keep the two tab
 * views' activated state and colours in step with it.
 */
package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxFragment;
import com.velbefen.qr.biz.release.R;

public final class MailboxClickListener implements View.OnClickListener {

    public final int kind;
    public final MailboxFragment fragment;

    public MailboxClickListener(MailboxFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                int i = MailboxFragment.DEFAULT_INT;
                Navigation.findNavController(baseFragment.getFragmentView()).popBackStack();
                return;
            case 1:
                MailboxFragment mailboxFragment = this.fragment;
                // Tapping the tab that is already selected does nothing, so repeated taps neither
                // recolour nor reload.
                if (!mailboxFragment.isMessagesTab) {
                    mailboxFragment.isMessagesTab = true;
                    mailboxFragment.binding.tab1.setActivated(true);
                    mailboxFragment.binding.tab2.setActivated(false);
                    mailboxFragment.binding.tab1.setTextColor(mailboxFragment.getAppCompatActivity().getColor(R.color.btm_nav_selector_red));
                    mailboxFragment.binding.tab2.setTextColor(mailboxFragment.getAppCompatActivity().getColor(R.color.text_primary));
                    // The flag is set before this call so changeMailboxType receives the new tab,
                    // true for messages. Mail is reloaded only when the call returns true.
                    if (mailboxFragment.viewModel.changeMailboxType(mailboxFragment.isMessagesTab)) {
                        mailboxFragment.loadMail();
                        return;
                    }
                    return;
                }
                return;
            default:
                MailboxFragment mailboxFragment2 = this.fragment;
                // Mirrors the messages branch: it runs only when messages was selected, and passes
                // false to changeMailboxType. The selected tab gets btm_nav_selector_red and the
                // other gets text_primary.
                if (mailboxFragment2.isMessagesTab) {
                    mailboxFragment2.isMessagesTab = false;
                    mailboxFragment2.binding.tab1.setActivated(false);
                    mailboxFragment2.binding.tab2.setActivated(true);
                    mailboxFragment2.binding.tab1.setTextColor(mailboxFragment2.getAppCompatActivity().getColor(R.color.text_primary));
                    mailboxFragment2.binding.tab2.setTextColor(mailboxFragment2.getAppCompatActivity().getColor(R.color.btm_nav_selector_red));
                    if (mailboxFragment2.viewModel.changeMailboxType(mailboxFragment2.isMessagesTab)) {
                        mailboxFragment2.loadMail();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
