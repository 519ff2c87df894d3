/*
 * Base bottom sheet that builds its content from a ViewBinding factory supplied by subclasses, and
 * holds that binding from onCreateView until onDestroy.
 */
package com.dalnonor.intouch.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    abstract val bInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> VB

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because the backing field is null
     * then.
     */
    open val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bInflater.invoke(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
