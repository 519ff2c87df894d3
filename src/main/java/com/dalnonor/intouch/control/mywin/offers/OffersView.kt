/*
 * A titled list of offers with a loading shimmer and a refresh button, kept as one shared instance
 * per context. Assigning offers or title re-renders through invalidateUI, which pushes the list
 * into a lazily built adapter that sets item margins and forwards taps to listener. startShimmer
 * hides the content, and stopShimmer then shows the list if offers is set, or the refresh button
 * if it is not.
 */
package com.dalnonor.intouch.control.mywin.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.mywin.factory.IMainBlock
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.databinding.OffersViewBinding
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toPx

/**
 * Reached only through the one-argument constructor, so attrs is always null and defStyleAttr 0,
 * and the title cannot come from XML attributes.
 */
class OffersView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), IMainBlock  {

    constructor(context: Context) : this(context, null, 0)

    //------------------------------------------------------------------------------------------------------------------
    // Class Properties & Variables
    //------------------------------------------------------------------------------------------------------------------

    private val binding = OffersViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on first use in init. A tap on an item calls listener, and nothing happens if listener
     * is null.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(
                Offer::class,
                R.layout.offers_item,
                { view: View, offer: Offer, i: Int ->
                    val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    offers?.let {
                        // The first item gets a 16 start margin, the last a 16 end margin, and the
                        // others a 12 end margin. For three offers this gives (16,12), (0,12) and
                        // (0,16); a single offer gets (16,16). If offers is null, all margins stay
                        // zero.
                        lp.setMargins(when (i) { 0 -> 16.toPx(); else -> 0 }, 0,
                            when (i) { it.size - 1 -> 16; else -> 12}.toPx(), 0)
                    }
                    view.layoutParams = lp

                    view.findViewById<TextView>(R.id.tvName).text = offer.name
                    view.findViewById<ImageView>(R.id.ivImage).loadUrl(
                        url = offer.img)
                },
                { offer: Offer ->
                    listener?.offerPressed(offer)
                })
        }
    }

    var offers: List<Offer>? = null
        set(value) {
            field = value
            invalidateUI()
        }

    var title: String? = null
        set(value) {
            field = value
            invalidateUI()
        }

    var listener: Listener? = null

    //------------------------------------------------------------------------------------------------------------------
    // Initialization
    //------------------------------------------------------------------------------------------------------------------

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OffersView, defStyleAttr, 0).run {
            // The setter already runs invalidateUI here; binding exists because it is declared
            // earlier, and offers is still null, so the adapter is not touched yet.
            title = getString(0) ?: "Лучшие предложения"
            recycle()
        }

        binding.rvOffers.adapter = adapter
        // Stops the list from splitting multi-touch, so a second finger cannot press another offer
        // at the same time.
        binding.rvOffers.setMotionEventSplittingEnabled(false)

        binding.cvRefresh.clicker()
        { listener?.onOffersRefreshPressed() }
    }

    //------------------------------------------------------------------------------------------------------------------
    // Private Methods
    //------------------------------------------------------------------------------------------------------------------

    private fun invalidateUI() {
        binding.tvTitle.text = title
        // Setting offers to null leaves the adapter's previous items in place.
        offers?.let {
            adapter.set(it)
        }
    }

    fun startShimmer() {
        binding.rvOffers.makeGone()
        binding.cvRefresh.makeGone()
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    fun stopShimmer() {
        // An empty list is not null, so it shows an empty list with no refresh button.
        if(offers == null) {
            binding.cvRefresh.makeVisible()
            binding.rvOffers.makeGone()
        } else {
            binding.cvRefresh.makeGone()
            binding.rvOffers.makeVisible()
        }
        binding.shimmer.makeGone()
        binding.shimmer.stopShimmer()
    }
    //------------------------------------------------------------------------------------------------------------------
    // Companion
    //------------------------------------------------------------------------------------------------------------------

    companion object {
        /**
         * One shared view, recreated whenever a different context is passed in.
         */
        private lateinit var INSTANCE: OffersView

        fun getInstance(context: Context): OffersView {
            // Matches by context identity. A different context gets a fresh view, and the old
            // view's offers and listener are not carried over, so they must be set again.
            if (!::INSTANCE.isInitialized || INSTANCE.context !== context) {
                INSTANCE = OffersView(context)
            }
            return INSTANCE
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // Listener
    //------------------------------------------------------------------------------------------------------------------

    interface Listener {
        fun offerPressed(offer: Offer)
        fun onOffersRefreshPressed()
    }
}
