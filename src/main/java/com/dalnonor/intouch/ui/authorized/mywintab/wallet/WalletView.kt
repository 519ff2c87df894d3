/*
 * The wallet view contract. Both methods default to empty bodies, so implementers may skip them.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet

import com.dalnonor.intouch.ui.base.BaseView

interface WalletView : BaseView {

    fun onActivateWalletPressed() {}
    fun onBackButtonPressed() {}
}
