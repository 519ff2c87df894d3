/*
 * Helpers shared by the app's screens: click and visibility shortcuts, animations on each view's
 * own property animator, an image loader with a memory cache, dp-to-pixel conversion, corner
 * rounding, multi-colour text and list spacing. Only the image loader keeps state: a cache of
 * decoded bitmaps and a weak map from each image view to the url it last asked for. The loader
 * touches that map when called and again in its result handler, which runs on the main thread.
 * Several helpers come as an extension plus a plain function, and the plain function carries its
 * own JVM name.
 */
package com.dalnonor.intouch.utils.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.LruCache
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.cachapa.expandablelayout.ExpandableLayout
import java.net.URL
import java.util.WeakHashMap

/** Runs action on every click of the view. */
infix fun View.clicker(action: () -> Unit) = setOnClickListener { action() }

/**
 * This function and the extension above both compile to a static clicker(View, Function0) in the
 * same file class, so this one needs its own JVM name; Java callers use clickerOf.
 */
@JvmName("clickerOf")
fun clicker(view: View, action: () -> Unit) = view.clicker(action)

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Same clash as clickerOf: both forms would be a static makeVisible(View).
 */
@JvmName("makeVisibleOf")
fun makeVisible(view: View) = view.makeVisible()

/**
 * Same clash: both forms would be a static makeGone(View).
 */
@JvmName("makeGoneOf")
fun makeGone(view: View) = view.makeGone()

/** Shows the view from transparent to opaque; completes when the fade ends. */
fun View.fadeIn(duration: Long): Completable = Completable.create { emitter ->
    alpha = 0f
    // Alpha is already 0 here, so showing the view never flashes it opaque; none of this runs
    // until the Completable is subscribed.
    makeVisible()
    // An animator stopped by animate().cancel() skips its end action, so a fade cancelled that way
    // never completes the Completable.
    animate().alpha(1f).setDuration(duration).withEndAction { emitter.onComplete() }.start()
}

fun View.startAnimation(@AnimRes animation: Int) =
    startAnimation(AnimationUtils.loadAnimation(context, animation))

/** Slides the view down into place from one own height above; startAction runs first. */
fun View.slideInBottom(duration: Long, startAction: () -> Unit) {
    // A cancelled animator never runs its end action, so cancelling here also drops the endAction
    // of a slideOutTop still running.
    animate().cancel()
    startAction()
    // Example: a view 120 px tall starts at -120 and moves to 0. Before layout the height is 0,
    // and the view does not move.
    translationY = -height.toFloat()
    animate().translationY(0f).setDuration(duration).start()
}

/** Slides the view up by its own height; endAction runs once it is out. */
fun View.slideOutTop(duration: Long, endAction: () -> Unit) {
    // Cancels any running slide first, so this animation starts from wherever the view is now.
    animate().cancel()
    animate().translationY(-height.toFloat()).setDuration(duration).withEndAction(endAction).start()
}

/** Turns the view from `from` to `to` degrees; endAction runs once it has turned. */
fun View.rotate(duration: Long = 200, from: Float, to: Float, endAction: (() -> Unit)? = null) {
    // Setting rotation first makes the turn start at `from` whatever the view's rotation was, e.g.
    // 0 to 180 always turns it half a turn.
    rotation = from
    animate().rotation(to).setDuration(duration).withEndAction { endAction?.invoke() }.start()
}

/**
 * Each side defaults to its current value, so updatePadding(top = 8) changes only the top padding,
 * in pixels.
 */
