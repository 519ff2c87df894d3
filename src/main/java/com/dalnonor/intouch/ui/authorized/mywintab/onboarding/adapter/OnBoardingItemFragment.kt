/*
 * Shows one onboarding page. newInstance passes the item through the fragment arguments; it is
 * read lazily and bound to an image, a title and a description once the view exists.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.OnBoardItem
import com.dalnonor.intouch.databinding.FragmentOnboardingItemBinding
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.loadUrl

class OnBoardingItemFragment : BaseFragment<FragmentOnboardingItemBinding>() {

    companion object {
        const val ITEM = "OnBoardingItemFragment.ITEM"

        /**
         * Putting the item in arguments lets the framework recreate the fragment with it. bundleOf
         * accepts only values a Bundle can store.
         */
        fun newInstance(item: OnBoardItem) = OnBoardingItemFragment().apply {
            arguments = bundleOf(ITEM to item)
        }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingItemBinding = { inflater, parent, attach ->
        FragmentOnboardingItemBinding.inflate(inflater, parent, attach)
    }

    private val item: OnBoardItem by lazy {
        // Throws if the fragment was built without newInstance, since a missing argument cannot be
        // cast to a non-null OnBoardItem.
        arguments?.get(ITEM) as OnBoardItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
            // An empty image URL shows a bundled placeholder instead of loading anything.
            if (item.img.isEmpty()) {
                ivImage.setImageResource(R.drawable.ic_empty_onboarding_item)
            } else {
                ivImage.loadUrl(item.img)
            }
            tvTitle.text = item.title
            tvDescription.text = item.description
        }
    }

}
