/*
 * Renders one row of a card list: a saved card, an add-new-card entry or a loading placeholder.
 * present dispatches on the Payload subtype. Card rows build their title and subtitle through a
 * CardDetailsFormatter configured for list items, and choose a network image that matches the
 * current dark-mode setting. The marked flag only chooses between the constructor's markType
 * accessory and None.
 */
package com.yandex.pay.core.ui.views.presenters

import android.content.res.Resources
import com.yandex.pay.core.R
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.extensions.isDarkMode
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.interfaces.ICardItemView.AccessoryType
import com.yandex.pay.core.ui.views.interfaces.Presenter
import com.yandex.pay.core.utils.CardDetailsFormatter
import com.yandex.pay.core.utils.CardDetailsFormatter.Context

class CardItemPresenter(
    private val resources: Resources,
    private val markType: AccessoryType
) : Presenter<CardItemPresenter.Payload, ICardItemView> {

    sealed interface Payload {

        class Card(val card: UserCard, val marked: Boolean, val onClick: (card: UserCard) -> Unit) : Payload

        class AddItem(val title: String, val onClick: () -> Unit) : Payload

        object Loading : Payload
    }

    /**
     * Created once per presenter and reused for every card row.
     */
    private val formatter = CardDetailsFormatter(Context.CARD_LIST_ITEM)

    /**
     * Puts the formatter's network name into the card_network_format string resource.
     */
    private fun buildTitle(card: UserCard): String {
        return resources.getString(
            R.string.card_network_format,
            formatter.getCardNetworkName(resources, card.cardNetwork),
        )
    }

    override fun present(data: Payload, view: ICardItemView) {
        when (data) {
            is Payload.Card -> {
                present(data, view)
            }

            is Payload.AddItem -> {
                present(data, view)
            }

            is Payload.Loading -> {
                present(view)
            }
        }
    }

    private fun present(data: Payload.Card, view: ICardItemView) = view.update {
        val card = data.card

        setLoading(false)
        setTitle(buildTitle(card))
        setSubtitle(formatter.getCardNumberTitle(resources, card.last4Digits))
        setAccessoryType(if (data.marked) markType else AccessoryType.None)
        setImage(formatter.getCardNetworkImage(card.cardNetwork, resources.isDarkMode))
        // Wraps the callback so a click on the row passes that row's own card to onClick.
        setOnClick {
            data.onClick(card)
        }
    }

    private fun present(data: Payload.AddItem, view: ICardItemView) = view.update {
        setLoading(false)
        setTitle(data.title)
        // Clears the subtitle so no card number from an earlier payload stays on the add row.
        setSubtitle("")
        setAccessoryType(AccessoryType.None)
        setImage(R.drawable.yandexpay_ic_add_new_card_image)
        setOnClick(data.onClick)
    }

    /**
     * Loading only switches the loading state on and sets a no-op click. The title, subtitle,
     * accessory and image keep whatever the view already shows.
     */
    private fun present(view: ICardItemView) = view.update {
        setLoading(true)
        setOnClick { }
    }
}