fun View.updatePadding(
    left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

/**
 * No sizeOf is given, so entries are counted, not bytes: up to 32 bitmaps of any size, and the
 * least recently used is dropped first.
 */
private val imageCache = LruCache<String, Bitmap>(32)
/**
 * Weak keys let a discarded view be collected while its load is still running.
 */
private val pendingImages = WeakHashMap<ImageView, String>()

/**
 * Shows the placeholder, then the image at url once it is loaded; a later call on the same view
 * wins over an earlier one still loading. A failed load keeps the placeholder.
 */
fun ImageView.loadUrl(url: String?, @DrawableRes placeholder: Int = 0) {
    val cached = url?.let { imageCache.get(it) }
    if (cached != null || url.isNullOrEmpty()) {
        // Dropping the pending entry makes any load still running for this view leave it alone
        // when it finishes.
        pendingImages.remove(this)
        if (cached != null) setImageBitmap(cached) else setImageResource(placeholder)
        return
    }
    setImageResource(placeholder)
    // Marks this url as the one the view now waits for; a later call on the same view overwrites
    // it.
    pendingImages[this] = url
    // The stream is opened and decoded on the io scheduler, and the result is handled on the main
    // thread. A network error or an undecodable stream (decodeStream gives null, and !! throws)
    // goes to the empty error handler, so the placeholder stays.
    Single.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it)!! } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ bitmap ->
            imageCache.put(url, bitmap)
            // Example: the view asks for A, then B. When A arrives the pending url is B, so A is
            // only cached and the view keeps waiting for B.
            if (pendingImages[this] == url) {
                pendingImages.remove(this)
                setImageBitmap(bitmap)
            }
        }, {})
}

fun ImageView.setImage(@DrawableRes image: Int) = setImageResource(image)

/** Density-independent pixels to pixels of this screen. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Same JVM clash as above, as a static toPx(int). The conversion truncates: 3 dp at density 2.625
 * gives 7.875, so 7 px.
 */
@JvmName("toPxOf")
fun toPx(dp: Int) = dp.toPx()

/** Expands a collapsed layout and collapses an expanded one. */
fun ExpandableLayout.dropDown() = if (isExpanded) collapse() else expand()

/** The items that match at least one of other. */
fun <T, R> List<T>.intersect(other: List<R>, matches: (T, R) -> Boolean): List<T> =
    filter { item -> other.any { matches(item, it) } }

/**
 * A copy of the bitmap with rounded corners of radius rx, ry (dp); a corner given as 0 stays
 * square (topLeft, topRight, bottomRight, bottomLeft).
 */
fun Bitmap.makeRoundedCorners(
    topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int, rx: Float, ry: Float
): Bitmap {
    // The result is a new ARGB_8888 bitmap of the same size; the source bitmap is only read.
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rect = Rect(0, 0, width, height)
    val density = Resources.getSystem().displayMetrics.density
    // This rounded rectangle is the mask. The radii are dp times density, e.g. rx 8 at density 2
    // gives 16 px.
    canvas.drawRoundRect(RectF(rect), rx * density, ry * density, paint)
    // Each corner owns one quadrant. For a 100×60 bitmap, w is 50 and h is 30, so a square
    // top-left corner fills 0,0–50,30 and covers that rounding. Only 0 squares a corner; any other
    // value keeps it round.
    val w = width / 2f
    val h = height / 2f
    if (topLeft == 0) canvas.drawRect(0f, 0f, w, h, paint)
    if (topRight == 0) canvas.drawRect(w, 0f, width.toFloat(), h, paint)
    if (bottomRight == 0) canvas.drawRect(w, h, width.toFloat(), height.toFloat(), paint)
    if (bottomLeft == 0) canvas.drawRect(0f, h, w, height.toFloat(), paint)
    // SRC_IN keeps the source pixels only where the mask drawn above is opaque, which cuts the
    // bitmap to that shape.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)
    return output
}

/** The keys one after another, each in the colour (an int colour) it maps to. */
fun Map<String, Int>.makeMultipleColour(): CharSequence {
    // Keys are appended in the map's iteration order, and each span covers just that key. Example:
    // {"Total: " to grey, "120" to red} gives grey on 0–7 and red on 7–10.
    val text = SpannableStringBuilder()
    forEach { (part, colour) ->
        val start = text.length
        text.append(part)
        text.setSpan(ForegroundColorSpan(colour), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

/** Puts space (dp) between the items, along the list's orientation. */
fun RecyclerView.addSpaceItemDecoration(space: Int) {
    // Converted once, when the decoration is added, not on every layout.
    val px = space.toPx()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The last item gets no offset, so space only falls between items.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) return
            // Any layout manager that is not a LinearLayoutManager counts as vertical and gets
            // space at the bottom.
            val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
            if (horizontal) outRect.right = px else outRect.bottom = px
        }
    })
}
