/*
 * On first attach, loads the report topics and regions together and hands both to the view in one
 * call. sendPressed checks the e-mail first and stops if it is invalid. It then fills the user's
 * choices into the last stashed speed test result, or into an empty SpeedTestData, and sends it.
 * On success it confirms and leaves the screen.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.data.signal_strength.Region
import com.dalnonor.intouch.data.signal_strength.Topic
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.isValidEmail
import com.dalnonor.intouch.utils.extensions.localise
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

/**
 * A report on the signal: a topic and a region from the server's lists, an e-mail and a text, sent
 * with the last speed test's results.
 */
@InjectViewState
@FragmentScope
class ReportSignalPresenter @Inject constructor(
    private val infoRepository: InfoRepository
) : BasePresenter<ReportSignalView>() {

    var withLocation = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // zip waits for both requests, so the spinners are filled only after both lists have
        // arrived.
        Single.zip(infoRepository.getSignalReportTopics(), infoRepository.getSignalReportRegions(),
            BiFunction { topics: List<Topic>, regions: List<Region> -> topics to regions })
            .subscriber { (topics, regions) -> viewState.initView(topics, regions) }
    }

    fun sendPressed(topic: Topic?, region: Region?, email: String, description: String) {
        // The error is set or cleared on every press, so a corrected e-mail removes the earlier
        // message.
        viewState.updateEmailError(if (email.isValidEmail()) null else localise(R.string.error_email))
        if (!email.isValidEmail()) return
        // apply writes into the stashed object itself, so the stash's last entry also ends up
        // holding these report fields.
        val report = (dataStash.speedTestData.lastOrNull() ?: SpeedTestData()).apply {
            // A null topic or region is sent as a null name.
            this.topic = topic?.name
            this.region = region?.name
            this.email = email
            this.description = description
        }
        infoRepository.sendSignalStrength(report)
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscriber {
                showSuccessDialog(localise(R.string.report_signal_sent))
                router.exit()
            }
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        /** An ignored error. */
        @JvmStatic
        fun ignoreReportError(error: Throwable) {
            Timber.d(error)
        }
    }
}
