/*
 * Records the game screens' colour, background and volume-icon calls with the last strategy, so
 * each tag keeps only its newest call and a view that attaches later is set to the current look.
 */
package com.dalnonor.intouch.ui.base.game

import android.graphics.Bitmap
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.base.BaseViewState

/**
 * The view state part every game screen shares: BaseViewState's commands and the BaseGameView ones.
 * A screen's state adds its own commands through [execute].
 */
open class GameViewState<V : BaseGameView> : BaseViewState<V>(), BaseGameView {
    /**
     * The bitmap stays referenced by the queued command until a newer background replaces it.
     */
    override fun setBackgroundImage(image: Bitmap) = last("setBackgroundImage") { it.setBackgroundImage(image) }

    /**
     * Two setPrimaryTextColor calls leave only the second in the queue to replay.
     */
    override fun setPrimaryTextColor(textColor: Int) = last("setPrimaryTextColor") { it.setPrimaryTextColor(textColor) }

    override fun setSecondaryTextColor(textColor: Int) = last("setSecondaryTextColor") { it.setSecondaryTextColor(textColor) }

    override fun setToolbarIconsColor(color: Int) = last("setToolbarIconsColor") { it.setToolbarIconsColor(color) }

    override fun setPrimaryButtonBackgroundColor(color: Int) =
        last("setPrimaryButtonBackgroundColor") { it.setPrimaryButtonBackgroundColor(color) }

    override fun setSecondaryButtonBackgroundColor(color: Int) =
        last("setSecondaryButtonBackgroundColor") { it.setSecondaryButtonBackgroundColor(color) }

    override fun setPrimaryButtonTextColor(color: Int) = last("setPrimaryButtonTextColor") { it.setPrimaryButtonTextColor(color) }

    override fun setSecondaryButtonTextColor(color: Int) =
        last("setSecondaryButtonTextColor") { it.setSecondaryButtonTextColor(color) }

    override fun setVolumeIcon(isPlaying: Boolean) = last("setVolumeIcon") { it.setVolumeIcon(isPlaying) }
}
