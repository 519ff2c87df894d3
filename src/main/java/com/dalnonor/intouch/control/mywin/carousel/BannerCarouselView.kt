/*
 * Shows banners in a paging carousel that advances one page every five seconds while there are at
 * least two banners. dataSource builds the adapter and sends its click and close callbacks to the
 * registered BannerClickListener. It then starts or stops the timer. Touching the carousel pauses
 * the timer and any later touch action restarts it. The single disposable field holds the one
 * running timer, and every start disposes the old one first.
 */
package com.dalnonor.intouch.control.mywin.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.databinding.BannersCarouselViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
class BannerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface BannerClickListener {
        /**
         * isClose is true when the close control was tapped and false when the banner itself was
         * tapped.
         */
        fun onBannerClick(
            banner: BannerResponse,
            isClose: Boolean = false
        )
    }

    private val binding = BannersCarouselViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Starts empty, so stopping or disposing before any start does nothing.
     */
    private var disposable = Disposables.empty()

    private var bannerClickListener: BannerClickListener? = null

    fun setBannerClickListener(listener: BannerClickListener?) {
        bannerClickListener = listener
    }

    @SuppressLint("CheckResult")
    fun dataSource(list: List<BannerResponse>) {

        val adapter = BannerCarouselAdapter(list).apply {
            onClick = {
                if (list.size < 2) stopAutoScroll()
                bannerClickListener?.onBannerClick(it, false)
            }
            onClose = {
                if (list.size < 2) stopAutoScroll()
                bannerClickListener?.onBannerClick(it, true)
            }
        }

        // Only with two or more banners is the carousel moved far from zero and auto-scrolled; a
        // single banner or an empty list just gets the adapter, and any running timer is stopped.
        if (list.size > 1) {
            binding.psvBanners.adapter = adapter
            binding.psvBanners.scrollToPosition(Int.MAX_VALUE / 2)
            // Returning false leaves the touch to the carousel's own scrolling. DOWN pauses the
            // timer, and every later action, including each move, restarts the five-second wait.
            binding.psvBanners.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> stopAutoScroll()
                    else -> startAutoScroll(list.size)
                }
                return@setOnTouchListener false
            }

            startAutoScroll(list.size)

        } else {
            binding.psvBanners.adapter = adapter
            stopAutoScroll()
        }
    }

    private fun onAutoScrollTick(tack: Long) {
        with(binding.psvBanners) {
            smoothScrollToPosition(currentItem + 1)
        }
    }

    fun startAutoScroll(size: Int) {
        if (size > 1) {
            disposable.dispose()
            // interval ticks off the main thread, so observeOn moves each tick to the main thread
            // before the view is scrolled.
            disposable = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(::onAutoScrollTick).subscribe()
        } else {
            disposable.dispose()
        }
    }

    fun stopAutoScroll() {
        disposable.dispose()
    }
}
