/*
 * Takes the phone number of the user to add, typed or picked from the contacts, and passes it to
 * the presenter on Next. For a pick, the presenter first asks for the contacts permission and then
 * calls openContacts. The picked number comes back in onActivityResult and is put in the field.
 * The presenter shows number errors through changePhoneErrorStatus.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.adduser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentAddUserBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.toEditable
import javax.inject.Inject

/**
 * The number to add to the app.
 */
class AddUserFragment : BaseFragment<FragmentAddUserBinding>(), AddUserView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddUserBinding
        get() = FragmentAddUserBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: AddUserPresenter

    @ProvidePresenter
    fun providePresenter(): AddUserPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            btnNext.clicker { presenter.nextPressed(vPhoneEnter.vPhoneValue()) }
            vPhoneEnter.vContacts().clicker { presenter.contactsPressed() }
        }
    }

    override fun changePhoneErrorStatus(status: Boolean, text: String?) {
        // false clears the error. true shows text, which may itself be null.
        binding.vPhoneEnter.vInputPhone().error = if (status) text else null
    }

    override fun openContacts() {
        // Picks a row of the phone-number table. The result returns to onActivityResult under
        // request code CONTACTS.
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), CONTACTS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and a cancelled pick are ignored.
        if (requestCode != CONTACTS || resultCode != Activity.RESULT_OK) return
        data?.data?.let { uri ->
            requireActivity().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the result lacks the number column, and a
                    // null number leaves the field unchanged. use closes the cursor. The cleaned
                    // number only fills the field, so the user still has to press Next.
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
        private const val CONTACTS = 1
    }
}
