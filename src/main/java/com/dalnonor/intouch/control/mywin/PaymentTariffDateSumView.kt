/*
 * Custom FrameLayout showing the current tariff name and, when payment data exists, the monthly
 * charge and the write-off date in Russian wording. Callers pass data through dataSource, which
 * stores it in the public fields and redraws the labels. startShimmer hides the content behind a
 * shimmer placeholder, and stopShimmer shows it again and saves the stored tariff name to shared
 * preferences. Taps on the tariff-name row go to the registered Listener. The companion object
 * hands out one cached view per context.
 */
package com.dalnonor.intouch.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.databinding.PaymentTariffDateSumViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

class PaymentTariffDateSumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so every child view exists before init
     * and before any public method runs.
     */
    private val binding: PaymentTariffDateSumViewBinding = PaymentTariffDateSumViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Holds the last values passed to dataSource; stopShimmer reads tariff from here.
     */
    var paymentDateSum: PaymentDateSum? = null
    var tariff: Rate? = null

    /**
     * Only one listener is held at a time, and passing null to setListener removes it.
     */
    private var listener: Listener? = null

    interface Listener {
        fun ratePressed()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Takes the part before the first dot as the day and the second part as the month, so the
     * input needs at least one dot or the month lookup throws. A day part of "15" with a month
     * part of "03" gives "спишется 15 марта", and an unknown month leaves only the day after the
     * verb.
     */
    private fun dateCorrector(date: String): String{

        val dateSplit = date.split(".")
        val day = dateSplit[0]
        val month = dateSplit[1]

        return when (month) {
            "01" -> "спишется $day января"
            "02" -> "спишется $day февраля"
            "03" -> "спишется $day марта"
            "04" -> "спишется $day апреля"
            "05" -> "спишется $day мая"
            "06" -> "спишется $day июня"
            "07" -> "спишется $day июля"
            "08" -> "спишется $day августа"
            "09" -> "спишется $day сентября"
            "10" -> "спишется $day октября"
            "11" -> "спишется $day ноября"
            "12" -> "спишется $day декабря"
            else -> "спишется $day "
        }

    }



    /**
     * The sum text is the price followed by the per-month rouble suffix. With no payment data the
     * date row and its description are hidden, while the tariff name stays shown.
     */
    private fun invalidateUI(
        paymentDateSum: PaymentDateSum?,
        tariff: Rate?) {
        this.paymentDateSum = paymentDateSum
        this.tariff = tariff

        Log.d("xTariffName",tariff?.name.toString())
        Log.d("xPaymentSum" , paymentDateSum?.writeOffDate.toString())
        Log.d("xPaymentSum" , paymentDateSum?.writeOffPrice.toString())

        binding.tvTariffValue.text = "«${tariff?.name}»"

        if (paymentDateSum != null) {

            binding.tvTariffDateDescription.text = "спишется"
            val sum = paymentDateSum.writeOffPrice.toString() + " ₽/мес."
            val date = dateCorrector(paymentDateSum.writeOffDate)
            binding.tvTariffDateSumValue.text = sum
            binding.tvTariffDateDescription.text = date
            binding.tvTariffDateDescription.makeVisible()
            binding.llSumTariffDate.makeVisible()

        } else {
            binding.llSumTariffDate.makeGone()
            binding.llSumTariffDate.makeGone()
            binding.tvTariffDateDescription.makeGone()
        }

    }

    /**
     * Writes the name asynchronously with apply, under the key trplName in the private USER_DATA
     * preferences file.
     */
    private fun saveToSharedtrplName(trplName: String) {
        val shared = context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit()
        shared.putString("trplName", trplName)
        shared.apply()
    }

    init {

        binding.llSumTariffName.clicker {
            listener?.ratePressed()
        }
    }

    fun dataSource(paymentDateSum: PaymentDateSum?, tariff: Rate?){
        invalidateUI(
            paymentDateSum = paymentDateSum,
            tariff = tariff
        )
    }

    fun startShimmer() {
        binding.llSumTariffName.makeGone()
        binding.llSumTariffDate.makeGone()
        binding.tvTariffDateSumValue.makeGone()
        binding.tvTariffValue.makeGone()
        binding.tvTariffTitle.makeGone()
        binding.tvTariffDateDescription.makeGone()

        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    fun stopShimmer() {
        binding.llPaymentDateSum.makeVisible()
        binding.llSumTariffName.makeVisible()
        binding.llSumTariffDate.makeVisible()
        binding.tvTariffDateSumValue.makeVisible()
        binding.tvTariffValue.makeVisible()
        binding.tvTariffTitle.makeVisible()
        binding.tvTariffDateDescription.makeVisible()

        binding.shimmer.stopShimmer()
        binding.shimmer.makeGone()

        // Saves only when dataSource has already set a tariff with a non-null name, so calling
        // this before dataSource saves nothing.
        tariff?.let {
            it.name?.let { name ->
                saveToSharedtrplName(trplName = name)
            }
        }
    }

    companion object{
        /**
         * Holds the view created with the context last passed in; calls with the same context
         * reuse that view, and a different context gets a new view.
         */
        private var instance: PaymentTariffDateSumView? = null
        /**
         * Compares contexts by reference, so a distinct context object always gets a new view,
         * even if it is equal.
         */
        fun getInstance(context: Context): PaymentTariffDateSumView{
            if (instance == null || instance?.context !== context){
                instance = PaymentTariffDateSumView(context)
            }
            return instance as PaymentTariffDateSumView
        }

    }
}
