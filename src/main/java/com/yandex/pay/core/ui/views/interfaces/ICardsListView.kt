/*
 * Contract for a card list with its items, the selected index and click callbacks.
 */
package com.yandex.pay.core.ui.views.interfaces

interface ICardsListView : View {
    var cards: List<ICardItemView>
    var selected: Int
    var onCardClick: (Int) -> Unit
    var onNewCardClick: () -> Unit
}
