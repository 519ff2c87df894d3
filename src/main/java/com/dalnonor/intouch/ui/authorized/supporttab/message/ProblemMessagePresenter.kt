/*
 * Holds the chosen subject and the attached file between the view's events, and builds the
 * multipart feedback request when send is pressed. The subject list is fetched on the first attach
 * and passed to initView. Choices from the spinner and the file chooser update this state and are
 * echoed back to the view. A successful send shows a confirmation and leaves through the MAIN tab
 * router.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import android.net.Uri
import android.provider.OpenableColumns
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.FeedbackSubject
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.isValidEmail
import com.dalnonor.intouch.utils.extensions.localise
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

/**
 * A message to the support: a subject from the server's list, a valid e-mail and a text are
 * required, a file is optional.
 */
@InjectViewState
@FragmentScope
class ProblemMessagePresenter @Inject constructor(
    private val infoRepository: InfoRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<ProblemMessageView>() {

    private var subject: FeedbackSubject? = null
    private var attachedFile: Uri? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        infoRepository.getFeedbackSubjects().subscriber { viewState.initView(it) }
    }

    fun subjectSelected(selected: FeedbackSubject?) {
        subject = selected
        viewState.updateSubject(selected)
        // Choosing a subject clears its error at once; the e-mail and message errors wait for the
        // next send.
        viewState.updateSubjectError(null)
    }

    fun attachPressed() {
        viewState.showFileChooser()
    }

    fun filePicked(uri: Uri?) {
        attachedFile = uri
        viewState.updateAttachedFile(uri)
    }

    fun sendPressed(email: String, message: String) {
        val currentSubject = subject
        // All three errors are reset on every press, so a corrected field loses its old error.
        // Example: no subject, a valid e-mail and a blank message set the subject and message
        // errors, clear the e-mail error and send nothing.
        viewState.updateSubjectError(if (currentSubject == null) localise(R.string.problem_subject_error) else null)
        viewState.updateEmailError(if (!email.isValidEmail()) localise(R.string.error_email) else null)
        viewState.updateMessageError(if (message.isBlank()) localise(R.string.problem_message_error) else null)
        if (currentSubject == null || !email.isValidEmail() || message.isBlank()) return
        // The file part is built here, before subscription, so the file is read when send is
        // pressed; a file that cannot be opened is sent as no attachment.
        infoRepository.sendFeedback(
            email.toRequestBody(TEXT), currentSubject.subject.toRequestBody(TEXT), message.toRequestBody(TEXT),
            attachedFile?.let { filePart(it) }
        )
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscriber {
                showSuccessDialog(localise(R.string.problem_sent))
                backPressed()
            }
    }

    private fun filePart(uri: Uri): MultipartBody.Part? {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        // The name falls back from the provider's display name to the URI's last segment, then to
        // "file". A provider without that column makes getColumnIndexOrThrow throw.
        val name = resolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: uri.lastPathSegment ?: "file"
        // A file of unknown type is sent as generic binary.
        val type = (resolver.getType(uri) ?: "application/octet-stream").toMediaType()
        return MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type))
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        private val TEXT = "text/plain".toMediaType()
    }
}
