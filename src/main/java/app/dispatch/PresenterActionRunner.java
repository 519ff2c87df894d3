/*
 * An RxJava Action that runs one of eight static methods using two objects captured at
 * construction, target and argument. Kind selects the method, and run returns nothing, so every
 * effect comes from the called method. Both fields are cast on each run. A kind paired with
 * objects of other types therefore fails with ClassCastException only when the action fires.
 */
package app.dispatch;

import com.dalnonor.intouch.data.AppInfo;
import com.dalnonor.intouch.data.Consumable;
import com.dalnonor.intouch.data.QR;
import com.dalnonor.intouch.data.Rate;
import com.dalnonor.intouch.db.repository.BlockRepository;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.ui.authorized.historytab.detail_by_email.DeatilByEmailPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfilePresenter;

import io.reactivex.functions.Action;

public final class PresenterActionRunner implements Action {

    public final int kind;
    public final Object target;
    public final Object argument;

    public PresenterActionRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            // In the repository cases the id comes first and the repository second.
            case 0:
                // Kinds 0 and 1 use the fields crosswise: argument is cast to the repository and
                // passed first, while target is cast to Integer and passed second.
                BlockRepository.seedDefaultBlocks((BlockRepository) argument, (Integer) target);
                return;
            case 1:
                LocalConsumablesRepository.seedDefaultConsumables((LocalConsumablesRepository) argument, (Integer) target);
                return;
            case 2:
                InfoRepository.saveAppInfo((InfoRepository) target, (AppInfo) argument);
                return;
            case 3:
                DeatilByEmailPresenter.onHistorySent((DeatilByEmailPresenter) target, (String) argument);
                return;
            case 4:
                MyWinPresenter.bindRateBlock((MyWinPresenter) target, (Rate) argument);
                return;
            case 5:
                MyWinPresenter.bindConsumablesBlock((MyWinPresenter) target, (Consumable) argument);
                return;
            case 6:
                QrDetailPresenter.onQrActivated((QrDetailPresenter) target, (QR) argument);
                return;
            // Kind 7 and every unlisted number, negatives included, update the profile email,
            // passing argument as a String.
            default:
                UserProfilePresenter.runUpdateEmail((UserProfilePresenter) target, (String) argument);
        }
    }
}
