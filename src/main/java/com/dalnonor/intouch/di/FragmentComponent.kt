package com.dalnonor.intouch.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.module.FragmentModule
import com.dalnonor.intouch.ui.base.BaseViewImp
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * One graph per fragment: its presenter, BaseViewImp and the HISTORY and SHOPS tab stacks live as
 * long as the fragment.
 */
@FragmentScope
@Subcomponent(modules = [FragmentModule::class])
interface FragmentComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @FragmentContext context: Context,
            @BindsInstance fragment: Fragment
        ): FragmentComponent
    }

    fun baseViewImp(): BaseViewImp
}
