package unnamed;

import android.text.TextUtils;

import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import stringres.StringTable;

/**
 * Runs one of four callbacks, chosen by kind. Each constructor sets kind to match the type of its
 * target, which is what keeps the casts in run() valid.
 */
public final class CallbackRunnable implements Runnable {
  public final Object target;
  public final int kind;

  @Override
  public final void run() {
    // Kind 9 is handled by the default branch, so any value outside 6 to 8 would also be cast to
    // QuickHistoryListener.
    switch (kind) {
      case 6: {
        AdhocLoginDialogFragment dialogFragment = (AdhocLoginDialogFragment) target;
        // Without a dialog, nothing is dismissed and the dismiss listener is not called.
        if (dialogFragment.getDialog() != null) {
          dialogFragment.getDialog().dismiss();
          AdhocLoginDialogFragment.OnDismissDialogListener listener = dialogFragment.dismissDialogListener;
          if (listener != null) {
            listener.onDismissedDialog();
          }
        }
        return;
      }
      // The cast requires the fragment's host activity to be a BaseActivity.
      case 7: ((BaseActivity)((FragmentDashboard.TransactionHistoryListener) target).fragment.getAppCompatActivity()).dismissProgressDialog(); return;
      case 8: {
        // Fetches the HMS push token and stores it when present
        RvmpSplash splash = (RvmpSplash) target;
        String tag = StringTable.get(7603);
        try {
          String appId = new AGConnectOptionsBuilder().build(splash).getString(StringTable.get(7604));
          String tokenScope = StringTable.get(7605);
          String token = HmsInstanceId.getInstance(splash).getToken(appId, tokenScope);
          LogUtil.d(tag, StringTable.get(7606) + token);
          // A null or empty token is not written, so any stored token is kept.
          if (!TextUtils.isEmpty(token)) {
            SharedPrefUtil.setStringPreference(splash, StringTable.get(7607), token);
          }
        } catch (ApiException e) {
          // A failed lookup is only logged and stores nothing.
          LogUtil.d(tag, StringTable.get(7608) + e);
        }
        return;
      }
      default:/* 9*/((BaseActivity)((FragmentTransactionHistory.QuickHistoryListener) target).fragment.getAppCompatActivity()).dismissProgressDialog(); return;
    }
  }

  public CallbackRunnable(AdhocLoginDialogFragment target) {
    this.target = target;
    kind = 6;
  }

  public CallbackRunnable(FragmentDashboard.TransactionHistoryListener target) {
    this.target = target;
    kind = 7;
  }

  public CallbackRunnable(RvmpSplash target) {
    this.target = target;
    kind = 8;
  }

  public CallbackRunnable(FragmentTransactionHistory.QuickHistoryListener target) {
    this.target = target;
    kind = 9;
  }
}
