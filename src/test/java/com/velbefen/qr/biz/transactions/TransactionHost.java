package com.velbefen.qr.biz.transactions;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.databinding.KeyboardViewBinding;
import com.velbefen.qr.biz.databinding.KeyboardViewBindingImpl;
import com.velbefen.qr.biz.pbqr_modules.transactions.TransactionActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import stringres.StringTable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens TransactionActivity as the program does, signed in on a bound device (a stored binding id).
 * Where a step needs a hidden string (the inflater service name, the keyboard include's binding tag,
 * the pinned request queue's certificate type), the test hands the step what it would have got.
 * Requests are kept, not sent; answer() gives the last one's own listener a server reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TransactionHost.KeyboardBinding.class, TransactionHost.Requests.class},
        instrumentedPackages = {"com.velbefen.qr.biz.databinding", "com.velbefen.qr.biz.api"})
public abstract class TransactionHost {

    @Implements(KeyboardViewBinding.class)
    public static class KeyboardBinding {
        @Implementation
        public static KeyboardViewBinding bind(View view) {
            return new KeyboardViewBindingImpl(null, view);
        }
    }

    @Implements(ApiManager.class)
    public static class Requests {
        static final List<Request<?>> sent = new ArrayList<>();

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        public void addToRequestQue(Request<?> request) {
            sent.add(request);
        }
    }

    TransactionActivity activity;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalSingleton.getInstance().setAlive(true);
        shadowOf(app).setSystemService(StringTable.get(859), LayoutInflater.from(app));
        app.getSharedPreferences(StringTable.get(5160), 0).edit().putString(StringTable.get(4943), "AAAA").commit();
        Requests.sent.clear();
        activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * What Android does to a shown fragment when its activity is re-created: saves the fragment's
     * state, makes a new one through the fragment factory and adds it back with that state.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T recreated(FragmentActivity host, T shown, String tag) {
        FragmentManager manager = host.getSupportFragmentManager();
        Fragment.SavedState state = manager.saveFragmentInstanceState(shown);
        manager.beginTransaction().remove(shown).commitNow();
        Fragment again = manager.getFragmentFactory().instantiate(shown.getClass().getClassLoader(), shown.getClass().getName());
        again.setInitialSavedState(state);
        manager.beginTransaction().add(again, tag).commitNow();
        return (T) again;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A server reply as JSON (single quotes for double), parsed as the request's response class. */
    static <T> T reply(Class<T> type, String json) {
        return new com.google.gson.Gson().fromJson(json.replace('\'', '"'), type);
    }

    /** The status the listener takes for success (a hidden string). */
    static String ok(int index) {
        return "'Status':'" + StringTable.get(index) + "'";
    }

    @SuppressWarnings("unchecked")
    static <T> void answer(T response) {
        ((com.velbefen.qr.biz.api.BaseRequest<T>) Requests.sent.get(Requests.sent.size() - 1)).deliverResponse(response);
        idle();
    }
}
