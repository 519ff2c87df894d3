/*
 * Provides one GameDataStash per GameFragmentScope component, so all its injections share the same
 * game data.
 */
package com.dalnonor.intouch.di.module

import com.dalnonor.intouch.data.GameDataStash
import com.dalnonor.intouch.di.annotation.GameFragmentScope
import dagger.Module
import dagger.Provides

@Module
class GameModule {

    @GameFragmentScope
    @Provides
    fun provideGameData(): GameDataStash {
        return GameDataStash()
    }
}
