/*
 * Routes a click to one of eleven screen actions, chosen by the integer code that the matching
 * constructor stores with its target. Each constructor pairs exactly one target type with one
 * code, and onClick casts target back to that type inside the branch for that code. Most branches
 * only dismiss a dialog or navigate back to the dashboard. Code 1 is the heaviest: it ends the
 * session after the timeout dialog, stops the countdown timer, clears the post-login flag and
 * replaces the whole task with the logout screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;
import com.velbefen.qr.biz.navigation.settings.adapter.DeviceDismissHolder;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginResponseListener;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard_more.FragmentMenu;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.QRLandingFragment;
import com.velbefen.qr.biz.pbqr_modules.landing.LandingFragment;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxDialog;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.FragmentTransactionSummary;
import com.velbefen.qr.biz.pbqr_settings.FragmentDeviceManagement;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;

import stringres.StringTable;

/**
 * Both fields are set only in the constructors, so action always names the branch whose cast
 * matches the class of target.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Ranges over 1 to 11, each value used by exactly one constructor; the switch below has no
     * default, so any other value would make a click do nothing.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(final CalendarDialogFragment calendarDialogFragment) {
        this.action = 2;
        this.target = calendarDialogFragment;
    }

    public ActionClickListener(final DeviceDismissHolder deviceDismissHolder) {
        this.action = 3;
        this.target = deviceDismissHolder;
    }

    public ActionClickListener(final AdhocLoginResponseListener adhocLoginResponseListener) {
        this.action = 4;
        this.target = adhocLoginResponseListener;
    }

    public ActionClickListener(final FragmentTransactionSummary fragmentTransactionSummary) {
        this.action = 10;
        this.target = fragmentTransactionSummary;
    }

    public ActionClickListener(final FragmentDeviceManagement fragmentDeviceManagement) {
        this.action = 11;
        this.target = fragmentDeviceManagement;
    }

    public ActionClickListener(final FragmentMenu fragmentMenu) {
        this.action = 5;
        this.target = fragmentMenu;
    }

    public ActionClickListener(final LandingFragment landingFragment) {
        this.action = 7;
        this.target = landingFragment;
    }

    public ActionClickListener(final LogoutRunnable logoutRunnable) {
        this.action = 1;
        this.target = logoutRunnable;
    }

    public ActionClickListener(final MailboxDialog mailboxDialog) {
        this.action = 8;
        this.target = mailboxDialog;
    }

    public ActionClickListener(final QRLandingFragment qrLandingFragment) {
        this.action = 6;
        this.target = qrLandingFragment;
    }

    public ActionClickListener(final TransactionDetailsDialogFragment transactionDetailsDialogFragment) {
        this.action = 9;
        this.target = transactionDetailsDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 11: {
                final FragmentDeviceManagement fragmentDeviceManagement = (FragmentDeviceManagement) this.target;
                // Pops the navigation back stack first, then strips the header view from the
                // activity's rootLayout container through the BaseActivity cast.
                Navigation.findNavController(fragmentDeviceManagement.getFragmentView()).popBackStack();
                ((BaseActivity) fragmentDeviceManagement.getAppCompatActivity()).removeHeader((ViewGroup) fragmentDeviceManagement.getAppCompatActivity().findViewById(R.id.rootLayout));
                return;
            }
            case 10: {
                final FragmentTransactionSummary fragmentTransactionSummary = (FragmentTransactionSummary) this.target;
                // Opens DashboardActivity and then finishes the host activity, so pressing back
                // from the dashboard does not return to the summary.
                fragmentTransactionSummary.startActivity(new Intent(fragmentTransactionSummary.getAppCompatActivity(), DashboardActivity.class));
                fragmentTransactionSummary.getAppCompatActivity().finish();
                return;
            }
            case 9: {
                final TransactionDetailsDialogFragment transactionDetailsDialogFragment = (TransactionDetailsDialogFragment) this.target;
                // DialogFragment.getDialog() returns null before its dialog is created, so the
                // check avoids a NullPointerException on an early click.
                if (transactionDetailsDialogFragment.getDialog() != null) {
                    transactionDetailsDialogFragment.getDialog().dismiss();
                }
                return;
            }
            case 8: {
                final MailboxDialog mailboxDialog = (MailboxDialog) this.target;
                mailboxDialog.dismiss();
                return;
            }
            case 7: {
                final LandingFragment landingFragment = (LandingFragment) this.target;
                // The fragment's status dialog may not have been created yet, hence the null check
                // before dismissing.
                final Dialog statusDialog = landingFragment.statusDialog;
                if (statusDialog != null) {
                    statusDialog.dismiss();
                }
                return;
            }
            case 6: {
                final QRLandingFragment qrLandingFragment = (QRLandingFragment) this.target;
                // Uses the same navigateToDashboard action as the menu branch below, resolved from
                // the fragment's own view.
                Navigation.findNavController(qrLandingFragment.getFragmentView()).navigate(R.id.navigateToDashboard);
                return;
            }
            case 5: {
                final FragmentMenu fragmentMenu = (FragmentMenu) this.target;
                Navigation.findNavController(fragmentMenu.getFragmentView()).navigate(R.id.navigateToDashboard);
                return;
            }
            case 4: {
                final AdhocLoginResponseListener adhocLoginResponseListener = (AdhocLoginResponseListener) this.target;
                final Dialog dialog = adhocLoginResponseListener.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                ((DeviceDismissHolder) this.target).parent.outerAdapter().deviceDialog.dismiss();
                return;
            }
            case 2: {
                final CalendarDialogFragment calendarDialogFragment = (CalendarDialogFragment) this.target;
                if (calendarDialogFragment.getDialog() != null) {
                    calendarDialogFragment.getDialog().dismiss();
                }
                return;
            }
            case 1: {
                final LogoutRunnable logoutRunnable = (LogoutRunnable) this.target;
                // The timeout dialog is dismissed before the activity finishes below.
                logoutRunnable.owner.activity.timeoutDialog.dismiss();
                // Stop the session timer and hand over to the logout screen
                final BaseActivity activity = logoutRunnable.owner.activity;
                final AccurateCountDownTimer countDownTimer = activity.countDownTimer;
                // The timer may already be null; nulling it after stop() lets a repeated run skip
                // the stop call.
                if (countDownTimer != null) {
                    countDownTimer.stop();
                    activity.countDownTimer = null;
                }
                // The post-login flag is cleared before the logout screen starts.
                GlobalSingleton.getInstance().setPostLogin(false);
                final Intent intent = new Intent(activity.getApplicationContext(), LogoutActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; together they make
                // LogoutActivity the root of a fresh task, removing every earlier screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Passes a boolean true extra under a key read from the string table.
                intent.putExtra(StringTable.get(4716), true);
                activity.startActivity(intent);
                // overridePendingTransition must follow startActivity to apply a fade to this
                // switch.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                activity.finish();
                return;
            }
        }
    }
}
