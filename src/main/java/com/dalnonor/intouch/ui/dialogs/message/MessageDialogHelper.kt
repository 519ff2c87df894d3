/*
 * Fills one inflated message-dialog layout either from a WebMessage.Data or from a Throwable,
 * showing each view only when its text is present and wiring tap handlers. The views are looked up
 * lazily from dialogView, and the builder shares that same view tree. Every tap handler goes
 * through one wrapper that runs the caller's lambda and then dismisses the dialog when
 * dismissOnClick is set. Call dataSource first and any click-listener methods after it, because
 * dataSource installs no-op handlers and each later setOnClickListener replaces them.
 */
package com.dalnonor.intouch.ui.dialogs.message

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.dalnonor.intouch.R
import com.dalnonor.intouch.network.data.BaseNetException
import com.dalnonor.intouch.network.data.NO_NETWORK
import com.dalnonor.intouch.network.data.REFRESHED_WITH_SETTINGS
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.openSystemSettings
import com.dalnonor.intouch.utils.extensions.setImage

open class MessageDialogHelper(
    val context: Context,
) : BaseDialogHelper() {

    /**
     * The builder's initializer below reads this, so inflation happens during construction rather
     * than on first use.
     */
    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
    }
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    /**
     * Each lookup resolves once, on first access, against the single dialogView.
     */
    private val ivClose: ImageView by lazy { dialogView.findViewById<ImageView>(R.id.ivClose) }
    private val ivErrorImage: ImageView by lazy { dialogView.findViewById<ImageView>(R.id.ivErrorImage) }
    private val tvTitle: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvTitle) }
    private val tvEmail: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvEmail) }
    private val tvDescription: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvDescription) }
    private val btnOrange: MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.btnOrange) }
    private val btnLink: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvUrlLink) }
    private val btnFileLink: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvfileLink) }
    private val btnLightOrange: MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.btnLightOrange) }

    private val llChat: LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.llDescriptionWithChatLink) }
    private val tvChatLink: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvDescriptionChatLink) }

    private val tvErrorsText: TextView by lazy { dialogView.findViewById<TextView>(R.id.tvErrorsTextList) }

    /**
     * The image is chosen in order: bitmap, then a non-empty imageUrl, then the resource
     * data.image. For example, imgBitmap null and imageUrl "" loads data.image.
     */
    open fun dataSource(data: WebMessage.Data) {
        data.imgBitmap?.let {
            ivErrorImage.setImageBitmap(data.imgBitmap)
        } ?: if (data.imageUrl.isNullOrEmpty()) {
            ivErrorImage.setImage(data.image)
        } else {
            ivErrorImage.loadUrl(data.imageUrl)
        }
        // INVISIBLE rather than GONE keeps the close icon's space in the layout.
        ivClose.visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
        btnOrange.apply {
            // The red style also hides the image, so the SUCCESS icon set later stays hidden for
            // red-button messages.
            if (data.isOrangeBtnRed()) {
                backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.telecom_red_radiance))
                ivErrorImage.makeGone()
            }
            // If both styles apply, this runs second, so the link style clears the red tint.
            if (data.isOrangeBtnLikeLink()) {
                backgroundTintList = null
                background = null
                setTextColor(context.getColor(R.color.telecom_azure_radiance))
            }

            // Visibility depends only on the text, so an empty label hides the button whatever
            // style it was given.
            isVisible = data.orangeButtonText.isNotEmpty()
            text = data.orangeButtonText
        }

        btnLightOrange.apply {
            isVisible = data.lightOrangeButtonText.isNotEmpty()
            text = data.lightOrangeButtonText
        }
        tvTitle.apply {
            isVisible = data.message.isNotEmpty()
            text = data.message
        }
        tvEmail.apply {
            isVisible = !data.email.isNullOrEmpty()
            text = data.email
        }
        tvDescription.apply {
            if (data.description.contains("Steam")) {
                setTextColor(context.getColor(R.color.wm_cool_grey_two))
            }
            isVisible = data.description.isNotEmpty()
            text = data.description
        }
        // A non-empty dateEnd replaces the description with a resource string whose "datetime"
        // placeholder holds the date. Visibility was already decided from data.description above,
        // so this text shows only when that description is non-empty.
        data.dateEnd?.let { date ->
            if (date.isNotEmpty()) {
                val text =
                    tvDescription.context.getString(R.string.gos_uslugi_dialog_confirm_limit_description)
                        .replace("datetime", date)
                val ss = SpannableString(text)
                // The bold span runs from offset 78 to length - 1; the end is exclusive, so the
                // final character stays regular.
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    78,
                    ss.length - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvDescription.text = ss
            }
        }
        // A description containing the try-again text swaps the plain description for the row with
        // the chat link, and btnChatClickListener wires that link.
        if (data.description.contains(
                tvDescription.context.getString(R.string.gos_uslugi_try_again_dialog_description)
            )
        ) {
            llChat.makeVisible()
            tvDescription.makeGone()
        }

        btnLink.apply {
            isVisible = data.urlText.isNotEmpty()
            text = data.urlText
        }
        // Only visibility is set here; the link's text comes from the layout.
        btnFileLink.apply {
            isVisible = data.signDocUrl.isNotEmpty()
        }
        // The text is built before the visibility check, so an empty list leaves empty text and a
        // hidden view.
        tvErrorsText.apply {
            createBulletedList(this, data.errorList)
            isVisible = data.errorList.isNotEmpty()
        }

        // SUCCESS overrides the image chosen above. Its no-op handler still dismisses when
        // dismissOnClick is set.
        when (data.type) {
            WebMessage.MessageType.SUCCESS -> {
                btnLightOrangeClickListener { }
                ivErrorImage.setImage(R.drawable.ic_success_dialog)
            }
            else -> {}
        }

        // Default no-op handlers make these views dismiss on tap under dismissOnClick. btnOrange
        // gets no default here, so callers must wire it.
        ivCloseClickListener { }
        btnLinkClickListener { }
        btnFileClickListener { }
        btnChatClickListener { }
    }

    /**
     * Both branches append each item followed by a newline, so ["A", "B"] becomes "A\nB\n".
     */
    private fun createBulletedList(textView: TextView, items: List<String>) {
        val spannableBuilder = SpannableStringBuilder()
        val color: Int = textView.textColors.defaultColor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            items.forEach {
                spannableBuilder.append(it).append("\n")
            }
        } else {
            items.forEach {
                spannableBuilder.append(it).append("\n")
            }
        }
        textView.text = spannableBuilder
    }

    /**
     * A BaseNetException supplies its own image and texts. Any other throwable gets a generic
     * unknown-error layout from localised strings.
     */
    fun dataSource(throwable: Throwable) {
        if (throwable is BaseNetException) {
            ivErrorImage.setImage(throwable.image)
            ivClose.visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
            btnOrange.apply {
                isVisible = !throwable.orangeText.isNullOrEmpty()
                text = throwable.orangeText
            }
            btnLightOrange.apply {
                isVisible = !throwable.lightOrangeText.isNullOrEmpty()
                text = throwable.lightOrangeText
            }
            tvTitle.apply {
                isVisible = !throwable.message.isNullOrEmpty()
                text = throwable.message
            }
            tvDescription.apply {
                isVisible = throwable.description.isNotEmpty()
                text = throwable.description
            }
            // Only these two subtypes send the secondary button to system settings; other
            // exceptions keep whatever handler it already had.
            if (throwable is REFRESHED_WITH_SETTINGS || throwable is NO_NETWORK) {
                btnLightOrangeClickListener {
                    context.openSystemSettings()
                }
            }
        } else {
            ivErrorImage.setImage(R.drawable.ic_unknown_error)
            ivClose.visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
            // In this branch btnOrange's visibility is left as it was; only its label changes.
            btnOrange.text = localise(R.string.ok)
            btnLightOrange.isVisible = false
            tvTitle.text = localise(R.string.error_unknown_title)
            tvDescription.text = localise(R.string.error_try_later)

            // A non-cancelable dialog gets no default orange handler here, so the caller must
            // supply one.
            if (cancelable) {
                btnOrangeClickListener { }
            }
        }
        // Both branches reset the close icon to a no-op handler, which still dismisses under
        // dismissOnClick.
        ivCloseClickListener { }

    }

    /**
     * Unlike the INVISIBLE used in dataSource, hiding here removes the icon's space.
     */
    fun ivCloseVisibility(isVisible: Boolean) {
        if (isVisible) ivClose.makeVisible() else ivClose.makeGone()
    }

    fun ivCloseClickListener(func: (() -> Unit)? = null) {
        ivClose.setClickListenerForView(func)
    }

    fun btnOrangeClickListener(func: (() -> Unit)? = null) {
        btnOrange.setClickListenerForView(func)
    }

    fun btnLightOrangeClickListener(func: (() -> Unit)? = null) {
        btnLightOrange.setClickListenerForView(func)
    }

    fun btnLinkClickListener(func: (() -> Unit)? = null) {
        btnLink.setClickListenerForView(func)
    }

    fun btnFileClickListener(func: (() -> Unit)? = null) {
        btnFileLink.setClickListenerForView(func)
    }

    /**
     * The lambda runs before the dismiss check, and a null lambda still dismisses when
     * dismissOnClick is set.
     */
    private fun View.setClickListenerForView(func: (() -> Unit)?) {
        setOnClickListener {
            func?.invoke()
            if (dismissOnClick)
                dialog?.dismiss()
        }
    }

    /**
     * Same sequence as setClickListenerForView, split into a named action.
     */
    private fun chatClick(view: View, func: (() -> Unit)?) {
        view.setOnClickListener { chatLinkClickAction(func) }
    }

    private fun chatLinkClickAction(func: (() -> Unit)?) {
        func?.invoke()
        if (dismissOnClick)
            dialog?.dismiss()
    }

    /**
     * Targets the link text inside the chat row that dataSource shows for try-again descriptions.
     */
    fun btnChatClickListener(func: (() -> Unit)? = null) {
        tvChatLink.setClickListenerForView(func)
    }
}
