/*
 * Feeds banner images to a RecyclerView as an endless carousel: with two or more banners it
 * reports a huge item count and folds each adapter position back to a list index. When attached to
 * a PageScrollView it keeps that view's layout manager, so getRealCurrentPosition can turn the
 * current page into a banner index. Each bound item loads its image from the banner URL and gets
 * one BannerClickListener for the whole item and one for the hide icon. The companion handlers
 * pass a banner to the onClick or onClose callback.
 */
package com.dalnonor.intouch.control.mywin.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.pagescrollview.PageScrollLayoutManager
import com.dalnonor.intouch.control.pagescrollview.PageScrollView
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.utils.extensions.loadUrl
import kotlin.math.round

class BannerCarouselAdapter(private val list: List<BannerResponse>) :
    RecyclerView.Adapter<BannerCarouselAdapter.Holder>() {

    private var layoutManager: PageScrollLayoutManager? = null
    var onClick: ((BannerResponse) -> Unit)? = null
    var onClose: ((BannerResponse) -> Unit)? = null

    /**
     * Gives -1 when there is no layout manager or no current position.
     */
    private fun Int?.getRealPosition() : Int =
        this?.mapPosToReal() ?: -1

    // Maps a position of the endless adapter to an index in the banner list
    private fun Int.mapPosToReal() : Int {
        // Takes the fraction of position divided by size to two decimals and scales it back by
        // size: for 3 banners, position 7 gives 2.333, fraction 33, then round(0.99) = 1; position
        // 3 gives 0, and positions below 3 are used unchanged.
        val size = list.size.toDouble()
        return when {
            this.toDouble() > size -> {
                val scale = 100.0
                val x = this.toDouble() / size
                val id = (x - x.toInt()) * scale
                val r = round(id)
                round(r * size / scale).toInt()
            }
            this == size.toInt() -> 0
            else -> this
        }
    }

    override fun getItemCount(): Int {
        // A single banner or none is shown as is, with no looping.
        return if (list.size <= 1) list.size
        else Integer.MAX_VALUE
    }

    fun getRealCurrentPosition() : Int{
        return layoutManager?.currentPosition.getRealPosition()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView is PageScrollView) {
            layoutManager = recyclerView.layoutManager as PageScrollLayoutManager?
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val banner = list[position.mapPosToReal()]
        holder.ivBanner.loadUrl(banner.fileUrl)
        holder.itemView.setOnClickListener(BannerClickListener(this, banner, 0))
        holder.ivHideBanner.setOnClickListener(BannerClickListener(this, banner, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.banners_carousel_item, parent, false)
        return Holder(itemView)
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: BannerCarouselAdapter, banner: BannerResponse, view: View) {
            adapter.onClick?.invoke(banner)
        }

        @JvmStatic
        fun handleCloseClick(adapter: BannerCarouselAdapter, banner: BannerResponse, view: View) {
            adapter.onClose?.invoke(banner)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBanner: ImageView = view.findViewById(R.id.ivBanner)
        val ivHideBanner: ImageView = view.findViewById(R.id.ivHide)
    }
}
