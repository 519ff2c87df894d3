/*
 * Fills the pushManager field of an already constructed MyFirebaseMessagingService from a
 * Provider. create builds the injector once, and injectMembers is then called for each service
 * instance.
 */
package com.dalnonor.intouch.push;

import com.dalnonor.intouch.push.notification_manager.PushManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
    private final Provider<PushManager> pushManagerProvider;

    public MyFirebaseMessagingService_MembersInjector(Provider<PushManager> pushManagerProvider) {
        this.pushManagerProvider = pushManagerProvider;
    }

    public static MembersInjector<MyFirebaseMessagingService> create(Provider<PushManager> pushManagerProvider) {
        return new MyFirebaseMessagingService_MembersInjector(pushManagerProvider);
    }

    @InjectedFieldSignature("com.dalnonor.intouch.push.MyFirebaseMessagingService.pushManager")
    public static void injectPushManager(MyFirebaseMessagingService instance, PushManager pushManager) {
        instance.pushManager = pushManager;
    }

    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        // The Provider is asked on every call, so whether instances share one PushManager depends
        // on how that Provider is scoped.
        injectPushManager(instance, this.pushManagerProvider.get());
    }
}
