/*
 * Shows the stored app users in a bottom sheet and hands every user action to an outside Listener.
 * onViewCreated wires the add and close buttons, attaches the lazily built adapter to the list and
 * fills it from AppUser.users. Each row shows a phone number and a name and has edit and delete
 * icons. While listener is null, every click except close does nothing.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.databinding.DialogUsersBinding
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithPlus
import com.dalnonor.intouch.utils.extensions.getColorCompat

class UsersDialog : BaseBottomSheetDialogFragment<DialogUsersBinding>() {

    private val adapter: TelecomSrvAdapter by lazy {
        TelecomSrvAdapter().apply {
            // The first lambda fills a row's views; the trailing lambda sends the tapped row's
            // user to onUserClick.
            addViewHolder<User>(R.layout.users_item, { view, item, position ->
                view.findViewById<TextView>(R.id.tvPhone).text =
                    item.userData?.login?.formatPhoneNumberWithPlus()

                // The alias wins over the name; if both are null, the name view shows no text.
                view.findViewById<TextView>(R.id.tvName).text =
                    item.userData?.alias ?: item.userData?.name

                view.findViewById<ImageView>(R.id.ivEdit).clicker {
                    listener?.onEditClick(item)
                }
                view.findViewById<ImageView>(R.id.ivExit).clicker {
                    listener?.onDeleteClick(item)
                }
                // The highlight colour follows the current theme, so the logged-in row stands out
                // in both dark and light mode.
                if (item.isLogin) view.setBackgroundColor(
                    view.context.getColorCompat(
                        if (view.context.darkThemeEnabled())
                            R.color.wm_charcoal_grey_two
                        else R.color.wm_pale_grey
                    )
                )
            }) { user ->
                listener?.onUserClick(user)
            }
        }
    }

    /**
     * Click handlers read this at click time rather than at bind time, so it can be set after the
     * rows are bound.
     */
    var listener: Listener? = null

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUsersBinding
        get() = DialogUsersBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAdd.clicker { listener?.addUserClick() }
        binding.ivClose.clicker { dismiss() }

        with(binding) {
            rvUsers.adapter = adapter
            // This stops touches from being split across rows, so two rows can't be tapped at the
            // same moment.
            rvUsers.isMotionEventSplittingEnabled = false
        }

        // Logged-in user first; the rest in reverse of their stored order
        adapter.set(AppUser.users.sortedBy { it.isLogin }.reversed())
    }

    /**
     * The host implements this to receive the taps on rows, row icons and the add button.
     */
    interface Listener {
        fun onUserClick(user: User)
        fun onDeleteClick(user: User)
        fun onEditClick(user: User)
        fun addUserClick()
    }
}
