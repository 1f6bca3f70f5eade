/*
 * Predicate whose mode picks the test. Modes 0 and 1 pass a WeakReference to
 * LocationListenerTransport helpers d and b respectively. Any other mode checks a Jackson
 * annotated method together with its creator metadata. The three shared instances cover the three
 * modes.
 */
package unnamed;

import androidx.core.location.LocationManagerCompat;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class WeakRefFilter implements Predicate {

    public static final WeakRefFilter LOCATION_LISTENER_REF_FILTER = new WeakRefFilter(0);

    public static final WeakRefFilter LOCATION_LISTENER_ACTIVE_FILTER = new WeakRefFilter(1);

    public final int mode;

    public static final WeakRefFilter METHOD_PARAM_FILTER = new WeakRefFilter(2);

    public WeakRefFilter(int i) {
        this.mode = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return LocationManagerCompat.LocationListenerTransport.d((WeakReference) obj);
            case 1:
                return LocationManagerCompat.LocationListenerTransport.b((WeakReference) obj);
            default:
                // Accepts every method except a single-String-argument one that is not a PROPERTIES creator
                AnnotatedMethod annotatedMethod = (AnnotatedMethod) ((AnnotatedAndMetadata) obj).annotated;
                // For example, a method taking one String with DELEGATING metadata fails, while a
                // method taking one int, or two Strings, passes.
                return annotatedMethod.getParameterCount() != 1 || annotatedMethod.getRawParameterType(0) != String.class || ((AnnotatedAndMetadata) obj).metadata == JsonCreator.Mode.PROPERTIES;
        }
    }
}
