/*
 * Builds the license text so that the part marked by an Annotation whose value equals
 * annotationKey becomes a link. Tapping the link runs the payload's callback. The link is not
 * underlined and takes its color from resources and theme.
 */
package com.yandex.pay.core.ui.views.presenters

import android.content.res.Resources
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.yandex.pay.core.R
import com.yandex.pay.core.ui.views.interfaces.ILicenseAgreementView
import com.yandex.pay.core.ui.views.interfaces.Presenter

/**
 * Представляет нотацию для оферты
 */
internal class LicenseAgreementPresenter(
    private val resources: Resources,
    private val theme: Resources.Theme,
    private val annotationKey: String
) : Presenter<LicenseAgreementPresenter.Payload, ILicenseAgreementView> {

    override fun present(data: Payload, view: ILicenseAgreementView) {
        // The text must be a SpannedString, such as styled text from a string resource, or this
        // cast throws.
        val text = data.licenseText as SpannedString
        val spannable = SpannableString(text)
        val annotations = text.getSpans(0, text.length, Annotation::class.java)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                data.onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // Only the first matching annotation becomes a link; if none matches, the text is shown as
        // is.
        val span = annotations?.find { it.value == annotationKey }
        span?.let {
            val spanStart = text.getSpanStart(it)
            val spanEnd = text.getSpanEnd(it)

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the click area from growing when text is inserted at
            // either edge.
            spannable.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.yandexpay_license_agreement_link,
                        theme
                    )
                ),
                spanStart,
                spanEnd,
                0
            )
        }

        view.setText(spannable)
        // Without LinkMovementMethod, the view does not send taps to the ClickableSpan, so onClick
        // would never fire.
        view.setMovementMethod(LinkMovementMethod.getInstance())
    }

    class Payload(
        val licenseText: CharSequence,
        val onClick: () -> Unit,
    )
}
