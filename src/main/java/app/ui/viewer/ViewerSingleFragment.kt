/*
 * Shows one quote on a pager page. The quote from the fragment arguments goes to the view model in
 * onCreate, and the view model's LiveData then drives the text, author, tags, related quotes, the
 * vigilance icon and the bookmark icon. The binding lives only from onCreateView to onDestroyView,
 * so everything set up in onViewCreated is tied to viewLifecycleOwner. Taps on tags or on the
 * author open another viewer through shareLauncher, and a tapped related quote replaces the one
 * shown.
 */
package app.ui.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ViewerSingleFragmentBinding
import app.dialog.QuoteDialog
import app.quote.share.QuoteShareFragment
import app.share2.ViewerContract
import app.transport.QuoteTransport
import app.transport.Type
import app.tutorial.NotificationHolder
import app.ui.tag.ItemClickCallback
import app.ui.tag.QuoteTagAdapter
import faq.TourGuide
import infosheet.InformationSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

/**
 * Argument key under which the pager adapter stores the quote this fragment shows.
 */
internal const val BUNDLE_QUOTE = "BUNDLE_QUOTE"
/**
 * Key in NotificationHolder's seen record that marks the author tour as shown.
 */
private const val QUOTE_VIEWER_TUTORIAL = "QUOTE_VIEWER_TUTORIAL"

class ViewerSingleFragment : QuoteShareFragment() {
  /**
   * Non-null only between onCreateView and onDestroyView; every binding!! below relies on running
   * inside that window.
   */
  internal var binding: ViewerSingleFragmentBinding? = null
  private val relatedAdapter = QuoteTagAdapter(0)
  private val tagAdapter = QuoteTagAdapter(1)
  /**
   * Kept from onPrepareOptionsMenu so the bookmarkStatus observer can swap its icon; it stays null
   * until the menu is prepared.
   */
  private var bookmarkItem: MenuItem? = null
  private var tutorial: TourGuide.Builder? = null

  val viewModel: ViewerSingleViewModel by viewModel()

  /**
   * Registered as a field initializer, because the Activity Result API needs registration before
   * the fragment starts.
   */
  val shareLauncher = registerForActivityResult(ViewerContract()) {
    // The nested viewer's refresh flag needs nothing here: onResume validates the bookmark again.
  }

  /**
   * The preference defaults to true, so the bulb shows until the user taps it.
   */
  private fun updateBulbVisibility() {
    val showBulb = viewModel.sharedPreferenceRepository.preferences
      .getBoolean("pref_quote_tutorial_bulb", true)
    binding!!.imageTutorialBulb.visibility = if (showBulb) View.VISIBLE else View.GONE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {

      // If the bundle lacks the key, showQuote receives null.
      val oInitialQuote = it.getParcelable<QuoteUiModel>(BUNDLE_QUOTE)
      viewModel.viewModelScope.launch { viewModel.showQuote(oInitialQuote) }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = ViewerSingleFragmentBinding.inflate(inflater, container, false)

    // Without this, the options menu callbacks below are not called for this fragment.
    setHasOptionsMenu(true)

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> requireActivity().onBackPressed()
      // Runs on IO because toggleBookmark calls the repository; its results come back through
      // postValue.
      R.id.menu_bookmark -> viewModel.viewModelScope.launch(Dispatchers.IO) {
        toggleBookmark(viewModel)
      }
      R.id.menu_help -> {
        val infoSheet = InformationSheetFragment()
        val infoSheetDialog = QuoteDialog(requireContext())
        infoSheet.showIn(requireContext(), infoSheetDialog)
      }
      R.id.menu_share -> {
        share(viewModel.currentQuote.value)
      }
      else -> return super.onOptionsItemSelected(item)
    }

    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)

    bookmarkItem = menu.findItem(R.id.menu_bookmark)

