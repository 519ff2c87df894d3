package com.dalnonor.intouch.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.startSignedIn
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** The support screens: the problem message (a link opens it), the speed test and the signal report. */
@RunWith(AppTestRunner::class)
class SupportTest {

    @After
    fun reset() = BackendServer.reset()

    @Test
    fun problemMessageIsSentAndAnEmptyOneRefused() {
        startSignedIn()
        // Restarting with a VIEW intent for the problem link opens the form directly, without the
        // support tab.
        AppDriver.restart(Intent(Intent.ACTION_VIEW, Uri.parse("intouch://problem")))
        waitFor { find("spSubject") != null && find("btnSend") != null }
        // Sending with no subject chosen must be refused with a prompt, and nothing may reach the
        // backend.
        tap("btnSend")
        waitFor { "Выберите тему обращения" in texts() }
        tap("spSubject")
        // the open list's row, as a finger picks it
        var row = find("Списания и баланс")!!
        while (row.parent !is AdapterView<*>) row = row.parent as View
        (row.parent as AdapterView<*>).let { it.performItemClick(row, it.getPositionForView(row), 0) }
        type("etEmail", "ivanov@mail.example")
        type("etMessage", "Списали деньги дважды")
        // The backend must still be empty here, which proves that the earlier empty send was not
        // recorded.
        assertTrue(BackendServer.feedback().isEmpty())
        tap("btnSend")
        waitFor { BackendServer.feedback().isNotEmpty() }
        // single() also fails if the message was sent twice.
        val sent = BackendServer.feedback().single()
        assertEquals(listOf("Списания и баланс", "ivanov@mail.example", "Списали деньги дважды"), listOf(sent["subject"], sent["email"], sent["message"]))
    }

    @Test
    fun speedTestIsMeasuredAndReported() {
        startSignedIn()
        tap("tabSupport")
        tap("vSpeedTest")
        tap("btnStart")
        waitFor { find("btnReport") != null && (find("tvPing") as TextView).text.isNotEmpty() }
        // Matches a number with an optional decimal point or comma, such as "12,5" or "48".
        val number = Regex("""\d+[.,]?\d*""")
        val ping = number.find((find("tvPing") as TextView).text)!!.value
        // findAll keeps the on-screen order, which the comparison below takes to be download speed
        // first, then upload speed.
        val speeds = number.findAll((find("tvSpeed") as TextView).text).map { it.value }.toList()
        tap("btnReport")
        waitFor { "Нет связи" in texts() }
        type("etEmail", "ivanov@mail.example")
        type("etDescription", "Медленно открываются страницы")
        tap("btnSend")
        waitFor { BackendServer.signalReports().isNotEmpty() }
        // the stand-in's JSON classes are outside the sandbox: read as text
        val report = JsonParser.parseString((BackendServer.signalReports() as List<*>).single().toString()).asJsonObject
        // The report must carry exactly the ping and speeds that were shown, plus the chosen
        // topic.
        assertEquals(listOf(ping) + speeds + "Нет связи", listOf("ping", "downloadSpeed", "uploadSpeed", "topic").map { report[it].asString })
    }
}
