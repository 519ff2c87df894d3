/*
 * A stateless RxJava Consumer that hands one emitted item or error to one of eighteen static
 * handlers, picked by the kind fixed at construction. Kinds 0, 4, 6, 8 and 10, plus 12 through 17,
 * expect a Throwable, so those instances fit an error callback. The rest expect a JsonObject,
 * UserData or Boolean and fit a success callback. Accept returns nothing, so each handler acts
 * only through its side effects.
 */
package app.dispatch;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.data.user.UserData;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.network.repository.WalletRepository;
import com.dalnonor.intouch.tools.WinPermission;
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterPresenter;
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.PingHelper;
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalPresenter;
import com.dalnonor.intouch.ui.base.BasePresenter;
import com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainPresenter;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {

    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) throws WinPermission.Error.NoAccess {
        switch (kind) {
            case 0: LocalConsumablesRepository.onSeedError((Throwable) value); return;
            case 1: AuthRepository.saveUserData((UserData) value); return;
            case 2: InfoRepository.handleCheckMsisdn((JsonObject) value); return;
            // The wallet kinds 3 to 10 come in pairs. Each odd kind takes the JsonObject reply,
            // and the even kind after it takes the Throwable for the request with the same name.
            case 3: WalletRepository.logCustomerWalletStatusResponse((JsonObject) value); return;
            case 4: WalletRepository.logCustomerWalletStatusFailure((Throwable) value); return;
            case 5: WalletRepository.logOfferStatusResponse((JsonObject) value); return;
            case 6: WalletRepository.logOfferStatusFailure((Throwable) value); return;
            case 7: WalletRepository.logWalletBalanceResponse((JsonObject) value); return;
            case 8: WalletRepository.logWalletBalanceFailure((Throwable) value); return;
            case 9: WalletRepository.logMakeWalletPaymentResponse((JsonObject) value); return;
            case 10: WalletRepository.logMakeWalletPaymentFailure((Throwable) value); return;
            // This is the only Boolean case. Like every case, it casts before calling, so a
            // non-Boolean value throws ClassCastException before the handler runs.
            case 11: WinPermission.requireGranted((Boolean) value); return;
            case 12: MyWinPresenter.ignoreError((Throwable) value); return;
            case 13: BeautifulNumberFilterPresenter.ignoreFilterError((Throwable) value); return;
            case 14: PingHelper.onPingError((Throwable) value); return;
            case 15: ReportSignalPresenter.ignoreReportError((Throwable) value); return;
            case 16: BasePresenter.logIgnoredError((Throwable) value); return;
            // Kind 17 and any other unlisted number, negatives included, go to the puzzle game's
            // donated-count error handler.
            default: PuzzleGameMainPresenter.onDonatedCountError((Throwable) value);
        }
    }
}
