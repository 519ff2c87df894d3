/*
 * Provides app-wide singletons built from the injected Context: root detection, location access,
 * the Room database, the telephony service and a shared DataStash. Because every binding is
 * @Singleton, each object is created on first request and then reused for the component's
 * lifetime. The puzzle game data is read from the DataStash at that first request and cached from
 * then on.
 */
package com.dalnonor.intouch.di.module

import android.content.Context
import android.telephony.TelephonyManager
import androidx.room.Room
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.db.AppDatabase
import com.scottyab.rootbeer.RootBeer
import dagger.Module
import dagger.Provides
import io.nlopez.smartlocation.SmartLocation
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideRootBeer(context: Context): RootBeer {
        return RootBeer(context)
    }

    @Provides
    @Singleton
    fun provideSmartLocation(context: Context): SmartLocation {
        return SmartLocation.with(context)
    }

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        // Uses the application context so the long-lived database does not keep a shorter-lived
        // context alive. The file name fixes where the data is stored on disk.
        return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "KMobile.db").build()
    }

    @Provides
    @Singleton
    fun provideTelephonyManager(context: Context): TelephonyManager {
        // The cast fails with an exception if the system service lookup does not return a
        // TelephonyManager.
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    @Provides
    @Singleton
    fun provideDataStash(): DataStash {
        return DataStash()
    }

    @Provides
    @Singleton
    fun providePuzzleGameData(dataStash: DataStash): AppInfo.PuzzleGame? {
        return dataStash.puzzleGameData
    }
}
