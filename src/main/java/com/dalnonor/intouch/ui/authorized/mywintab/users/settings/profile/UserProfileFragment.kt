/*
 * Shows and edits one user's profile (phone, display name, e-mail) as the Moxy view of
 * UserProfilePresenter. It forwards clicks and every text change to the presenter and applies the
 * presenter's callbacks to the bound layout. initView fills the fields from UserData, and the
 * e-mail field stays locked while it holds an address. Changing the e-mail runs through bottom
 * sheets: the change sheet records newEmail, the confirm sheet asks the presenter to update or
 * resend, and showWaitConfirmDialog must run before polling ends, because the poll dismisses
 * waitConfirmDialog. onVerify starts a CountDownTimer poll that re-asks the presenter until
 * emailIsVerified turns true or time runs out.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.databinding.FragmentUserProfileBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.enableErrorContainer
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithPlus
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toEditable
import javax.inject.Inject

/**
 * Implementing BackButtonPressed lets the host activity send the system back press to
 * presenter.backPressed, the same call the toolbar arrow makes.
 */
class UserProfileFragment : BaseFragment<FragmentUserProfileBinding>(), UserProfileView,
    BaseActivity.BackButtonPressed {

    @InjectPresenter
    @Inject
    lateinit var presenter: UserProfilePresenter

    /**
     * Holds the latest result passed to onVerify; each poll tick reads it to decide whether to
     * finish or to ask again.
     */
    var emailIsVerified: Boolean = false
    /**
     * Address picked in the change sheet; while it is empty, the poll checks whatever text the
     * e-mail field holds.
     */
    var newEmail = ""


    /**
     * A null error becomes an empty string, so hiding the error also clears its old text.
     */
    override fun changeAliasErrorStatus(showError: Boolean, error: String?) {
        binding.tilName.enableErrorContainer(showError)
        binding.tilName.isErrorEnabled = showError
        binding.tilName.error = error.orEmpty()
    }

    override fun changeBtnSaveStatus(isEnable: Boolean) {
        binding.btnSave.isEnabled = isEnable
    }

    override fun changeEmailErrorStatus(showError: Boolean, error: String?) {
        binding.tilEmail.enableErrorContainer(showError)
        binding.tilEmail.isErrorEnabled = showError
        binding.tilEmail.error = error.orEmpty()
    }

    /**
     * The content is shown again before the base class ends its loading state, undoing
     * startLoading.
     */
    override fun completeLoading() {
        binding.llContent.makeVisible()
        super.completeLoading()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserProfileBinding
        get() = FragmentUserProfileBinding::inflate

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    /**
     * Save hides the keyboard first and then hands the raw field texts to the presenter, which
     * does the checking.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker(presenter::backPressed)
        binding.btnSave.clicker {
            (activity as MainActivity).hideKeyboard()
            presenter.savePressed(binding.etUserEmail.text.toString(), binding.etFio.text.toString())
        }
        binding.btnLogout.clicker(presenter::logoutPressed)
        // A non-empty address disables editing and shows the custom end icon, so the address can
        // only be changed through the icon's sheet; an empty field stays editable with no icon.
        if (binding.etUserEmail.text?.isNotEmpty() == true) {
            binding.etUserEmail.isEnabled = false
            binding.tilEmail.endIconMode = END_ICON_CUSTOM
        } else {
            binding.etUserEmail.isEnabled = true
            binding.tilEmail.endIconMode = END_ICON_NONE
        }

        binding.tilEmail.setEndIconOnClickListener(UserProfileClickListener(this, 1))
    }

    /**
     * Представление с информацией о пользователе
     * */
    lateinit var userData: UserData
    /**
     * The button row is hidden when nobody is signed in or the shown UserData id differs from the
     * signed-in user's, so only one's own profile offers these actions.
     */
    override fun initView(userData: UserData) {
        val currentUser = AppUser.current()
        if (currentUser == null || currentUser.userData == null || userData.id != currentUser.userData?.id) {
            binding.llButtons.makeGone()
        }
        this.userData = userData
        binding.tvPhone.text = userData.login.formatPhoneNumberWithPlus()
        // Shows the alias when it is set and falls back to the plain name when the alias is null.
        binding.etFio.text = userData.alias?.toEditable() ?: userData.name.toEditable()
        binding.etUserEmail.text = userData.email.toEditable()
        if (binding.etUserEmail.text?.isNotEmpty() == true) {
            binding.etUserEmail.isEnabled = false
            binding.tilEmail.endIconMode = END_ICON_CUSTOM
        } else {
            binding.etUserEmail.isEnabled = true
            binding.tilEmail.endIconMode = END_ICON_NONE
        }

        binding.tilEmail.setEndIconOnClickListener(UserProfileClickListener(this, 0))
        // Sets the floating hints for the text just loaded; the watchers below keep them in step
        // afterwards.
        setEmailHintVisibility(binding.etUserEmail.text != null && binding.etUserEmail.text?.isNotEmpty() == true)
        setNameHintVisibility(binding.etFio.text != null && binding.etFio.text?.isNotEmpty() == true)
        // Each edit re-runs presenter validation and toggles the hint, so checks follow typing
        // rather than waiting for Save.
        binding.etUserEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.validateEmail(s.toString())
                setEmailHintVisibility(s != null && s.isNotEmpty())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etFio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.validateAlias(s.toString())
                setNameHintVisibility(s != null && s.isNotEmpty())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Only the first result starts a poll; while a timer exists, later results just update the
     * flag that the next tick reads.
     */
    override fun onVerify(isVerified: Boolean) {
        emailIsVerified = isVerified
        if(timer == null) {
            reCheckVerifiedEmailStatus()
        }
    }

    /**
     * Picking the address already stored for the signed-in user does nothing, so no confirmation
     * is sent for an unchanged e-mail.
     */
    override fun openChangeEmailDialog(currentEmail: String) {
        val dialog = EmailChangeBottomSheet.newInstance(currentEmail)
        dialog.setOnClick { email ->
            if (AppUser.current()?.userData?.email != email) {
                newEmail = email
                openConfirmSendDialog(email, 0)
            }
        }
        dialog.show(fragmentManager ?: return, "EmailChangeBottomSheet.TAG")
    }

    override fun openConfirmSendDialog(newEmail: String, type: Int) {

        val dialog = EmailFinalStageBottomSheet.newInstance(type, newEmail)
        dialog.setOnConfirm { email ->
            presenter.updateEmail(email)
        }
        dialog.setSendAgain { email ->
            presenter.sendAgain(email)
        }
        dialog.show(fragmentManager ?: return, "EmailFinalStageBottomSheet.TAG")
    }

    lateinit var waitConfirmDialog: EmailFinalStageBottomSheet

    /**
     * Keeps the sheet in a field so the poll can dismiss it later, then asks the presenter to
     * verify; its answer comes back through onVerify.
     */
    override fun showWaitConfirmDialog(newEmail: String, type: Int) {
        waitConfirmDialog = EmailFinalStageBottomSheet.newInstance(type, newEmail)
        waitConfirmDialog
            .show(fragmentManager ?: return, "EmailFinalStageBottomSheet.TAG")
        presenter.verifyEmail(newEmail)
    }

    @ProvidePresenter
    fun providePresenter(): UserProfilePresenter {
        // Moxy calls this before binding, so the presenter gets the user and the deep-link flag; a
        // missing flag counts as false.
        presenter.user = arguments?.get(USER) as User
        presenter.setDeepLinkNavigation(arguments?.getBoolean(IS_DEEP_LINK_NAVIGATION, false) ?: false)
        return presenter
    }

    /**
     * Null means no poll is running, which is what onVerify checks before starting one.
     */
    var timer: CountDownTimer? = null

    private fun reCheckVerifiedEmailStatus() {
        // 600000 ms total with a 5000 ms interval gives a ten-minute poll of roughly 120 ticks.
        timer = object : CountDownTimer(600000, 5000) {
            override fun onTick(millisUntilFinished: Long) {
                if (emailIsVerified) {
                    waitConfirmDialog.dismiss()
                    if (newEmail.isNotEmpty()) {
                        binding.etUserEmail.text = newEmail.toEditable()
                    }
                    // For the signed-in user's own profile, stores a copy with only the email replaced by the field text.
                    if (userData.id == AppUser.current()?.userData?.id) {
                        AppUser.shared.editUserData(userData.copy(email = binding.etUserEmail.text.toString()))
                    }
                    binding.etUserEmail.isEnabled = false
                    binding.tilEmail.endIconMode = END_ICON_CUSTOM
                    binding.tilEmail.setEndIconOnClickListener(UserProfileClickListener(this@UserProfileFragment, 2))
                    binding.btnSave.isEnabled = false
                    binding.etUserEmail.isEnabled = false
                    EmailFinalStageBottomSheet.newInstance(2, "")
                        .show(fragmentManager ?: return, "EmailFinalStageBottomSheet.TAG")
                    timer?.cancel()
                    timer = null
                } else {
                    // Not yet verified: ask again with the new address, or with the field's text
                    // when no new address was picked.
                    presenter.verifyEmail(newEmail.ifEmpty { binding.etUserEmail.text.toString() })
                }
            }

            // Time ran out: the wait sheet is dismissed only when verification never succeeded,
            // and a final sheet for that outcome is shown.
            override fun onFinish() {
                timer = null
                if (!emailIsVerified) {
                    waitConfirmDialog.dismiss()

                    EmailFinalStageBottomSheet.newInstance(
                        3,
                        ""
                    ).show(fragmentManager ?: return, "EmailFinalStageBottomSheet.TAG")
                    timer?.cancel()
                } else {
                    EmailFinalStageBottomSheet.newInstance(
                        2,
                        ""
                    ).show(fragmentManager ?: return, "EmailFinalStageBottomSheet.TAG")
                    timer?.cancel()
                }
            }
        }
        (timer as CountDownTimer).start()
    }

    /**
     * With text present, the field's own hint is cleared and the floating label fades in over 100
     * ms; on empty text the localised hint returns and the label fades out.
     */
    private fun setEmailHintVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.etUserEmail.hint = ""
            binding.tvHintEmail
                .animate()
                .setDuration(100)
                .withEndAction(UserProfileRunnable(this, 7))
                .withStartAction(UserProfileRunnable(this, 4))
                .alpha(1f)
                .start()
        } else {
            binding.etUserEmail.hint = R.string.email.localise()
            binding.tvHintEmail
                .animate()
                .setDuration(100)
                .withEndAction(UserProfileRunnable(this, 6))
                .withStartAction(UserProfileRunnable(this, 5))
                .alpha(0f)
                .start()

        }
    }

    private fun setNameHintVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.etFio.hint = ""
            binding.tvHintFio
                .animate()
                .setDuration(100)
                .withEndAction(UserProfileRunnable(this, 3))
                .withStartAction(UserProfileRunnable(this, 0))
                .alpha(1f)
                .start()
        } else {
            binding.etFio.hint = R.string.user_profile_fio_hint.localise()
            binding.tvHintFio
                .animate()
                .setDuration(100)
                .withEndAction(UserProfileRunnable(this, 2))
                .withStartAction(UserProfileRunnable(this, 1))
                .alpha(0f)
                .start()

        }
    }

    override fun startLoading() {
        binding.llContent.makeGone()
        super.startLoading()
    }

    /**
     * The poll is cancelled before the view goes away, so no tick touches the binding after that.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    companion object {
        private const val USER = "user"
        const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"
        /**
         * The user and flag travel in the arguments bundle, which providePresenter later reads
         * back.
         */
        fun newInstance(
            user: User?,
            isDeepLinkNavigation: Boolean
        ) =
            UserProfileFragment().apply {
                arguments = bundleOf(
                    USER to user,
                    IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation
               )
            }

        // Entry points of UserProfileClickListener: the e-mail field's end icon

        @JvmStatic
        fun onEmailIconClicked(fragment: UserProfileFragment, view: View) = with(fragment) {
            openChangeEmailDialog(binding.etUserEmail.text.toString())
        }

        /** Stops a running confirmation poll first, so an old tick cannot apply a stale result. */
        @JvmStatic
        fun onEmailIconClickedCancelTimer(fragment: UserProfileFragment, view: View) = with(fragment) {
            timer?.cancel()
            openChangeEmailDialog(binding.etUserEmail.text.toString())
        }

        /** The end icon once the poll confirmed the address. */
        @JvmStatic
        fun onConfirmedEmailIconClicked(fragment: UserProfileFragment, view: View) =
            onEmailIconClickedCancelTimer(fragment, view)

        // Entry points of UserProfileRunnable: the steps of the hints' fades

        @JvmStatic
        fun fadeInNameHintStart(fragment: UserProfileFragment) { fragment.binding.tvHintFio.alpha = 0f }

        @JvmStatic
        fun fadeInNameHintEnd(fragment: UserProfileFragment) { fragment.binding.tvHintFio.alpha = 1f }

        @JvmStatic
        fun fadeOutNameHint(fragment: UserProfileFragment) { fragment.binding.tvHintFio.alpha = 1f }

        @JvmStatic
        fun fadeOutNameHintEnd(fragment: UserProfileFragment) { fragment.binding.tvHintFio.alpha = 0f }

        @JvmStatic
        fun fadeInEmailHint(fragment: UserProfileFragment) { fragment.binding.tvHintEmail.alpha = 0f }

        @JvmStatic
        fun fadeInEmailHintEnd(fragment: UserProfileFragment) { fragment.binding.tvHintEmail.alpha = 1f }

        @JvmStatic
        fun fadeOutEmailHintStart(fragment: UserProfileFragment) { fragment.binding.tvHintEmail.alpha = 1f }

        @JvmStatic
        fun fadeOutEmailHintEnd(fragment: UserProfileFragment) { fragment.binding.tvHintEmail.alpha = 0f }
    }
}
