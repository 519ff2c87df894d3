/*
 * On first attach, shows the network operator's name and the stash's last result if there is one,
 * then starts a ping. startPressed pings again and then downloads a file. It uploads that same
 * file and stores the ping and both speeds as a new SpeedTestData. The ping is kept as formatted
 * text in a field, so a result takes whichever ping finished last when the upload completes.
 * reportPressed opens the report screen, which reads the stash.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import android.content.Context
import android.telephony.TelephonyManager
import app.dispatch.ResultConsumer
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.SpeedTestRepository
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterCallbackConsumer
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.PingHelper
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * Measures the round trip, the download and the upload speed against the server; each result is
 * kept in the stash for the signal report, which opens from it.
 */
@InjectViewState
@FragmentScope
class SpeedTestPresenter @Inject constructor(
    private val repository: SpeedTestRepository,
    private val pingHelper: PingHelper
) : BasePresenter<SpeedTestView>() {

    /**
     * Formatted text of the latest finished ping; null until the first ping arrives.
     */
    private var ping: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If the service is missing, the operator name is empty.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        viewState.initView(telephony?.networkOperatorName ?: "", "")
        // A stashed earlier result is shown at once, which also makes the report button visible.
        dataStash.speedTestData.lastOrNull()?.let { viewState.initSpeed(it.downloadSpeed ?: "", it.uploadSpeed ?: "") }
        measurePing()
    }

    /** The round trip is measured on the screen's start and again with each test. */
    private fun measurePing() {
        pingHelper.ping()
            .subscribe(BeautifulNumberFilterCallbackConsumer(1) { ms ->
                ping = "%.1f".format(ms as Double)
                viewState.updatePing(localise(R.string.speed_test_ping, ping!!))
            }, ResultConsumer(14))
            .addTo(disposables)
    }

    fun startPressed() {
        viewState.startProgress()
        measurePing()
        repository.downloadFile()
            .flatMap { (file, download) -> repository.uploadFile(file).map { upload -> download to upload } }
            .subscriber(error = { errorHandler(it) { viewState.completeProgress("", "") } }) { (download, upload) ->
                val result = SpeedTestData(ping = ping, downloadSpeed = "%.2f".format(download), uploadSpeed = "%.2f".format(upload))
                // Appended, so this test becomes the stash's last entry, the one the report screen
                // uses.
                dataStash.speedTestData.add(result)
                viewState.completeProgress(result.downloadSpeed ?: "", result.uploadSpeed ?: "")
            }
    }

    /** The report on the signal takes this test's results (the stash's last). */
    fun reportPressed() {
        // The report screen reads the stash's last result, so nothing is passed to it here.
        router.navigateTo(Screens.authorizedReportSignalScreen())
    }

    fun backPressed() {
        router.exit()
    }
}
