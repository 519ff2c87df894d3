package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import android.content.Context
import android.telephony.TelephonyManager
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.SpeedTestRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * Measures the download and the upload speed against the server; each result is kept in the
 * stash for the signal report.
 */
@InjectViewState
@FragmentScope
class SpeedTestPresenter @Inject constructor(
    private val repository: SpeedTestRepository
) : BasePresenter<SpeedTestView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        viewState.initView(telephony?.networkOperatorName ?: "", "")
        dataStash.speedTestData.lastOrNull()?.let { viewState.initSpeed(it.downloadSpeed ?: "", it.uploadSpeed ?: "") }
    }

    fun startPressed() {
        viewState.startProgress()
        repository.downloadFile()
            .flatMap { (file, download) -> repository.uploadFile(file).map { upload -> download to upload } }
            .subscriber(error = { errorHandler(it) { viewState.completeProgress("", "") } }) { (download, upload) ->
                val result = SpeedTestData(downloadSpeed = "%.2f".format(download), uploadSpeed = "%.2f".format(upload))
                dataStash.speedTestData.add(result)
                viewState.completeProgress(result.downloadSpeed ?: "", result.uploadSpeed ?: "")
            }
    }

    fun backPressed() {
        router.exit()
    }
}
