/*
 * An RxJava Function that keeps one captured object and, for each incoming value, passes both to
 * one of seven static helpers chosen by the kind fixed at construction. Most helpers belong to a
 * repository and receive it as source. The helper's return value becomes the mapped result.
 */
package app.dispatch;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.data.Consumable;
import com.dalnonor.intouch.data.user.User;
import com.dalnonor.intouch.db.repository.BlockRepository;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.network.repository.PaymentRepository;
import com.dalnonor.intouch.network.repository.ServiceRepository;
import com.dalnonor.intouch.network.repository.SpeedTestRepository;
import com.dalnonor.intouch.network.repository.UserRepository;
import com.dalnonor.intouch.network.repository.WalletRepository;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CapturedResponseMapper implements Function {

    public final int kind;
    public final Object source;

    /**
     * Source comes before kind here, the reverse of the field order. Kind is never range-checked,
     * so any number outside 0 to 5 selects the wallet helper.
     */
    public CapturedResponseMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * WebMessage.PARSE is declared so that a checked parse failure from a helper can leave apply,
     * and the RxJava chain then receives it as an error instead of a value.
     */
    @Override
    public final Object apply(Object value) throws WebMessage.PARSE {
        switch (kind) {
            case 0: return BlockRepository.seedDefaultBlocksAction((BlockRepository) source, (Integer) value);
            case 1: return LocalConsumablesRepository.seedDefaultConsumablesAction((LocalConsumablesRepository) source, (Integer) value);
            case 2: return PaymentRepository.toAutoPaymentList((PaymentRepository) source, (JsonObject) value);
            case 3: return ServiceRepository.toServiceList((ServiceRepository) source, (JsonObject) value);
            case 4: return SpeedTestRepository.toDownloadedFileAndSpeed((SpeedTestRepository) source, (Response) value);
            // Only in this case is source not a repository: it must be a User, which is paired
            // with the incoming Consumable.
            case 5: return UserRepository.consumableWithUser((User) source, (Consumable) value);
            default: return WalletRepository.toCustomerWalletStatus((WalletRepository) source, (JsonObject) value);
        }
    }
}
