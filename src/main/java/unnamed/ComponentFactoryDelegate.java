/*
 * Adapts one of three Component static methods to the ComponentFactory interface, chosen by kind
 * and given the stored target and the container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryDelegate implements ComponentFactory {
  public final Object target;
  public final int kind;

  @Override
  public final Object create(ComponentContainer container) {
    switch (kind) {
      case 0: return Component.a(target, container);
      case 1: return Component.b(target, container);
      // Any kind other than 0 or 1 reaches c.
      default:/* 2*/return Component.c(target, container);
    }
  }

  public ComponentFactoryDelegate(Object target, int kind) {
    this.kind = kind;
    switch (kind) {
      default:
      case 0:
      case 1:
        this.target = target;
        return;
    }
  }
}
