/*
 * Shows the support-message form: a subject spinner, e-mail and message fields, an attach-file
 * link and a send button, each of which only reports to ProblemMessagePresenter. The presenter
 * answers through the view methods: it fills the spinner, reselects the subject, enables or
 * disables sending, shows field errors and names the attached file. The file picker is registered
 * when the fragment is built and launched when the presenter asks for it. Its result, even a
 * cancel, goes back to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.FeedbackSubject
import com.dalnonor.intouch.databinding.FragmentProblemMessageBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * The message to the support.
 */
class ProblemMessageFragment : BaseFragment<FragmentProblemMessageBinding>(), ProblemMessageView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProblemMessageBinding
        get() = FragmentProblemMessageBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ProblemMessagePresenter

    @ProvidePresenter
    fun providePresenter(): ProblemMessagePresenter = presenter.apply {
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Registered as a field so it exists before the fragment is created, as the activity-result
     * API requires. A cancelled pick delivers null and so clears the attachment.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        presenter.filePicked(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            tvAttachFile.clicker { presenter.attachPressed() }
            btnSend.clicker { presenter.sendPressed(etEmail.value(), etMessage.value()) }
        }
    }

    override fun initView(subjects: List<FeedbackSubject>) {
        val adapter = SubjectsAdapter(requireContext(), subjects)
        binding.spSubject.adapter = adapter
        binding.spSubject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // When getItem returns null for the position, nothing is passed on.
                adapter.getItem(position)?.let { presenter.subjectSelected(it) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun updateSubject(currentSubject: FeedbackSubject?) {
        val adapter = binding.spSubject.adapter as? SubjectsAdapter ?: return
        // The spinner position is the subject's index in adapter.subjects plus one. For example,
        // index 2 selects position 3, while null, or a subject not in the list (index -1), selects
        // position 0.
        val position = currentSubject?.let { adapter.subjects.indexOf(it) + 1 } ?: 0
        // The selection is set only when it differs, which ends the loop from onItemSelected
        // through the presenter back to here.
        if (binding.spSubject.selectedItemPosition != position) binding.spSubject.setSelection(position)
    }

    override fun updateBtnSendStatus(isEnabled: Boolean) {
        binding.btnSend.isEnabled = isEnabled
    }

    override fun showFileChooser() {
        // The wildcard type lets the user pick a file of any kind.
        pickFile.launch("*/*")
    }

    override fun updateSubjectError(text: String?) {
        binding.tvSubjectError.text = text
    }

    override fun updateEmailError(text: String?) {
        binding.tilEmail.error = text
    }

    override fun updateAttachedFile(attachedFile: Uri?) {
        // Without a file, the link shows its default label again.
        binding.tvAttachFile.text = attachedFile?.lastPathSegment ?: localise(R.string.problem_attach_file)
    }

    override fun updateMessageError(text: String?) {
        binding.tilMessage.error = text
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_DEEP_LINK = "is_deep_link"

        fun newInstance(isDeepLink: Boolean) = ProblemMessageFragment().apply {
            arguments = bundleOf(IS_DEEP_LINK to isDeepLink)
        }
    }
}
