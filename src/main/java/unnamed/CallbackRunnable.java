package unnamed;

import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.content.UnusedAppRestrictionsBackportServiceConnection;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Logger;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;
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

import java.util.ArrayList;

import stringres.StringTable;

/**
 * Runs one of ten callbacks, chosen by kind. Each constructor sets kind to match the type of its
 * target, which is what keeps the casts in run() valid.
 */
public final class CallbackRunnable implements Runnable {
  public final Object target;
  public final int kind;

  @Override
  public final void run() {
    // Kind 9 is handled by the default branch, so any value outside 0 to 8 would also be cast to
    // QuickHistoryListener.
    switch (kind) {
      case 0: ((Toolbar) target).invalidateMenu(); return;
      case 1: Carousel.a((Carousel) target); return;
      case 2: ((UnusedAppRestrictionsBackportServiceConnection) target).disconnectFromService(); return;
      case 3: {
        // Delivers the task's result to its success or failure listeners
        LottieTask task = (LottieTask) target;
        // If the task has no result yet, nothing is delivered and no listener is called.
        LottieResult result = task.d;
        if (result != null) {
          // A non-null value goes to the listeners in a. Otherwise the exception goes to the
          // listeners in b.
          if (result.getValue() != null) {
            Object value = result.getValue();
            synchronized (task) {
              // The list is copied before iterating, so a listener that changes a during onResult
              // does not break the loop.
              for (Object listener : new ArrayList<>(task.a)) {
                ((LottieListener) listener).onResult(value);
              }
            }
          } else {
            Throwable exception = result.getException();
            synchronized (task) {
              ArrayList<LottieListener> listeners = new ArrayList<LottieListener>(task.b);
              // With no failure listener, the exception is logged as a warning rather than lost.
              if (listeners.isEmpty()) {
                Logger.warning(StringTable.get(7609), exception);
              } else {
                for (LottieListener listener : listeners) {
                  listener.onResult(exception);
                }
              }
            }
          }
        }
        return;
      }
      case 4: WorkInitializer.b((WorkInitializer) target); return;
      case 5: FirebaseInstallations.b((FirebaseInstallations) target); return;
      case 6: {
        AdhocLoginDialogFragment dialogFragment = (AdhocLoginDialogFragment) target;
        // Without a dialog, nothing is dismissed and the dismiss listener is not called.
        if (dialogFragment.getDialog() != null) {
          dialogFragment.getDialog().dismiss();
          AdhocLoginDialogFragment.OnDismissDialogListener listener = dialogFragment.onDismissDialogListener;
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

  public CallbackRunnable(Toolbar target) {
    this.target = target;
    kind = 0;
  }

  public CallbackRunnable(Carousel target) {
    this.target = target;
    kind = 1;
  }

  public CallbackRunnable(UnusedAppRestrictionsBackportServiceConnection target) {
    this.target = target;
    kind = 2;
  }

  public CallbackRunnable(LottieTask target) {
    this.target = target;
    kind = 3;
  }

  public CallbackRunnable(WorkInitializer target) {
    this.target = target;
    kind = 4;
  }

  public CallbackRunnable(FirebaseInstallations target) {
    this.target = target;
    kind = 5;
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
