/*
 * Binds each offer block type to a carousel page. Most types show a fixed local image and title,
 * and the game block shows an image loaded from a URL. With two or more blocks it reports
 * Int.MAX_VALUE items and maps every virtual position back to a list index, which makes the
 * carousel endless. When attached to a PageScrollView it keeps that view's layout manager, so the
 * current page can be turned into a real list index. A tap on a page reports that page's block
 * type through onClick.
 */
package com.dalnonor.intouch.control.mywin.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.mywin.factory.CarouselBlockType
import com.dalnonor.intouch.control.pagescrollview.PageScrollLayoutManager
import com.dalnonor.intouch.control.pagescrollview.PageScrollView
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import kotlin.math.round

class OffersCarouselAdapter(
    private val list: List<CarouselBlockType>,
    private val gameData: AppInfo.Game?
) : RecyclerView.Adapter<OffersCarouselAdapter.Holder>() {

    /**
     * Set by the owner after construction; while it is null, taps do nothing.
     */
    var onClick: ((blockType: CarouselBlockType) -> Unit)? = null

    private fun onBlockClick(type: CarouselBlockType, view: View) {
        onClick?.invoke(type)
    }

    private var layoutManager: PageScrollLayoutManager? = null

    /**
     * Returns -1 when no current position is known, for example before the adapter is attached to
     * a PageScrollView.
     */
    private fun getRealPosition(position: Int?): Int {
        return if (position != null) {
            mapPosToReal(position)
        } else {
            -1
        }
    }

    // Maps the virtual (endless) position onto an index of the list
    private fun mapPosToReal(pos: Int): Int {
        // Above the list size, the fraction of pos / size is rounded to hundredths and scaled back
        // to an index. With size 5 and pos 7: 1.4 gives 0.4, f = 40, and 40 * 5 / 100 = 2, which
        // matches 7 mod 5. A position equal to the size wraps to 0, and smaller positions are
        // already real indices.
        return if (pos > list.size) {
            val f = round(pos / list.size.toDouble() % 1 * 100)
            round(f * list.size / 100).toInt()
        } else if (pos == list.size) {
            0
        } else {
            pos
        }
    }

    override fun getItemCount(): Int {
        // With one block or none the count is real, so no wrapping is needed and an empty list
        // binds nothing. More than one block gives an effectively endless range.
        return if (list.size <= 1) list.size else Int.MAX_VALUE
    }

    fun getRealCurrentPosition(): Int{
        return getRealPosition(layoutManager?.getCurrentPosition())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView is PageScrollView) {
            // The cast throws ClassCastException if the PageScrollView has a non-null layout
            // manager of another type. A plain RecyclerView leaves layoutManager null.
            layoutManager = recyclerView.layoutManager as PageScrollLayoutManager?
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val alwaysPosition = mapPosToReal(position)
        val blockType = list[alwaysPosition]
        // The listener is set on every bind because holders are recycled across block types.
        holder.itemView.setOnClickListener {
            onBlockClick(blockType, it)
        }
        // Every branch sets the visibility of ivLoadBanner, ivBanner and ivArrow, because a
        // recycled holder may last have shown a different type.
        when (blockType) {
            CarouselBlockType.INVITE_BLOCK -> {
                holder.ivBanner.setImageResource(R.drawable.ic_invite_bg)
                holder.imageView.setImageResource(R.drawable.ic_invite)
                holder.tvTitle.text = localise(R.string.invite_banner_title)
                holder.ivLoadBanner.makeGone()
                holder.ivBanner.makeVisible()
                holder.ivArrow.makeVisible()
            }
            CarouselBlockType.DISCOUNT_BLOCK -> {
                holder.ivBanner.setImageResource(R.drawable.ic_discount_bg)
                holder.imageView.setImageResource(R.drawable.ic_megaphone)
                holder.tvTitle.text = localise(R.string.qr_banner_title)
                holder.ivLoadBanner.makeGone()
                holder.ivBanner.makeVisible()
                holder.ivArrow.makeVisible()
            }
            CarouselBlockType.BEAUTIFUL_NUMBER_BLOCK -> {
                holder.ivBanner.setImageResource(R.drawable.ic_beautiful_number_bg)
                holder.imageView.setImageResource(R.drawable.ic_beautiful_number)
                holder.tvTitle.text = localise(R.string.beautiful_number_choose)
                holder.ivLoadBanner.makeGone()
                holder.ivBanner.makeVisible()
                holder.ivArrow.makeVisible()
            }
            CarouselBlockType.GAME_BANNER_BLOCK -> {
                // The game page shows only the loaded image and clears the icon and title. No
                // image is requested when img is null.
                gameData?.img?.let {
                    holder.ivLoadBanner.loadUrl(it)
                }
                holder.imageView.setImageDrawable(null)
                holder.tvTitle.text = ""
                holder.ivLoadBanner.makeVisible()
                holder.ivBanner.makeGone()
                holder.ivArrow.makeGone()
            }
            CarouselBlockType.PUZZLE_GAME -> {
                holder.tvTitle.text = localise(R.string.game_banner_title)
                // The puzzle page uses ivLoadBanner for a local background instead of ivBanner.
                holder.ivLoadBanner.makeVisible()
                holder.ivLoadBanner.setImageResource(R.drawable.ic_puzzle_bg)
                holder.imageView.setImageResource(R.drawable.ic_puzzle_banner)
                holder.ivBanner.makeGone()
                holder.ivArrow.makeVisible()

            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.offers_carousel_item, parent, false)
        return Holder(v)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBanner: ImageView = view.findViewById(R.id.ivBanner)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val ivArrow: ImageView = view.findViewById(R.id.ivArrow)
        val ivLoadBanner: ImageView = view.findViewById(R.id.ivLoadBanner)
    }
}
