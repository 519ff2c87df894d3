/*
 * Reads the offices from its arguments in onViewCreated and writes one line per office into
 * tvOffices. It has no presenter and never changes the text afterwards.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.databinding.FragmentOfficesMapBinding
import com.dalnonor.intouch.ui.base.BaseFragment

/**
 * The offices on the map. The map library is not part of the build, so the offices' places are
 * written out instead.
 */
class OfficesMapFragment : BaseFragment<FragmentOfficesMapBinding>() {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfficesMapBinding
        get() = FragmentOfficesMapBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list and therefore an empty text.
        val offices = arguments?.getParcelableArrayList<Office>(OFFICES) ?: arrayListOf()
        // Each line is the address followed by the coordinates, so lat 55.75 and lng 37.62 give
        // "address (55.75, 37.62)".
        binding.tvOffices.text = offices.joinToString("\n") { "${it.address} (${it.lat}, ${it.lng})" }
    }

    companion object {
        private const val OFFICES = "offices"

        fun newInstance(offices: List<Office>) = OfficesMapFragment().apply {
            // Uses the same argument key and form as the list screen, so both tabs are built from
            // the same list.
            arguments = bundleOf(OFFICES to ArrayList(offices))
        }
    }
}
