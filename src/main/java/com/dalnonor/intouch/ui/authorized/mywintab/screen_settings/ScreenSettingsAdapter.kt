/*
 * Binds a drag-and-drop list of main-screen blocks in which one DIVIDER entry splits the rows into
 * an active part above it and an inactive part below it. Each bind finds the divider's index, then
 * picks the row's icons, drag handle and button action from the row's side. A button tap moves the
 * entity across the divider by editing the adapter's list in place and rebinding every row.
 * Finished drags rebind too, so icons and the positions captured in click handlers follow the new
 * order.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

/**
 * Button clicks cast the given list to MutableList and change it directly, so the list passed in
 * must be mutable.
 */
class ScreenSettingsAdapter(dataSet: List<MainBlockEntity> = mutableListOf(), private val vibrator: Vibrator) :
    DragDropSwipeAdapter<MainBlockEntity, ScreenSettingsAdapter.ItemViewHolder>(
        dataSet
    ) {

    // Only offer blocks may be taken out of the active part of the list
    fun canBeRemoved(type: MainBlockType): Boolean {
        return when (type) {
            MainBlockType.OFFERS_BLOCK, MainBlockType.OFFERS_CAROUSEL -> true
            else -> false
        }
    }

    override fun getViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(
            itemView
        )
    }

    override fun getViewToTouchToStartDraggingItem(
        item: MainBlockEntity,
        viewHolder: ItemViewHolder,
        position: Int
    ): View? {
        return viewHolder.ivMove
    }

    override fun onBindViewHolder(item: MainBlockEntity, viewHolder: ItemViewHolder, position: Int) {
        // The row tag and the shown name use the same value from the block type.
        viewHolder.itemView.tag = item.type.value()
        if (item.type != MainBlockType.DIVIDER) {
            viewHolder.flDivider.makeGone()
            viewHolder.rlItem.makeVisible()
            // This is the index of the first divider; rows at lower positions count as active.
            val divPos = dataSet.indexOf(dataSet.firstOrNull { it.type == MainBlockType.DIVIDER })
            if (position < divPos) {
                viewHolder.ivMove.makeVisible()
                // Active blocks that are not offers get the deactivated icon, and their click does
                // nothing, so they cannot leave the active part.
                viewHolder.ivAdd.setImageResource(if (canBeRemoved(item.type)) R.drawable.ic_block_settings_activated_remove else R.drawable.ic_block_settings_deactivated)
                viewHolder.ivAdd.clicker {
                    if (canBeRemoved(item.type)) {
                        // Gives a 1 ms pulse as tap feedback. VibrationEffect exists only from API
                        // 26, so older versions use the millisecond overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrator.vibrate(1)
                        }
                        // Move the item to the other side of the divider
                        val divPosActual = dataSet.indexOf(dataSet.firstOrNull { it.type == MainBlockType.DIVIDER })
                        val list = dataSet as MutableList<MainBlockEntity>
                        // Example: [A, B, DIV, C] with A at 0. Removing A shifts the divider to 1,
                        // giving [B, DIV, C]. Inserting at the old index 2 gives [B, DIV, A, C],
                        // so A becomes the first inactive row.
                        list.removeAt(position)
                        list.add(divPosActual, item)
                        notifyDataSetChanged()
                    }
                }
            } else {
                // With the handle hidden, inactive rows can only change place through the add
                // button.
                viewHolder.ivMove.makeGone()
                viewHolder.ivAdd.setImageResource(R.drawable.ic_block_settings_activated_add)
                viewHolder.ivAdd.clicker {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(1)
                    }
                    // Move the item to the other side of the divider
                    val divPosActual = dataSet.indexOf(dataSet.firstOrNull { it.type == MainBlockType.DIVIDER })
                    val list = dataSet as MutableList<MainBlockEntity>
                    // Example: [A, B, DIV, C] with C at 3 and the divider at 2. Removing C gives
                    // [A, B, DIV], and inserting at 2 gives [A, B, C, DIV], so C becomes the last
                    // active row.
                    list.removeAt(position)
                    list.add(divPosActual, item)
                    notifyDataSetChanged()
                }
            }
            viewHolder.tvName.text = item.type.value()
        } else {
            viewHolder.rlItem.makeGone()
            viewHolder.flDivider.makeVisible()
        }
    }

    /**
     * Rows never swipe away, so order changes only through the handle or the buttons.
     */
    override fun canBeSwiped(item: MainBlockEntity, viewHolder: ItemViewHolder, position: Int): Boolean {
        return false
    }

    override fun onDragFinished(item: MainBlockEntity, viewHolder: ItemViewHolder) {
        super.onDragFinished(item, viewHolder)
        // A drag can carry a row across the divider, so all rows rebind to update icons, handles
        // and captured positions.
        notifyDataSetChanged()
    }

    /**
     * Each row holds both a block layout and a divider layout, and binding shows only one of them.
     */
    class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvBlockName)
        val ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)
        val ivMove: ImageView = itemView.findViewById(R.id.ivMove)
        val flDivider: FrameLayout = itemView.findViewById(R.id.flDivider)
        val rlItem: RelativeLayout = itemView.findViewById(R.id.rlItem)
    }
}
