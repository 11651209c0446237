/*
 * Runs the music search screen: a text field on top and three fragments stacked in one container,
 * with one shown at a time. These are the history panel, the hint panel shown while typing and the
 * result pager. Typing, the search button, the keyboard action and history taps all lead to
 * search(), which dispatches a SearchKey intent; effects arriving in onEffect then swap fragments
 * and rewrite the history list kept on the history panel's view. After defaults load, that list
 * holds a placeholder with an empty key at index 0, so a size of 1 means there is no real history.
 * onCreate must set keyWord before dispatching LoadDefaults, because the defaults effect reads it.
 */
package com.albevo.music.modules.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.flow.AppContext
import app.search.SearchEditorActionListener
import app.search.SearchIntent
import app.search.SearchKeyModel
import app.search.SearchKeyResult
import app.search.SearchViewModel
import app.searchhistory.SearchHistory
import shape.ShapeDrawableBuilder
import app.tracking2.AnalyticsTracker
import app.ui.view.ThrottledClickListener
import app.ui.view.setVisibilityState as setVisible
import app.ui2.applyEdgeToEdge
import app.util.dimen.ScreenMetrics
import search.binding.SearchHostBinding as MusicSearchHostBinding
import search.result.SearchResultFragment as EmptySearchFragment
import search.result.ResultPagerAdapter
import search.result.SimpleSearchFragment as SearchHintFragment
import search.result.SearchResultCallback
import search.result.SearchResultFragment3 as SearchResultPagerFragment
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import org.json.JSONObject
import ui.dialog.MusicGuidelinesDialog

