/*
 * Shows the puzzle game's rules screen as one vertical list that mixes gift cards, gift section
 * titles, rule titles and rule text, each drawn by its own view holder registered on a shared
 * TelecomSrvAdapter. The adapter is built lazily, attached to the list in onViewCreated, and
 * filled when the presenter calls initRulesList. Toolbar taps and the activity's back, pause and
 * resume callbacks go to the presenter. The injected presenter is also the instance handed back in
 * providePresenter.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentGameRulesBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.ui.puzzle_game.rules.data.GiftItem
import com.dalnonor.intouch.ui.puzzle_game.rules.data.GiftTitle
import com.dalnonor.intouch.ui.puzzle_game.rules.data.Rule
import com.dalnonor.intouch.ui.puzzle_game.rules.data.RuleBody
import com.dalnonor.intouch.ui.puzzle_game.rules.data.RuleTitle
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.rotate
import javax.inject.Inject
import net.cachapa.expandablelayout.ExpandableLayout

class PuzzleGameRulesFragment :
    BaseGameFragment<FragmentGameRulesBinding>(),
    PuzzleGameRulesView,
    BaseActivity.BackButtonPressed,
    BaseActivity.ActivityState {
    /**
     * The system back button and the toolbar back icon both go to the same presenter call, so they
     * behave the same.
     */
    override fun backButtonPressed() {
        presenter.onBackPressed()
    }

    /**
     * The presenter is filled in by the injection component and also marked for the presenter
     * framework. If the framework asks for it before inject has run, the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleGameRulesPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    /**
     * This tells the base fragment how to inflate the view binding that it exposes as binding.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameRulesBinding
        get() = FragmentGameRulesBinding::inflate

    /**
     * Pausing and resuming the host activity pauses and resumes the game music through the
     * presenter.
     */
    override fun onActivityPaused() {
        presenter.pauseMusic()
    }

    override fun onActivityResumed() {
        presenter.resumeMusic()
    }

    /**
     * The adapter is created on first access, from either initRecyclerView or initRulesList. Each
     * addViewHolder call links a model class to a layout and a bind block that runs with the row
     * view as receiver. The gift holder also takes a click block that receives the item and its
     * view.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().also { adapter ->
            adapter.addViewHolder( /* GIFTS */
                GiftItem::class, R.layout.game_rules_gift,
                { gift ->
                    val ivImage = findViewById<ImageView>(R.id.ivImage)
                    val tvGiftName = findViewById<TextView>(R.id.tvGiftName)
                    val rvGifts = findViewById<RecyclerView>(R.id.rvGifts)
                    val ivArrow = findViewById<ImageView>(R.id.ivArrow)
                    val elGifts = findViewById<ExpandableLayout>(R.id.elGifts)
                    val clContainer = findViewById<ConstraintLayout>(R.id.clContainer)
                    // Each gift card gets its own nested adapter that lists the possible gifts.
                    // Each entry is paired with the card's title colour.
                    val adapterGiftItem = TelecomSrvAdapter().also {
                        it.addViewHolder( /* GIFT ITEM */
                            Pair::class,
                            R.layout.game_rules_possible_gift_item,
                            { giftName ->
                                if (giftName.first is String && giftName.second is String) {
                                    // Pair is registered by its raw class, so the element types
                                    // are checked before casting. If either element is not a
                                    // String, the row is left as it was.
                                    val tvGift = findViewById<TextView>(R.id.tvGift)
                                    tvGift.text = giftName.first as String
                                    tvGift.setTextColor(Color.parseColor(giftName.second as String))
                                }
                            }
                        )
                    }
                    rvGifts.adapter = adapterGiftItem
                    rvGifts.layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    // Every possible gift name is paired with the parent's titleColor. For
                    // example, two names in one card give two rows in that colour.
                    adapterGiftItem.set(gift.possibleGifts.map { it to gift.titleColor })

                    gift.img?.let { ivImage.loadUrl(it) }
                    tvGiftName.text = gift.title
                    tvGiftName.setTextColor(Color.parseColor(gift.titleColor))

                    // A row view can be reused with a different state, so it is changed only when
                    // the item's flag and the layout's state differ. expand(false) and
                    // collapse(false) switch the layout without animation. An expanded card gets a
                    // tinted background and a collapsed card gets a transparent one.
                    if (gift.isExpanded && !elGifts.isExpanded) {
                        elGifts.expand(false)
                        ivArrow.rotate(0, 0f, 180f)
                        clContainer.setBackgroundColor(Color.parseColor("#1A000000"))
                    } else if (!gift.isExpanded && elGifts.isExpanded) {
                        elGifts.collapse(false)
                        ivArrow.rotate(0, 180f, 0f)
                        clContainer.setBackgroundColor(Color.parseColor("#00000000"))
                    }
                },
                { item, view ->
                    val ivArrow = view.findViewById<ImageView>(R.id.ivArrow)
                    // On a click, the layout's current state decides the toggle, and the item's
                    // isExpanded flag is updated to match. This keeps a later rebind consistent
                    // with what the user last chose.
                    val elGifts = view.findViewById<ExpandableLayout>(R.id.elGifts)
                    val clContainer = view.findViewById<ConstraintLayout>(R.id.clContainer)
                    if (elGifts.isExpanded) {
                        item.isExpanded = false
                        clContainer.setBackgroundColor(Color.parseColor("#00000000"))
                        elGifts.collapse()
                        ivArrow.rotate(from = 180f, to = 0f)
                    } else {
                        item.isExpanded = true
                        elGifts.expand()
                        clContainer.setBackgroundColor(Color.parseColor("#1A000000"))
                        ivArrow.rotate(from = 0f, to = 180f)
                    }
                }
            )
            // Gift section headings take both their text and their colour from the model.
            // Color.parseColor throws on a string it cannot parse.
            adapter.addViewHolder( /* TITLE GIFT */
                GiftTitle::class,
                R.layout.game_rules_gift_title,
                { giftTitle ->
                    val tvTitle = findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = giftTitle.text
                    tvTitle.setTextColor(Color.parseColor(giftTitle.textColor))
                }
            )
            // Rule paragraphs are bound the same way as the titles.
            adapter.addViewHolder( /* RULE BODY */
                RuleBody::class, R.layout.game_rules_text,
                { ruleBody ->
                    val tvRules = findViewById<TextView>(R.id.tvRules)
                    tvRules.text = ruleBody.text
                    tvRules.setTextColor(Color.parseColor(ruleBody.textColor))
                }
            )
            // Rule titles reuse the shared game screen title layout.
            adapter.addViewHolder( /* RULE TITLE */
                RuleTitle::class, R.layout.game_item_screen_title,
                { ruleTitle ->
                    val tvTitle = findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = ruleTitle.text
                    tvTitle.setTextColor(Color.parseColor(ruleTitle.textColor))
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The help icon in the shared toolbar is hidden on this screen.
        binding.includeToolbar.ivQuestion.makeGone()
        initRecyclerView()
        setListeners()
    }

    /**
     * The adapter is attached here, but it stays empty until the presenter supplies data.
     */
    private fun initRecyclerView() {
        binding.rvTerms.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTerms.adapter = adapter
    }

    /**
     * The whole list goes to the adapter at once, and the adapter picks the view holder for each
     * entry by its class.
     */
    override fun initRulesList(rulesDataList: List<Rule>) {
        adapter.set(rulesDataList)
    }

    /**
     * Only the back and volume icons get listeners. Both just forward the tap to the presenter.
     */
    private fun setListeners() {
        binding.includeToolbar.ivBack.clicker {
            presenter.onBackPressed()
        }
        binding.includeToolbar.ivVolume.clicker {
            presenter.onVolumePressed()
        }
    }
}
