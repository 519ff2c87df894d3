package com.dalnonor.intouch.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.GameFragmentScope
import com.dalnonor.intouch.di.module.GameModule
import com.dalnonor.intouch.ui.base.game.BaseGameViewImp
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one puzzle game: its screens share one GameDataStash and BaseGameViewImp until the
 * game component is dropped.
 */
@GameFragmentScope
@Subcomponent(modules = [GameModule::class])
interface GameComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @FragmentContext context: Context,
            @BindsInstance fragment: Fragment
        ): GameComponent
    }

    fun baseViewImp(): BaseGameViewImp
}
