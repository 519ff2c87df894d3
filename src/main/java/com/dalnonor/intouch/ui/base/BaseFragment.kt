/*
 * Base MVP fragment that inflates its ViewBinding, builds a per-fragment DI component, and
 * forwards every BaseView call to a fragment-scoped BaseViewImp. The component is built lazily
 * from the app component, using this fragment and its context. onCreate passes it to inject before
 * super.onCreate runs. Loading calls first look up the pvLoad view so that BaseViewImp can read
 * progressView back from this fragment. Lifecycle hooks ask the hosting BaseActivity to hide the
 * keyboard and restore touch handling.
 */
package com.dalnonor.intouch.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.arellomobile.mvp.MvpAppCompatFragment
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.progress.ProgressView
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.di.FragmentComponentHolder
import com.dalnonor.intouch.utils.extensions.appComponent

abstract class BaseFragment<VB : ViewBinding> : MvpAppCompatFragment(), BaseView,
    FragmentComponentHolder {

    override fun showMessage(text: String) {
        baseViewImp.showMessage(text)
    }

    override fun showSnackView(
        title: String, body: String, backgroundColor: Int, textColor: Int,
        onClick: () -> Unit
    ) {
        baseViewImp.showSnackView(
            title, body, backgroundColor, textColor,
            onClick
        )
    }

    override fun showProgressView() {
        baseViewImp.showProgressView()
    }

    override fun startLoading() {
        // BaseViewImp reads this field back, so it must be set before delegating; it stays null
        // when there is no view or no pvLoad in the layout.
        progressView = view?.findViewById(R.id.pvLoad)
        baseViewImp.startLoading()
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        progressView = view?.findViewById(R.id.pvLoad)
        // A null retry falls back to onRetry, which subclasses may override.
        baseViewImp.errorLoading(throwable, retry ?: { onRetry() })
    }

    override fun completeLoading() {
        baseViewImp.completeLoading()
    }

    override fun hideProgressView() {
        baseViewImp.hideProgressView()
    }

    abstract val bInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> VB

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; throws otherwise.
     */
    open val binding get() = _binding!!

    var progressView: ProgressView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so subclass fields are injected before the superclass's
        // creation logic runs.
        inject(fragmentComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bInflater.invoke(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Lazy, so the component is built only on the first BaseView call, which needs an attached
     * context.
     */
    private val baseViewImp: BaseViewImp by lazy {
        fragmentComponent.baseViewImp()
    }

    /**
     * Casts the activity without a check, so the host must be a BaseActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity<*>).makeViewTouchable()
        (activity as BaseActivity<*>).hideKeyboard()
    }

    override fun onPause() {
        (activity as BaseActivity<*>).hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity<*>).makeViewTouchable()
    }

    open fun onRetry() {

    }

    open fun inject(component: FragmentComponent) {

    }

    fun hideKeyboard2() = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager?)?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)

    fun showKeyboard(v: TextInputEditText) {
        v.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    override val fragmentComponent by lazy {
        // Throws if appComponent is null or if no context is attached when first read.
        appComponent!!.fragmentComponent()
            .create(requireContext(), this)
    }
}
