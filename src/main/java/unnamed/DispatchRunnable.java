/*
 * Defers one library call: each constructor records a kind code together with two arguments of
 * fixed types, and run later switches on that code, casts the two Objects back to those types and
 * passes them to one static helper of the matching library class. All three fields are final and
 * set only in the constructors, so the runnable can be posted to any handler or executor and run
 * more than once with the same arguments. Kind codes run from 0 to 9, one per constructor, and
 * code 9 is served by the switch's default arm.
 */
package unnamed;

import android.app.job.JobParameters;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.EventBus;
import com.google.firebase.components.LazySet;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.List;
import java.util.Map;

// Runnable that forwards its two stored arguments to a library method chosen by kind.
public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the arm in run; only the constructors set it, so it always agrees with the types
     * held in first and second.
     */
    public final int kind;
    /**
     * First argument of the forwarded call; its real type depends on kind, for example a
     * ViewTransition for kind 0.
     */
    public final Object first;
    /**
     * Second argument of the forwarded call, for example a View array for kind 0 or an Event for
     * kind 9.
     */
    public final Object second;

    public DispatchRunnable(ViewTransition viewTransition, View[] views)
    {
        this.kind = 0;
        this.first = viewTransition;
        this.second = views;
    }

    public DispatchRunnable(SplashScreenViewProvider viewProvider, SplashScreen.OnExitAnimationListener onExitAnimationListener)
    {
        this.kind = 1;
        this.first = viewProvider;
        this.second = onExitAnimationListener;
    }

    public DispatchRunnable(FragmentStrictMode.Policy policy, Violation violation)
    {
        this.kind = 2;
        this.first = policy;
        this.second = violation;
    }

    /**
     * Takes code 4; code 3 belongs to the String and Violation constructor further down, so codes
     * do not follow declaration order.
     */
    public DispatchRunnable(ExtensionEmbeddingBackend.SplitListenerWrapper wrapper, List splitInfoList)
    {
        this.kind = 4;
        this.first = wrapper;
        this.second = splitInfoList;
    }

    public DispatchRunnable(SidecarWindowBackend.WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo
        windowLayoutInfo)
    {
        this.kind = 5;
        this.first = wrapper;
        this.second = windowLayoutInfo;
    }

    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters)
    {
        this.kind = 6;
        this.first = jobInfoSchedulerService;
        this.second = jobParameters;
    }

    /**
     * LazySet takes code 8 and OptionalProvider code 7 although they are declared in the opposite
     * order; run sends 7 to ComponentRuntime.d and 8 to ComponentRuntime.c to match.
     */
    public DispatchRunnable(LazySet lazySet, Provider provider)
    {
        this.kind = 8;
        this.first = lazySet;
        this.second = provider;
    }

    public DispatchRunnable(OptionalProvider optionalProvider, Provider provider)
    {
        this.kind = 7;
        this.first = optionalProvider;
        this.second = provider;
    }

    public DispatchRunnable(String string, Violation violation)
    {
        this.kind = 3;
        this.first = string;
        this.second = violation;
    }

    /**
     * Code 9 has no case label of its own and reaches EventBus.a through the default arm.
     */
    public DispatchRunnable(Map.Entry mapEntry, Event event)
    {
        this.kind = 9;
        this.first = mapEntry;
        this.second = event;
    }

    @Override
    public final void run()
    {
        // Each arm casts to exactly the types the constructor for that kind accepted, so the
        // stored pair always fits the helper it is passed to.
        switch (kind)
        {
            case 0: ViewTransition.a((ViewTransition) first, (View[]) second); break;
            case 1: SplashScreen.Impl.a((SplashScreenViewProvider) first, (SplashScreen.OnExitAnimationListener) second); break;
            case 2: FragmentStrictMode.a((FragmentStrictMode.Policy) first, (Violation) second); break;
            case 3: FragmentStrictMode.b((String) first, (Violation) second); break;
            case 4: ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend
                .SplitListenerWrapper) first, (List) second); break;
            case 5: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) first,
                (WindowLayoutInfo) second); break;
            case 6: JobInfoSchedulerService.a((JobInfoSchedulerService) first, (JobParameters) second); break;
            case 7: ComponentRuntime.d((OptionalProvider) first, (Provider) second); break;
            case 8: ComponentRuntime.c((LazySet) first, (Provider) second); break;
            // Any kind outside 0 to 8 lands here, and only the Map.Entry constructor produces such
            // a value.
            default: EventBus.a((Map.Entry) first, (Event) second);
        }
    }
}
