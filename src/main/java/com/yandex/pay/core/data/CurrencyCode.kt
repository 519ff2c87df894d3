/*
 * Public currency enum in which each constant wraps the xplat CurrencyCodes entry of the same
 * name, exposed through the internal xplat field.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.CurrencyCodes

public enum class CurrencyCode(
    internal val xplat: CurrencyCodes,
) {
    AED(CurrencyCodes.AED),
    AMD(CurrencyCodes.AMD),
    AUD(CurrencyCodes.AUD),
    AZN(CurrencyCodes.AZN),
    BGN(CurrencyCodes.BGN),
    BRL(CurrencyCodes.BRL),
    BYN(CurrencyCodes.BYN),
    CAD(CurrencyCodes.CAD),
    CHF(CurrencyCodes.CHF),
    CNY(CurrencyCodes.CNY),
    CZK(CurrencyCodes.CZK),
    EUR(CurrencyCodes.EUR),
    GBP(CurrencyCodes.GBP),
    GEL(CurrencyCodes.GEL),
    HKD(CurrencyCodes.HKD),
    INR(CurrencyCodes.INR),
    KGS(CurrencyCodes.KGS),
    KZT(CurrencyCodes.KZT),
    PLN(CurrencyCodes.PLN),
    RON(CurrencyCodes.RON),
    RUB(CurrencyCodes.RUB),
    SEK(CurrencyCodes.SEK),
    TRY(CurrencyCodes.TRY),
    UAH(CurrencyCodes.UAH),
    USD(CurrencyCodes.USD),
    UZS(CurrencyCodes.UZS),
    ZAR(CurrencyCodes.ZAR),
    /**
     * Unlike CountryCode, no conversion back from CurrencyCodes is declared, and toString keeps
     * the default uppercase constant name.
     */
    ;
}
