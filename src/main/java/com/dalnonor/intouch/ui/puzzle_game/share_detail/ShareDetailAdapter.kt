/*
 * Renders a mixed list of PuzzleDataItem rows for the puzzle sharing screens, with one view holder
 * per row kind. getItemViewType turns each item's class into an integer code, and
 * onCreateViewHolder uses the same code to choose a layout through getItemLayout and a holder
 * through getItemViewHolder, so all three tables must agree. Each holder's bind checks the item's
 * type, then applies text, colours and click handlers, sending clicks to the listener. Holders
 * cast that listener to SelectItemActionListener or SendScreenActionListener depending on the row,
 * so the screen must supply the matching kind. The public itemList is edited through addItem,
 * removeItem and replaceItem, and each one sends the matching notify call.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.SimpleColorFilter
import com.google.android.material.textfield.TextInputLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.PhoneEnterView
import com.dalnonor.intouch.control.simplerecyclerview.util.replace
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.AllocatedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ButtonApplyItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ButtonsItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.CollectionTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.GiftStubItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PhoneNumberItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleFromFriendItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ScreenTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.toPx
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

class ShareDetailAdapter(
        var itemList: MutableList<PuzzleDataItem>,
        private val listener: ItemActionListener?
) : RecyclerView.Adapter<ShareDetailAdapter.IShareViewHolder>() {

    /**
     * Codes 2 and 7 share one layout because both kinds of detail row go to
     * SelectedDetailViewHolder. Any code not listed yields -1, which is not a layout resource.
     */
    @LayoutRes
    private fun getItemLayout(viewType: Int) = when (viewType) {
        0 -> R.layout.game_item_screen_title
        1 -> R.layout.game_share_puzzle_item_phone_number
        2, 7 -> R.layout.game_share_item_puzzle_selected_detail
        3 -> R.layout.game_share_puzzle_item_selected_items_title
        4 -> R.layout.game_share_puzzle_item_buttons
        8 -> R.layout.game_share_puzzle_item_collection_title
        5 -> R.layout.game_share_puzzle_item_stub_description
        6 -> R.layout.game_share_puzzle_item_apply_button
        10 -> R.layout.game_gift_stub
        else -> -1
    }

    /**
     * Returns null for codes not listed, and onCreateViewHolder then uses its fallback.
     */
    private fun getItemViewHolder(viewType: Int, view: View): IShareViewHolder? = when (viewType) {
        0 -> TitleViewHolder(view)
        1 -> PhoneNumberViewHolder(view)
        2, 7 -> SelectedDetailViewHolder(view)
        3 -> DetailsTitleViewHolder(view)
        4 -> ButtonsViewHolder(view)
        8 -> CollectionTitleViewHolder(view)
        5 -> StubViewHolder(view)
        6 -> ApplyButtonHolder(view)
        10 -> GiftStubViewHolder(view)
        else -> null
    }

    /**
     * The first matching branch wins, so AllocatedDetailItem is tested before SelectedDetailItem
     * and GiftStubItem before StubItem. A subtype listed after its parent would get the parent's
     * code. For example, an AllocatedDetailItem that is also a SelectedDetailItem gets 7 here, not
     * 2.
     */
    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is ScreenTitleItem -> 0
        is PhoneNumberItem -> 1
        is AllocatedDetailItem -> 7
        is SelectedDetailItem -> 2
        is SelectedDetailTitleItem -> 3
        is ButtonsItem -> 4
        is GiftStubItem -> 10
        is StubItem -> 5
        is ButtonApplyItem -> 6
        is CollectionTitleItem -> 8
        else -> -1
    }

    /**
     * The inserted position is found with indexOf, which returns the first equal element. If an
     * equal item is already in the list, say at 0 of 5, the notification names position 0 rather
     * than the new last slot at 5.
     */
    fun addItem(item: PuzzleDataItem) {
        itemList.add(item)
        notifyItemInserted(itemList.indexOf(item))
    }

    /**
     * removeAt throws for a position outside 0 until size. The notification comes after the
     * removal so RecyclerView sees the new size.
     */
    fun removeItem(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * toMutableList always builds a new list, so itemList then points to a fresh instance. A list
     * reference held outside the adapter stops matching what is shown.
     */
    fun replaceItem(position: Int, item: PuzzleDataItem) {
        itemList = itemList.replace(item, position).toMutableList()
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: IShareViewHolder, position: Int) {
        // A position below zero is skipped rather than passed to itemList.
        if (position >= 0) holder.bind(itemList[position], listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IShareViewHolder {
        // For an unknown code the fallback inflates the same layout again and wraps it in a
        // StubViewHolder. That holder looks up R.id.tvDescription in the new view.
        val view: View = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return getItemViewHolder(viewType, view)
                ?: StubViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false))
    }

    /**
     * Each concrete holder receives every item and must ignore items of types it does not render.
     */
    abstract class IShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int)
    }

    /**
     * Shares StubViewHolder's binding but finds its text view as R.id.tvStub. Since bind acts only
     * on a StubItem, a gift stub row is filled only when its item is a StubItem.
     */
    class GiftStubViewHolder(itemView: View) : StubViewHolder(itemView, R.id.tvStub)

    /**
     * The view id is a constructor parameter so subclasses can point the same binding at a
     * different TextView.
     */
    open class StubViewHolder(itemView: View, viewId: Int = R.id.tvDescription) : IShareViewHolder(itemView) {

        var tvDescription: TextView = itemView.findViewById(viewId)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is StubItem) {
                tvDescription.setText(item.description)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so textColor must be a valid colour string.
                tvDescription.setTextColor(Color.parseColor(item.textColor))
            }
        }

    }

    class ApplyButtonHolder(itemView: View) : IShareViewHolder(itemView) {

        private val btnApply: Button = itemView.findViewById(R.id.btnApply)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is ButtonApplyItem) {
                // The listener must be a SelectItemActionListener. If it is null or another kind,
                // the cast fails when the button is tapped, not when the row is bound.
                btnApply.clicker { (listener as SelectItemActionListener).onApplyButtonPressed() }
                btnApply.background = item.backgroundRes
            }
        }

    }

    class ButtonsViewHolder(itemView: View) : IShareViewHolder(itemView) {

        private val btnSelect: Button = itemView.findViewById(R.id.btnSelect)
        private val btnSend: Button = itemView.findViewById(R.id.btnSend)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is ButtonsItem) {
                // Both click handlers cast to SendScreenActionListener, so this row needs the
                // send-screen listener.
                btnSelect.clicker { (listener as SendScreenActionListener).onButtonSelectPressed() }
                btnSelect.background = item.lightBackgroundRes
                btnSelect.text = item.primaryText
                btnSelect.setTextColor(Color.parseColor(item.lightTextColor))
                btnSend.clicker { (listener as SendScreenActionListener).onButtonSendPressed() }
                btnSend.background = item.primaryBackgroundRes
                btnSend.text = item.lightText
                btnSend.setTextColor(Color.parseColor(item.primaryTextColor))
            }
        }

    }

    class CollectionTitleViewHolder(itemView: View) : IShareViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvCollectionTitle)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is CollectionTitleItem) {
                tvTitle.text = item.title
                tvTitle.setTextColor(Color.parseColor(item.textColor))
            }
        }
    }

    class DetailsTitleViewHolder(itemView: View) : IShareViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvItemsTitle)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is SelectedDetailTitleItem) {
                tvTitle.text = item.title
                tvTitle.setTextColor(Color.parseColor(item.textColor))
            }
        }
    }

    inner class SelectedDetailViewHolder(itemView: View) : IShareViewHolder(itemView) {

        private val clContainer: ConstraintLayout = itemView.findViewById(R.id.clContainer)
        private val cvImageContainer: CardView = itemView.findViewById(R.id.cvImageContainer)
        private val ivItemImage: ImageView = itemView.findViewById(R.id.ivItemImage)
        private val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        private val tvItemDescription: TextView = itemView.findViewById(R.id.tvItemDescription)
        private val ivRemoveItem: ImageView = itemView.findViewById(R.id.ivRemoveItem)
        private val cbSelectItem: CheckBox = itemView.findViewById(R.id.cbSelectItem)

        /**
         * The checkbox listener is cleared before isChecked is restored from the item. Without
         * that, rebinding a recycled row would fire the previous row's listener and report a false
         * add or remove.
         */
        private fun bindAllocatedItem(item: AllocatedDetailItem, listener: ItemActionListener?) {
            ivRemoveItem.makeGone()
            tvItemDescription.makeGone()
            cbSelectItem.makeVisible()
            cbSelectItem.buttonTintList = item.cbBackgroundRes
            cbSelectItem.setOnCheckedChangeListener(null)
            cbSelectItem.isChecked = item.isSelected
            cbSelectItem.setOnCheckedChangeListener { buttonView, isChecked ->
                item.isSelected = isChecked
                // Checking a row needs a SelectItemActionListener. Unchecking goes through the
                // base interface with a safe call, so a null listener is simply skipped there.
                if (isChecked) (listener as SelectItemActionListener).onAddItemPressed(item.id)
                else listener?.onRemoveSelectedItemPressed(item.id)
            }
            // The tint is chosen only at bind time. Toggling the checkbox updates item.isSelected,
            // but the container keeps its old filter until the row is bound again. Unselected rows
            // get a fully transparent filter.
            clContainer.background?.colorFilter = when (item.isSelected) {
                true -> SimpleColorFilter(Color.parseColor(item.itemTintColor))
                else -> SimpleColorFilter(Color.parseColor("#00000000"))
            }
        }

        /**
         * Hides the remove icon and checkbox and sets the description text. It does not change the
         * description's visibility or the container filter, so those stay as the last bind left
         * them.
         */
        private fun bindPuzzleFromFriendItem(item: PuzzleFromFriendItem) {
            ivRemoveItem.makeGone()
            cbSelectItem.makeGone()
            tvItemDescription.setText(item.description)
        }

        /**
         * Puts a transparent filter on the container to undo any selection tint left by an
         * allocated row that used this holder before. It also shows the remove icon and
         * description, which the other paths hide.
         */
        private fun bindSelectDetailItem(item: SelectedDetailItem, listener: ItemActionListener?, position: Int) {
            cbSelectItem.makeGone()
            clContainer.background?.colorFilter = SimpleColorFilter(Color.parseColor("#00000000"))
            ivRemoveItem.clicker { listener?.onRemoveSelectedItemPressed(item.id) }
            ivRemoveItem.makeVisible()
            tvItemDescription.makeVisible()
            tvItemDescription.text = item.description
        }

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is SelectedDetailItem) {
                // The image card is shown first and then hidden again if loadUrl returns null.
                // Without an imageUrl, the card is hidden outright.
                if (item.imageUrl != null) {
                    cvImageContainer.makeVisible()
                    if (ivItemImage.loadUrl(item.imageUrl!!) == null) {
                        cvImageContainer.makeGone()
                    }
                } else {
                    cvImageContainer.makeGone()
                }
                tvItemName.setText(item.title)
                // Here the text colours are used directly as colour ints, unlike the other
                // holders, which parse colour strings.
                tvItemName.setTextColor(item.textColor)
                tvItemDescription.setTextColor(item.secondaryTextColor)
                // The type checks run in order, so the plain SelectedDetailItem path handles every
                // detail item that is neither allocated nor from a friend.
                when (item) {
                    is AllocatedDetailItem -> bindAllocatedItem(item, listener)
                    is PuzzleFromFriendItem -> bindPuzzleFromFriendItem(item)
                    else -> bindSelectDetailItem(item, listener, position)
                }
            }
        }

    }

    class PhoneNumberViewHolder(itemView: View) : IShareViewHolder(itemView) {

        private val pevPhone: PhoneEnterView = itemView.findViewById(R.id.pevPhone)
        private val tvNumberDescription: TextView = itemView.findViewById(R.id.tvNumberDescription)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is PhoneNumberItem) {
                // Removes the input layout's end icon so only the contacts button remains as an
                // action.
                pevPhone.vInputPhone().setEndIconDrawable(null)
                pevPhone.vInputPhone().endIconMode = TextInputLayout.END_ICON_NONE
                pevPhone.vPhone().text = item.phone?.toEditable()
                pevPhone.vPhone().setTextColor(Color.parseColor(item.textColor))
                setCursorColor(pevPhone.vPhone(), Color.parseColor(item.textColor))
                tvNumberDescription.setTextColor(Color.parseColor(item.descriptionTextColor))
                pevPhone.vInputPhone().setBoxBackgroundColor(Color.parseColor(item.etBgColor))
                pevPhone.vInputPhone().setBoxStrokeColor(Color.parseColor(item.etBgColor))
                // Both the edit-completed callback and every text change report to
                // onPhoneNumberEditCompleted. The listener therefore receives each intermediate
                // value as well as the final one.
                pevPhone.setOnEditCompleted { (listener as SendScreenActionListener).onPhoneNumberEditCompleted(it.text.toString()) }
                pevPhone.setDoOnTextChanged { newText, _ -> (listener as SendScreenActionListener).onPhoneNumberEditCompleted(newText.toString()) }
                // The corner radius is read from the _5dp dimension only when the contacts view
                // has a context.
                pevPhone.vContacts().context?.resources?.let {
                    pevPhone.vContacts().radius = it.getDimensionPixelSize(R.dimen._5dp).toFloat()
                }
                pevPhone.vContacts().setCardBackgroundColor(item.btnBgRes)
                pevPhone.vContacts().clicker { (listener as SendScreenActionListener).onOpenContactsPressed() }
                pevPhone.vContactsIcon().setColorFilter(Color.parseColor(item.btnIcColor))
            }
        }

        /**
         * On API 29 and newer, a solid rectangle of the given colour becomes the cursor drawable,
         * with its width from 2.toPx() and an intrinsic height of 0.
         */
        fun setCursorColor(editText: EditText, color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setShape(GradientDrawable.RECTANGLE)
                gradientDrawable.setSize(2.toPx(), 0)
                gradientDrawable.setColor(color)
                editText.textCursorDrawable = gradientDrawable
            } else {
                // Older platforms have no public cursor API, so the editor's cursor drawables are tinted via reflection
                try {
                    val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    mCursorDrawableRes.isAccessible = true
                    // Gets the resource id of the cursor drawable the TextView is currently using,
                    // so the same shape is reloaded and only its colour changes.
                    val mCursorDrawableResValue = mCursorDrawableRes.getInt(editText)
                    val mEditor = TextView::class.java.getDeclaredField("mEditor")
                    mEditor.isAccessible = true
                    val editor = mEditor[editText]

                    val drawable = ContextCompat.getDrawable(editText.context, mCursorDrawableResValue)
                    // SRC_IN keeps the drawable's shape and replaces its colours with the given
                    // one.
                    drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    val mCursorDrawable = editor.javaClass.getDeclaredField("mCursorDrawable")
                    mCursorDrawable.isAccessible = true
                    // The editor's cursor array holds two drawables, and both get the same tinted
                    // instance. Any reflection failure is swallowed, and the cursor keeps its
                    // default look.
                    mCursorDrawable[editor] = arrayOf(drawable, drawable)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    class TitleViewHolder(itemView: View) : IShareViewHolder(itemView) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        override fun bind(item: PuzzleDataItem, listener: ItemActionListener?, position: Int) {
            if (item is ScreenTitleItem) {
                tvTitle.text = item.title
                tvTitle.setTextColor(Color.parseColor(item.textColor))
            }
        }

    }

    /**
     * The removal callback has an empty default body, so a listener that does not override it
     * ignores remove taps.
     */
    interface ItemActionListener {
        fun onRemoveSelectedItemPressed(itemId: Int) {}
    }

    /**
     * Needed by ApplyButtonHolder and by checking a row in SelectedDetailViewHolder.
     */
    interface SelectItemActionListener : ItemActionListener {
        fun onAddItemPressed(itemId: Int)
        fun onApplyButtonPressed()
    }

    /**
     * Needed by ButtonsViewHolder and PhoneNumberViewHolder, which cast to it without a check.
     */
    interface SendScreenActionListener : ItemActionListener {
        fun onButtonSelectPressed()
        fun onButtonSendPressed()
        fun onOpenContactsPressed()
        fun onPhoneNumberEditCompleted(text: String)
    }
}
