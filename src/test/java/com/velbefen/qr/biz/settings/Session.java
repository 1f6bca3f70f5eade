package com.velbefen.qr.biz.settings;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.velbefen.qr.biz.AppStart;
import com.velbefen.qr.biz.DataBinderMapperImpl;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.databinding.ActivityLogoutBindingImpl;
import com.velbefen.qr.biz.databinding.FragmentQloginBindingImpl;
import com.velbefen.qr.biz.databinding.KeyboardViewBindingImpl;
import com.velbefen.qr.biz.databinding.PbqrAdhocLoginBindingImpl;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import stringres.StringTable;

import static org.robolectric.Shadows.shadowOf;

/** Set-up shared by the session tests: a user logged in on a bound device, requests held in the queue. */
final class Session {
    static final String DEVICE_ID = "dev1";

    static void loggedIn() throws Exception {
        AppStart.installProviders();
        GlobalSingleton.getInstance().clearInstance();
        GlobalSingleton session = GlobalSingleton.getInstance();
        session.setAlive(true);
        session.setPostLogin(true);
        session.setProfile(new Profile());
        Devices devices = new Devices();
        devices.setQuickLogin(StringTable.get(3194));
        session.setDevices(devices);
        // the binding id as device binding stores it, and the server's error texts as the start-up
        // fetch stores them (read here under the readers' own keys)
        Map<String, String> errors = new HashMap<>();
        errors.put(StringTable.get(5103), "Remove this device?");
        errors.put(StringTable.get(10873), "Logged in on another device");
        RuntimeEnvironment.getApplication().getSharedPreferences(StringTable.get(5160), 0).edit()
                .putString(StringTable.get(4943), DEVICE_ID).putString(StringTable.get(10795), DEVICE_ID)
                .putString(StringTable.get(10815), new Gson().toJson(errors)).commit();
        // requests stay queued, no network
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).cancellAllRequests();
        bindingsFromView();
        upForAWhile();
    }

    /** Clocks start near zero under Robolectric; a device has been up for longer than one tap's debounce. */
    static void upForAWhile() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dashboard; the header can't be inflated (its inflater is asked for by a hidden service name), so it gets no header host. */
    static DashboardActivity dashboard(Intent intent) {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        activity.findViewById(R.id.rootLayout).setId(View.NO_ID);
        idle();
        return activity;
    }

    /**
     * The app's binder mapper compares each root tag with a hidden string, so it can't bind; these
     * bindings are built from the inflated view, as that mapper would after its check.
     */
    private static void bindingsFromView() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMappers");
        field.setAccessible(true);
        List<DataBinderMapper> mappers = (List<DataBinderMapper>) field.get(null);
        mappers.clear();
        mappers.add(new DataBinderMapperImpl() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId == R.layout.fragment_qlogin) return new FragmentQloginBindingImpl(component, view);
                if (layoutId == R.layout.keyboard_view) return new KeyboardViewBindingImpl(component, view);
                ViewDataBinding binding = layoutId == R.layout.activity_logout ? new ActivityLogoutBindingImpl(component, view)
                        : layoutId == R.layout.pbqr_adhoc_login ? new PbqrAdhocLoginBindingImpl(component, view) : null;
                view.setId(View.NO_ID); // these roots host a header: none, as for the dashboard
                return binding;
            }
        });
    }

    private Session() {
    }
}
