/*
 * Screen settings view contract: extends BaseView with initView, which receives enabled blocks.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.ui.base.BaseView

interface ScreenSettingsView : BaseView {

    fun initView(enabledBlockList: List<MainBlockEntity>)
}