    val quoteUiModel = viewModel.currentQuote.value
    val isBookmark = quoteUiModel?.bookmark ?: false
    bookmarkItem?.let {
      if (isBookmark) {
        it.setIcon(R.drawable.mn_ic_baseline_bookmark)
      } else {
        it.setIcon(R.drawable.mn_ic_bookmark_border)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    updateBulbVisibility()
    // The page on screen shows the fab and the menu that a pause page hid.
    setFragmentResult("ui_controls", bundleOf("isFabVisible" to true, "isMenuVisible" to true))

    viewModel.viewModelScope.launch(Dispatchers.IO) {
      viewModel.validateBookmarkStatus()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This also runs in onResume, so the bulb follows the preference after returning to this page.
    updateBulbVisibility()

    // The adapters get their layout managers and settings before initObservers starts feeding them
    // lists.
    initTags()
    initRelatedQuotes()
    initObservers()
    initUiListeners()
    initTutorial()
  }

  private fun initTags() {
    // Init Tag Layout
    val recyclerViewTagsLayoutManager =
      LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    binding!!.tagRecycler.layoutManager = recyclerViewTagsLayoutManager
    tagAdapter.showSearchPerformedIcon = true
    tagAdapter.maxLimit = 5
    binding!!.tagRecycler.adapter = tagAdapter
  }

  private fun initRelatedQuotes() {
    // Init Related Quotes
    val recyclerViewRelatedQuotesLayoutManager = LinearLayoutManager(context)
    binding!!.otherQuotesRecycler.layoutManager = recyclerViewRelatedQuotesLayoutManager
    relatedAdapter.showSearchPerformedIcon = true
    relatedAdapter.isRelatedQuoteTrimMode = true
    relatedAdapter.maxLimit = 3
    binding!!.otherQuotesRecycler.adapter = relatedAdapter
  }

  private fun initObservers() {
    viewModel.apply {
      // Invalidating the menu makes onPrepareOptionsMenu run again, which redraws the bookmark
      // icon for the new quote.
      highlightedQuote.observe(
        viewLifecycleOwner
      ) { requireActivity().invalidateOptionsMenu() }
      highlightedQuote.observe(viewLifecycleOwner, EasterEggObserver(this@ViewerSingleFragment))
      // Only a true match shows the icon; false and null both hide it.
      wordMatch.observe(
        viewLifecycleOwner
      ) { match: Boolean? ->
        binding!!.imageVigilanceIcon.visibility = if (match == true) View.VISIBLE else View.GONE
      }
      // The progress bar hides as soon as any related list arrives.
      quotesList.observe(viewLifecycleOwner) { quotes ->
        relatedAdapter.setQuoteList(quotes)
        binding!!.loadingProgress.visibility = View.GONE
      }
      // A null quote sets both texts to null and passes null tags to the adapter.
      currentQuote.observe(viewLifecycleOwner) { quote ->
        binding!!.quoteTextTv.text = quote?.content
        binding!!.authorTextTv.text = quote?.author?.authorName
        tagAdapter.setQuoteList(quote?.tags)
      }
      bookmarkStatus.observe(viewLifecycleOwner) { bookmarkExists: Boolean ->
        if (bookmarkExists) {
          // Before the menu is prepared bookmarkItem is null, so this update is skipped and
          // onPrepareOptionsMenu sets the icon later.
          bookmarkItem?.setIcon(R.drawable.mn_ic_baseline_bookmark)
        } else {
          bookmarkItem?.setIcon(R.drawable.mn_ic_bookmark_border)
        }
      }
    }
  }

  private fun initUiListeners() {

    with(binding!!) {

      imageTutorialBulb.setOnClickListener {

        // Once set to false, updateBulbVisibility hides the bulb now and on every later view.
        viewModel.sharedPreferenceRepository.preferences.edit()
          .putBoolean("pref_quote_tutorial_bulb", false)
          .apply()

        updateBulbVisibility()

      }

      imageVigilanceIcon.setOnClickListener {

        openVigilance(requireContext())

      }

      // The callback's value indexes the current quote's tags, and the word-match viewer records
      // the quote it came from.
      tagAdapter.itemClickListener = ItemClickCallback {

        viewModel.currentQuote.value?.let { quote ->

          quote.tags[it].let { tag ->

            val quoteTransport = QuoteTransport(
              Type.WORD_MATCH,
              tag.name,
              previousQuoteId = quote.quoteId
            )
            shareLauncher.launch(quoteTransport)

          }
        }
      }

      // The related quote is looked up by position with getOrNull, so a position past the end of
      // the list does nothing. The cast below throws if the host is not a ViewerActivity.
      relatedAdapter.itemClickListener = ItemClickCallback { position ->
        viewModel.quotesList.value?.getOrNull(position)?.let { quote ->
          viewModel.viewModelScope.launch { viewModel.showQuote(quote) }
          // The viewer's fabs act on the quote now shown.
          (requireActivity() as ViewerActivity).viewModel.currentQuote.value = quote
        }
      }

      authorImageIv.setOnClickListener {
        // A missing quote or author opens nothing.
        AuthorObserver(this@ViewerSingleFragment).invoke(viewModel.currentQuote.value?.author)
      }

      authorTextTv.setOnClickListener(AuthorButtonClickListener(this@ViewerSingleFragment))
    }

  }

  private fun initTutorial() {
    val currentQuote = viewModel.currentQuote.value
    // Quotes over 70 characters skip the tour; a missing quote counts as length zero, so it can
    // still get the tour.
    if ((currentQuote?.content ?: "").length > 70) {
      // Do not show if the Quote is too long
      return
    }

    val seenTestPractice = NotificationHolder.seen[QUOTE_VIEWER_TUTORIAL] ?: emptyList()
    if (seenTestPractice.isNotEmpty() && seenTestPractice.size > 0) {
      // Quotes Tutorial already seen
      return
    }

    tutorial = TourGuide.Builder(requireContext())
      .setIntroType(2)
      .setTitle(getString(R.string.tour_author_title))
      .setDescription(getString(R.string.tour_author_description))
      .addPointer(binding!!.authorImageIv)
      .setInstructionOrigin(2)
      .setOnCompleteInvoker {
        tutorial = null
      }

    tutorial?.build()?.show()
    // The tour is marked seen right after show, whether or not the user finishes it.
    NotificationHolder.markSeen(QUOTE_VIEWER_TUTORIAL)
  }

}
