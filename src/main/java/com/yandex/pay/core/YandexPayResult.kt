package com.yandex.pay.core

import android.os.Parcelable
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.PaymentMethodType
import com.yandex.pay.core.data.PaymentToken
import com.yandex.pay.core.data.ValidationResult
import kotlinx.parcelize.Parcelize

/**
 * Result of the actions in Yandex Pay Button.
 */
public sealed interface YandexPayResult : Parcelable {
  /**
   * Success result of a pay flow in Yandex Pay Button flow
   */
  @Parcelize
  public data class Success(
    val paymentToken: PaymentToken,
    val paymentMethodType: PaymentMethodType,
    val lastFourDigits: String?,
    val cardNetwork: CardNetwork?,
  ) : YandexPayResult

  /**
   * Failure result of a pay flow in Yandex Pay Button flow
   */
  public sealed interface Failure : YandexPayResult {
    /**
     * UI or Service Error
     */
    @Parcelize
    public data class Internal(val message: String) : Failure
    /**
     * Invalid user input
     */
    @Parcelize
    public data class Validation(
      val details: ValidationResult,
    ) : Failure
  }

  /**
   * Cancellation event triggered within the Yandex Pay Button.
   */
  @Parcelize
  public object Cancelled : YandexPayResult
}
