/*
 * Supplies PingHelper by calling the module's provideSpeedTestHelper with no arguments. Unlike the
 * other network factories it takes no provider and holds nothing but the module.
 */
package com.dalnonor.intouch.di.module;

import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.PingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSpeedTestHelperFactory implements Factory<PingHelper> {
  private final NetworkModule module;

  public NetworkModule_ProvideSpeedTestHelperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PingHelper get() {
    // Each call runs the module method again; this class keeps no earlier PingHelper.
    return provideSpeedTestHelper(module);
  }

  public static NetworkModule_ProvideSpeedTestHelperFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSpeedTestHelperFactory(module);
  }

  public static PingHelper provideSpeedTestHelper(NetworkModule instance) {
    // A null from provideSpeedTestHelper raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedTestHelper());
  }
}
