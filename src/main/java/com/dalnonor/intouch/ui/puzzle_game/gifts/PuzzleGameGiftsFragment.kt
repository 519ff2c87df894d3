/*
 * Game screen listing gifts in a recycler view: the presenter gets the gift list from the
 * arguments when Moxy asks for it, then sends back rows through setGifts. Rows are gifts or stub
 * texts, each bound by its own layout, and gift rows use the text colours the view state last set.
 * Activate clicks go to the presenter with the gift.
 */
package com.dalnonor.intouch.ui.puzzle_game.gifts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.databinding.FragmentGameGiftsBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.GiftStubItem
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

class PuzzleGameGiftsFragment : BaseGameFragment<FragmentGameGiftsBinding>(), PuzzleGameGiftsView,
    BaseActivity.BackButtonPressed, BaseActivity.ActivityState {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameGiftsBinding
        get() = FragmentGameGiftsBinding::inflate

    /**
     * Dagger fills the field and providePresenter hands that instance to Moxy, which then sets
     * this field to the presenter it keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleGameGiftsPresenter

    @ProvidePresenter
    @Suppress("UNCHECKED_CAST")
    fun providePresenter() = presenter.apply {
        // A missing or null list gives the presenter an empty list.
        giftList = arguments?.getSerializable(GIFT_LIST) as List<Gift>? ?: listOf()
    }

    /**
     * Both start white and are read each time a gift row is bound, so rows bound after a colour
     * call use it.
     */
    private var primaryTextColor = Color.WHITE
    private var secondaryTextColor = Color.WHITE

    /** An activated gift shows its promo code, the others the button that activates them. */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(Gift::class, R.layout.game_gift_item, { gift ->
                findViewById<ImageView>(R.id.ivImage).loadUrl(gift.image, R.drawable.ic_image)
                findViewById<TextView>(R.id.tvGiftName).apply {
                    text = gift.name
                    setTextColor(primaryTextColor)
                }
                findViewById<TextView>(R.id.tvDescription).apply {
                    text = gift.description
                    setTextColor(secondaryTextColor)
                }
                findViewById<TextView>(R.id.tvPromocode).apply {
                    isVisible = gift.isActivated
                    text = gift.promocode?.let { localise(R.string.game_gift_promocode_format, it) }
                    setTextColor(primaryTextColor)
                }
                findViewById<MaterialButton>(R.id.btnActivate).apply {
                    isVisible = !gift.isActivated
                    // Each bind sets a fresh click handler, so a reused row activates the gift it
                    // now shows.
                    clicker { presenter.onActivatePressed(gift) }
                }
            })
            addViewHolder(GiftStubItem::class, R.layout.game_gift_stub, { item ->
                findViewById<TextView>(R.id.tvStub).apply {
                    text = item.description
                    // The stub's colour string goes through Color.parseColor, which throws on a
                    // malformed value.
                    setTextColor(Color.parseColor(item.textColor))
                }
            })
        }
    }

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpGameScreen(binding.includeToolbar, presenter, presenter::onBackPressed, presenter::onQuestionPressed)
        binding.rvGifts.adapter = adapter
    }

    override fun setGifts(items: List<Any>) {
        // The list mixes Gift and GiftStubItem objects; the adapter picks each row's layout by its
        // class.
        adapter.set(items)
    }

    override fun setPrimaryTextColor(textColor: Int) {
        primaryTextColor = textColor
        // The title is coloured at once; gift rows take the colour when next bound.
        binding.tvTitle.setTextColor(textColor)
    }

    override fun setSecondaryTextColor(textColor: Int) {
        secondaryTextColor = textColor
    }

    companion object {
        private const val GIFT_LIST = "gift_list"

        fun newInstance(giftList: List<Gift>?) = PuzzleGameGiftsFragment().apply {
            // Copied into an ArrayList so getSerializable can read it back; a null list stays
            // null, and providePresenter turns it into an empty list.
            arguments = bundleOf(GIFT_LIST to giftList?.let { ArrayList(it) })
        }
    }
}
