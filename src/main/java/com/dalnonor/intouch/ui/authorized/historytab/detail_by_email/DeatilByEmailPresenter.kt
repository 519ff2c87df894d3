/*
 * Drives the screen for ordering a history report by email over a chosen date range. The presenter
 * holds the start and end dates, which the fragment may preset from its arguments, and on first
 * attach it sends them to the view as one display string. calendarPressed registers a result
 * listener before it opens the calendar, so the chosen pair of dates replaces the range and is
 * shown again. orderPressed checks the email, then sends both dates in server format to the
 * repository. It shows progress while the request runs, then a success dialog, or passes any
 * failure to errorHandler.
 */
package com.dalnonor.intouch.ui.authorized.historytab.detail_by_email

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.base.BaseView
import com.dalnonor.intouch.ui.dialogs.message.showSuccessDialog
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.isValidEmail
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@InjectViewState
@FragmentScope
class DeatilByEmailPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val repository: UserRepository
) : BasePresenter<DetailByEmailView>() {

    /**
     * Both dates stay null until they are set from the fragment's arguments or from a calendar
     * result, and refreshDates and orderPressed read them.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    /**
     * format is for display as dot-separated two-digit day, two-digit month and four-digit year,
     * while serverFormat gives the year-month-day form sent in orderPressed.
     */
    private val format = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val serverFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        refreshDates()
    }

    fun backPressed() {
        router.exit()
    }

    fun calendarPressed() {
        // The calendar screen returns the chosen range as a Pair of dates
        router.setResultListener("CALENDAR_RESULT") { data ->
            if (data is Pair<*, *> && data.first is LocalDate && data.second is LocalDate) {
                startDate = data.first as LocalDate
                endDate = data.second as LocalDate
                viewState.updateDates("${startDate?.format(format)} - ${endDate?.format(format)}")
            }
        }

        // With a range already chosen, the calendar opens preset to it; otherwise it opens on its
        // default screen. The listener above is registered first, so it is in place when the
        // result comes back.
        if (startDate != null && endDate != null) {
            router.navigateTo(
                Screens.calendarWithDatesScreen(
                    startDate!!, endDate!!
                )
            )
        } else {
            router.navigateTo(Screens.calendarDefaultScreen())
        }
    }

    private var disposable: Disposable? = null
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    fun orderPressed(email: String) {
        // The order is skipped without notice only while both dates are unset. If just one date is
        // set, the other is sent as an empty string.
        if (startDate == null && endDate == null) return
        if (!email.isValidEmail()) {
            // An invalid email only flags the field. The fragment clears the flag once the text
            // changes.
            viewState.changeEmailErrorStatus(true)
        } else {
            repository.orderHistory(
                email,
                startDate?.format(serverFormat) ?: "",
                endDate?.format(serverFormat) ?: ""
            )
                .viewStateProgressable(viewState as BaseView)
                .handleErrorCompletable()
                .subscribe(
                    {
                        // On completion, the dialog names the address the history was sent to.
                        context.showSuccessDialog(
                            title = localise(R.string.history_success_dialog_title),
                            details = email
                        )
                    }, {
                        errorHandler(it)
                    }
                )
                .addTo(disposables)
        }
    }

    fun refreshDates() {
        viewState.updateDates("${startDate?.format(format)} - ${endDate?.format(format)}")
    }

    fun profilePressed() {
        AppUser.current()?.let {
            router.navigateTo(Screens.authorizedUserSettingsProfileScreen(it))
        }
    }

    companion object {
        /** Entry point of PresenterActionRunner (3): the history was sent to this address. */
        @JvmStatic
        fun onHistorySent(presenter: DeatilByEmailPresenter, email: String) = with(presenter) {
            // Shows the same success dialog that a completed orderPressed shows.
            context.showSuccessDialog(title = localise(R.string.history_success_dialog_title), details = email)
        }
    }
}
