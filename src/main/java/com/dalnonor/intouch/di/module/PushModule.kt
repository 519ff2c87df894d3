/*
 * Binds PushManager to its Firebase implementation, built from the info repository and the
 * context. The binding has no scope, so each injection site gets a new FirebasePushManager rather
 * than a shared one.
 */
package com.dalnonor.intouch.di.module

import android.content.Context
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.push.notification_manager.FirebasePushManager
import com.dalnonor.intouch.push.notification_manager.PushManager
import dagger.Module
import dagger.Provides

@Module
class PushModule {

    @Provides
    fun providePushManager(context: Context, infoRepository: InfoRepository): PushManager {
        return FirebasePushManager(infoRepository, context)
    }
}
