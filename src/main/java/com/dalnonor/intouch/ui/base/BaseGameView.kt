/*
 * View contract that themes a game screen: background image, text, icon and button colors, and the
 * volume icon state. Every command uses AddToEndSingleStrategy, so Moxy keeps only the latest call
 * of each command in the view state. It replays that call when a view reattaches, which restores
 * the last look that was applied.
 */
package com.dalnonor.intouch.ui.base

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseGameView: BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBackgroundImage(image: Bitmap)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPrimaryTextColor(@ColorInt textColor: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSecondaryTextColor(@ColorInt textColor: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolbarIconsColor(@ColorInt color: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPrimaryButtonBackgroundColor(@ColorInt color: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSecondaryButtonBackgroundColor(@ColorInt color: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPrimaryButtonTextColor(@ColorInt color: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSecondaryButtonTextColor(@ColorInt color: Int)

    /**
     * Takes only the playing flag; the view decides which icon matches it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVolumeIcon(isPlaying: Boolean)
}