class SearchActivity : Hilt_SearchActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Activity-scoped view model, and the only model returned from getModels.
     */
    private val viewModel: SearchViewModel by viewModels()

    // Inflating the binding also installs it as the content view
    val hostMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        MusicSearchHostBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Keyword from the launching intent's "key" extra; it stays unset until onCreate and is
     * consumed when the defaults effect arrives.
     */
    private lateinit var keyWord: String
    /**
     * True only while the input text came from tapping a history entry and has not been edited
     * since; the search button forwards it as the isHistory flag.
     */
    var historyMode = false

    /**
     * Restored by tag after recreation or newly created in onCreate; these are lateinit, so
     * onEffect and onBackPressed must not run before onCreate assigns them.
     */
    private lateinit var emptySearchFragment: EmptySearchFragment
    private lateinit var searchHintFragment: SearchHintFragment
    private lateinit var searchResultFragment: SearchResultPagerFragment

    /**
     * Hides the keyboard and drops focus when a press lands outside the focused EditText; the
     * event is always passed on to super, so the touched view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus

            var isShouldHideInput = true
            if (view is EditText) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val bottom: Int = top + view.getHeight()
                val right: Int = left + view.getWidth()
                // Bounds are strict, so a press exactly on an edge counts as outside: with left 40
                // and width 600, right is 640, and rawX 640 hides the keyboard.
                if (ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom) {
                    isShouldHideInput = false
                }
            } else {
                // With no focus, or focus on a non-EditText view, the keyboard is left alone.
                isShouldHideInput = false
            }

            if (isShouldHideInput) {
                val window = window
                if (window != null) {
                    var hostView = window.currentFocus
                    if (hostView == null) {
                        // Fallback when the window reports no focus: a view tagged
                        // "keyboardTagView" takes focus so its window token can be used.
                        hostView = window.decorView.findViewWithTag<View>("keyboardTagView")
                        hostView.requestFocus()
                    }
                    val imm =
                        AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(hostView.windowToken, 0) //强制隐藏键盘
                }
                view?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Left empty; the screen is driven only by effects.
     */
    override fun onState(newMVIState: MviState) {

    }

    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is SearchKeyResult.SearchKeySuccess -> {
                // Commits synchronously so the result fragment's pager is ready before the adapter
                // is replaced.
                supportFragmentManager

                    .beginTransaction()
                    .hide(emptySearchFragment)
                    .hide(searchHintFragment)
                    .show(searchResultFragment)
                    .commitNowAllowingStateLoss()

                (searchResultFragment.pager.value as ViewPager2).apply {
                    // A new adapter is created for every successful search and bound to that
                    // search's keyword model.
                    adapter = ResultPagerAdapter(searchResultFragment, newMVIEffect.keyModel)
                }

                val showModel = newMVIEffect.model
                emptySearchFragment.getSearchView().apply {
                    // Moves the searched keyword to the front of real history by dropping any
                    // entry with the same key and reinserting it at index 1, behind the
                    // placeholder. Example: [placeholder, a, b] searched for b becomes
                    // [placeholder, b, a].
                    items = items?.filter {
                        it.key != showModel.key
                    }.orEmpty().toMutableList()
                    items?.add(1, showModel)
                    // Caps the list at 21 entries: the placeholder plus 20 keywords.
                    if (this.items!!.size > 20) {
                        items = items?.subList(0, 21)
                    }
                    items.toString()
                    historyAdapter.submitList(items)
                    // The history panel is visible only when at least one real entry sits beside
                    // the placeholder.
                    setVisible((items?.size ?: 0) > 1, false)
                    smoothScrollToPosition(0)
                }
            }
            is SearchKeyResult.GetDefaultConfigSuccess -> {
                emptySearchFragment.getSearchView().apply {
                    // Rebuilds the list from stored histories, with an empty-key placeholder at
                    // index 0 that the size checks here and in the other branches rely on.
                    items = newMVIEffect.histories.toMutableList()
                    items!!.add(0, SearchHistory("", System.currentTimeMillis()))

                    if ((items?.size ?: 0) > 1) {
                        setVisible(true, false)
                        historyAdapter.submitList(items)
                    } else {
                        setVisible(false, false)
                    }
                }

                hostMainBinding.input.apply {
                    // setText fires the text watcher, so a non-empty launch keyword first switches
                    // to the hint panel and clears historyMode; the search is then sent as typed,
                    // not as a history pick.
                    setText(keyWord)
                    if (keyWord.isNotEmpty()) {
                        search(keyWord, false)
                    }
                }

                // Focuses the input and asks for the keyboard once defaults are shown, so the user
                // can type straight away.
                hostMainBinding.input.apply {
                    val inputMethodManager =
                        AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    inputMethodManager.showSoftInput(hostMainBinding.input, 0, object : ResultReceiver(Handler()) {})
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
            is SearchKeyResult.Idle -> {
                // Cuts the list down to its first entry, the placeholder, which hides the history
                // panel.
                emptySearchFragment.getSearchView().apply {
                    items = items?.subList(0, 1)
                    setVisible((items?.size ?: 0) > 1, false)
                    items.toString()
                    historyAdapter.submitList(items)
                }
            }
            is SearchKeyResult.ClearItemSuccess -> {
                val showModel = newMVIEffect.model
                emptySearchFragment.getSearchView().apply {
                    // Removes every entry whose key matches the deleted one, then hides the panel
                    // if only the placeholder is left.
                    items = items?.filter {
                        it.key != showModel.key
                    }.orEmpty().toMutableList()
                    setVisible(items!!.size > 1, false)
                    items.toString()
                    historyAdapter.submitList(items)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Read before LoadDefaults is dispatched at the end of onCreate, because the defaults
        // effect reads keyWord.
        keyWord = intent.getStringExtra("key").orEmpty()
        // Edge-to-edge drawing puts content under the status bar, so the top bar is padded by its
        // height.
        hostMainBinding.topLayout.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0)
        // Taps within 1000 ms of the last handled one are dropped; back goes through onBackPressed
        // so it follows the same fragment-aware path.
        hostMainBinding.backView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                onBackPressed()
            }
        })
        val shapeBuilder = ShapeDrawableBuilder()
        shapeBuilder.solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFF2F3F5)
        shapeBuilder.setCornerRadius(2f, true)
        hostMainBinding.editParent.background = shapeBuilder.build()
        hostMainBinding.searchView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                search(hostMainBinding.input.text.toString(), historyMode)
            }
        })
        // The listener is set on each creation, because a fragment restored by tag does not carry
        // over the activity's callback.
        emptySearchFragment =
            supportFragmentManager.findFragmentByTag("emptySearchFragment") as EmptySearchFragment?
                ?: EmptySearchFragment()
        emptySearchFragment.listener = object : SearchResultCallback {
            override fun clear() {
                val dialog = MusicGuidelinesDialog.Factory.newInstance(
                    getString(R.string.music_search_history_clear_all_title),
                    getString(R.string.music_search_history_clear_all_desc),
                    getString(R.string.music_search_history_clear_all_sure),
                    getString(R.string.music_search_history_clear_all_cancel)
                )
                dialog.listener = object : MusicGuidelinesDialog.ActionListener {
                    override fun onCancel() {
                        dialog.dismissAllowingStateLoss()
                    }

                    // Clear-all dispatches Initialize, logs a delete click with empty remarks and
                    // closes the dialog.
                    override fun onSure() {
                        viewModel.dispatchIntent(SearchIntent.Initialize.INSTANCE)
                        val params = JSONObject()
                        params.put("element_name", "delete")
                        params.put("page_title", "search")
                        params.put("remarks", "")
                        AnalyticsTracker.queue.track("element_click", params)
                        dialog.dismissAllowingStateLoss()
                    }

                }
                dialog.show(supportFragmentManager, MusicGuidelinesDialog::class.java.name)
            }

            override fun onModelRemoved(item: SearchHistory) {
                viewModel.dispatchIntent(SearchIntent.ClearItem(item))
                val params = JSONObject()
                params.put("element_name", "delete")
                params.put("page_title", "search")
                // Unlike clear-all, a single deletion logs the deleted keyword in remarks.
                params.put("remarks", item.key)
                AnalyticsTracker.queue.track("element_click", params)
            }

            override fun onModelAdded(item: SearchHistory) {
                hostMainBinding.input.setText(item.key)
                // Puts the cursor after the inserted keyword.
                hostMainBinding.input.setSelection(item.key.length)
                // Must follow setText: the text watcher resets historyMode to false on every
                // change.
                historyMode = true
                search(item.key, true)
            }

        }
        searchHintFragment =
            supportFragmentManager.findFragmentByTag("searchHintFragment") as SearchHintFragment?
                ?: SearchHintFragment()
        searchResultFragment =
            supportFragmentManager.findFragmentByTag("searchResultPagerFragment") as SearchResultPagerFragment?
                ?: SearchResultPagerFragment()
        // Each fragment is added only if not already added, so a restored fragment is not added
        // twice; the history panel is always the one left showing.
        supportFragmentManager
            .beginTransaction()
            .apply {
                if (!emptySearchFragment.isAdded) {
                    add(R.id.content, emptySearchFragment, "emptySearchFragment")
                }
                if (!searchHintFragment.isAdded) {
                    add(R.id.content, searchHintFragment, "searchHintFragment")
                }
                if (!searchResultFragment.isAdded) {
                    add(R.id.content, searchResultFragment, "searchResultPagerFragment")
                }
            }
            .hide(searchResultFragment)
            .hide(searchHintFragment)
            .show(emptySearchFragment)
            .commitNowAllowingStateLoss()

        hostMainBinding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit clears historyMode; a non-empty field shows the hint panel and an empty one
            // shows the history panel.
            override fun afterTextChanged(s: Editable?) {
                historyMode = false
                val keyWord = s.toString()

                if (keyWord.isNotEmpty()) {
                    supportFragmentManager

                        .beginTransaction()
                        .hide(emptySearchFragment)
                        .hide(searchResultFragment)
                        .show(searchHintFragment)
                        .commitNowAllowingStateLoss()
                } else {
                    supportFragmentManager
                        .beginTransaction()
                        .hide(searchHintFragment)
                        .hide(searchResultFragment)
                        .show(emptySearchFragment)
                        .commitNowAllowingStateLoss()
                }
            }
        })
        hostMainBinding.input.hint = getString(R.string.music_search_btn)
        // The keyboard's action key is handled by a listener given this activity.
        hostMainBinding.input.setOnEditorActionListener(SearchEditorActionListener(this))
        // Dispatched last, once fragments exist and keyWord is set, since its effect writes to
        // both.
        viewModel.dispatchIntent(SearchIntent.LoadDefaults.INSTANCE)
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    fun search(keyword: String?, isHistory: Boolean) {
        // Null or empty keywords are ignored: no intent, no keyboard change and no analytics.
        if (keyword.isNullOrEmpty()) {
            return
        }
        viewModel.dispatchIntent(
            SearchIntent.SearchKey(
                SearchKeyModel(
                    keyword,
                    isHistory
                )
            )
        )

        hostMainBinding.input.apply {
            val inputMethodManager =
                AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(windowToken, 0) // 强制隐藏键盘
        }
        val params = JSONObject()
        params.put("element_name", "search")
        params.put("page_title", "search")
        // Remarks join the source flag and the keyword, for example "1;jazz" for a history tap and
        // "0;jazz" for a typed search.
        params.put(
            "remarks", "${
                if (isHistory) {
                    "1"
                } else {
                    "0"
                }
            };$keyword"
        )
        AnalyticsTracker.queue.track("element_click", params)
    }

    /**
     * From the history panel the screen closes; from results or hints it returns to the history
     * panel and clears the input, which also resets historyMode through the text watcher. If no
     * fragment is visible, back does nothing.
     */
    override fun onBackPressed() {
        when {
            emptySearchFragment.isVisible -> {
                super.onBackPressed()
            }

            searchResultFragment.isVisible -> {
                supportFragmentManager.beginTransaction()
                    .hide(searchResultFragment)
                    .hide(searchHintFragment)
                    .show(emptySearchFragment)
                    .commitNowAllowingStateLoss()
                hostMainBinding.input.setText("")
            }

            searchHintFragment.isVisible -> {
                supportFragmentManager.beginTransaction()
                    .hide(searchResultFragment)
                    .hide(searchHintFragment)
                    .show(emptySearchFragment)
                    .commitNowAllowingStateLoss()
                hostMainBinding.input.setText("")
            }
        }
    }
}
