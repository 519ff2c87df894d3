/*
 * Persists the chosen card's id, last four digits and network name in shared preferences, and
 * mirrors the card into the LiveData the pay button observes. change picks a card from a freshly
 * loaded list, and changeTo records or clears one. load rebuilds the display form from prefs
 * alone.
 */
package com.yandex.pay.core.storage

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.data.UserCard

/**
 * Remembers the card the user pays with, across sessions, and publishes it to the pay button.
 */
internal class CurrentCardChanger(
    private val prefs: SharedPreferences,
    private val lastUsedCard: MutableLiveData<LastUsedCard?>,
) {
    /**
     * Keeps the remembered card when it is still among cards, otherwise picks the first one; returns
     * the chosen card's id, or null for an empty list.
     */
    fun change(cards: List<UserCard>): CardID? {
        val storedId = prefs.getString(KEY_CARD_ID, null)
        // If the stored id matches, say, the third card, that card stays chosen. If the stored id
        // is gone or none is stored, the first card is chosen. An empty list yields null, which
        // clears the stored card.
        val card = cards.firstOrNull { it.id.value == storedId } ?: cards.firstOrNull()
        changeTo(card)
        return card?.id
    }

    /**
     * Null forgets the remembered card.
     */
    fun changeTo(card: UserCard?) {
        if (card == null) {
            // apply writes asynchronously; the LiveData is posted right after, either way.
            prefs.edit().remove(KEY_CARD_ID).remove(KEY_LAST4).remove(KEY_NETWORK).apply()
        } else {
            prefs.edit()
                .putString(KEY_CARD_ID, card.id.value)
                .putString(KEY_LAST4, card.last4Digits)
                .putString(KEY_NETWORK, card.cardNetwork.name)
                .apply()
        }
        lastUsedCard.postValue(card?.let { LastUsedCard(it.last4Digits, it.cardNetwork) })
    }

    /**
     * The remembered card as the pay button shows it before any cards are loaded.
     */
    fun load(): LastUsedCard? {
        val last4 = prefs.getString(KEY_LAST4, null) ?: return null
        val network = prefs.getString(KEY_NETWORK, null) ?: return null
        // changeTo stores the network by enum name, and valueOf reverses that.
        return LastUsedCard(last4, CardNetwork.valueOf(network))
    }

    private companion object {
        const val KEY_CARD_ID = "current_card_id"
        const val KEY_LAST4 = "current_card_last4"
        const val KEY_NETWORK = "current_card_network"
    }
}
