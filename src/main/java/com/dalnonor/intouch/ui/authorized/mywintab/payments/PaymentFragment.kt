/*
 * Shows a payment form with a phone field, an amount field and bank card fields, and sends each
 * edit to PaymentPresenter for validation. The presenter answers through the PaymentView
 * callbacks: it marks fields as invalid, enables or disables Next, fills in the phone, opens the
 * contact picker or shows the 3-D Secure dialog. Next hands the presenter the raw values with
 * separators removed. From onCreate to onDestroy the window uses adjust-resize soft-input mode,
 * and the mode it had before is put back at the end. When a field finishes editing, changeFocus
 * sends the user on to the next empty field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputLayout
import com.dalnonor.intouch.control.EditorActionDispatcher
import com.dalnonor.intouch.data.Transaction
import com.dalnonor.intouch.databinding.FragmentPaymentsBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.tools.DecimalTextWatcher
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.enableErrorContainer
import com.dalnonor.intouch.utils.extensions.getSoftInputMode
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment

class PaymentFragment : BaseFragment<FragmentPaymentsBinding>(), PaymentView, BaseActivity.BackButtonPressed {

  companion object {
    private const val IS_DEEP_LINK_NAVIGATION: String = "isDeepLinkNavigation"

    /**
     * The flag goes into the arguments bundle, so it survives when the fragment is recreated.
     * providePresenter reads it back from there.
     */
    fun newInstance(isDeepLinkNavigation: Boolean) = PaymentFragment().apply {
      arguments = bundleOf(IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation)
    }

    /**
     * Enter or Done in the amount field moves on. Returning true consumes every editor action,
     * including ones other than Enter or Done, so the default IME handling never runs.
     */
    @JvmStatic
    fun handleEditorAction(fragment: PaymentFragment, textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
      if ((event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) && textView != null)
        fragment.changeFocus(textView)
      return true
    }
  }

  /**
   * This is set to true at the start of onViewCreated and back to false at its end.
   */
  private var isInitView = false

  /**
   * Dagger injects this instance, and providePresenter hands that same object to Moxy.
   * PaymentFragmentPresentersBinder then assigns the presenter Moxy keeps back into this property.
   */
  @Inject
  @InjectPresenter
  lateinit var presenter: PaymentPresenter

  /** Переменные для управления SoftInputMode **/
  private var originalMode: Int? = null

  override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsBinding
    get() = FragmentPaymentsBinding::inflate

  override fun inject(component: FragmentComponent) {
    component.inject(this)
  }

  override fun fillPhone(phone: String) {
    binding.vPhoneEnter.vPhone().setText(phone.toEditable())
  }

  @ProvidePresenter
  fun providePresenter(): PaymentPresenter = presenter.apply {
    // If the arguments are missing, or have no flag, the presenter is told false.
    setDeepLinkNavigation(arguments?.getBoolean(IS_DEEP_LINK_NAVIGATION) ?: false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 1 pairs this branch with the picker started in openContacts. Other codes, and
    // cancelled picks, are ignored.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      var cursor: Cursor? = null
      try {
        // The picked contact-phone URI is queried, and the NUMBER column of its first row is
        // cleaned and put into the phone field. This triggers the phone text watchers, and through
        // them validation.
        data?.data?.let { uri ->
          cursor = requireActivity().contentResolver
            .query(uri, null, null, null, null)
          cursor?.moveToFirst()
          cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)?.let { column ->
            binding.vPhoneEnter.vPhone().setText(
              cursor?.getString(column)?.clearPhoneNumber()?.toEditable()
            )
          }
        }
      } catch (e: Exception) {
        // Any failure in the query or while reading the column is only printed, so the phone field
        // keeps its old text.
        e.printStackTrace()
      } finally {
        // The cursor is closed on both success and failure.
        cursor?.close()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The current mode is recorded before it is overwritten, so that onDestroy can restore it.
    originalMode = activity?.window?.let { getSoftInputMode(it) }
    activity?.window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // If no mode was recorded, the elvis return leaves the window's mode as it is.
    activity?.window?.setSoftInputMode(originalMode ?: return)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isInitView = true

    with(binding) {
      includeToolbar.ivBack clicker presenter::backPressed
      vPhoneEnter.vContacts() clicker presenter::contactsPressed
      // The values are sent without separators. For example, "4111 1111 1111 1111" becomes
      // "4111111111111111", "MM/YY" becomes "MMYY", and an amount of "1 500" becomes "1500". The
      // CVV and phone are passed on unchanged.
      binding.btnNext clicker {
        presenter.nextPressed(
          vBankCardView.vNumberValue.replace(" ", ""),
          vBankCardView.vDateValue.replace("/", ""),
          vBankCardView.vCvvValue,
          vPhoneEnter.vPhoneValue(),
          binding.etAmount.value().replace(" ", "")
        )
      }
      // Every change to the phone text, including a contact that was picked, is passed to
      // validatePhone. Null text becomes an empty string.
      with(vPhoneEnter.vPhone()) {
        addTextChangedListener(object : TextWatcher {
          override fun afterTextChanged(p0: Editable?) {
            presenter.validatePhone(p0?.toString() ?: "")
          }

          override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

          override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

          override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

          override fun afterTextChanged(p0: Editable?) {
            presenter.validatePhone(p0?.toString() ?: "")
          }
        })
      }
      // Finishing the phone entry moves on to the next empty field, using the order in
      // changeFocus.
      vPhoneEnter.setOnEditCompleted { view -> changeFocus(view) }
      binding.etAmount.run {
        addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

          override fun afterTextChanged(s: Editable?) {
            presenter.validateAmount(s?.toString() ?: "")
          }
        })
        // Editor actions on the amount field are routed through a dispatcher that holds this
        // fragment.
        setOnEditorActionListener(EditorActionDispatcher(this@PaymentFragment, 1))
      }
      // Each card field, whether number, expiry or CVV, validates after every change. When card
      // entry is finished, changeFocus runs with the card field that triggered it.
      with(vBankCardView) {

        with(vNumber) {
          addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
              presenter.validateCardNumber(s?.toString() ?: "")
            }
          })
        }
        vDate.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

          override fun afterTextChanged(s: Editable?) {
            presenter.validateCardDate(s?.toString() ?: "")
          }
        })

        vCvv.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

          override fun afterTextChanged(s: Editable?) {
            presenter.validateCardCvv(s?.toString() ?: "")
          }
        })

        setOnEditCompleted { view -> changeFocus(view) }
      }
      // This is added after the validateAmount watcher, so it runs after validation for each
      // change.
      binding.etAmount.addTextChangedListener(
        DecimalTextWatcher(
          binding.etAmount
        )
      )
      binding.btnAutopayments clicker presenter::autoPaymentListPressed
    }

    isInitView = false
  }

  /** Moves input to the next empty field, or hides the keyboard when all are filled. */
  private fun changeFocus(view: TextView) {
    view.clearFocus()
    // Order of targets: from the phone field it goes to amount, then to card number. From the
    // amount field it goes to phone, then to card number. From any card field it goes to phone,
    // then to amount. Only emptiness is checked. For example, with the phone filled, the amount
    // empty and focus on the card CVV, the keyboard opens on the amount field. If every checked
    // field has text, the keyboard is hidden. Expiry and CVV are never checked as targets.
    with(binding) {
      when {

        view == vPhoneEnter.vPhone() -> {
          if (etAmount.text.isNullOrEmpty()) {
            showKeyboard(etAmount)
          } else {
            if (vBankCardView.vNumber.text.isNullOrEmpty()) {
              showKeyboard(vBankCardView.vNumber)
            } else {
              view.clearFocus()
              hideKeyboard2()

            }
          }

        }

        view == etAmount -> {
          if (vPhoneEnter.vPhone().text.isNullOrEmpty()) {
            showKeyboard(vPhoneEnter.vPhone())
          } else {
            if (vBankCardView.vNumber.text.isNullOrEmpty()) {
              showKeyboard(vBankCardView.vNumber)
            } else {
              view.clearFocus()
              hideKeyboard2()
            }
          }
        }

        (view == vBankCardView.vNumber) || (view == vBankCardView.vCvv) || (view == vBankCardView.vDate) -> {
          if (vPhoneEnter.vPhone().text.isNullOrEmpty()) {
            showKeyboard(vPhoneEnter.vPhone())
          } else {
            if (etAmount.text.isNullOrEmpty()) {
              showKeyboard(etAmount)
            } else {
              view.clearFocus()
              hideKeyboard2()
            }
          }
        }
        else -> Unit
      }
    }
  }

  /**
   * The code 1 must match the check in onActivityResult, or the picked contact is dropped.
   */
  override fun openContacts() {
    startActivityForResult(
      Intent(
        Intent.ACTION_PICK,
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
      ),
      1
    )
  }

  override fun show3DS(transaction: Transaction) {
    // A null ACS URL or PaReq is passed as an empty string. The dialog is added to the child
    // fragment manager with the tag "3DS".
    ThreeDsDialogFragment.newInstance(
      transaction.acsUrl ?: "",
      transaction.paReq ?: "",
      transaction.id
    ).show(childFragmentManager, "3DS")
  }

  /**
   * The amount and phone fields show an error message as well as the error container. The card
   * number, expiry and CVV callbacks only toggle the container.
   */
  override fun visibilityAmountError(isShow: Boolean) {
    with(binding.tilAmount) {
      isErrorEnabled = isShow
      error =
          if (isShow) "Указано недопустимое значение суммы"
          else null
      inputFieldColor(this, isShow)
    }
  }

  override fun visibilityCardNumberError(isShow: Boolean) {
    with(binding.vBankCardView.vNumberInput) {
      inputFieldColor(this, isShow)
    }
  }

  override fun visibilityCvvError(isShow: Boolean) {
    with(binding.vBankCardView.vCvvInput) {
      inputFieldColor(this, isShow)
    }
  }

  override fun visibilityDateError(isShow: Boolean) {
    with(binding.vBankCardView.vDateInput) {
      inputFieldColor(this, isShow)
    }
  }

  override fun visibilityPhoneNumberError(isShow: Boolean) {
    with(binding.vPhoneEnter.vInputPhone()) {
      isErrorEnabled = isShow
      error =
          if (isShow) "Неверный формат номера"
          else null
      inputFieldColor(this, isShow)
    }
  }

  override fun updateBtnConfirmStatus(isEnabled: Boolean) {
    binding.btnNext.isEnabled = isEnabled
  }

  override fun backButtonPressed() {
    presenter.backPressed()
  }

  /**
   * Passing 0 as the error icon removes the icon, so only the container styling set by
   * enableErrorContainer marks the field.
   */
  private fun inputFieldColor(til: TextInputLayout, isShow: Boolean) {
    til.setErrorIconDrawable(0)
    til.enableErrorContainer(isShow)
  }
}
