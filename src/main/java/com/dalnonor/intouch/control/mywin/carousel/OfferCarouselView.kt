/*
 * Shows a carousel of offer blocks picked from a fixed list, auto-advancing every five seconds
 * when more than one block remains. dataSource drops the blocks whose flags are off and passes the
 * rest, with the game data, to OffersCarouselAdapter. It forwards the adapter's clicks to the
 * registered IItemClickListener and starts the timer. A touch pauses the timer and later touch
 * actions resume it. The block list is a field, so it is shared by every dataSource call on this
 * view.
 */
package com.dalnonor.intouch.control.mywin.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.dalnonor.intouch.control.mywin.factory.CarouselBlockType
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.databinding.OffersCarouselViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
class OfferCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IItemClickListener {
        fun onItemClick(type: CarouselBlockType)
    }

    private val binding = OffersCarouselViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private var disposable = Disposables.empty()

    private var listener: IItemClickListener? = null

    fun setListener(listener: IItemClickListener?) {
        this.listener = listener
    }

    private var gameData: AppInfo.Game? = null

    /**
     * The order here is the page order. Because blocks are removed from this same list, a block
     * dropped by one dataSource call stays dropped in later calls, even if its flag is back on.
     */
    private val mainBlockList = mutableListOf(
        CarouselBlockType.INVITE_BLOCK,
        CarouselBlockType.DISCOUNT_BLOCK,
        CarouselBlockType.BEAUTIFUL_NUMBER_BLOCK,
        CarouselBlockType.GAME_BANNER_BLOCK,
        CarouselBlockType.PUZZLE_GAME
    )

    fun dataSource(
        isDiscountsEnabled: Boolean,
        isInviteEnabled: Boolean,
        gameData: AppInfo.Game?,
        isPuzzleEnabled: Boolean = true
    ) {
        this.gameData = gameData
        //удаляем из списка отключённые блоки
        if (!isInviteEnabled) {
            mainBlockList.remove(CarouselBlockType.INVITE_BLOCK)
        }

        if (!isDiscountsEnabled) {
            mainBlockList.remove(CarouselBlockType.DISCOUNT_BLOCK)
        }

        // The game block is removed when there is no game data or when the data marks the game as
        // disabled.
        if (gameData == null || gameData.isEnabled == false) {
            mainBlockList.remove(CarouselBlockType.GAME_BANNER_BLOCK)
        }

        if (!isPuzzleEnabled) {
            mainBlockList.remove(CarouselBlockType.PUZZLE_GAME)
        }

        val adapter = OffersCarouselAdapter(mainBlockList, gameData).apply {
            onClick = { listener?.onItemClick(it) }
        }

        // With more than one block the adapter reports an endless count, so the view starts in the
        // middle of the Int range to leave room for scrolling both ways. With one block or none it
        // gets the real count and no timer is started.
        if (mainBlockList.size > 1) {
            binding.psvOffers.adapter = adapter
            binding.psvOffers.scrollToPosition(Int.MAX_VALUE / 2)
            // Returning false does not consume the touch. DOWN pauses the timer, and every other
            // action, including each move, restarts the full five-second wait.
            binding.psvOffers.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> stopAutoScroll()
                    else -> startAutoScroll()
                }
                return@setOnTouchListener false
            }

            startAutoScroll()
        } else {
            binding.psvOffers.adapter = adapter
        }
    }

    /**
     * Pages forward by one from the current item. With the adapter's endless count, this reaches
     * no end in normal use.
     */
    private fun onAutoScrollTick(tack: Long) {
        with(binding.psvOffers) {
            smoothScrollToPosition(currentItem + 1)
        }
    }

    fun startAutoScroll() {
        // Disposing first keeps at most one timer running, so repeated calls from the touch
        // listener only reset the delay.
        disposable.dispose()
        disposable = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onAutoScrollTick).subscribe()
    }

    fun stopAutoScroll() {
        disposable.dispose()
    }
}
