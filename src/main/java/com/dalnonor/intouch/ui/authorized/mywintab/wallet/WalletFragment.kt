/*
 * Shows the wallet screen: three accordion sections whose body text ends in a tappable link, plus
 * an activate button. Dagger fills presenter through inject, and Moxy then reads it back through
 * providePresenter, so injection has to happen before Moxy binds the presenter. A tap on the
 * activate button goes to the presenter with two callbacks, each of which shows a snack on this
 * fragment. The activity's back press is forwarded to the presenter. onViewCreated sizes the
 * accordions and then replaces each body with a spanned copy whose tail opens a fixed document in
 * another app.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.wallet.FormatStrings
import com.dalnonor.intouch.databinding.FragmentWalletBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

class WalletFragment : BaseFragment<FragmentWalletBinding>(), WalletView,
                       BaseActivity.BackButtonPressed {

    /**
     * Set by Dagger in inject and handed to Moxy by providePresenter; it is lateinit, so reading
     * it before inject runs throws UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: WalletPresenter

    /**
     * One span instance is shared by all three accordion texts, so a change here affects every
     * link at once.
     */
    private val clickableSpan = object : ClickableSpan() {
        // A tap on the spanned range starts an ACTION_VIEW intent for a fixed address and lets the
        // system pick the app; it uses the tapped widget's context.
        override fun onClick(widget: View) {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://app.operator.example/storage/pravila_programy_loyalnosti.pdf"
                    )
                )
            widget.context.startActivity(
                browserIntent
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the standard link paint, which is the link color plus an underline;
            // only the color is then swapped for the accent color, so the underline stays.
            super.updateDrawState(ds)
            ds.color = resources.getColor(
                R.color.colorAccent
            )
        }
    }

    /**
     * Called by the base class with the fragment's Dagger component, and this is what fills
     * presenter.
     */
    override fun inject(component: FragmentComponent) {
        component.inject(
            this
        )
    }

    /**
     * A getter that builds a fresh lambda on each read; the base class calls it with its inflater,
     * its container and the attach flag to create FragmentWalletBinding.
     */
    override val bInflater get() =
        { layoutInflater: LayoutInflater,
          container: ViewGroup?,
          bool: Boolean ->
            FragmentWalletBinding.inflate(
                layoutInflater,
                container,
                bool
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        with(binding) {
            // Both callbacks call showSnackView on this fragment directly, not through the
            // presenter's view state, so the snack is never queued for replay. The empty trailing
            // lambda makes a tap on the snack do nothing.
            vwActivateWalletButton.clicker {
                presenter.onActivateButtonPressed(
                    {
                        showSnackView(
                            resources.getString(R.string.wallet_snackbar_success_title),
                            resources.getString(R.string.wallet_connect_success_dialog_description),
                            R.color.universal_success,
                            R.color.telecom_ebony_clay
                        ) {}
                    },
                    {
                        showSnackView(
                            resources.getString(R.string.wallet_connect_error_dialog_title),
                            resources.getString(R.string.wallet_connect_error_dialog_description),
                            R.color.design_default_color_error,
                            R.color.telecom_ebony_clay
                        ) {}
                    }
                )
            }
        }

        // makeTermsLink measures each accordion's current text, so it relies on the texts the
        // layout has already given them.
        initAccordion()
        makeTermsLink()

    }

    /**
     * Gives all three accordions the same sizes, 16 for titles and 14 for body text, in whatever
     * unit setTitleSize and setTextSize take.
     */
    private fun initAccordion() {
        binding.accordion1.let {
            it.setTitleSize(
                16F
            )
            it.setTextSize(
                14F
            )
        }
        binding.accordion2.let {
            it.setTitleSize(
                16F
            )
            it.setTextSize(
                14F
            )
        }
        binding.accordion3.let {
            it.setTitleSize(
                16F
            )
            it.setTextSize(
                14F
            )
        }
    }

    /**
     * For each accordion, builds a span over a resource string and puts both the span and its
     * movement method on the text view; the movement method is what passes taps on to the
     * ClickableSpan. The range is the last 39 characters of the accordion's current text, or the
     * last 29 for the third one. For example, a 120-character text gives accordion2 a range of 81
     * to 120. The text must be at least that long, or the start index is negative.
     */
    @Suppress("MagicNumber")
    private fun makeTermsLink() {
        resources.getString(
            R.string.wallet_accordion_second_description_value_new
        ).let {
            // The offsets come from the accordion's existing text, not from the string it, so the
            // two must match in length for the link to cover the intended words.
            FormatStrings.createSpan(
                it,
                binding.accordion2.text.length - 39,
                binding.accordion2.text.length,
                clickableSpan
            )
        }.let {
            binding.accordion2.let { accordion ->
                accordion.textTv.text = it.span
                accordion.textTv.movementMethod = it.movementMethod
            }
        }
        resources.getString(
            R.string.wallet_accordion_third_description_value_new
        ).let {
            // The third section takes a 29-character tail, so a length of 80 gives a range of 51
            // to 80.
            FormatStrings.createSpan(
                it,
                binding.accordion3.text.length - 29,
                binding.accordion3.text.length,
                clickableSpan
            )
        }.let {
            binding.accordion3.let { accordion ->
                accordion.textTv.text = it.span
                accordion.textTv.movementMethod = it.movementMethod
            }
        }
        resources.getString(
            R.string.wallet_accordion_first_description_value_new
        ).let {
            // The first section is handled last and uses the same 39-character tail as the second.
            FormatStrings.createSpan(
                it,
                binding.accordion1.text.length - 39,
                binding.accordion1.text.length,
                clickableSpan
            )
        }.let {
            binding.accordion1.let { accordion ->
                accordion.textTv.text = it.span
                accordion.textTv.movementMethod = it.movementMethod
            }
        }
    }

    /**
     * Lets Moxy use the presenter built by Dagger instead of creating its own;
     * WalletFragmentPresentersBinder calls this.
     */
    @ProvidePresenter
    fun providePresenter(): WalletPresenter =
        presenter

    /**
     * A back press from the hosting activity is passed to the presenter, which exits the router.
     */
    override fun backButtonPressed() {
        presenter.onBackButtonPressed()
    }
}
