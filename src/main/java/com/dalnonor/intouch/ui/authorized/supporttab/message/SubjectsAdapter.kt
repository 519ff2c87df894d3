/*
 * Adapts a subject list for a Spinner, with an extra header row at position 0 placed ahead of the
 * subjects. getCount adds one for it, getItem shifts positions down by one and returns null for
 * the header, and isEnabled keeps the header from being picked. getView builds both the closed row
 * and the dropdown rows, inflating a new row on each call. The header shows a fixed prompt and a
 * visible arrow turned by an animation, while subject rows hide the arrow and show the subject's
 * text.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.FeedbackSubject
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

class SubjectsAdapter(context: Context, val subjects: List<FeedbackSubject>) :
    ArrayAdapter<FeedbackSubject>(context, 0, subjects) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        lateinit var view: View
        if (position == 0) {
            // Header row: tapping it closes the dropdown by sending a back key press
            view = layoutInflater.inflate(R.layout.feedback_subject_item, parent, false)
            // The handler is attached only when the parent is not the Spinner itself, so only the
            // header drawn inside the dropdown list reacts to taps.
            if (parent !is Spinner) view.clicker {
                val rootView = parent.rootView
                rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            with(view) {
                findViewById<TextView>(R.id.tvSubject).text = "Выберите тему обращения:"
                val ivArrow: View = findViewById<ImageView>(R.id.ivArrow)
                ivArrow.makeVisible()
                // The rotation targets an absolute 180 degrees over 200 ms, and it runs again each
                // time a header row is built.
                ivArrow.animate().rotation(180f).setDuration(200L).start()
            }
        } else {
            view = layoutInflater.inflate(R.layout.feedback_subject_item, parent, false)
            val ivArrow: View = view.findViewById<ImageView>(R.id.ivArrow)
            ivArrow.makeGone()
            // This uses the overridden getItem, so position 3 shows the subject at list index 2.
            getItem(position)
                ?.let { setItemForSubject(view, it) }
        }

        return view
    }

    /** The open list shows the same rows as the closed one. */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    private fun setItemForSubject(view: View, subject: FeedbackSubject) {
        view.findViewById<TextView>(R.id.tvSubject).text = subject.subject
    }

    /**
     * Only the header at position 0 is disabled; every subject row can be chosen.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    /**
     * One more than the subject count. With an empty list the count is 1, and only the header row
     * exists.
     */
    override fun getCount(): Int {
        return super.getCount() + 1
    }

    /**
     * Position p greater than 0 maps to list index p minus 1; for example, position 1 gives the
     * first subject.
     */
    override fun getItem(position: Int): FeedbackSubject? {
        if (position == 0) {
            return null
        }
        return super.getItem(position - 1)
    }
}
