/*
 * Adds to BaseView one call that receives the onboarding items.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding

import com.dalnonor.intouch.data.OnBoardItem
import com.dalnonor.intouch.ui.base.BaseView

interface OnBoardingView: BaseView {

    fun initView(items: List<OnBoardItem>)

}
