/*
 * A stateless RxJava Function that sends each incoming value to one of thirty static converters,
 * chosen by the kind fixed at construction. Most converters take a Gson JsonObject, kinds 0 to 2
 * take a List, and kind 22 takes a Throwable. The converter's return value is the mapped result. A
 * checked exception it declares, such as PAYMENT_ERROR or ParseException, leaves apply and reaches
 * the stream as an error instead.
 */
package app.dispatch;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.db.repository.BlockRepository;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.network.data.PAYMENT_ERROR;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.GameRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.network.repository.PaymentRepository;
import com.dalnonor.intouch.network.repository.PaymentRepositoryKt;
import com.dalnonor.intouch.network.repository.QrRepository;
import com.dalnonor.intouch.network.repository.SSORepository;
import com.dalnonor.intouch.network.repository.ServiceRepository;
import com.dalnonor.intouch.network.repository.SurveysRepository;
import com.dalnonor.intouch.network.repository.UserRepository;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;

import io.reactivex.functions.Function;

import java.text.ParseException;
import java.util.List;

public final class ResponseMapper implements Function {

    /**
     * Kind is final and is the only state, so one instance behaves the same on every call.
     */
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The throws clause lists every checked exception the converters may raise, since the switch
     * lets them pass out of apply uncaught.
     */
    @Override
    public final Object apply(Object value) throws PAYMENT_ERROR, WebMessage.NO_DATA, WebMessage.PARSE, ParseException {
        // There is no range check: kind 29 and any number outside 0 to 28, negatives included,
        // fall to the default that calls UserRepository.storeAccessToken.
        switch (kind) {
            // Kinds 0 to 2 cast to a raw List, so the element types are not checked here. A wrong
            // element type only shows up inside the helper.
            case 0: return BlockRepository.withMissingBlocks((List) value);
            case 1: return BlockRepository.toBlockEntityList((List) value);
            case 2: return LocalConsumablesRepository.consumableIdsOf((List) value);
            case 3: return AuthRepository.toRegisteredFlag((JsonObject) value);
            case 4: return AuthRepository.toAccessToken((JsonObject) value);
            case 5: return AuthRepository.toPassword((JsonObject) value);
            case 6: return AuthRepository.toUserData((JsonObject) value);
            case 7: return GameRepository.parseDonatedCount((JsonObject) value);
            case 8: return InfoRepository.parseFaq((JsonObject) value);
            case 9: return InfoRepository.toConfirmInviteJson((JsonObject) value);
            case 10: return InfoRepository.toConfirmInviteTriple((JsonObject) value);
            case 11: return InfoRepository.parseFeedbackSubjects((JsonObject) value);
            case 12: return InfoRepository.parseCheckMsisdn((JsonObject) value);
            case 13: return InfoRepository.parseSignalReportRegions((JsonObject) value);
            case 14: return InfoRepository.toInviteInfo((JsonObject) value);
            case 15: return InfoRepository.parseContacts((JsonObject) value);
            case 16: return InfoRepository.parseOnBoarding((JsonObject) value);
            case 17: return InfoRepository.parseSignalReportTopics((JsonObject) value);
            case 18: return InfoRepository.parseOffices((JsonObject) value);
            case 19: return InfoRepository.parseLastVersion((JsonObject) value);
            case 20: return PaymentRepository.toTransaction((JsonObject) value);
            case 21: return PaymentRepository.toPaymentCheckResult((JsonObject) value);
            // This is the only case that casts the value to Throwable; a JsonObject passed to this
            // kind throws ClassCastException.
            case 22: return PaymentRepositoryKt.toPaymentError((Throwable) value);
            case 23: return PaymentRepositoryKt.requirePaymentSuccess((JsonObject) value);
            case 24: return QrRepository.parseDiscountAddresses((JsonObject) value);
            case 25: return QrRepository.parseDiscountRules((JsonObject) value);
            case 26: return SSORepository.parseAccessToken((JsonObject) value);
            case 27: return ServiceRepository.parseSteamResponse((JsonObject) value);
            case 28: return SurveysRepository.toNewSurvey((JsonObject) value);
            default: return UserRepository.storeAccessToken((JsonObject) value);
        }
    }
}
