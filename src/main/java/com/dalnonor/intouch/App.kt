package com.dalnonor.intouch

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.dalnonor.intouch.di.AppComponent
import com.dalnonor.intouch.di.AppComponentHolder
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.di.GameComponentHolder
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import timber.log.Timber

class App : Application(), AppComponentHolder, GameComponentHolder {

    /**
     * Built lazily on first access, so it already exists by the time onCreate injects.
     */
    override val appComponent: AppComponent by lazy { createAppComponent(this) }

    /**
     * Null when no game is active; destroyGameComponent sets it back to null.
     */
    override var gameComponent: GameComponent? = null

    companion object {

        lateinit var shared: App
            private set

        /**
         * Needs onCreate to have run first, otherwise shared is uninitialised and access throws.
         */
        fun destroyGameComponent() {
            shared.gameComponent = null
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run in attachBaseContext, before any class from a secondary dex is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that the companion helpers and anything created below can reach the
        // instance.
        shared = this
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Timber.plant(Timber.DebugTree())
        Hawk.init(applicationContext).build()
        // Firebase's own content provider does this on a device; a host that starts no providers needs it here.
        FirebaseApp.initializeApp(this)

        // Hawk is initialised before injection, in case injected objects read storage while being
        // built.
        appComponent.inject(this)

        // View Pump init
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        // AppMetrica refuses a key that is not a UUID; this placeholder has that form until the real
        // key is set.
        val config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)


    }

}
