/*
 * Shows the screen for users who are not logged in: a bottom-sheet login panel (llLogin) above a
 * list of offers drawn by a TelecomSrvAdapter with separate layouts for banner, button and text
 * offers. The presenter is injected through inject() and handed to the MVP framework by
 * providePresenter(). Through UnAuthorizedView the presenter calls initView with a mode flag and
 * the offers, which sizes the list, picks the logo and toggles the replenish button. Taps on
 * offers, login and replenish all go back to the presenter, and collapsing the sheet scrolls the
 * list to its top.
 */
package com.dalnonor.intouch.ui.unauthorized.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.BannerOffer
import com.dalnonor.intouch.data.ButtonOffer
import com.dalnonor.intouch.data.TextOffer
import com.dalnonor.intouch.data.UnauthorizedOffer
import com.dalnonor.intouch.databinding.FragmetUnauthorizedMainBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.fullScreenMode
import com.dalnonor.intouch.utils.extensions.getNavBarHeight
import com.dalnonor.intouch.utils.extensions.getStatusBarHeight
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.startAnimation
import com.dalnonor.intouch.utils.extensions.toPx
import javax.inject.Inject

class UnAuthorizedFragment : BaseFragment<FragmetUnauthorizedMainBinding>(),
    UnAuthorizedView {

    /**
     * Filled by inject() and also assigned by the generated presenter binder; providePresenter()
     * returns this same instance, so inject() must have run before the framework asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UnAuthorizedPresenter

    /**
     * Gives BaseFragment the generated binding's inflate function, so the fragment never inflates
     * its layout by hand.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmetUnauthorizedMainBinding
        get() = FragmetUnauthorizedMainBinding::inflate

    /**
     * Lazy because binding exists only after the view is inflated; first read in
     * subscribeBottomSheetBehavior, called from onViewCreated.
     */
    private val behavior by lazy { BottomSheetBehavior.from(binding.llLogin) }


    /**
     * Lazy so the adapter is built only once, on first use in onViewCreated; each addViewHolder
     * call pairs an offer class with its layout and a binder lambda.
     */
    private val offerAdapter: TelecomSrvAdapter by lazy {

        TelecomSrvAdapter().apply {
            // Banner: an empty or null title hides tvTitle, a null img hides the image, and both
            // the image tap and the item click report the additions link and type.
            addViewHolder(
                BannerOffer::class,
                R.layout.banner_view,
                binder = { view, viewModel, position ->
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    val ivBanner = view.findViewById<ImageView>(R.id.ivBanner)
                    if (viewModel.title.isNullOrEmpty()) tvTitle.makeGone() else tvTitle.text = viewModel.title
                    viewModel.img?.run { ivBanner.loadUrl(viewModel.img!!) } ?: run { ivBanner.makeGone() }
                    ivBanner.clicker {
                        presenter.offerItemPressed(
                            viewModel.additions?.link,
                            viewModel.additions?.type
                        )
                    }
                },
                onClick = {
                    presenter.offerItemPressed(it.additions?.link, it.additions?.type)
                }
            )
            // Button: empty color strings become null so parseColor is skipped; a non-empty value
            // such as "#FF0000" is parsed by Color.parseColor, which throws on a string it cannot
            // read.
            addViewHolder(
                ButtonOffer::class,
                R.layout.button_view,
                binder = { view, viewModel, position ->
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    val button = view.findViewById<Button>(R.id.btnBanner)
                    if (viewModel.title.isNullOrEmpty()) tvTitle.makeGone() else tvTitle.text = viewModel.title
                    button.text = viewModel.additions?.name
                    viewModel.additions?.color?.ifEmpty { null }?.let { button.setTextColor(Color.parseColor(it)) }
                    viewModel.additions?.bgColor?.ifEmpty { null }?.let { button.setBackgroundColor(Color.parseColor(it)) }
                    button.clicker {
                        presenter.offerItemPressed(
                            viewModel.additions?.link,
                            viewModel.additions?.type
                        )
                    }
                }
            )
            // Text row: title, icon, name and description, with the whole clContent area as the
            // tap target.
            addViewHolder(
                TextOffer::class,
                R.layout.text_item_view,
                binder = { view, viewModel, position ->
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
                    val tvName = view.findViewById<TextView>(R.id.tvName)
                    val tvBody = view.findViewById<TextView>(R.id.tvBody)
                    val clContent = view.findViewById<ConstraintLayout>(R.id.clContent)
                    if (viewModel.title.isNullOrEmpty()) tvTitle.makeGone() else tvTitle.text = viewModel.title
                    viewModel.img?.run {
                        ivIcon.loadUrl(viewModel.img!!)
                    } ?: run {
                        // With no image URL, the two static types get bundled icons, so only other
                        // types lose the icon.
                        when (viewModel.type) {
                            "descBtnStaticContacts" -> ivIcon.setImageResource(R.drawable.ic_headphones)
                            "descBtnStaticShops" -> ivIcon.setImageResource(R.drawable.ic_compass)
                            else -> ivIcon.makeGone()
                        }
                    }
                    tvName.text = viewModel.additions?.name
                    tvBody.text = viewModel.additions?.description ?: null
                    clContent.clicker {
                        // Unlike the other two binders, this one reports the offer's own type, not
                        // additions.type.
                        presenter.offerItemPressed(
                            viewModel.additions?.link,
                            viewModel.type
                        )
                    }
                }
            )
        }
    }

    /**
     * Returns the Dagger-built presenter so the MVP framework uses it instead of creating its own.
     */
    @ProvidePresenter
    fun providePresenter(): UnAuthorizedPresenter {
        return presenter
    }

    /**
     * Called by the presenter through UnAuthorizedView; asMode switches logo, list height and
     * replenish visibility together.
     */
    override fun initView(asMode: Boolean, offerList: List<UnauthorizedOffer>) {
        offerList.filter { it.type != "descBtnStaticShops" && it.type != "descBtnStaticContacts" }
        offerAdapter.set(offerList)
        binding.rvOffers.apply {
            val recyclerViewHeight =
                if (asMode || offerList.size <= 1) {
                    binding.ivArrow.makeGone()
                    250.toPx()
                } else {
                    binding.ivArrow.makeVisible()
                    (display.height - binding.ivLogo.height - 145.toPx() - 1 * context.getStatusBarHeight())
                }
            // A new LinearLayout.LayoutParams with width MATCH_PARENT and the computed height.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerViewHeight)
        }
        binding.ivLogo.setImageResource(
            when (asMode) {
                false -> R.drawable.ic_telekom_logo
                true -> R.drawable.ic_as_mode_logo
            }
        )
        // Replenish is offered only outside asMode.
        binding.btnReplenish.visibility = when (asMode) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onStart() {
        // Full-screen mode is requested before super.onStart runs.
        activity?.fullScreenMode(true)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow super.onViewCreated, because behavior reads binding.llLogin.
        subscribeBottomSheetBehavior()
        with(binding) {
            btnLogin.clicker(presenter::loginPressed)
            btnReplenish.clicker(presenter::replenishPressed)
            with(rvOffers) {
                // Touches go to one child only, so two offers cannot be pressed at once with
                // different fingers.
                isMotionEventSplittingEnabled = false

                layoutManager = LinearLayoutManager(context)
                adapter = offerAdapter
                layoutParams = layoutParams

                // keep the current margins and lift the list above the navigation bar
                val params = ViewGroup.MarginLayoutParams(layoutParams)
                // marginStart/marginTop/marginEnd/marginBottom read the view's current margins.
                params.setMargins(
                    marginStart,
                    marginTop,
                    marginEnd,
                    marginBottom + context.getNavBarHeight()
                )
                // Copying into LinearLayout.LayoutParams keeps the width, the height and the
                // margins just set.
                layoutParams = LinearLayout.LayoutParams(params)

            }
        }
    }


    private fun subscribeBottomSheetBehavior() {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Only the collapsed state acts: the offer list scrolls back to its first item.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.rvOffers.smoothScrollToPosition(0)
                }
            }
        })
    }

    /**
     * Exposes the login panel so other code can animate it.
     */
    fun getLlLoginForAnimation(): View = binding.llLogin

    /**
     * Plays the slide_up animation on the login panel, called through UnAuthorizedView.
     */
    override fun startAnimation() {
        binding.llLogin.startAnimation(R.anim.slide_up)
    }
}
