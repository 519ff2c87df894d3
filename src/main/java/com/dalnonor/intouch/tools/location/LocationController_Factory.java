/*
 * Builds a LocationController from a GoogleLocationController and a Context, both fetched from
 * Providers at get time. Through the constructor types the two factories form a chain:
 * SmartLocation feeds the Google controller, and that controller feeds this one.
 */
package com.dalnonor.intouch.tools.location;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocationController_Factory implements Factory<LocationController> {
    private final Provider<Context> contextProvider;
    private final Provider<GoogleLocationController> googleLocationControllerProvider;

    /**
     * The Google controller Provider comes first, as in newInstance and the constructor.
     */
    public LocationController_Factory(Provider<GoogleLocationController> googleLocationControllerProvider, Provider<Context> contextProvider) {
        this.googleLocationControllerProvider = googleLocationControllerProvider;
        this.contextProvider = contextProvider;
    }

    public static LocationController_Factory create(Provider<GoogleLocationController> googleLocationControllerProvider, Provider<Context> contextProvider) {
        return new LocationController_Factory(googleLocationControllerProvider, contextProvider);
    }

    public static LocationController newInstance(GoogleLocationController googleLocationController, Context context) {
        return new LocationController(googleLocationController, context);
    }

    @Override
    public LocationController get() {
        // The Google controller is obtained first, so if its Provider builds a new one, that
        // happens before the Context is fetched.
        return newInstance(this.googleLocationControllerProvider.get(), this.contextProvider.get());
    }
}
