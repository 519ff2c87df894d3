/*
 * Routes RxJava mapping calls to one of sixteen static functions in user, wallet, location,
 * presenter, network-extension and payment code. The integer given at construction picks the
 * function, so one class serves as many distinct Function instances. Each instance always calls
 * the same target, and apply casts its untyped input to the type that target expects.
 */
package com.dalnonor.intouch.network.repository;

import android.location.Location;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.data.Consumable;
import com.dalnonor.intouch.data.user.UserData;
import com.dalnonor.intouch.tools.location.LocationController;
import com.dalnonor.intouch.ui.base.BasePresenter;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;
import com.dalnonor.intouch.utils.extensions.NetExtensionsKt;

import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;

import ru.cloudpayments.sdk.api.CloudpaymentsApi;
import ru.cloudpayments.sdk.api.models.CloudpaymentsBinInfoResponse;

public final class RepositoryResultMapper implements Function {

    // Selects which mapping function apply() delegates to
    public final int kind;

    public RepositoryResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) throws WebMessage.NO_DATA, UnsupportedEncodingException {
        // Each case's cast assumes the upstream stream emits exactly that type. A mismatched kind
        // and input throws ClassCastException instead of reaching another case.
        switch (this.kind) {
            case 0:
                return UserRepository.mapUserData((UserData) obj);
            case 1:
                return UserRepository.mapConsumable((Consumable) obj);
            case 2:
                return UserRepository.parseJsonResponse((JsonObject) obj);
            case 3:
                return UserRepository.parseJsonData((JsonObject) obj);
            case 4:
                return WalletRepository.parseWalletReplenishResponse((JsonObject) obj);
            case 5:
                return WalletRepository.parseWalletBalance((JsonObject) obj);
            case 6:
                return WalletRepository.parseOfferStatus((JsonObject) obj);
            case 7:
                return LocationController.mapLocation((Location) obj);
            // Char literals here are plain int constants: '\b' is 8, '\t' is 9, '\n' is 10, '\f'
            // is 12 and '\r' is 13, so the cases run 0 to 14 without gaps.
            case '\b':
                return BasePresenter.consumeLogoutResult((Object[]) obj);
            case '\t':
                return NetExtensionsKt.toSingleError((Throwable) obj);
            case '\n':
                return NetExtensionsKt.parseStatusError((JsonObject) obj);
            case 11:
                return NetExtensionsKt.parseObjectData((JsonObject) obj);
            case '\f':
                return CloudpaymentsApi.a((CloudpaymentsBinInfoResponse) obj);
            case '\r':
                return CloudpaymentsApi.b((Throwable) obj);
            case 14:
                return CloudpaymentsApi.c((Boolean) obj);
            // Kind 15 lands here, and so does every value outside 0 to 14, including negatives, so
            // an unexpected kind reaches this call instead of failing.
            default:
                return CloudpaymentsApi.d((Throwable) obj);
        }
    }
}
