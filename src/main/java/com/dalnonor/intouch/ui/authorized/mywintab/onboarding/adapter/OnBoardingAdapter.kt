/*
 * Feeds ViewPager2 one OnBoardingItemFragment per item, so the page count equals the size of the
 * list captured at construction.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalnonor.intouch.data.OnBoardItem

class OnBoardingAdapter(fragment: Fragment, private val items: List<OnBoardItem>): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): OnBoardingItemFragment =
        OnBoardingItemFragment.newInstance(items[position])
}
