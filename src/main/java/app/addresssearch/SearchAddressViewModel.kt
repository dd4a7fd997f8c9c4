/*
 * Backs the address search screens. It fetches autocomplete results, keeps them as the current
 * suggestion list and turns them into row models whose taps come back here by item id. Showing the
 * screen runs setupObservers and then a first fetch with empty text on the IO dispatcher. A tapped
 * favourite or recent row goes to onAddressSelected, which stores the address, updates the query
 * and calls the subclass's onSelection. A tapped suggestion goes through a coroutine helper
 * instead. Subclasses supply the header title, the observers and what a selection does.
 */
package app.addresssearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.SearchItemCellModel
import app.model.ToolbarModel
import app.result.Result
import app.booking.ContentAction
import address.AddressItem
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSearch
import address.autocomplete.AddressAutoCompleteSuggestion
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.mapping.SearchResultMapper
import app.ui2.getAppString
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import icons.IconKind
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.ActionButton

/*
 * SearchAddressViewModel.kt
 * ---------------------------
 * Base view-model for the address search screens.
 */
abstract class SearchAddressViewModel(
    application: Application,
    private val addressAutoCompleteHelper: AddressAutoCompleteSearch,
    internal val fetchAddressSuggestionsDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    private val onDismiss: () -> Unit,
    private val onAddFavourite: ((request: ContentAction.CreateFavourite) -> Unit)?,
    private val onFavouriteSelected: ((favourite: DomainFavourite) -> Unit)?
) : BaseViewModel(application) {
    /**
     * Holds the coordinate lookup for a tapped suggestion; every suggestion tap cancels it before
     * starting anything new.
     */
    internal var searchJob: Job? = null

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: Job

    /**
     * Compose state for the search field. updateScreenState hands this same object to the cell
     * model, and onAddressSelected rewrites it.
     */
    val query = mutableStateOf(TextFieldValue())

    val headerState = MutableLiveData<ToolbarModel>()
    val screenState = MutableLiveData<SearchItemCellModel>()
    val suggestionItems = MutableLiveData<List<AddressItem>>()
    val selectedLocation = MutableLiveData<IconKind>()
    // Items behind the suggestion rows, looked up by id when a row is tapped.
    internal val suggestions = arrayListOf<AddressAutoCompleteItem>()
    /**
     * Set by onAddressSelected just before onSelection runs, so subclasses read it there; it may
     * be null.
     */
    var selectedAddress: DomainAddress? = null

    override fun onShown() {
        setupObservers()
        // The empty-text fetch fills the list before anything is typed and runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) { fetchAddressSuggestions(text = "", showLoading = true, forceRefresh = false) }
    }

    override fun requestDismiss() {
        onDismiss()
    }

    abstract fun setupObservers()
    abstract fun getHeaderTitle(): String
    abstract suspend fun onSelection()

    internal suspend fun onAddressSelected(address: DomainAddress?) {
        selectedAddress = address
        // A null address or description keeps the typed text. A new TextFieldValue also resets the
        // selection to its default at the start of the text.
        query.value = TextFieldValue(address?.description ?: query.value.text)
        // Runs only after selectedAddress and the query are set, because subclasses read
        // selectedAddress here.
        onSelection()
    }

    /**
     * Ids missing from the latest fetch are ignored, for example a tap on a row from a list that
     * has since been replaced.
     */
    private fun onItemSelected(id: String) {
        findSuggestionById(id)?.let { item ->
            when (item) {
                is AddressAutoCompleteSuggestion -> {
                    // Stops an earlier coordinate lookup still in flight, so it cannot finish
                    // after this tap.
                    searchJob?.cancel()
                    if (item.address.coordinates == null) {
                        // Only this branch keeps its job. As a result, only a lookup for a
                        // suggestion without coordinates can be cancelled by a later tap.
                        searchJob = viewModelScope.async(Dispatchers.IO) {
                            SuggestionSelectedCoroutine(this@SearchAddressViewModel, item).run()
                        } // this time search for the coordinates too
                    } else viewModelScope.launch(Dispatchers.IO) { SuggestionSelectedFallbackCoroutine(this@SearchAddressViewModel, item).run() }
                }
                is AddressAutoCompleteFavourite -> viewModelScope.launch(Dispatchers.IO) { onAddressSelected(item.favourite.address) }
                is AddressAutoCompleteRecent -> viewModelScope.launch(Dispatchers.IO) { onAddressSelected(item.recent.address) }
                // Headers and add-favourite rows select no address (an add-favourite row asks through onAddFavourite).
                else -> Unit
            }
        }
    }

    /**
     * Attached only to favourite rows, and only when onFavouriteSelected is set; any other item is
     * ignored.
     */
    private fun onActionsSelected(id: String) {
        findSuggestionById(id)?.let { item ->
            if (item is AddressAutoCompleteFavourite) {
                onFavouriteSelected?.invoke(item.favourite)
            }
        }
    }

    /**
     * Picks visibility from the result. For example, two items give 0, no items give 3, and an
     * Error gives 1 and leaves the previous suggestions and rows untouched.
     */
    suspend fun fetchAddressSuggestions(text: String, showLoading: Boolean, forceRefresh: Boolean) {
        // visibility states: 0 = results, 1 = error, 2 = loading, 3 = empty
        if (showLoading) updateVisibility(2)
        when (val result = addressAutoCompleteHelper.fetchAddresses(forceRefresh, text)) {
            is Result.Success -> {
                if (result.data.items.isEmpty()) updateVisibility(3) else updateVisibility(0)
                // Items are replaced on each fetch, so ids in findSuggestionById resolve against
                // the latest result set.
                suggestions.clear()
                // The list is refilled before rows are built, so every row id resolves on tap.
                suggestions.addAll(result.data.items)
                selectedLocation.postValue(result.data.source)
                suggestionItems.postValue(toSuggestionItems(result.data.items))
            }
            is Result.Error -> {
                updateVisibility(1)
            }
        }
    }

    private fun findSuggestionById(id: String): AddressAutoCompleteItem? {
        // Returns the first match, so the earlier item wins when ids repeat; returns null when
        // none matches.
        return suggestions.find { it.id == id }
    }

    /**
     * Posts both models. The subclass gives the title, and the back arrow calls requestDismiss,
     * which runs onDismiss.
     */
    fun updateScreenState() {
        headerState.postValue(
            ToolbarModel(
                title = getHeaderTitle(),
                toolbarNavigationIconModel = ActionButton(
                    icon = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )

        // The cell shares the query state, so text set by onAddressSelected shows in the field.
        screenState.postValue(
            SearchItemCellModel(
                text = query,
                hint = getAppString(R.string.addresses_screen_hint_addresses),
                onTextChanged = TextChangeFunction(this),
                onClear = ClearTextFunction(this)
            )
        )
    }

    /**
     * Every row's tap calls onItemSelected with its item's id. The favourites lambda does nothing
     * when onAddFavourite is null, and rows the mapper returns null for are dropped.
     */
    internal fun toSuggestionItems(items: List<AddressAutoCompleteItem>): ArrayList<AddressItem> {
        return items.mapNotNullTo(arrayListOf()) { item ->
            val addressItem = SearchResultMapper.toSearchItem(
                application = getApplication(),
                item = item,
                handler = ::onItemSelected,
                favourites = { type -> onAddFavourite?.invoke(ContentAction.CreateFavourite(type)) },
                actions = if (item is AddressAutoCompleteFavourite && onFavouriteSelected != null) ::onActionsSelected else null
            )
            addressItem
        }
    }
}
