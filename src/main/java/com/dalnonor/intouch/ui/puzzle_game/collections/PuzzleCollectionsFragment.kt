/*
 * Shows a puzzle game's earned collections as a vertical list, or a single stub row, and hands
 * toolbar clicks, item clicks, back presses and activity pause or resume to a presenter. The list
 * travels in the fragment arguments from newInstance to providePresenter, which gives it to the
 * injected presenter before Moxy uses it. The view methods setCollectionsList and setEmptyStub
 * each pass a complete list to adapter.set. While loading, the content container is hidden, and it
 * is shown again when loading completes.
 */
package com.dalnonor.intouch.ui.puzzle_game.collections

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.databinding.FragmentGameCollectionsBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class PuzzleCollectionsFragment : BaseGameFragment<FragmentGameCollectionsBinding>(),
    PuzzleCollectionsView, BaseActivity.BackButtonPressed, BaseActivity.ActivityState {

    override val bInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentGameCollectionsBinding
        get() = FragmentGameCollectionsBinding::inflate

    /**
     * The same instance serves as the Dagger-injected field and the Moxy presenter, so it must
     * already be injected when providePresenter reads it, or lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleCollectionsPresenter

    /**
     * Lazy, so one adapter and one date formatter are built on first use and shared by every bind.
     * Rows are matched by item class: Collection or StubItem.
     */
    private val adapter by lazy {
        val highLightDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        TelecomSrvAdapter().apply {
            addViewHolder(
                Collection::class,
                R.layout.game_collection_item,
                { view, item ->
                    view.findViewById<ImageView>(R.id.ivItemImage).apply {
                        // When image is null, no load is started.
                        item.image?.let {
                            loadUrl(it)
                        }
                    }
                    view.findViewById<TextView>(R.id.tvItemName).apply {
                        text = item.name
                    }
                    view.findViewById<TextView>(R.id.tvItemDescription).apply {
                        // The date is written as two-digit day, two-digit month and four-digit
                        // year, separated by dots. If completedAt is null, null is passed as the
                        // format argument.
                        text = String.format(
                            localise(R.string.game_collections_received_date_format),
                            item.completedAt?.toLocalDate()?.format(highLightDateFormatter)
                        )
                    }
                },
                { item, _ ->
                    presenter.onCollectionPressed(item)
                })
            // Stub rows get no click handler, so only Collection rows reach the presenter.
            addViewHolder(StubItem::class, R.layout.game_gift_stub, { view: View, item: StubItem ->
                view.findViewById<TextView>(R.id.tvStub).apply {
                    text = item.description
                    // Color.parseColor throws IllegalArgumentException if textColor is not a
                    // colour string it accepts, such as "#RRGGBB".
                    setTextColor(Color.parseColor(item.textColor))
                }
            })
        }
    }

    override fun backButtonPressed() {
        presenter.onBackPressed()
    }

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    /**
     * Music follows the host activity's lifecycle rather than this fragment's.
     */
    override fun onActivityPaused() {
        presenter.pauseMusic()
    }

    override fun onActivityResumed() {
        presenter.resumeMusic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecyclerView()
        setListeners()
    }

    @ProvidePresenter
    fun providePresenter(): PuzzleCollectionsPresenter {
        // apply returns the injected presenter itself, with its list already filled.
        return presenter.apply {
            // The cast is unchecked: if newInstance received null, arguments holds null and an
            // empty list is used instead.
            collectionList = arguments?.get(COLLECTION_LIST) as? MutableList<Collection> ?: mutableListOf()
        }
    }

    override fun setCollectionsList(collectionList: List<Collection>) {
        adapter.set(collectionList)
    }

    override fun setEmptyStub(item: StubItem) {
        adapter.set(listOf(item))
    }

    override fun setPrimaryTextColor(textColor: Int) {
        binding.run {
            tvTitle.setTextColor(textColor)
        }
    }

    private fun setListeners() {
        binding.includeToolbar.run {
            // The toolbar back icon and the activity back button both lead to onBackPressed.
            ivBack.clicker {
                presenter.onBackPressed()
            }
            ivVolume.clicker {
                presenter.onVolumePressed()
            }
            ivQuestion.clicker {
                presenter.onQuestionPressed()
            }
        }
    }

    private fun setRecyclerView() {
        binding.rvCollections.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because, inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@PuzzleCollectionsFragment.adapter
        }
    }

    override fun completeLoading() {
        super.completeLoading()
        // Content is shown only after the base class finishes its loading state.
        binding.clContent.makeVisible()
    }

    override fun startLoading() {
        // Content is hidden before the base loading state starts, so the two are never visible
        // together.
        binding.clContent.makeGone()
        super.startLoading()
    }


    companion object {
        private const val COLLECTION_LIST = "collection_list"
        /**
         * A null list is stored as is under the key, and providePresenter then falls back to an
         * empty list.
         */
        fun newInstance(collectionList: List<Collection>?) =
            PuzzleCollectionsFragment().apply {
                arguments = bundleOf(
                    COLLECTION_LIST to collectionList
                )
            }
    }
}
