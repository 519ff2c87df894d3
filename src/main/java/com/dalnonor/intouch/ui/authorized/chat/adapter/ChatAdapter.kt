/*
 * Turns a list of chat messages into RecyclerView rows, each built from one layout that holds an
 * admin bubble, a user bubble and a date label. onBindViewHolder reads one message by position and
 * shows the bubble that matches its user type, filling up to five attachment labels from its file
 * list. A message with a non-empty date instead hides both bubbles and shows only the date label.
 * Tapping an attachment sends its link through the Cicerone router to a browser screen. Tapping
 * anywhere else on a row reports the row's position to an optional ItemClickListener registered
 * with setClickListener.
 */
package com.dalnonor.intouch.ui.authorized.chat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.authorized.chat.model.ChatMessage

/**
 * The nullable context is used both to build the inflater and to look up drawables. chatMessages
 * is read by index during binding and its size is the row count, and the router is used only by
 * openFileLink.
 */
class ChatAdapter (context: Context?,
                   private val chatMessages: List<ChatMessage>,
                   private val router: Router    ) :
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /**
     * Stays null until setClickListener is called; while it is null, row taps do nothing because
     * onClick checks for null first.
     */
    private var mClickListener: ItemClickListener? = null
    /**
     * Created once in init from the constructor context and reused by every onCreateViewHolder
     * call, so rows are not given a new inflater each time.
     */
    private val mInflater: LayoutInflater
    /**
     * Kept as given; getHasReadStatusIcon checks it for null and yields null instead of touching
     * resources.
     */
    private val context: Context?

    init {
        mInflater = LayoutInflater.from(context)
        this.context = context
    }

    /**
     * Resolves the read-status drawable through ContextCompat so the lookup works across API
     * levels; returns null whenever the adapter was built without a context.
     */
    private fun getHasReadStatusIcon(): Drawable?{
        return context?.let { ContextCompat.getDrawable(it, R.drawable.ic_readed_message_status_user) }
    }



    /**
     * Linear search over the whole list by message id, so it costs O(n); with duplicate ids the
     * earliest message wins, and an unknown id gives null.
     */
    fun getItem(id: Long): ChatMessage? {
        return chatMessages.firstOrNull{it.id == id }
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is still passed
        // so the layout's root params are resolved against it.
        val view: View = mInflater.inflate(R.layout.chat_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in  each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val userType = chatMessages[position].userType
        val message = chatMessages[position].message
        val files = chatMessages[position].files
        val deliveryStatus = chatMessages[position].deliveryStatus
        val messageDateTime = chatMessages[position].messageDateTime
        // A non-empty date turns this row into a date separator; see the check after the bubble
        // branches.
        val date = chatMessages[position].date




        // Only ADMIN goes to the admin bubble; every other user type is drawn as the user bubble.
        if (userType == ChatMessage.USER_TYPE.ADMIN)  {
            // Both bubble visibilities are set on every bind because holders are recycled; a
            // holder last bound as a user row would otherwise keep its user bubble visible.
            holder.adminMessage.visibility = View.VISIBLE
            holder.userMessage.visibility = View.GONE
            holder.adminMessageText.text = message
            // The text view is made visible only when there is text; an empty message leaves its
            // visibility as the layout or an earlier bind set it.
            if (message.isNotEmpty()) holder.adminMessageText.visibility = View.VISIBLE
            holder.adminMessageDateTime.text = messageDateTime

            // The file count picks how many of the five fixed slots are filled, and unused slots
            // are set GONE so a recycled row does not show a previous message's attachments. For
            // example, 3 files fill slots 1 to 3 with files[0] to files[2] and hide slots 4 and 5.
            when (files.size){
                0 -> {
                    holder.adminFile1.visibility = View.GONE
                    holder.adminFile2.visibility = View.GONE
                    holder.adminFile3.visibility = View.GONE
                    holder.adminFile4.visibility = View.GONE
                    holder.adminFile5.visibility = View.GONE

                }
                1 -> {
                    holder.adminFile1.visibility = View.VISIBLE
                    holder.adminFile1.text = files[0].name
                    // The listener is replaced on each bind so its lambda captures this message's
                    // file list, not the list of whatever message the holder showed before.
                    holder.adminFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.adminFile2.visibility = View.GONE
                    holder.adminFile3.visibility = View.GONE
                    holder.adminFile4.visibility = View.GONE
                    holder.adminFile5.visibility = View.GONE
                }
                2 -> {
                    holder.adminFile1.visibility = View.VISIBLE
                    holder.adminFile1.text = files[0].name
                    holder.adminFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.adminFile2.visibility = View.VISIBLE
                    holder.adminFile2.text = files[1].name
                    holder.adminFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.adminFile3.visibility = View.GONE
                    holder.adminFile4.visibility = View.GONE
                    holder.adminFile5.visibility = View.GONE
                }
                3 -> {
                    holder.adminFile1.visibility = View.VISIBLE
                    holder.adminFile1.text = files[0].name
                    holder.adminFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.adminFile2.visibility = View.VISIBLE
                    holder.adminFile2.text = files[1].name
                    holder.adminFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.adminFile3.visibility = View.VISIBLE
                    holder.adminFile3.text = files[2].name
                    holder.adminFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.adminFile4.visibility = View.GONE
                    holder.adminFile5.visibility = View.GONE
                }
                4 -> {
                    holder.adminFile1.visibility = View.VISIBLE
                    holder.adminFile1.text = files[0].name
                    holder.adminFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.adminFile2.visibility = View.VISIBLE
                    holder.adminFile2.text = files[1].name
                    holder.adminFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.adminFile3.visibility = View.VISIBLE
                    holder.adminFile3.text = files[2].name
                    holder.adminFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.adminFile4.visibility = View.VISIBLE
                    holder.adminFile4.text = files[3].name
                    holder.adminFile4.setOnClickListener{
                        openFileLink(files[3].link)
                    }
                    holder.adminFile5.visibility = View.GONE
                }
                5 -> {
                    holder.adminFile1.visibility = View.VISIBLE
                    holder.adminFile1.text = files[0].name
                    holder.adminFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.adminFile2.visibility = View.VISIBLE
                    holder.adminFile2.text = files[1].name
                    holder.adminFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.adminFile3.visibility = View.VISIBLE
                    holder.adminFile3.text = files[2].name
                    holder.adminFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.adminFile4.visibility = View.VISIBLE
                    holder.adminFile4.text = files[3].name
                    holder.adminFile4.setOnClickListener{
                        openFileLink(files[3].link)
                    }
                    holder.adminFile5.visibility = View.VISIBLE
                    holder.adminFile5.text = files[4].name
                    holder.adminFile5.setOnClickListener{
                        openFileLink(files[4].link)
                    }
                }
                else -> {
                    // Reached only for more than five files, because a size is never negative; the
                    // first five are shown and any further files have no slot and cannot be opened
                    // from this row.
                    holder.adminFile1.visibility = View.VISIBLE
                    holder.adminFile1.text = files[0].name
                    holder.adminFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.adminFile2.visibility = View.VISIBLE
                    holder.adminFile2.text = files[1].name
                    holder.adminFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.adminFile3.visibility = View.VISIBLE
                    holder.adminFile3.text = files[2].name
                    holder.adminFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.adminFile4.visibility = View.VISIBLE
                    holder.adminFile4.text = files[3].name
                    holder.adminFile4.setOnClickListener{
                        openFileLink(files[3].link)
                    }
                    holder.adminFile5.visibility = View.VISIBLE
                    holder.adminFile5.text = files[4].name
                    holder.adminFile5.setOnClickListener{
                        openFileLink(files[4].link)
                    }
                }
            }

        }

        else{
            // Mirrors the admin branch on the user-side views, with the same slot mapping by file
            // count.
            holder.userMessage.visibility = View.VISIBLE
            holder.adminMessage.visibility = View.GONE
            holder.userMessageText.text = message
            if (message.isNotEmpty()) holder.userMessageText.visibility = View.VISIBLE
            holder.userMessageDateTime.text = messageDateTime

            // Same mapping as the admin side: for example, 1 file fills userFile1 with files[0]
            // and hides userFile2 to userFile5.
            when (files.size){
                0 -> {
                    holder.userFile1.visibility = View.GONE
                    holder.userFile2.visibility = View.GONE
                    holder.userFile3.visibility = View.GONE
                    holder.userFile4.visibility = View.GONE
                    holder.userFile5.visibility = View.GONE

                }
                1 -> {
                    holder.userFile1.visibility = View.VISIBLE
                    holder.userFile1.text = files[0].name
                    holder.userFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.userFile2.visibility = View.GONE
                    holder.userFile3.visibility = View.GONE
                    holder.userFile4.visibility = View.GONE
                    holder.userFile5.visibility = View.GONE
                    // Debug log, written only for a user message with exactly one attachment.
                    Log.d("файлюзер", "есть ${files[0].name}")
                }
                2 -> {
                    holder.userFile1.visibility = View.VISIBLE
                    holder.userFile1.text = files[0].name
                    holder.userFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.userFile2.visibility = View.VISIBLE
                    holder.userFile2.text = files[1].name
                    holder.userFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.userFile3.visibility = View.GONE
                    holder.userFile4.visibility = View.GONE
                    holder.userFile5.visibility = View.GONE
                }
                3 -> {
                    holder.userFile1.visibility = View.VISIBLE
                    holder.userFile1.text = files[0].name
                    holder.userFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.userFile2.visibility = View.VISIBLE
                    holder.userFile2.text = files[1].name
                    holder.userFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.userFile3.visibility = View.VISIBLE
                    holder.userFile3.text = files[2].name
                    holder.userFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.userFile4.visibility = View.GONE
                    holder.userFile5.visibility = View.GONE
                }
                4 -> {
                    holder.userFile1.visibility = View.VISIBLE
                    holder.userFile1.text = files[0].name
                    holder.userFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.userFile2.visibility = View.VISIBLE
                    holder.userFile2.text = files[1].name
                    holder.userFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.userFile3.visibility = View.VISIBLE
                    holder.userFile3.text = files[2].name
                    holder.userFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.userFile4.visibility = View.VISIBLE
                    holder.userFile4.text = files[3].name
                    holder.userFile4.setOnClickListener{
                        openFileLink(files[3].link)
                    }
                    holder.userFile5.visibility = View.GONE
                }
                5 -> {
                    holder.userFile1.visibility = View.VISIBLE
                    holder.userFile1.text = files[0].name
                    holder.userFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.userFile2.visibility = View.VISIBLE
                    holder.userFile2.text = files[1].name
                    holder.userFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.userFile3.visibility = View.VISIBLE
                    holder.userFile3.text = files[2].name
                    holder.userFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.userFile4.visibility = View.VISIBLE
                    holder.userFile4.text = files[3].name
                    holder.userFile4.setOnClickListener{
                        openFileLink(files[3].link)
                    }
                    holder.userFile5.visibility = View.VISIBLE
                    holder.userFile5.text = files[4].name
                    holder.userFile5.setOnClickListener{
                        openFileLink(files[4].link)
                    }
                }
                else -> {
                    // More than five files: only files[0] to files[4] get a slot, as on the admin
                    // side.
                    holder.userFile1.visibility = View.VISIBLE
                    holder.userFile1.text = files[0].name
                    holder.userFile1.setOnClickListener{
                        openFileLink(files[0].link)
                    }
                    holder.userFile2.visibility = View.VISIBLE
                    holder.userFile2.text = files[1].name
                    holder.userFile2.setOnClickListener{
                        openFileLink(files[1].link)
                    }
                    holder.userFile3.visibility = View.VISIBLE
                    holder.userFile3.text = files[2].name
                    holder.userFile3.setOnClickListener{
                        openFileLink(files[2].link)
                    }
                    holder.userFile4.visibility = View.VISIBLE
                    holder.userFile4.text = files[3].name
                    holder.userFile4.setOnClickListener{
                        openFileLink(files[3].link)
                    }
                    holder.userFile5.visibility = View.VISIBLE
                    holder.userFile5.text = files[4].name
                    holder.userFile5.setOnClickListener{
                        openFileLink(files[4].link)
                    }

                }
            }

        }

        // Runs after the bubble branches on purpose, so it overrides the visibility they set. For
        // example, an ADMIN message with a non-empty date first gets adminMessage VISIBLE, then
        // this block hides it, leaving only the date label. Moving this check above the branches
        // would let them show a bubble again.
        if (date.isNotEmpty()) {
            holder.date.text = date
            holder.date.visibility = View.VISIBLE
            holder.userMessage.visibility = View.GONE
            holder.adminMessage.visibility = View.GONE
        } else {
            // Hidden explicitly so a holder recycled from a date row does not carry its label onto
            // a message row.
            holder.date.visibility = View.GONE
        }

    }

    // total number of rows
    override fun getItemCount(): Int {
        // The adapter makes no notify calls itself, so whoever changes the contents of
        // chatMessages must tell the RecyclerView, or the count and the bound rows fall out of
        // step.
        return chatMessages.size
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View)//копирует ссылку на виджеты строки (не сами виджеты), полученные в конструктор из onCreateViewHolder()
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {


        /**
         * Every view is looked up once when the holder is created and then reused across binds, so
         * binding does no findViewById work. The holder is an inner class so onClick can reach the
         * adapter's mClickListener.
         */
        val adminMessage: LinearLayout = itemView.findViewById(R.id.adminChat)
        val adminMessageText: TextView = itemView.findViewById(R.id.tvAdminMessage)
        val adminMessageDateTime: TextView = itemView.findViewById(R.id.tvAdminTimeAndSendingStatus)
        /**
         * The five admin attachment slots; onBindViewHolder fills them in order from files[0] and
         * hides the rest.
         */
        val adminFile1: TextView = itemView.findViewById(R.id.tvAdminFile1)
        val adminFile2: TextView = itemView.findViewById(R.id.tvAdminFile2)
        val adminFile3: TextView = itemView.findViewById(R.id.tvAdminFile3)
        val adminFile4: TextView = itemView.findViewById(R.id.tvAdminFile4)
        val adminFile5: TextView = itemView.findViewById(R.id.tvAdminFile5)

        /**
         * User-side counterparts of the admin views, driven the same way by the user branch of
         * onBindViewHolder.
         */
        val userMessage: LinearLayout = itemView.findViewById(R.id.userChat)
        val userMessageText: TextView = itemView.findViewById(R.id.tvUserMessage)
        val userMessageDateTime: TextView = itemView.findViewById(R.id.tvUserDateTimeAndStatus)
        val userFile1: TextView = itemView.findViewById(R.id.tvUserFile1)
        val userFile2: TextView = itemView.findViewById(R.id.tvUserFile2)
        val userFile3: TextView = itemView.findViewById(R.id.tvUserFile3)
        val userFile4: TextView = itemView.findViewById(R.id.tvUserFile4)
        val userFile5: TextView = itemView.findViewById(R.id.tvUserFile5)
        /**
         * Shown only for messages with a non-empty date, in which case both bubbles are hidden.
         */
        val date: TextView = itemView.findViewById(R.id.tvDate)


        // .setOnClickListener on every row item
        init {
            //вызываем наш метод, обрабатывающий не нажатия на кнопки, а нажатия на всю строку
            itemView.setOnClickListener(this)
        }

        /**
         * Reports a whole-row tap with the holder's current adapter position, which can be
         * RecyclerView.NO_POSITION (-1) while a layout pass is pending. The listener is read at
         * tap time, so setting it after rows exist still takes effect. Attachment labels have
         * their own listeners, so their taps open links instead of reaching here.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }

    }


    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        // Replaces any earlier listener; passing null turns row taps back into no-ops for existing
        // and future rows alike.
        mClickListener = itemClickListener
    }

    // receives clicks on whole rows
    interface ItemClickListener {
        /**
         * view is the tapped row and position is its adapter position as reported by
         * ViewHolder.onClick.
         */
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Parses the link into a Uri and hands it to the browser screen; each tap goes through the
     * router, so repeated taps navigate again each time.
     */
    fun openFileLink(link:String?) {
        val router = router
        // Cicerone's navigateTo adds the new screen on top of the current one, so going back
        // returns to the chat.
        router.navigateTo(Screens.browserScreen(Uri.parse(link)))
    }



}
