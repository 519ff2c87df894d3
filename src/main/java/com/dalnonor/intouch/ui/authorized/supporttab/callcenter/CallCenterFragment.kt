/*
 * Lists the contact centre's entries in a RecyclerView and passes every user action to
 * CallCenterPresenter. The deep-link and full-screen flags travel in the arguments and are copied
 * onto the presenter when Moxy asks for it, so the presenter has them before its first attach.
 * Contacts arrive through initContacts, a retry reloads them, and both the toolbar arrow and the
 * system back go to presenter.backPressed.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.callcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Contact
import com.dalnonor.intouch.databinding.FragmentCallCenterBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.fullScreenMode
import javax.inject.Inject

/**
 * The contact centre's contacts.
 */
class CallCenterFragment : BaseFragment<FragmentCallCenterBinding>(), CallCenterView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCallCenterBinding
        get() = FragmentCallCenterBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: CallCenterPresenter

    /**
     * The injected presenter must already be set when Moxy calls this, or the lateinit access
     * throws; missing arguments leave both flags false.
     */
    @ProvidePresenter
    fun providePresenter(): CallCenterPresenter = presenter.apply {
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
        isFullScreen = arguments?.getBoolean(IS_FULL_SCREEN) ?: false
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Built lazily on its first use in onViewCreated. Each item shows the contact's title and
     * description, and a tap passes the contact to the presenter.
     */
    private val contactsAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(Contact::class, R.layout.call_center_item, { view: View, contact: Contact ->
                view.findViewById<TextView>(R.id.tvTitle).text = contact.title
                view.findViewById<TextView>(R.id.tvDescription).text = contact.description
            }, { contact: Contact, _: View -> presenter.contactPressed(contact) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContacts.adapter = contactsAdapter
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
    }

    override fun initContacts(contacts: List<Contact>) {
        contactsAdapter.set(contacts)
    }

    /** Full screen the status bar is left to the screen (the unauthorized start runs full screen). */
    override fun enableFullScreenMode(isEnabled: Boolean) {
        if (isEnabled) activity?.fullScreenMode(false)
    }

    /**
     * A retry reloads through the same path as the first load, including its loading and error
     * states.
     */
    override fun onRetry() {
        presenter.getContacts()
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_DEEP_LINK = "is_deep_link"
        private const val IS_FULL_SCREEN = "is_full_screen"

        fun newInstance(isDeepLink: Boolean, isFullScreen: Boolean) = CallCenterFragment().apply {
            arguments = bundleOf(IS_DEEP_LINK to isDeepLink, IS_FULL_SCREEN to isFullScreen)
        }
    }
}
