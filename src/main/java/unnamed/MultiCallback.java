/*
 * Shared object for two callbacks: one constructor prepares it as a history-tap listener for a
 * dashboard, the other as a login-success listener for the settings screen. Only the callback that
 * matches the constructor used may be invoked, because each one casts first and second to that
 * constructor's types.
 */
package unnamed;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryAdapter;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettings;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import java.util.ArrayList;
import java.util.List;

import stringres.StringTable;

// Implements several callback interfaces; each one uses the two stored objects of the matching constructor:
//   history tap -> FragmentDashboard
//   adhoc login success -> FragmentSettings
public final class MultiCallback implements FragmentTransactionHistoryAdapter.OnHistoryTappedListener,
        AdhocLoginDialogFragment.OnSuccessLoginListener
{
    /**
     * A FragmentDashboard or a FragmentSettings, depending on the constructor.
     */
    public final Object first;
    /**
     * The dashboard's result list, or the settings action type string.
     */
    public final Object second;

    public MultiCallback(FragmentDashboard dashboard, List resultList)
    {
        this.first = dashboard;
        this.second = resultList;
    }

    public MultiCallback(FragmentSettings settings, String type)
    {
        this.first = settings;
        this.second = type;
    }

    @Override
    public void onTappedHistory(int index)
    {
        FragmentDashboard dashboard = (FragmentDashboard) this.first;
        List resultList = (List) this.second;
        // An empty result list is replaced by a new empty ArrayList before the call; a non-empty
        // list and the tapped index are passed unchanged.
        dashboard.showTransactionDetails(resultList.size() == 0 ? new ArrayList() : resultList, index);
    }

    @Override
    public void onLoginSuccessful()
    {
        FragmentSettings fragment = (FragmentSettings) this.first;
        String type = (String) this.second;
        // Quick login is turned off on every successful login, before the type decides what else
        // happens.
        GlobalSingleton.getInstance().setQuickLogin(false);
        // The first StringTable type disables quick login on the fragment, the second opens device
        // management, and any other type does nothing more.
        if (!type.equals(StringTable.get(6388)))
        {
            if (type.equals(StringTable.get(6389)))
            {
                Navigation.findNavController(fragment.getFragmentView()).navigate(R.id.navigateToDeviceManagement);
            }
        }
        else
        {
            fragment.disableQuickLogin();
        }
    }
}
