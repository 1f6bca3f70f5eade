/*
 * One adapter class implements many single-method callback interfaces: each constructor records a
 * kind code and the object the callback acts on, and each interface method casts target to the
 * type it expects and forwards the call to it. Which behaviour runs depends only on which
 * interface method the caller invokes, so invoking a method that does not match the constructor
 * used throws ClassCastException. The codes used are 0 clip predicate, 4 event store, 9 activity,
 * 10 dashboard, 11 splash, 12 nav host, 13 history listener and 14 quick login.
 */
package unnamed;

import android.content.ClipData;
import android.view.MenuItem;

import androidx.core.util.Predicate;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryAdapter;
import com.velbefen.qr.biz.pbqr_quicklogin.QuickLoginFragment;
import com.velbefen.qr.biz.pbqr_quicklogin.QuickLoginStatusDialog;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.OnMemoryTrimListener;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import java.util.Objects;

import strings.StringPool;

public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, OnMemoryTrimListener,
    OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, Predicate,
    FragmentTransactionHistoryAdapter.OnHistoryTappedListener, NavigationBarView.OnItemSelectedListener,
    QuickLoginStatusDialog.DialogListener {
  /**
   * Code of the constructor that built this adapter; it fixes which interface method is valid to
   * call.
   */
  public final int kind;
  /**
   * The wrapped callee, whose runtime type depends on the constructor used.
   */
  public final Object target;

  public CallbackAdapter(java.util.function.Predicate<ClipData.Item> clipItem) {
    kind = 0;
    target = clipItem;
  }

  public CallbackAdapter(EventStore eventStore) {
    kind = 4;
    target = eventStore;
  }

  public CallbackAdapter(BaseActivity baseActivity) {
    kind = 9;
    target = baseActivity;
  }

  public CallbackAdapter(FragmentDashboard fragmentDashboard) {
    kind = 10;
    target = fragmentDashboard;
  }

  public CallbackAdapter(RvmpSplash activity) {
    kind = 11;
    target = activity;
  }

  public CallbackAdapter(NavHostFragment hostFragment) {
    kind = 12;
    target = hostFragment;
  }

  public CallbackAdapter(FragmentTransactionHistory.InitialLoadListener listener) {
    kind = 13;
    target = listener;
  }

  public CallbackAdapter(QuickLoginFragment quickLoginFragment) {
    kind = 14;
    target = quickLoginFragment;
  }

  @Override
  public boolean test(Object clipItem) {
    // Kind 0 delegates the test to the wrapped java.util.function.Predicate, casting the argument
    // to ClipData.Item first; any other argument type throws ClassCastException.
    java.util.function.Predicate<ClipData.Item> _target = (java.util.function.Predicate<ClipData.Item>) target;
    return _target.test((ClipData.Item) clipItem);
  }

  /**
   * Kind 12 holds a NavHostFragment here.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    NavHostFragment hostFragment = (NavHostFragment) target;
    int itemId = menuItem.getItemId();
    // Only navigate when the selected tab is not already the current destination
    if (itemId != R.id.history) {
      // The null check on the current destination guards the helper, which reads the destination
      // id without a check. For example, selecting summary while already on summaryFragment
      // navigates nowhere.
      if (itemId == R.id.summary && hostFragment.getNavController().getCurrentDestination() != null
          && NavDestinationHelper.getDestinationId(hostFragment) != R.id.summaryFragment) {
        hostFragment.getNavController().navigate(R.id.navigateToTransactionSummary);
      }
    } else if (hostFragment.getNavController().getCurrentDestination() != null
        && NavDestinationHelper.getDestinationId(hostFragment) != R.id.historyFragment) {
      hostFragment.getNavController().navigate(R.id.navigateToTransactionHistory);
    }
    // True is returned for every item id, including ids other than history and summary, so the
    // selected item is always shown as selected.
    return true;
  }

  /**
   * Kind 4 cleans up the event store.
   */
  @Override
  public Object execute() {
    // The value cleanUp returns becomes the result of the critical section, handed back through
    // the synchronization guard.
    Object _target = (EventStore) target;
    return ((EventStore) _target).cleanUp();
  }

  /**
   * Kind 14: when the quick-login status dialog is dismissed, hides the host activity's progress
   * dialog and then pops the fragment's navigation back stack; the host activity must be a
   * BaseActivity or the cast fails.
   */
  @Override
  public void dialogDismiss() {
    BaseFragment baseFragment = (QuickLoginFragment) target;
    int preIndex = QuickLoginFragment.defaultIndex;
    ((BaseActivity) baseFragment.getAppCompatActivity()).dismissProgressDialog();
    Navigation.findNavController(baseFragment.getFragmentView()).popBackStack();
  }

  /**
   * Kind 10: pull-to-refresh reloads the dashboard's transaction history, then sets the spinner
   * offset to the range 0 to 100 and clears the refreshing flag at once, so the spinner hides
   * without waiting for the reload.
   */
  @Override
  public void onRefresh() {
    FragmentDashboard baseFragment = (FragmentDashboard) target;
    int dashboard = FragmentDashboard.DEFAULT_INDEX;
    baseFragment.loadTransactionHistory();
    baseFragment.refreshLayout.setProgressViewOffset(false, 0, 100);
    baseFragment.refreshLayout.setRefreshing(false);
  }

  /**
   * Kind 11: receives a token from a successful task, logs it behind a pooled prefix and stores it
   * in shared preferences under a pooled key.
   */
  @Override
  public void onSuccess(Object token) {
    RvmpSplash activity = (RvmpSplash) this.target;
    String fuckingToken = (String) token;
    // Throws NullPointerException at once if the adapter wraps null, before the application
    // context is read.
    Objects.requireNonNull(activity);
    String recompiledMessage = StringPool.get(10712) + fuckingToken;
    LogUtil.d(StringPool.get(10713), recompiledMessage);
    SharedPrefUtil.setStringPreference(activity.getApplicationContext(), StringPool.get(10714), fuckingToken);
  }

  /**
   * Kind 13: a tapped row index opens details for the entry at that index in the outer fragment's
   * current transaction list.
   */
  @Override
  public void onTappedHistory(int i) {
    FragmentTransactionHistory.InitialLoadListener delegateTarget = (FragmentTransactionHistory.InitialLoadListener) target;
    FragmentTransactionHistory fragment = delegateTarget.outer;
    fragment.showTransactionDetails(fragment.transactions, i);
  }

  /**
   * Kind 9: on the level 20 trim-memory callback, restarts the activity's countdown timer when one
   * exists; a null timer is skipped.
   */
  @Override
  public void onTrimMemoryLevel20() {
    BaseActivity activity = (BaseActivity) target;
    AccurateCountDownTimer accurateCountDownTimer = activity.countDownTimer;
    if (accurateCountDownTimer != null) {
      accurateCountDownTimer.restart();
    }
  }
}
