/*
 * Shows the operator chat and forwards the user's actions to ChatPresenter. Moxy asks
 * providePresenter for the presenter before its first view attach, so the flags from newInstance
 * are set before enableFullScreenMode is first called. ChatClickListener gets this fragment with 0
 * for the attach button and 1 for send. The companion's static handlers take the fragment as their
 * first argument. Every message update rebuilds the list's adapter.
 */
package com.dalnonor.intouch.ui.authorized.chat

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentChatBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.chat.adapter.ChatAdapter
import com.dalnonor.intouch.ui.authorized.chat.model.ChatMessage
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * The chat with an operator: the messages, the text field, the send and attach buttons.
 */
class ChatFragment : BaseFragment<FragmentChatBinding>(), ChatView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding
        get() = FragmentChatBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ChatPresenter

    @ProvidePresenter
    fun providePresenter(): ChatPresenter = presenter.apply {
        // Without arguments both flags are false, so back uses the MAIN tab router.
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
        isFullScreen = arguments?.getBoolean(IS_FULL_SCREEN) ?: false
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is created. A cancelled pick gives null and sends nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { onFilePicked(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAttachFileBtn.setOnClickListener(ChatClickListener(this, 0))
        binding.ivSendMessageBtn.setOnClickListener(ChatClickListener(this, 1))
        // This back arrow lives in the toolbar, which is shown only in full screen mode.
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
    }

    fun onFilePicked(uri: Uri) {
        presenter.filePicked(uri)
    }

    override fun initView() {
        binding.rvChat.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Full screen swaps the top bar card for the toolbar with its back arrow; otherwise the card
     * shows and the toolbar is gone.
     */
    override fun enableFullScreenMode(isEnabled: Boolean) {
        if (isEnabled) {
            binding.cvTopBar.makeGone()
            binding.includeToolbar.root.makeVisible()
        } else {
            binding.cvTopBar.makeVisible()
            binding.includeToolbar.root.makeGone()
        }
    }

    override fun setData(chatMessages: List<ChatMessage>) {
        // Each update replaces the adapter with one over the whole list. The list is oldest first,
        // so the scroll shows the newest row.
        binding.rvChat.adapter = ChatAdapter(context, chatMessages, presenter.router)
        binding.rvChat.scrollToPosition(chatMessages.size - 1)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_DEEP_LINK = "is_deep_link"
        private const val IS_FULL_SCREEN = "is_full_screen"

        fun newInstance(isDeepLink: Boolean, isFullScreen: Boolean) = ChatFragment().apply {
            arguments = bundleOf(IS_DEEP_LINK to isDeepLink, IS_FULL_SCREEN to isFullScreen)
        }

        @JvmStatic
        fun onAttachButtonClick(fragment: ChatFragment, view: View) {
            // The MIME pattern lets the user pick a file of any type.
            fragment.pickFile.launch("*/*")
        }

        @JvmStatic
        fun onSendButtonClick(fragment: ChatFragment, view: View) {
            val message = fragment.binding.etChatMessage.value()
            // Blank text, such as only spaces, is not sent and stays in the field.
            if (message.isBlank()) return
            fragment.presenter.sendPressed(message)
            // The field is cleared only after the text has been handed to the presenter.
            fragment.binding.etChatMessage.text = null
        }
    }
}
