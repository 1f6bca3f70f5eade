package com.velbefen.qr.biz.login;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.databinding.ActivityLoginBindingImpl;
import com.velbefen.qr.biz.databinding.KeyboardViewBindingImpl;
import com.velbefen.qr.biz.databinding.PbqrAdhocLoginBindingImpl;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stringres.StringTable;

import static org.robolectric.Shadows.shadowOf;

/** The landing screen with its graph, requests held in the queue, bindings built from the inflated views. */
public final class Landing {

    /**
     * RvmpLandingActivity builds its graph once the start-up fetch answers (its broadcast names a hidden
     * action); here the graph is built by its own init(), as the receiver does. A stored user starts at login.
     */
    static RvmpLandingActivity open(Devices stored) throws Exception {
        session(stored);
        RvmpLandingActivity activity = Robolectric.buildActivity(RvmpLandingActivity.class).setup().get();
        activity.userLoggedIn = stored != null;
        activity.dismissProgressDialog();
        activity.init();
        idle();
        return activity;
    }

    /** A fresh session (with the stored user, if any); requests stay queued, no network. */
    public static void session(Devices stored) throws Exception {
        GlobalSingleton.getInstance().clearInstance();
        GlobalSingleton.getInstance().setAlive(true);
        GlobalSingleton.getInstance().setFromFirstScreen(true);
        if (stored != null) GlobalSingleton.getInstance().setDevices(stored);
        bindingsFromView();
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).cancellAllRequests();
    }

    /** A user stored on this device, as the splash screen reads it back. */
    static Devices storedUser() {
        Devices user = new Devices();
        user.setUserId("user01");
        user.setCompanyId("corp01");
        user.setMaskedUserId("us***01");
        user.setMaskedCompanyId("co***01");
        return user;
    }

    /** The binding id as device binding stores it, read here under the readers' own keys. */
    public static void boundDevice() {
        RuntimeEnvironment.getApplication().getSharedPreferences(StringTable.get(5160), 0).edit()
                .putString(StringTable.get(4943), "dev1").putString(StringTable.get(10795), "dev1").commit();
    }

    /** The server's error text for a code, as the start-up fetch stores it (read under the reader's key). */
    static void serverText(String code, String text) {
        RuntimeEnvironment.getApplication().getSharedPreferences(StringTable.get(5160), 0).edit()
                .putString(StringTable.get(10815), new Gson().toJson(java.util.Map.of(code, text))).commit();
    }

    /**
     * The root hosts the header and the status banner; the header's inflater is asked for by a hidden
     * service name and the banner's link colour is a hidden string, so the root hosts neither meanwhile.
     */
    static void hostless(RvmpLandingActivity activity, Runnable step) {
        View root = activity.findViewById(R.id.rootLayout);
        root.setId(View.NO_ID);
        step.run();
        idle();
        root.setId(R.id.rootLayout);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(RvmpLandingActivity activity) {
        return (T) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's binder mapper compares each root tag with a hidden string, so it can't bind; these
     * bindings are built from the inflated view, as that mapper would after its check.
     */
    @SuppressWarnings("unchecked")
    private static void bindingsFromView() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMappers");
        field.setAccessible(true);
        List<DataBinderMapper> mappers = (List<DataBinderMapper>) field.get(null);
        mappers.clear();
        // the data binding library's empty mapper, answering the three layouts
        mappers.add(new DataBinderMapperImpl() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId == R.layout.activity_login) return new ActivityLoginBindingImpl(component, view);
                if (layoutId == R.layout.keyboard_view) return new KeyboardViewBindingImpl(component, view);
                if (layoutId != R.layout.pbqr_adhoc_login) return null;
                ViewDataBinding binding = new PbqrAdhocLoginBindingImpl(component, view);
                view.setId(View.NO_ID); // the dialog's root would host a header (see hostless)
                return binding;
            }

        });
    }

    private Landing() {
    }
}
