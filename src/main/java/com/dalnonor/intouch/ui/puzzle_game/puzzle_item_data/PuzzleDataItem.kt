/*
 * Defines the row types that the game's list screens put into one list: titles, a phone entry,
 * pieces, buttons and stubs. Pieces share SelectedDetailItem, whose subclasses add a checkbox
 * state or mark a donated piece; the other rows are mostly plain data classes. SelectedDetailItem,
 * its subclasses and the stubs are not data classes, so they compare by identity.
 * AllocatedDetailItem's isSelected is a var and changes in place. Colours come either as colour
 * strings or as resolved @ColorInt values, depending on the row.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import java.io.Serializable

/**
 * A row of the game's list screens (ShareDetailAdapter); colours given as strings are "#RRGGBB" or
 * "#AARRGGBB".
 */
interface PuzzleDataItem

/**
 * Compared by value as a data class; textColor is a colour string.
 */
data class ScreenTitleItem(val title: String, val textColor: String) : PuzzleDataItem

/**
 * phone may be null; every colour but btnBgRes is a string.
 */
data class PhoneNumberItem(
    val phone: String?,
    val textColor: String,
    val descriptionTextColor: String,
    val etBgColor: String,
    val btnIcColor: String,
    @ColorInt val btnBgRes: Int
) : PuzzleDataItem

/**
 * A piece in a list; id is the piece's id. Serializable, because the screen that selects pieces
 * takes the selected ones in its arguments.
 */
open class SelectedDetailItem(
    val id: Int,
    val imageUrl: String?,
    val title: String?,
    val description: String?,
    @ColorInt val textColor: Int,
    @ColorInt val secondaryTextColor: Int
) : PuzzleDataItem, Serializable

/** A piece that can be checked for sharing. */
class AllocatedDetailItem(
    id: Int, imageUrl: String?, title: String?, description: String?, textColor: Int, secondaryTextColor: Int,
    val cbBackgroundRes: ColorStateList?,
    var isSelected: Boolean,
    val itemTintColor: String
) : SelectedDetailItem(id, imageUrl, title, description, textColor, secondaryTextColor)

/** A piece another player gave; the description names who. */
class PuzzleFromFriendItem(
    id: Int, imageUrl: String?, title: String?, description: String?, textColor: Int, secondaryTextColor: Int
) : SelectedDetailItem(id, imageUrl, title, description, textColor, secondaryTextColor)

data class SelectedDetailTitleItem(val title: String, val textColor: String) : PuzzleDataItem

/**
 * Two buttons, primary and light, each with its text, colour string and background drawable.
 */
data class ButtonsItem(
    val primaryText: String,
    val lightText: String,
    val primaryTextColor: String,
    val lightTextColor: String,
    val primaryBackgroundRes: Drawable?,
    val lightBackgroundRes: Drawable?
) : PuzzleDataItem

/**
 * Not a data class, so two stubs with the same text are equal only when they are the same object.
 */
open class StubItem(val description: String, val textColor: String) : PuzzleDataItem

/**
 * The gifts screen's empty row; it narrows the type and adds nothing to StubItem.
 */
class GiftStubItem(description: String, textColor: String) : StubItem(description, textColor)

/**
 * The background drawable may be null.
 */
data class ButtonApplyItem(val backgroundRes: Drawable?) : PuzzleDataItem

data class CollectionTitleItem(val title: String, val textColor: String) : PuzzleDataItem
