/*
 * Privileged action that creates a ServiceLoader for a service class. It uses the given class
 * loader, or the thread's context class loader when that is null.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;
    public final Class serviceClass;

    public ServiceLoaderAction(ClassLoader classLoader, Class cls) {
        this.loader = classLoader;
        this.serviceClass = cls;
    }

    @Override // java.security.PrivilegedAction
    public Object run() {
        ClassLoader classLoader = this.loader;
        return classLoader == null ? ServiceLoader.load(this.serviceClass) : ServiceLoader.load(this.serviceClass, classLoader);
    }
}
