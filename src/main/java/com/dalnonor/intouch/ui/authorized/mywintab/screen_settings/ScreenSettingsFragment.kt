/*
 * Lets the user reorder the My tab's blocks and save the order. The presenter loads the blocks and
 * hands them to initView, which puts them in the adapter. Dragging changes the adapter's dataSet,
 * and save sends that dataSet back to the presenter, which stores it and leaves the screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentMainScreenSettingsBinding
import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The My tab's blocks in a list the user reorders by dragging; save keeps the order.
 */
class ScreenSettingsFragment : BaseFragment<FragmentMainScreenSettingsBinding>(), ScreenSettingsView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainScreenSettingsBinding
        get() = FragmentMainScreenSettingsBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ScreenSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): ScreenSettingsPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Lazy because requireContext throws until the fragment is attached. The first use, from
     * onViewCreated or initView, must come after attach.
     */
    private val blocksAdapter by lazy {
        ScreenSettingsAdapter(vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            // Sends the adapter's current list, so the order saved is the one left by dragging,
            // not the one first loaded.
            btnSave.clicker { presenter.savePressed(blocksAdapter.dataSet) }
            rvAllBlocks.layoutManager = LinearLayoutManager(requireContext())
            rvAllBlocks.adapter = blocksAdapter
        }
    }

    override fun initView(enabledBlockList: List<MainBlockEntity>) {
        // Replaces the whole list. The presenter passes the blocks already sorted by their stored
        // position.
        blocksAdapter.dataSet = enabledBlockList
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }
}
