/*
 * An RxJava Function that pairs two objects captured at construction with the value it later
 * receives, and passes all three to one of five static helpers picked by kind. Apply casts each
 * object to the types that helper expects. A non-null object of another type therefore throws
 * ClassCastException only when a value arrives, not when the mapper is built.
 */
package app.dispatch;

import com.dalnonor.intouch.data.login.AccessToken;
import com.dalnonor.intouch.data.user.User;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.SpeedTestRepository;
import com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserPresenter;
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordPresenter;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import retrofit2.Response;

public final class CapturedPairMapper implements Function {

    public final int kind;
    public final Object source;
    public final Object argument;

    public CapturedPairMapper(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object value) {
        // Kinds 0 to 3 each match one case, while 4 and every other number, negatives included,
        // reach the login-by-password helper.
        switch (kind) {
            // Only here is source a User and argument the repository; in every other kind, source
            // is the object that owns the helper.
            case 0: return LocalConsumablesRepository.toSavedConsumables((User) source, (LocalConsumablesRepository) argument, (List) value);
            case 1: return AuthRepository.loadUserAfterLogin((AuthRepository) source, (String) argument, (AccessToken) value);
            case 2: return SpeedTestRepository.toUploadSpeed((SpeedTestRepository) source, (File) argument, (Response) value);
            case 3: return AddUserPresenter.requestOtpIfRegistered((AddUserPresenter) source, (String) argument, (Boolean) value);
            default: return LoginByPasswordPresenter.requestOtpIfNotRegistered((LoginByPasswordPresenter) source, (String) argument, (Boolean) value);
        }
    }
}
