package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.core.motion.parse.KeyParser;
import androidx.constraintlayout.core.motion.utils.TypedValues;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.splashscreen.SplashScreen;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.velbefen.qr.biz.pbqr_modules.dashboard_more.MenuAdapter;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

/**
 * Dispatcher that routes interface callbacks to different handler
 * implementations based on an integer selector.
 */
public final class StrategyDispatcher implements SplashScreen.KeepOnScreenCondition, RetryStrategy, TransportScheduleCallback, SQLiteEventStore.Function, Response.Listener, Response.ErrorListener, MenuAdapter.OnTapForNewIntentListener, KeyParser.Ids, KeyParser.DataType, Interpolator, LibraryVersionComponent.VersionExtractor, Deferred.DeferredHandler {
    /**
     * One class stands in for many single-method callbacks; an instance only makes sense for the
     * interface its selector is written for, since a mismatched selector falls into that method's
     * default branch.
     */
    public static final StrategyDispatcher attributeIds = new StrategyDispatcher(0);
    public static final StrategyDispatcher attributeDataType = new StrategyDispatcher(1);
    public static final StrategyDispatcher firstInterpolator = new StrategyDispatcher(2);
    public static final StrategyDispatcher secondInterpolator = new StrategyDispatcher(3);
    public static final StrategyDispatcher thirdInterpolator = new StrategyDispatcher(4);
    public static final StrategyDispatcher fourthInterpolator = new StrategyDispatcher(5);
    public static final StrategyDispatcher fifthInterpolator = new StrategyDispatcher(6);
    public static final StrategyDispatcher sixthInterpolator = new StrategyDispatcher(7);
    public static final StrategyDispatcher seventhInterpolator = new StrategyDispatcher(8);
    public static final StrategyDispatcher keepOnScreenCondition = new StrategyDispatcher(9);
    public static final StrategyDispatcher neverKeepOnScreen = new StrategyDispatcher(10);
    public static final StrategyDispatcher retryStrategy = new StrategyDispatcher(11);
    public static final StrategyDispatcher firstEventStoreFunction = new StrategyDispatcher(12);
    public static final StrategyDispatcher secondEventStoreFunction = new StrategyDispatcher(13);
    public static final StrategyDispatcher thirdEventStoreFunction = new StrategyDispatcher(14);
    public static final StrategyDispatcher fourthEventStoreFunction = new StrategyDispatcher(15);
    public static final StrategyDispatcher fifthEventStoreFunction = new StrategyDispatcher(16);
    public static final StrategyDispatcher sixthEventStoreFunction = new StrategyDispatcher(17);
    public static final StrategyDispatcher seventhEventStoreFunction = new StrategyDispatcher(18);
    public static final StrategyDispatcher eighthEventStoreFunction = new StrategyDispatcher(19);
    public static final StrategyDispatcher ninthEventStoreFunction = new StrategyDispatcher(20);
    public static final StrategyDispatcher firstVersionExtractor = new StrategyDispatcher(21);
    public static final StrategyDispatcher secondVersionExtractor = new StrategyDispatcher(22);
    public static final StrategyDispatcher thirdVersionExtractor = new StrategyDispatcher(23);
    public static final StrategyDispatcher fourthVersionExtractor = new StrategyDispatcher(24);
    public static final StrategyDispatcher scheduleCallback = new StrategyDispatcher(25);
    public static final StrategyDispatcher deferredHandler = new StrategyDispatcher(26);
    public static final StrategyDispatcher responseListener = new StrategyDispatcher(27);
    public static final StrategyDispatcher errorListener = new StrategyDispatcher(28);
    public static final StrategyDispatcher menuTapListener = new StrategyDispatcher(29);
    public final int selector;

    public StrategyDispatcher(int n) {
        this.selector = n;
    }

    @Override
    public Object shouldRetry(Object object, Object object2) {
        // Ignores the selector, so every instance retries the same way.
        return CctTransportBackend.a((CctTransportBackend.HttpRequest) object, (CctTransportBackend.HttpResponse) object2);
    }

    @Override
    public void onSchedule(Exception exception) {
        // Also ignores the selector.
        TransportImpl.a(exception);
    }

    @Override
    public Object apply(Object object) {
        // Selectors 12 to 19 pick distinct steps; 20 and every other value reach the last call
        // with the argument cast to SQLiteDatabase, so a Cursor there throws.
        switch (this.selector) {
            case 19: {
                return SQLiteEventStore.d((Throwable)object);
            }
            case 18: {
                return SQLiteEventStore.m((Cursor)object);
            }
            case 17: {
                // Returns a boxed Boolean telling whether the cursor moved to another row.
                return ((Cursor)object).moveToNext();
            }
            case 16: {
                return SQLiteEventStore.n((Cursor)object);
            }
            case 15: {
                return SQLiteEventStore.a((Throwable)object);
            }
            case 14: {
                return SQLiteEventStore.o((SQLiteDatabase)object);
            }
            case 13: {
                return SQLiteEventStore.j((Cursor)object);
            }
            case 12: {
                return SQLiteEventStore.b((Cursor)object);
            }
        }
        return SQLiteEventStore.q((SQLiteDatabase)object);
    }

    @Override
    public void onResponse(Object object) {
        // A non-String response throws ClassCastException here, before the cookie manager is set
        // up.
        object = (String)object;
        // Success and error responses both set up the cookie manager again.
        GlobalSingleton.getInstance().setupCookieManager();
    }

    @Override
    public int get(String string2) {
        // Both get overloads ignore the selector.
        return TypedValues.AttributesType.getId(string2);
    }

    @Override
    public float getInterpolation(float object) {
        // Selectors 3 to 7 pick distinct curves; 2 falls through to the final return, while 8 and
        // every other value take the default.
        switch (this.selector) {
            default: {
                return Transition.e(object);
            }
            case 7: {
                return Transition.h((float)object);
            }
            case 6: {
                return Transition.g((float)object);
            }
            case 5: {
                return Transition.b((float)object);
            }
            case 4: {
                return Transition.a((float)object);
            }
            case 3: {
                return Transition.d((float)object);
            }
            case 2: 
        }
        return Transition.c((float)object);
    }

    @Override
    public String extract(Object object) {
        // Selectors 22 and 23 pick distinct extractors; 21 falls through to the final return,
        // while 24 and every other value take the default.
        switch (this.selector) {
            default: {
                return FirebaseCommonRegistrar.a((Context)object);
            }
            case 23: {
                return FirebaseCommonRegistrar.d((Context)object);
            }
            case 22: {
                return FirebaseCommonRegistrar.c((Context)object);
            }
            case 21:
        }
        return FirebaseCommonRegistrar.b((Context)object);
    }

    @Override
    public int get(int n) {
        return TypedValues.AttributesType.getType(n);
    }

    @Override
    public void onTapForNewIntent(String object) {
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // Only selector 9 can keep the splash screen shown; every other selector, 10 included,
        // never keeps it.
        int n = this.selector;
        if (n != 9) {
            return false;
        }
        return SplashScreen.Impl.b();
    }

    @Override
    public void handle(Provider provider) {
        // Ignores the selector.
        OptionalProvider.b(provider);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Prints the stack trace, then sets up cookies just as on success.
        volleyError.printStackTrace();
        GlobalSingleton.getInstance().setupCookieManager();
    }
}
