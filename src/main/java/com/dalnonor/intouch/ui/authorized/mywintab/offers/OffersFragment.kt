/*
 * Pages through a list of offers passed in its arguments, starting from a given index. Next
 * advances and leaves the screen after the last offer, and the picture opens the offer's link in
 * the browser screen. The current index lives in position, which survives recreation through the
 * saved state.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.offers

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.databinding.FragmentOffersBinding
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl

/**
 * The My tab's offers, one at a time from the one pressed; the picture opens the offer's link.
 */
class OffersFragment : BaseFragment<FragmentOffersBinding>(), BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOffersBinding
        get() = FragmentOffersBinding::inflate

    private val router get() = (requireActivity() as BaseActivity<*>).router

    /**
     * The list is read from the arguments on every use, and a missing list reads as empty.
     */
    private val offers: List<Offer> get() = arguments?.getParcelableArrayList(OFFERS) ?: emptyList()

    private var position = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the starting argument, so a rotated screen stays on the same page.
        position = savedInstanceState?.getInt(POSITION) ?: arguments?.getInt(POSITION) ?: 0
        binding.includeToolbar.ivBack.clicker { router.exit() }
        binding.btnNext.clicker {
            // With 3 offers, presses at positions 0 and 1 move on and the press at 2 exits. An
            // empty list gives size - 1 = -1, so the first press exits.
            if (position < offers.size - 1) {
                position++
                showOffer()
            } else router.exit()
        }
        binding.ivImage.clicker {
            // A null or empty link makes the picture do nothing.
            offers.getOrNull(position)?.link?.takeIf { it.isNotEmpty() }?.let {
                router.navigateTo(Screens.browserScreen(Uri.parse(it)))
            }
        }
        showOffer()
    }

    private fun showOffer() {
        // An index past the end, or an empty list, leaves the views as they are.
        val offer = offers.getOrNull(position) ?: return
        binding.ivImage.loadUrl(offer.img, R.drawable.ic_image)
        binding.tvText.text = offer.name
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(POSITION, position)
    }

    override fun backButtonPressed() {
        router.exit()
    }

    companion object {
        private const val OFFERS = "offers"
        private const val POSITION = "position"

        fun newInstance(offers: List<Offer>, position: Int) = OffersFragment().apply {
            // The list is copied into an ArrayList because getParcelableArrayList reads it back as
            // one.
            arguments = bundleOf(OFFERS to ArrayList(offers), POSITION to position)
        }
    }
}
