/*
 * Routes click events to one of twelve static handlers spread across app widgets, fragments,
 * bottom sheets and library views, picked by the kind number set at construction. The target is
 * stored as Object and cast to each handler's expected type on every click. Whoever creates the
 * listener must therefore pair kind and target correctly. Each handler receives the cast target
 * and the clicked view.
 */
package com.dalnonor.intouch.control.wallet;

import android.view.View;

import com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RateFragment;
import com.dalnonor.intouch.ui.authorized.servicestab.ServicesFragment;
import com.dalnonor.intouch.ui.authorized.servicestab.service.ServiceFragment;
import com.dalnonor.intouch.ui.dialogs.payment.PaymentTypeBottomSheet;
import com.dalnonor.intouch.ui.dialogs.payment.WalletPaymentBottomSheet;
import com.yandex.pay.core.ui.MainActivity;
import com.yandex.pay.core.ui.views.BindCardButton;
import com.yandex.pay.core.ui.views.CheckoutButton;
import com.yandex.pay.core.ui.views.HeaderView;

import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment;

public final class WalletClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WalletClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                Accordion.onTitleClick((Accordion) target, view);
                return;
            case 1:
                WalletCashbackBanner.handleBannerClick((WalletCashbackBanner) target, view);
                return;
            case 2:
                RateFragment.onActionButtonClick((RateFragment) target, view);
                return;
            case 3:
                ServicesFragment.onWalletActivateClicked((ServicesFragment) target, view);
                return;
            case 4:
                ServiceFragment.onWalletInfoClick((ServiceFragment) target, view);
                return;
            case 5:
                PaymentTypeBottomSheet.onCloseClicked((PaymentTypeBottomSheet) target, view);
                return;
            case 6:
                WalletPaymentBottomSheet.onReplenishClick((WalletPaymentBottomSheet) target, view);
                return;
            // Kinds 7 to 10 and the default call into classes outside this app's package, passing
            // only the cast target and the view.
            case 7:
                MainActivity.g((MainActivity) target, view);
                return;
            case 8:
                BindCardButton.h((BindCardButton) target, view);
                return;
            case 9:
                CheckoutButton.h((CheckoutButton) target, view);
                return;
            case 10:
                HeaderView.i((HeaderView) target, view);
                return;
            // Kind 11 and any larger or negative kind fall through to ThreeDsDialogFragment's
            // handler.
            default:
                ThreeDsDialogFragment.a((ThreeDsDialogFragment) target, view);
                return;
        }
    }
}
