/*
 * Shows the user's tariff name as a block of the main screen, with a loading shimmer and a refresh
 * button for when no tariff was loaded. Callers pass the tariff through dataSource, then call
 * startShimmer and stopShimmer around loading. stopShimmer reads the stored tariff to choose
 * between the name block and the refresh button, and saves the name to shared preferences. Taps go
 * to the Listener, and instances come from getInstance.
 */
package com.dalnonor.intouch.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnonor.intouch.control.mywin.factory.IMainBlock
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.databinding.RateViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import java.lang.ref.WeakReference

class RateView private constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attributeSet, defStyleAttr), IMainBlock {

    interface Listener {
        fun ratePressed()
        fun rateRefreshPressed()
    }

    /**
     * Receives the two tap events; while it is null, taps do nothing.
     */
    var listener: Listener? = null

    private val binding: RateViewBinding
    private var rate: Rate? = null


    constructor(context: Context) : this(context, null, 0)

    init {
        val inflater = LayoutInflater.from(context)
        binding = RateViewBinding.inflate(inflater, this, true)

        binding.clRate.clicker { listener?.ratePressed() }
        binding.cvRefresh.clicker { listener?.rateRefreshPressed() }
    }

    /**
     * A null rate is still stored, so stopShimmer will show the refresh button, but the name text
     * keeps its previous value.
     */
    private fun invalidateUI(rate: Rate?) {
        this.rate = rate
        rate?.let {
            binding.tvTariffName.text = rate.name
        }
    }

    /**
     * Writes under the key trplName in the private USER_DATA preferences; apply() saves in the
     * background, so the call does not wait for the disk.
     */
    private fun saveToSharedtrplName(trplName: String) {
        val sharedPref = this.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("trplName", trplName)
        editor.apply()
    }

    fun dataSource(rate: Rate?) {
        invalidateUI(rate)
    }

    fun startShimmer() {
        binding.clRate.makeVisible()
        binding.tvTariffName.makeGone()
        binding.cvRefresh.makeGone()
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    /**
     * Call after dataSource for the load: a null rate hides the tariff block and shows refresh,
     * otherwise the reverse.
     */
    fun stopShimmer() {
        if (rate == null) {
            binding.cvRefresh.makeVisible()
            binding.clRate.makeGone()
        } else {
            binding.cvRefresh.makeGone()
            binding.clRate.makeVisible()
        }
        binding.tvTariffName.makeVisible()
        binding.shimmer.stopShimmer()
        binding.shimmer.makeGone()
        this.rate?.name?.let {
            saveToSharedtrplName(it)
        }
    }

    companion object {
        private var INSTANCE: WeakReference<RateView>? = null
        fun getInstance(context: Context): RateView {
            // The view is held weakly and shared only while it was built from the same context;
            // a new context gets a new view.
            val current = INSTANCE?.get()
            if (current != null && current.context === context) {
                return current
            }
            val view = RateView(context)
            INSTANCE = WeakReference(view)
            return view
        }
    }
}
