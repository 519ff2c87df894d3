/*
 * Base dialog that applies the Theme_Dialog style and inflates the layout resource a subclass
 * names. It shows itself through a transaction that tolerates state loss and skips the add when
 * the dialog is already attached.
 */
package com.dalnonor.intouch.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalnonor.intouch.R
import timber.log.Timber

abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // don't add the dialog again if it is already shown
            if (this.isAdded)
                return
            ft.add(this, tag)
            // Allowing state loss lets show run after onSaveInstanceState without throwing; any
            // other exception is caught and logged under the tag.
            ft.commitAllowingStateLoss()
        } catch (ex: Exception) {
            Timber.e(tag, ex.localizedMessage)
        }

    }


}
