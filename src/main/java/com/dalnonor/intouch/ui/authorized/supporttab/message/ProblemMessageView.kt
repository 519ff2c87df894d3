/*
 * Lists the view calls, beyond those inherited from BaseView, for choosing a subject, showing
 * per-field error text, enabling sending, and choosing and showing an attached file.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import android.net.Uri
import com.dalnonor.intouch.data.FeedbackSubject
import com.dalnonor.intouch.ui.base.BaseView

interface ProblemMessageView : BaseView {

    fun initView(subjects: List<FeedbackSubject>)

    fun updateSubject(currentSubject: FeedbackSubject?)

    fun updateBtnSendStatus(isEnabled: Boolean)

    fun showFileChooser()

    fun updateSubjectError(text: String?)

    fun updateEmailError(text: String?)

    fun updateAttachedFile(attachedFile: Uri?)

    fun updateMessageError(text: String?)

}
