/*
 * Forwards per-block work, chosen by MainBlockType, to the views returned by
 * ConsumablesView.getInstance and OffersView.getInstance for this factory's context. Because
 * OffersView.getInstance hands back the same view while the context is unchanged, the view
 * returned by createBlock is the one that setOnClickEventListener, startLoading and
 * completeLoading later act on. bindData handles only CONSUMABLES_BLOCK, so offers data must reach
 * OffersView by another route. Types with no branch do nothing, and createDivider builds a
 * standalone spacer that is tied to no block type.
 */
package com.dalnonor.intouch.control.mywin.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dalnonor.intouch.control.mywin.ConsumablesView
import com.dalnonor.intouch.control.mywin.offers.OffersView
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.utils.extensions.toPx

/**
 * Routes block operations by MainBlockType to the shared block views of this context; types
 * without a branch are silently ignored.
 */
class MainScreenBlockFactory(private val context: Context) {

    //------------------------------------------------------------------------------------------------------------------
    // PUBLIC methods
    //------------------------------------------------------------------------------------------------------------------

    fun <Data> bindData(type: MainBlockType, data: Data?, isAsActive: Boolean = false) {
        when (type) {
            // A list or null passes this check, and any other data is dropped without error. The
            // as? cast turns null into null, and because generic types are erased, list elements
            // are not checked here.
            MainBlockType.CONSUMABLES_BLOCK -> if (data is List<*>? || data == null) {
                ConsumablesView.getInstance(context).dataSource(data as? List<Nothing>, true, isAsActive)
            }
            else -> {}
        }
    }

    /**
     * For offers this hides the list and the refresh button before the shimmer shows.
     */
    fun startLoading(type: MainBlockType) {
        when (type) {
            MainBlockType.CONSUMABLES_BLOCK -> {
                ConsumablesView.getInstance(context).startShimmer()
            }

            MainBlockType.OFFERS_BLOCK -> {
                OffersView.getInstance(context).startShimmer()
            }

            else -> {
            }
        }
    }

    /**
     * OffersView picks the refresh button or the list from whether its offers property is null at
     * this moment, so offers must be assigned before this call.
     */
    fun completeLoading(type: MainBlockType) {
        when (type) {
            MainBlockType.CONSUMABLES_BLOCK -> {
                ConsumablesView.getInstance(context).stopShimmer()
            }

            MainBlockType.OFFERS_BLOCK -> {
                OffersView.getInstance(context).stopShimmer()
            }

            else -> {
            }
        }
    }

    /**
     * Consumables and offers get a real view; any other type yields an empty placeholder View.
     */
    fun createBlock(type: MainBlockType, isAsActive: Boolean = false): View {
        return when (type) {
            // isAsActive is passed only to the consumables view.
            MainBlockType.CONSUMABLES_BLOCK -> ConsumablesView.getInstance(context, isAsActive)
            MainBlockType.OFFERS_BLOCK -> OffersView.getInstance(context)
            else -> View(context)
        }
    }

    /**
     * The wrapped height is the 7.toPx() bar plus 9.toPx() padding above and below. With a null
     * bgColor the bar gets no background, so whatever lies behind it shows through.
     */
    fun createDivider(@ColorRes bgColor: Int? = null): View {
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 9.toPx(), 0, 9.toPx())
            addView(View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7.toPx())
                bgColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
            })
        }
    }

    /**
     * Consumable taps report null data, while offer taps report the pressed Offer. OffersView
     * keeps a single listener property, so calling this again for OFFERS_BLOCK replaces the
     * earlier callbacks.
     */
    fun setOnClickEventListener(
        type: MainBlockType,
        onClickEvent: (type: MainBlockType, data: Any?) -> Unit,
        onRefreshEvent: (type: MainBlockType) -> Unit
    ) {
        when (type) {
            MainBlockType.CONSUMABLES_BLOCK -> {
                ConsumablesView.getInstance(context).setListener(object : ConsumablesView.Listener {

                    override fun consumablePressed() {
                        onClickEvent(type, null)
                    }

                    override fun consumableRefreshPressed() {
                        onRefreshEvent(type)
                    }
                })
            }
            MainBlockType.OFFERS_BLOCK -> {
                OffersView.getInstance(context).listener = object : OffersView.Listener {

                    override fun offerPressed(offer: Offer) {
                        onClickEvent(type, offer)
                    }

                    override fun onOffersRefreshPressed() {
                        onRefreshEvent(type)
                    }
                }
            }

            else -> {}
        }
    }
}
