/*
 * Builds FirebasePushManager objects by pulling an InfoRepository and a Context from their
 * Providers and passing them to the constructor. get does no caching itself: each call constructs
 * a new FirebasePushManager. Any single-instance behaviour under the Singleton scope metadata must
 * come from whatever wraps this factory.
 */
package com.dalnonor.intouch.push.notification_manager;

import android.content.Context;

import com.dalnonor.intouch.network.repository.InfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FirebasePushManager_Factory implements Factory<FirebasePushManager> {
    private final Provider<Context> contextProvider;
    private final Provider<InfoRepository> infoRepositoryProvider;

    /**
     * Repository comes first and context second, matching newInstance and the FirebasePushManager
     * constructor; the order the fields are declared in does not matter.
     */
    public FirebasePushManager_Factory(Provider<InfoRepository> infoRepositoryProvider, Provider<Context> contextProvider) {
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static FirebasePushManager_Factory create(Provider<InfoRepository> infoRepositoryProvider, Provider<Context> contextProvider) {
        return new FirebasePushManager_Factory(infoRepositoryProvider, contextProvider);
    }

    public static FirebasePushManager newInstance(InfoRepository infoRepository, Context context) {
        return new FirebasePushManager(infoRepository, context);
    }

    @Override
    public FirebasePushManager get() {
        return newInstance(this.infoRepositoryProvider.get(), this.contextProvider.get());
    }
}
