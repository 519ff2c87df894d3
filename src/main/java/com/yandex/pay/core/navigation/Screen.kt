/*
 * Lists the screens of the payment flow. Each says whether its transition animates and supplies a
 * lambda that creates its fragment. A fresh lambda is returned on every access of fragmentCreator,
 * and each call builds a new fragment with any captured arguments. Keys come from the class, so
 * two Confirm3DS instances with different uris share one back-stack name.
 */
package com.yandex.pay.core.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import com.yandex.pay.core.ui.fragments.AuthorizationFragment
import com.yandex.pay.core.ui.fragments.BindCardFragment
import com.yandex.pay.core.ui.fragments.CardsListFragment
import com.yandex.pay.core.ui.fragments.Confirm3DSFragment
import com.yandex.pay.core.ui.fragments.PaymentFragment

sealed interface Screen : BaseScreen {
    /**
     * The internal constructor means only this module can create it with start options.
     */
    class Authorization internal constructor(
        private val startOptions: AuthorizationFragment.StartOptions
    ) : Screen {
        override val animated: Boolean
            get() = false

        override val fragmentCreator: () -> Fragment
            get() = { AuthorizationFragment.newInstance(startOptions) }
    }
    object GetCards : Screen {
        override val animated: Boolean get() = false
        override val fragmentCreator: () -> Fragment get() = {
            PaymentFragment.newInstance()
        }
    }
    object SelectCard : Screen {
        override val animated: Boolean get() = true
        override val fragmentCreator: () -> Fragment get() = {
            CardsListFragment.newInstance()
        }
    }
    object NewCardNumberBinding : Screen {
        override val animated: Boolean get() = true
        override val fragmentCreator: () -> Fragment get() = {
            BindCardFragment.newInstance()
        }
    }
    class Confirm3DS(
        private val uri: Uri
    ) : Screen {
        override val animated: Boolean get() = true
        override val fragmentCreator: () -> Fragment get() = {
            Confirm3DSFragment.newInstance(uri, false)
        }
    }
}
