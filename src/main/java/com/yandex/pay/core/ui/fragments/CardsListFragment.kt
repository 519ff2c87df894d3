/*
 * Lists the store's cards as rows with a checkmark, followed by an add row. The row list is built
 * once in onViewCreated with every card unmarked. The store's selectedIndex is then mapped,
 * observed and handed to the adapter, whose onBindViewHolder marks the row at that position.
 * Picking a card or the add row dispatches a store action, and both going back and choosing a card
 * leave through the router.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.R
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.databinding.YandexpayCardListItemBinding
import com.yandex.pay.core.databinding.YandexpayCardsListFragmentBinding
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.presenters.CardItemPresenter
import com.yandex.pay.core.ui.views.presenters.HeaderPresenter
import com.yandex.pay.core.viewmodels.BaseViewModel

/**
 * The user's cards, the current one checked, and a row to add a new card. Choosing a card makes it
 * current and goes back.
 */
internal class CardsListFragment : BaseFragment<BaseViewModel>(R.layout.yandexpay_cards_list_fragment) {

    /**
     * Resolved on first use, not at construction.
     */
    private val component by lazy { ComponentFinder.findClassicComponent(this) }
    private val adapter = CardsAdapter()

    override fun getViewModel(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = YandexpayCardsListFragmentBinding.bind(view)
        HeaderPresenter().present(HeaderPresenter.Payload.BackButton { onBackPressed() }, binding.yandexpayHeaderView)
        binding.yandexpayCardsList.layoutManager = LinearLayoutManager(requireContext())
        binding.yandexpayCardsList.adapter = adapter
        // userCards must already hold a value here, or this throws. Null cards give only the add
        // row. The add row comes last, so each card's position matches its index in the store's
        // list.
        adapter.items = component.store.state.userCards.value!!.cards.orEmpty().map { card ->
            CardItemPresenter.Payload.Card(card, marked = false) {
                // Logs the choice, makes the card default in the store, then goes back.
                component.coreComponent.metrica.log(Event.CardSelected(newCard = false))
                component.store.dispatch(UserCardsAction.SetDefault(it.id))
                component.router.goBack()
            }
        } + CardItemPresenter.Payload.AddItem(getString(R.string.yandexpay_add_card)) {
            // Only dispatches the start of a new binding; this screen does not go back by itself.
            component.store.dispatch(UserCardsAction.StartNewCardBinding(fromCardsList = true))
        }
        Transformations.map(component.store.state.userCards) { it.selectedIndex }
            .observe(viewLifecycleOwner, FragmentObserver(this, 2))
    }

    override fun onBackPressed(): Boolean {
        component.coreComponent.metrica.log(Event.CardSelectionCancelled)
        component.router.goBack()
        return true
    }

    private inner class CardsAdapter : RecyclerView.Adapter<CardsAdapter.Holder>() {
        var items: List<CardItemPresenter.Payload> = emptyList()
        /**
         * The position of the checked row, or -1 for none. Any change rebinds every row.
         */
        var selected: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Lazy because the fragment's resources are reachable only once it is attached, and rows
         * are bound only after that.
         */
        private val presenter by lazy { CardItemPresenter(resources, ICardItemView.AccessoryType.Checkmark) }

        inner class Holder(val binding: YandexpayCardListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(YandexpayCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            presenter.present(
                if (item is CardItemPresenter.Payload.Card) {
                    CardItemPresenter.Payload.Card(item.card, marked = position == selected, item.onClick)
                } else {
                    item
                },
                holder.binding.yandexpayCardItem
            )
        }
    }

    companion object {
        fun newInstance() = CardsListFragment()

        @JvmStatic
        fun onIntValueChanged(fragment: CardsListFragment, selected: Int) {
            fragment.adapter.selected = selected
        }
    }
}
