/*
 * Supplies PushManager from a Context and an InfoRepository; both are resolved on each get() and
 * passed to the module's providePushManager. The scope metadata is empty, so unlike the navigation
 * and network factories here, this binding records no Singleton scope. Each request can yield a
 * new PushManager unless the module reuses one.
 */
package com.dalnonor.intouch.di.module;

import android.content.Context;

import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.push.notification_manager.PushManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope annotation is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public PushModule_ProvidePushManagerFactory(PushModule module,
      Provider<Context> contextProvider, Provider<InfoRepository> infoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public PushManager get() {
    // Context is requested before InfoRepository because arguments are evaluated left to right; a
    // failure in either provider propagates out of get().
    return providePushManager(module, contextProvider.get(), infoRepositoryProvider.get());
  }

  public static PushModule_ProvidePushManagerFactory create(PushModule module,
      Provider<Context> contextProvider, Provider<InfoRepository> infoRepositoryProvider) {
    return new PushModule_ProvidePushManagerFactory(module, contextProvider, infoRepositoryProvider);
  }

  public static PushManager providePushManager(PushModule instance, Context context,
      InfoRepository infoRepository) {
    // A null from providePushManager becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePushManager(context, infoRepository));
  }
}
