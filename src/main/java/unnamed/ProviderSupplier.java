/*
 * Defers one lookup until get is called, with the constructor choosing it: a String source goes to
 * ComponentDiscovery.a and a Context source goes to DefaultHeartBeatInfo.c.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.inject.Provider;

public final class ProviderSupplier implements Provider {
  public final Object source;
  public final int kind;

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return ComponentDiscovery.a((String) source);
      default:/* 1*/return DefaultHeartBeatInfo.c((Context) source);
    }
  }

  public ProviderSupplier(Context source) {
    this.source = source;
    kind = 1;
  }

  public ProviderSupplier(String source) {
    this.source = source;
    kind = 0;
  }
}
