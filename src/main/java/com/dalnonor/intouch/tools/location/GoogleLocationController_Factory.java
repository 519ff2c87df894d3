/*
 * Wraps a SmartLocation Provider so that get returns a new GoogleLocationController around
 * whatever SmartLocation the Provider hands back. The Singleton scope metadata marks the binding
 * as application-wide, but the factory itself keeps no instance.
 */
package com.dalnonor.intouch.tools.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.nlopez.smartlocation.SmartLocation;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GoogleLocationController_Factory implements Factory<GoogleLocationController> {
    private final Provider<SmartLocation> smartLocationProvider;

    public GoogleLocationController_Factory(Provider<SmartLocation> smartLocationProvider) {
        this.smartLocationProvider = smartLocationProvider;
    }

    public static GoogleLocationController_Factory create(Provider<SmartLocation> smartLocationProvider) {
        return new GoogleLocationController_Factory(smartLocationProvider);
    }

    /**
     * Static so that callers already holding a SmartLocation can build the controller without a
     * Provider.
     */
    public static GoogleLocationController newInstance(SmartLocation smartLocation) {
        return new GoogleLocationController(smartLocation);
    }

    @Override
    public GoogleLocationController get() {
        return newInstance(this.smartLocationProvider.get());
    }
}
