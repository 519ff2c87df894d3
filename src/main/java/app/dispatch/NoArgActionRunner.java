/*
 * An RxJava Action whose only state is a kind number; run calls one of three no-argument static
 * callbacks and ignores the stream's values.
 */
package app.dispatch;

import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserPresenter;
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordPresenter;

import io.reactivex.functions.Action;

public final class NoArgActionRunner implements Action {

    public final int kind;

    public NoArgActionRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 pick the first two callbacks, while 2 and any other number, negatives
        // included, run the login callback.
        switch (kind) {
            case 0:
                LocalConsumablesRepository.onSeedComplete();
                return;
            case 1:
                AddUserPresenter.onOtpRequestComplete();
                return;
            default:
                LoginByPasswordPresenter.onRegisterCheckComplete();
        }
    }
}
