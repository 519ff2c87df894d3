/*
 * Shows the puzzle items chosen for sharing and lets the user add or remove puzzles, enter a phone
 * number and send. The presenter drives the screen through the view methods: it sets the list,
 * changes single items, switches the send button on or off and sets the button colours. Taps on
 * the toolbar, the buttons and the adapter rows go back to the presenter. Scrolling or the
 * keyboard slides the bottom button bar out of sight and brings it back. To pick a contact, the
 * code asks for permission, opens the contact picker with request code 1 and passes the cleaned
 * phone number to the presenter.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.dividers.LastItemDecorator
import com.dalnonor.intouch.databinding.FragmentGameSharePuzzleDetailBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toPx
import javax.inject.Inject

class PuzzleGameShareDetailFragment :
    BaseGameFragment<FragmentGameSharePuzzleDetailBinding>(),
    PuzzleGameShareDetailView,
    BaseActivity.BackButtonPressed,
    ShareDetailAdapter.SendScreenActionListener,
    BaseActivity.KeyboardStateChanged, BaseActivity.ActivityState {

    /**
     * Dagger fills this in inject(), and providePresenter() returns it to Moxy; the binder then
     * assigns the presenter that Moxy hands back.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleGameShareDetailPresenter

    /**
     * Null until initRecyclerView runs in onViewCreated; list updates that arrive earlier are
     * dropped by the safe calls.
     */
    private var adapter: ShareDetailAdapter? = null

    /**
     * The start actions of both animations set this to true and their end actions set it back to
     * false.
     */
    private var buttonsIsAnimating: Boolean = false
    /**
     * Holds the last hide or show animation; it is assigned only when one actually starts.
     */
    private lateinit var animator: ViewPropertyAnimator

    // Opens the phone contact picker once the permission request has returned, whatever its result
    private val permission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Request code 1 must match the check in onActivityResult, or the picked contact is
            // ignored.
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                ), 1
            )
        }

    override fun initView(itemList: List<PuzzleDataItem>) {
        // The item count is read once here, so later adds and removes do not change the value
        // passed to the decorator.
        binding.rvSharePuzzlesDetail.addItemDecoration(
            LastItemDecorator(itemList.size, 176.toPx())
        )
        // Replaces the adapter's backing list in place with the presenter's items.
        adapter?.itemList?.clear()
        adapter?.itemList?.addAll(itemList)
    }

    override fun addNewItem(item: PuzzleDataItem) {
        adapter?.addItem(item)
    }

    override fun replaceItem(position: Int, item: PuzzleDataItem) {
        adapter?.replaceItem(position, item)
    }

    override fun removeItem(position: Int) {
        adapter?.removeItem(position)
    }

    override fun buttonSendStatus(isActive: Boolean) {
        // When disabled, the button is also drawn at half opacity.
        binding.includeButtons.btnSend.alpha = if (isActive) 1.0f else 0.5f
        binding.includeButtons.btnSend.isEnabled = isActive
    }

    private fun initRecyclerView() {
        adapter = ShareDetailAdapter(arrayListOf(), this)
        binding.rvSharePuzzlesDetail.adapter = adapter
        binding.rvSharePuzzlesDetail.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvSharePuzzlesDetail.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reacts only while the user drags or a fling settles, so onScrolled calls
                    // made in the idle state change nothing.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING ||
                        recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)

                        // dy > 0 means the content moves up toward the end of the list, which
                        // hides the bar; dy of zero or less shows it.
                        if (dy > 0) {
                            hideButtons()
                        } else {
                            showButtons()
                        }
                    }
                }
            })
    }

    override fun onOpenContactsPressed() {
        // The launcher's callback opens the picker whether or not the permission was granted.
        permission.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun setListeners() {
        // The send button here and the adapter's onButtonSendPressed both reach
        // presenter.onSendPuzzlePressed.
        binding.includeToolbar.ivBack.clicker {
            presenter.onBackPressed()
        }
        binding.includeToolbar.ivVolume.clicker {
            presenter.onVolumePressed()
        }
        binding.includeToolbar.ivQuestion.clicker {
            presenter.onQuestionPressed()
        }

        binding.includeButtons.btnSelect.clicker {
            presenter.onAddPuzzlePressed()
        }
        binding.includeButtons.btnSend.clicker {
            presenter.onSendPuzzlePressed()
        }
    }

    override val bInflater: (
                                  LayoutInflater,
                                  ViewGroup?,
                                  Boolean
                                  ) -> FragmentGameSharePuzzleDetailBinding =
        FragmentGameSharePuzzleDetailBinding::inflate

    override fun backButtonPressed() {
        presenter.onBackPressed()
    }

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setPrimaryButtonBackgroundColor(color: Int) {
        // The corner radius is applied only while the fragment has a context; the colour is always
        // set.
        context?.resources?.getDimensionPixelSize(R.dimen.btn_corner_radius)
            ?.let { binding.includeButtons.btnSend.setCornerRadius(it) }
        binding.includeButtons.btnSend.setBackgroundColor(color)
    }

    override fun setSecondaryButtonBackgroundColor(color: Int) {
        context?.resources?.getDimensionPixelSize(R.dimen.btn_corner_radius)
            ?.let { binding.includeButtons.btnSelect.setCornerRadius(it) }
        binding.includeButtons.btnSelect.setBackgroundColor(color)
    }

    override fun setPrimaryButtonTextColor(color: Int) {
        binding.includeButtons.btnSend.setTextColor(color)
    }

    override fun setSecondaryButtonTextColor(color: Int) {
        binding.includeButtons.btnSelect.setTextColor(color)
    }

    override fun onShowKeyboard() {
        // Hides the container at once, then after 50 ms sets its translation offscreen;
        // onHideKeyboard makes it visible and animates it back after 100 ms.
        binding.buttonsContainer.makeGone()
        binding.buttonsContainer.postDelayed({ hideButtons() }, 50L)
    }

    override fun onHideKeyboard() {
        binding.buttonsContainer.makeVisible()
        binding.buttonsContainer.postDelayed({ showButtons() }, 100L)
    }

    override fun onButtonSendPressed() {
        presenter.onSendPuzzlePressed()
    }

    override fun onButtonSelectPressed() {
        presenter.onAddPuzzlePressed()
    }

    private fun hideButtons() {
        // Starts only from the fully shown position (translation exactly 0), so repeated scroll
        // events during a hide do not restart it.
        if (binding.buttonsContainer.translationY == 0f) {
            // Slides the bar down by 200 converted with toPx.
            animator = binding.buttonsContainer.animate().translationY(200.toPx().toFloat())
                .setDuration(500L)
                .withStartAction { startHideButtons() }
                .withEndAction { finishHideButtons() }
            animator.start()
        }
    }

    private fun showButtons() {
        // Runs from any offset, including partway through a hide; animate() on the same view
        // targets translationY again, so the new target replaces the running slide.
        if (binding.buttonsContainer.translationY != 0f) {
            animator = binding.buttonsContainer.animate().translationY(0f)
                .setDuration(600L)
                .withStartAction { startShowButtons() }
                .withEndAction { finishShowButtons() }
            animator.start()
        }
    }

    private fun startHideButtons() {
        buttonsIsAnimating = true
    }

    private fun finishHideButtons() {
        buttonsIsAnimating = false
    }

    private fun startShowButtons() {
        buttonsIsAnimating = true
    }

    private fun finishShowButtons() {
        buttonsIsAnimating = false
    }

    /**
     * Music follows the activity lifecycle through the presenter.
     */
    override fun onActivityResumed() {
        presenter.resumeMusic()
    }

    override fun onActivityPaused() {
        presenter.pauseMusic()
    }

    override fun onPhoneNumberEditCompleted(text: String) {
        presenter.onPhoneNumberEditCompleted(text)
    }

    override fun onRemoveSelectedItemPressed(itemId: Int) {
        presenter.onRemovePuzzlePressed(itemId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the contact picker started after the permission request
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            try {
                val uri: Uri? = data?.data
                if (uri != null) {
                    cursor = requireActivity().contentResolver
                        .query(uri, null, null, null, null)
                    // If the result is empty or has no NUMBER column (index -1), getString throws;
                    // the catch below handles it and nothing reaches the presenter.
                    cursor?.moveToFirst()
                    val phoneIndex =
                        cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    phoneIndex?.let {
                        cursor?.getString(it)?.let { initPhoneNumber ->
                            clearPhoneNumber(initPhoneNumber)
                                ?.let { presenter.setPhoneNumber(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the cursor on every path, including after an exception.
                cursor?.close()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before listeners and presenter calls use it.
        initRecyclerView()
        setListeners()
    }
}
