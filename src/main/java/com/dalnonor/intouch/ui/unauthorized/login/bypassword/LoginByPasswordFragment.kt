/*
 * Turns taps and edits into presenter calls, each time passing the phone as the phone view reports
 * it at that moment. It applies the presenter's commands by switching which widgets show and by
 * setting error texts. A contact pick goes through the system picker, and the chosen number is
 * cleaned and written into the phone field. The number is not sent to the presenter from there.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentLoginByPasswordBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * Login by phone and password: the phone comes first; a registered number then asks for the
 * password, an unregistered one gets an SMS code.
 */
class LoginByPasswordFragment : BaseFragment<FragmentLoginByPasswordBinding>(), LoginByPasswordView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginByPasswordBinding
        get() = FragmentLoginByPasswordBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: LoginByPasswordPresenter

    @ProvidePresenter
    fun providePresenter(): LoginByPasswordPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Read afresh at every tap, so each presenter call gets the phone exactly as shown.
     */
    private val phone get() = binding.vPhoneEnter.vPhoneValue()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnNext.clicker { presenter.nextPressed(phone) }
            btnLogin.clicker { presenter.loginPressed(phone, etPassword.value()) }
            btnLoginBySms.clicker { presenter.loginBySmsPressed(phone) }
            vPhoneEnter.vContacts().clicker { presenter.contactsPressed() }
            // Finishing the phone input acts like tapping Next.
            vPhoneEnter.setOnEditCompleted { presenter.nextPressed(phone) }
        }
    }

    /**
     * The password field and the login button take the place of Next. hidePasswordLogin is the
     * exact reverse.
     */
    override fun showPasswordLogin() {
        binding.tilPassword.makeVisible()
        binding.btnLogin.makeVisible()
        binding.btnNext.makeGone()
    }

    override fun hidePasswordLogin() {
        binding.tilPassword.makeGone()
        binding.btnLogin.makeGone()
        binding.btnNext.makeVisible()
    }

    override fun changePasswordErrorStatus(status: Boolean, errorText: String?) {
        // A false status clears the error, whatever errorText holds.
        binding.tilPassword.error = if (status) errorText else null
    }

    override fun changePhoneErrorStatus(status: Boolean, text: String?) {
        // As with the password, a false status clears the error.
        binding.vPhoneEnter.vInputPhone().error = if (status) text else null
    }

    override fun clearPassword() {
        // Setting null empties the field.
        binding.etPassword.text = null
    }

    override fun openContacts() {
        // The picker lists phone entries, so the returned URI points to a single phone row.
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), CONTACTS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests and cancelled picks are ignored.
        if (requestCode != CONTACTS || resultCode != Activity.RESULT_OK) return
        data?.data?.let { uri ->
            requireActivity().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first row is read, and use closes the cursor either way. A null
                    // number leaves the field untouched. getColumnIndexOrThrow throws if the row
                    // has no NUMBER column.
                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        ?.clearPhoneNumber()?.let { binding.vPhoneEnter.vPhone().text = it.toEditable() }
                }
            }
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        /**
         * The request code that onActivityResult checks for.
         */
        private const val CONTACTS = 1
    }
}
