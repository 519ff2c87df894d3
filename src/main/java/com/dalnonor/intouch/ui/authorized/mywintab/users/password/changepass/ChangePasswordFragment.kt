/*
 * Shows the change-password form and checks its three fields locally when the button is pressed.
 * When all three checks pass, it sends the old and new passwords to the presenter. Text streams
 * from the two new-password fields go to the presenter's combineLatest, which calls
 * changeButtonStatus back to enable or disable the button. The click handler shows the error
 * labels, and text watchers attached from that same handler hide them again. The toolbar back icon
 * and the activity's BackButtonPressed callback both lead to presenter.backPressed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentChangePasswordBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.value
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), ChangePasswordView,
    BaseActivity.BackButtonPressed {

    /**
     * Hands the generated binding's inflate function to the base class so it can create `binding`.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Set by Dagger through inject() and then given to Moxy by providePresenter, so injection has
     * to happen before Moxy asks for the presenter, or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ChangePasswordPresenter

    @ProvidePresenter
    fun providePresenter(): ChangePasswordPresenter = presenter

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    /**
     * The pattern is anchored and uses `*`, so an empty string matches; the callers' length checks
     * reject it. Only ASCII Latin letters and digits pass, so "abc_1234" fails because of the
     * underscore.
     */
    private fun isLettersOrDigits(chars: String): Boolean {
        return chars.matches("^[a-zA-Z0-9]*$".toRegex())
    }

    /**
     * Accepts 8 to 15 characters inclusive: "abcd1234" (8) passes, while "abcd123" (7) and any
     * 16-character string fail.
     */
    fun isValidOldPassword(oldPassword: String): Boolean {
        return isLettersOrDigits(oldPassword)
                && oldPassword.length >= 8
                && oldPassword.length <= 15
    }
    fun isValidNewPassword(newPassword: String): Boolean {
        return isLettersOrDigits(newPassword)
                && newPassword.length >= 8
                && newPassword.length <= 15
    }

    /**
     * Plain case-sensitive equality, so two empty strings count as a match.
     */
    fun isValidAgainNewPassword(newPassword: String, againNewPassword: String): Boolean {
        return (newPassword == againNewPassword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clicker(binding.includeToolbar.ivBack, presenter::backPressed)

        // Each check sets its own label independently, so every failing field is flagged on one
        // press; the request is sent only if all three pass.
        clicker(binding.btnChangePassword){

          val newPassword = binding.etNewPassword.text.toString()
          val againNewPassword = binding.etNewPasswordAgain.text.toString()
          val oldPassword = binding.etOldPassword.text.toString()

            if (!isValidOldPassword(oldPassword) ) {
                // Only this label gets its text set here; the other two labels keep whatever text
                // the layout gives them.
                binding.oldPasswordError.text =
                    "Пароль должен быть от 8 до 15 символов и состоять только из букв латинского алфавита, и цифр"
                binding.oldPasswordError.visibility = View.VISIBLE
            }
            else { binding.oldPasswordError.visibility = View.GONE}


            if (!isValidNewPassword(newPassword) ) {
                binding.newPasswordError.visibility = View.VISIBLE
            }
            else { binding.newPasswordError.visibility = View.GONE}

            if (!isValidAgainNewPassword(newPassword,againNewPassword) ) {
                binding.againasswordError.visibility = View.VISIBLE
            }
            else { binding.againasswordError.visibility = View.GONE}

            // Runs the three checks again instead of reusing the results above.
            if( isValidOldPassword(oldPassword)&&
                isValidNewPassword(newPassword)&&
                isValidAgainNewPassword(newPassword,againNewPassword)
            ) {
                // Sends the values read through value(), not the strings that were validated
                // above.
                presenter.changePasswordPressed(binding.etOldPassword.value(), binding.etNewPassword.value())
            }
        // Attaches the watchers that hide the labels after the labels have been set on this press,
        // so later typing in a field clears its label.
        passwordListeners()
        }

            // Only the two new-password fields drive the button state; the old password has no
            // effect on it.
            val obs1 = createObservableWatcher(binding.etNewPassword)
            val obs2 = createObservableWatcher(binding.etNewPasswordAgain)

            presenter.combineObservables(obs1,obs2)
    }

    /**
     * Emits only from afterTextChanged, so nothing is sent until the field is first edited;
     * combineLatest therefore produces no value until both fields have changed.
     */
    private fun createObservableWatcher(editText: EditText): Observable<String> {
        return Observable.create<String> { emitter ->
            bindTextWatcher(editText, emitter)
        }
    }

    private fun bindTextWatcher(editText: EditText, emitter: ObservableEmitter<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emissions stop once the subscriber has disposed.
                if (!emitter.isDisposed) emitter.onNext(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Receives the boolean that the presenter's combineLatest produced.
     */
    override fun changeButtonStatus(it: Boolean) {
            binding.btnChangePassword.isEnabled = it
    }
   //убираем ошибку если пользоваетль ввел что хотел
    private fun passwordListeners(){
        // Editing the old password hides only its own label.
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                binding.oldPasswordError.visibility = View.GONE
            }
        })
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // Changing the new password also hides the repeat label, because whether the two
            // fields match may have changed.
            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordError.visibility = View.GONE
                binding.againasswordError.visibility = View.GONE
            }
        })
        binding.etNewPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                binding.againasswordError.visibility = View.GONE
            }
        })
    }

}
