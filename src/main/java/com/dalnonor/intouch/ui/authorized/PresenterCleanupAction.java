/*
 * Lets one RxJava Action class stand in for many presenter callbacks. The constructor stores a
 * target object and an integer kind, and run() switches on kind to call one static method of a
 * presenter class, passing it the target cast to that class. Both fields are final, so a given
 * instance always runs the same callback. The caller must pair each kind with a target of the
 * matching type, because the cast happens only when run() is invoked.
 */
package com.dalnonor.intouch.ui.authorized;

import com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.qr.terms.QrTermsPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass.ChangePasswordPresenter;
import com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword.CreatePasswordPresenter;
import com.dalnonor.intouch.ui.authorized.servicestab.service.ServicePresenter;
import com.dalnonor.intouch.ui.base.game.GamePresenter;
import com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsPresenter;
import com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailPresenter;
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordPresenter;
import com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsPresenter;
import com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodePresenter;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

// Rx action shared by several presenters; `kind` selects which presenter
// callback runs on `target`.
public final class PresenterCleanupAction implements Action {

    /**
     * Selects the branch in run(): 0 to 17 map to specific callbacks, and every other value,
     * negative ones included, falls to the PinCodePresenter branch.
     */
    public final int kind;
    /**
     * Object passed to the chosen callback. It is typed Object so one class can carry any
     * presenter, and its real type is checked only by the cast in run().
     */
    public final Object target;

    /**
     * The argument order is target first and kind second, the reverse of the field order.
     */
    public PresenterCleanupAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // If the target has the wrong runtime type for its kind, the cast throws
        // ClassCastException when RxJava runs the action, not at construction. A null target
        // passes the cast and reaches the callback as null.
        switch (kind) {
            case 0: AuthorizedPresenter.onUserLoaded((AuthorizedPresenter) target); break;
            case 1: StatisticsPresenter.onRequestFinished((StatisticsPresenter) target); break;
            case 2: TermsPresenter.onFinally((TermsPresenter) target); break;
            case 3: QrInfoPresenter.onRequestFinished((QrInfoPresenter) target); break;
            case 4: QrListPresenter.onRequestFinished((QrListPresenter) target); break;
            case 5: QrTermsPresenter.onRequestFinished((QrTermsPresenter) target); break;
            case 6: RatesPresenter.onLoadRatesTerminated((RatesPresenter) target); break;
            case 7: AddUserPresenter.onRequestFinished((AddUserPresenter) target); break;
            case 8: AddUserConfirmPresenter.onLoginSuccess((AddUserConfirmPresenter) target); break;
            case 9: ChangePasswordPresenter.onPasswordChanged((ChangePasswordPresenter) target); break;
            case 10: CreatePasswordPresenter.onRequestFinished((CreatePasswordPresenter) target); break;
            case 11: ServicePresenter.onChangeStatusSuccess((ServicePresenter) target); break;
            // Unlike the other branches, kind 12 expects a Kotlin Function0 as target rather than
            // a presenter, and hands it to ServicePresenter.runOnComplete.
            case 12: ServicePresenter.runOnComplete((Function0) target); break;
            case 13: GamePresenter.onRequestFinished((GamePresenter) target); break;
            case 14: PuzzleCollectionsPresenter.hideProgress((PuzzleCollectionsPresenter) target); break;
            case 15: PuzzleGameShareDetailPresenter.onRequestFinished((PuzzleGameShareDetailPresenter) target); break;
            case 16: LoginByPasswordPresenter.onLoginSuccess((LoginByPasswordPresenter) target); break;
            case 17: LoginBySmsPresenter.onLoginSuccess((LoginBySmsPresenter) target); break;
            // Reached for 18 and any value outside 0 to 17: kind 25 or -1 both call
            // PinCodePresenter.onRequestFinished.
            default: PinCodePresenter.onRequestFinished((PinCodePresenter) target); break;
        }
    }
}
