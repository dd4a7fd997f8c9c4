/*
 * Backs an address selection screen where the user fills a pickup, a destination and any number of
 * via rows, then confirms the route. Typed text starts a debounced suggestion search. Picking or
 * clearing a suggestion writes into the shared selectedRoute, while addressList pairs each via
 * row's field model with its chosen address. selectedFieldType decides which field is focused and
 * which part of the route a picked address replaces. setupFields must run first: it builds the
 * field states and loads the current booking on an IO coroutine, and dismissing or confirming
 * hands a route to addressResolver before the completion callbacks run.
 */
package app.addresssearch

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.cancellation.CancellationFlow
import app.configuration.ConfigurationRepository
import app.confirmation.BookingConfirmationService
import app.currentbooking.CurrentBookingSource
import app.icon.IconKind
import app.model.AddressInputFieldModel
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.result.Result
import app.tracking.LocationTracking
import app.ui.mapping.SearchResultMapper
import app.ui2.getAppString
import app.usecase.FetchAddressSuggestionsDetailsUseCase
import address.AddressItem
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteSearch
import address.autocomplete.AddressAutoCompleteSuggestion
import booking.model.DefaultFieldType
import booking.model.PlaceholderFieldType
import booking.model.ViaFieldType
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The two suspend callbacks are only ever invoked from IO coroutines on viewModelScope. When
 * onFavouriteSelected is null, favourite suggestions get no actions adapter.
 */
open class AddressViewModel(
    application: Application,
    private val suggestionsSource: AddressAutoCompleteSearch,
    private val tripEstimateUseCase: FetchAddressSuggestionsDetailsUseCase,
    internal val addressFormatter: CurrentBookingSource,
    internal val addressResolver: BookingConfirmationService,
    internal val messageSource: CancellationFlow,
    internal val configurationRepository: ConfigurationRepository,
    internal val onPickupRequested: suspend () -> Unit,
    private val onCompleted: suspend () -> Unit,
    val onAddressChosen: (ContentAction.CreateFavourite) -> Unit,
    internal val onFavouriteSelected: ((DomainFavourite) -> Unit)?
) : BaseViewModel(application) {
    /**
     * Compared against each InputFieldModel tag to set isFocused. It also decides whether a
     * resolved suggestion becomes the pickup, the destination or the selected via. Null means no
     * field is selected.
     */
    internal var selectedFieldType: AddressFieldType? = null
    /**
     * Called by finishSelection only when the route is complete; its return value is ignored.
     */
    var onSelectionComplete: (() -> Any?)? = null
    /**
     * A copy taken in loadAddressDraft. requestDismiss resolves this instead of selectedRoute.
     */
    private var pendingSelection: DomainBooking = DomainBooking()
    /**
     * Holds the same object passed to loadAddressDraft, and it is edited in place: pickup,
     * destination and vias are assigned directly.
     */
    internal var selectedRoute: DomainBooking = DomainBooking()
    /**
     * Text shown in the pickup field. While typing it can differ from the pickup address's
     * description.
     */
    private var pickupText: String = ""
    private var destinationText: String = ""
    /**
     * One entry per via row, in screen order. The second value stays null until an address is
     * chosen, and selectedRoute.vias is always rebuilt from the non-null seconds.
     */
    internal val addressList: MutableList<Pair<AddressInputFieldModel, DomainAddress?>> = mutableListOf()

    val toolbarState = MutableLiveData<ToolbarModel>()
    val pickupFieldState = mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    val destinationFieldState = mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    val itemsState = mutableStateOf<List<AddressInputFieldModel>>(mutableListOf())
    val suggestionItems = MutableLiveData<List<AddressItem>>()
    /**
     * Set to true when the latest successful search reported IconKind.GOOGLE as its source.
     */
    val isGoogleSuggestions = MutableLiveData<Boolean>()

    /**
     * Holds only the items of the latest successful search, which findSuggestionById looks up by
     * id.
     */
    internal val suggestions: MutableList<AddressAutoCompleteItem> = mutableListOf()
    /**
     * The running search coroutine. It is cancelled before another starts, so at most one search
     * updates the lists.
     */
    private var suggestionsJob: Job? = null
    internal var completionJob: Job? = null

    /**
     * The field type is chosen before any model is built, so the isFocused values below reflect
     * it. With a null argument, the next field without an address is picked.
     */
    fun setupFields(fieldType: AddressFieldType?) {
        advanceFieldType(fieldType)
        updateToolbar()

        // Built as a lambda because the via button depends on a suspend configuration read. Until
        // that read finishes, pickupFieldState keeps its previous value.
        val updatePickupField: (Boolean) -> Unit = { canAddVia ->
            pickupFieldState.value = AddressInputFieldModel(
                InputFieldModel(
                    value = pickupText,
                    hint = getAppString(R.string.addresses_screen_hint_pickup),
                    tag = PlaceholderFieldType,
                    isFocused = selectedFieldType == PlaceholderFieldType,
                    onValueChange = PickupTextChangedHandler(this),
                    onFocusChange = PickupFocusChangedHandler(this),
                    onClick = PickupClearHandler(this),
                ),
                if (canAddVia) ActionButton(
                    icon = R.drawable.ic_add,
                    contentDescription = getAppString(R.string.via_address_input),
                    onClick = AddViaHandler(this)
                ) else null
            )
        }

        viewModelScope.launch {
            updatePickupField(configurationRepository.isViaAddressEnabled())
        }

        // Built right away; unlike the pickup field, it never gets an action button.
        destinationFieldState.value = AddressInputFieldModel(
            InputFieldModel(
                value = destinationText,
                hint = getAppString(R.string.addresses_screen_hint_destination),
                tag = DefaultFieldType,
                isFocused = selectedFieldType == DefaultFieldType,
                onValueChange = DestinationTextChangedHandler(this),
                onFocusChange = DestinationFocusChangedHandler(this),
                onClick = DestinationClearHandler(this),
            )
        )

        // The draft is read on IO. loadAddressDraft appends via rows to addressList without
        // clearing it first.
        viewModelScope.launch(Dispatchers.IO) {
            loadAddressDraft(addressFormatter.getCurrentBooking())
        }
    }

    /**
     * Each time the screen is shown, the suggestions reload with an empty query and the Google
     * flag set to true.
     */
    override fun onShown() {
        trackAsync(this, messageSource, LocationTracking.AddressSelectionScreen)
        refreshSuggestions(true)
    }

    /**
     * Focus, the OK action and all via rows are dropped first. Then the loaded snapshot is
     * resolved, and only after that does onCompleted run, in the same IO coroutine.
     */
    override fun requestDismiss() {
        selectedFieldType = null
        clearToolbarAction()
        refreshFieldStates()
        addressList.clear()
        itemsState.value = mutableListOf()

        viewModelScope.launch(Dispatchers.IO) {
            addressResolver.resolve(pendingSelection)
            onCompleted()
        }
    }

    /**
     * The OK action appears once the route is complete. Once shown, it stays (disabled) even if
     * the route later becomes incomplete, because the previous toolbarAction is read back from
     * toolbarState.value. That value can lag behind values posted earlier.
     */
    internal fun updateToolbar() {
        toolbarState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = ActionButton(
                    icon = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                ),
                toolbarAction = if (isSelectionComplete() || toolbarState.value?.toolbarAction != null) FeesInfoRow(
                    text = getAppString(R.string.generic_menu_ok),
                    enabled = isSelectionComplete(),
                    onClick = {
                        viewModelScope.launch(Dispatchers.IO) {
                            // Runs finishSelection off the main thread, since it may call the
                            // suspend resolve.
                            finishSelection()
                        }
                    }
                ) else null
            )
        )
    }

    /**
     * Keeps the navigation icon and removes only the action. If no toolbar was set yet, it posts
     * null.
     */
    internal fun clearToolbarAction() {
        toolbarState.postValue(toolbarState.value?.copy(toolbarAction = null))
    }

    /**
     * Removes focus from every field without touching the field values, and republishes the via
     * rows.
     */
    internal fun refreshFieldStates() {
        pickupFieldState.value = pickupFieldState.value.let {
            it.copy(inputFieldModel = it.inputFieldModel.copy(isFocused = false))
        }
        addressList.forEachIndexed { index, item ->
            addressList[index] = item.first.copy(
                inputFieldModel = item.first.inputFieldModel.copy(isFocused = false)
            ) to item.second
        }
        itemsState.value = addressList.map { it.first }
        destinationFieldState.value = destinationFieldState.value.let {
            it.copy(inputFieldModel = it.inputFieldModel.copy(isFocused = false))
        }
    }

    /**
     * selectFieldType(null) acts only when a field is currently selected. It then moves focus to
     * the next field without an address. An incomplete route is resolved here; a complete one is
     * resolved inside tryCompleteSelection's coroutine.
     */
    internal suspend fun finishSelection() {
        selectFieldType(null)
        if (tryCompleteSelection()) {
            onSelectionComplete?.invoke()
        } else {
            addressResolver.resolve(selectedRoute)
        }
    }

    internal fun tryCompleteSelection(): Boolean {
        // Read before this selection posts its own toolbar (with OK once the route is complete),
        // which the main thread may or may not have applied by the time resolve returns.
        val confirmShown = toolbarState.value?.toolbarAction != null
        // Pushes the chosen addresses' descriptions into the field texts, replacing any text the
        // user typed.
        val pickupDescription = selectedRoute.pickup?.description.orEmpty()
        setPickupDescription(pickupDescription)

        val destinationDescription = selectedRoute.destination?.description.orEmpty()
        setDestinationDescription(destinationDescription)

        // refreshListItems also posts the toolbar, and this post is why confirmShown is read
        // first.
        refreshListItems()

        val canFinish = isSelectionComplete()
        if (canFinish) {
            viewModelScope.launch(Dispatchers.IO) {
                addressResolver.resolve(selectedRoute)
                // It goes ahead only when no toolbar action was shown before the selection, so the
                // lists are cleared and the pickup step is requested without a confirm button.
                if (!confirmShown) {
                    suggestions.clear()
                    suggestionItems.postValue(suggestions.toAddressItems())
                    refreshFieldStates()
                    clearToolbarAction()
                    // Launched as its own coroutine, so the enclosing one finishes without waiting
                    // for onPickupRequested.
                    viewModelScope.launch(Dispatchers.IO) {
                        onPickupRequested()
                    }
                }
            }
        }
        return canFinish
    }

    /**
     * Each via in the booking becomes a row tagged with its id. createAddressField selects every
     * new row, so after loading, the last via is the selected and focused field (through
     * refreshFieldItems). With no vias, the earlier selection is kept.
     */
    internal fun loadAddressDraft(config: DomainBooking) {
        pendingSelection = config.copy()
        selectedRoute = config

        setPickupDescription(selectedRoute.pickup?.description.orEmpty())

        setDestinationDescription(selectedRoute.destination?.description.orEmpty())

        config.vias?.forEach { via ->
            addressList.add(createAddressField(via.id, via.description) to via)
        }
        refreshListItems()
        refreshFieldItems()
    }

    /**
     * Empty results, non-empty results and errors each pass a different value to updateVisibility.
     * After an error, the previous suggestions stay in the lookup list.
     */
    private suspend fun fetchAddressSuggestions(query: String, showLoading: Boolean, isGoogleSuggestions: Boolean) {
        if (showLoading) {
            updateVisibility(2)
        }

        when (val result = suggestionsSource.fetchAddresses(isGoogleSuggestions, query)) {
            is Result.ResultSuccess -> {
                val data = result.data
                if (data.items.isEmpty()) {
                    updateVisibility(3)
                } else {
                    updateVisibility(0)
                }
                // Results replace the lookup list, so findSuggestionById matches only the latest
                // search's items.
                suggestions.clear()
                suggestions.addAll(data.items)
                // Qualified with this@AddressViewModel because the parameter of the same name
                // shadows the property.
                this@AddressViewModel.isGoogleSuggestions.postValue(data.source == IconKind.GOOGLE)
                suggestionItems.postValue(data.items.toAddressItems())
            }
            is Result.ResultError -> updateVisibility(1)
        }
    }

    /**
     * Unlike fetchSuggestions, this has no debounce and does not call updateVisibility before
     * searching.
     */
    private fun refreshSuggestions(isGoogleSuggestions: Boolean) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions(
                query = "",
                showLoading = false,
                isGoogleSuggestions = isGoogleSuggestions
            )
        }
    }

    /**
     * Does nothing but cancel when the route is already complete. Text equal to the selected
     * pickup or destination description starts no search. For a via row the compared value is an
     * empty string, so clearing a via's text to "" starts no search. With no field selected, any
     * text differs from the null query.
     */
    internal fun fetchSuggestions(text: String) {
        // The job is cancelled even when no new search follows, so a stale result cannot arrive
        // late. Loading is shown only when a new search starts.
        suggestionsJob?.cancel()
        if (!isSelectionComplete()) {
            val query = when (selectedFieldType) {
                null -> null
                PlaceholderFieldType -> selectedRoute.pickup?.description
                DefaultFieldType -> selectedRoute.destination?.description
                else -> ""
            }

            if (text != query) {
                updateVisibility(2)
                suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
                    // Acts as the debounce: another keystroke within 350 ms cancels this job
                    // before it fetches.
                    delay(350)
                    fetchAddressSuggestions(text, showLoading = true, isGoogleSuggestions = false)
                }
            }
        }
    }

    /**
     * Items the mapper returns null for are dropped. An actions adapter is attached only to
     * favourites, and only when onFavouriteSelected is set.
     */
    internal fun List<AddressAutoCompleteItem>.toAddressItems(): List<AddressItem> {
        return mapNotNull {
            SearchResultMapper.toSearchItem(
                application = getApplication<Application>(),
                item = it,
                handler = ItemSelectedHandler(this@AddressViewModel),
                favourites = AddFavouriteFunctionAdapter(this@AddressViewModel),
                actions = if (it is AddressAutoCompleteFavourite && onFavouriteSelected != null) {
                    ActionsSelectedFunctionAdapter(this@AddressViewModel)
                } else null
            )
        }
    }

    internal fun findSuggestionById(id: String): AddressAutoCompleteItem? {
        return suggestions.find { it.id == id }
    }

    /**
     * Besides building the row, this selects the new via. Any caller therefore changes
     * selectedFieldType.
     */
    internal fun createAddressField(
        id: String,
        initialValue: String?
    ): AddressInputFieldModel {
        val type = ViaFieldType(id)
        selectedFieldType = type
        val hint = getAppString(R.string.via_address_input)
        // The focus lambda selects the focused row and rewrites every via's text from its chosen
        // address (null when none), so unconfirmed typed text is dropped. The click lambda clears
        // the row's address.
        val fieldState = InputFieldModel(
            value = initialValue,
            hint = hint,
            tag = type,
            isFocused = true,
            onFocusChange = { _, fieldType ->
                selectFieldType(type = fieldType as? AddressFieldType)
                trackAsync(this, messageSource, LocationTracking.RoutePointChanged)
                addressList.forEachIndexed { index, item ->
                    addressList[index] = item.first.copy(
                        inputFieldModel = item.first.inputFieldModel.copy(
                            value = item.second?.description,
                            isFocused = selectedFieldType == item.first.inputFieldModel.tag
                        )
                    ) to item.second
                }
                itemsState.value = addressList.map { it.first }
            },
            onValueChange = ::onViaTextChanged,
            onClick = {
                selectedFieldType = type
                applySelectedAddress()
            }
        )

        return AddressInputFieldModel(
            fieldState,
            ActionButton(
                icon = R.drawable.ic_clear,
                onClick = RemoveViaHandler(this, ViaFieldType(id))
            )
        )
    }

    /**
     * A tag that matches no row changes nothing and starts no search.
     */
    private fun onViaTextChanged(text: String, fieldType: Any?) {
        addressList.find { it.first.inputFieldModel.tag == fieldType }
            ?.let { item ->
                val index = addressList.indexOf(item)
                addressList[index] = item.first.copy(
                    inputFieldModel = item.first.inputFieldModel.copy(value = text)
                ) to item.second
                itemsState.value = addressList.map { it.first }
                fetchSuggestions(text)
            }
    }

    /**
     * Empties the selected row's text and address, then rebuilds the route's vias from the
     * remaining chosen addresses. If no via row is selected, nothing happens.
     */
    private fun updateVia() {
        findSelectedIndex()?.let { selectedIndex ->
            val selected = addressList[selectedIndex]
            addressList[selectedIndex] = selected.first.copy(
                inputFieldModel = selected.first.inputFieldModel.copy(value = "")
            ) to null

            selectedRoute.vias = addressList.mapNotNull { it.second }

            refreshListItems()
        }
    }

    /**
     * Ignored when the selected field is not a via row.
     */
    internal fun replaceSelectedAddress(address: DomainAddress) {
        val index = findSelectedIndex() ?: return
        addressList[index] = addressList[index].first to address
        selectedRoute.vias = addressList.mapNotNull { it.second }
    }

    /**
     * Suggestions are emptied first. The selected field's address is dropped, and the list reloads
     * with an empty, non-Google query.
     */
    internal fun applySelectedAddress() {
        suggestions.clear()
        suggestionItems.postValue(suggestions.toAddressItems())
        when {
            selectedFieldType == PlaceholderFieldType -> {
                selectedRoute.pickup = null
                setPickupDescription("")
            }

            selectedFieldType == DefaultFieldType -> {
                selectedRoute.destination = null
                setDestinationDescription("")
            }

            selectedFieldType is ViaFieldType -> updateVia()
        }
        refreshSuggestions(false)
        updateVisibility(visibility = 0)
    }

    internal fun findSelectedIndex(): Int? {
        val index = addressList.indexOfFirst { it.first.inputFieldModel.tag == selectedFieldType }
        return if (index == -1) null else index
    }

    /**
     * True only when every via row has an address. For example, two rows with one address give
     * vias size 1 against 2 rows, so it returns false.
     */
    private fun isAddressListComplete(): Boolean {
        return (selectedRoute.vias?.size ?: 0) == addressList.size
    }

    /**
     * A pickup or destination without coordinates does not count, even if it has a description.
     */
    internal fun isSelectionComplete(): Boolean {
        return isAddressListComplete() &&
                selectedRoute.pickup?.coordinates != null &&
                selectedRoute.destination?.coordinates != null
    }

    /**
     * Reselecting the same field neither reloads suggestions nor moves focus.
     */
    internal fun selectFieldType(type: AddressFieldType?) {
        if (selectedFieldType != type) {
            refreshSuggestions(false)
            advanceFieldType(type)
        }
    }

    /**
     * Unlike requestDismiss, this keeps the route and the toolbar, and reloads the Google
     * suggestions.
     */
    fun resetSelection() {
        selectedFieldType = null
        refreshFieldStates()
        addressList.clear()
        itemsState.value = mutableListOf()
        refreshSuggestions(true)
    }

    // Without an explicit type, focus moves on to the next field that has no address yet.
    private fun advanceFieldType(type: AddressFieldType?) {
        if (type != null) {
            selectedFieldType = type
        } else {
            val fields = listOf(pickupFieldState.value) + addressList.map { it.first } + listOf(
                destinationFieldState.value
            )
            // With nothing selected, the scan starts after the last index, so it checks the pickup
            // first.
            var startIndex = fields.lastIndex
            if (selectedFieldType != null) {
                // An unknown current tag gives -1, so the scan starts from index 0, the pickup.
                startIndex = fields.indexOfFirst {
                    it.inputFieldModel.tag == selectedFieldType
                }.takeIf { it >= 0 } ?: -1
            }

            // Checks every field once, wrapping past the end. With pickup, two vias and
            // destination (size 4) and the first via selected (startIndex 1), it checks index 2,
            // 3, 0 then 1.
            for (i in 0 until fields.size) {
                val validIndex = (startIndex + 1 + i) % fields.size
                // Index 0 is always the pickup and the last index the destination. Indices in
                // between map to via row index minus one.
                if (validIndex == 0) { // Pickup
                    if (selectedRoute.pickup == null) {
                        selectedFieldType = PlaceholderFieldType
                        break
                    }
                } else if (validIndex == fields.lastIndex) { // Destination
                    if (selectedRoute.destination == null) {
                        selectedFieldType = DefaultFieldType
                        break
                    }
                } else if (addressList.size > 0) { // Vias
                    // The guard keeps the via index within addressList.
                    if (validIndex - 1 <= addressList.size - 1) {
                        if (addressList[validIndex - 1].second == null) {
                            selectedFieldType =
                                addressList[validIndex - 1].first.inputFieldModel.tag as? AddressFieldType
                            break
                        }
                    }
                }
            }
            // Only the automatic choice refreshes the fields here; after an explicit type, callers
            // refresh the fields themselves.
            refreshFieldItems()
        }
    }

    /**
     * Rewrites every field from stored state: pickup and destination from their texts, vias from
     * their addresses, focus from selectedFieldType, and isAddressSet from whether an address
     * exists.
     */
    internal fun refreshFieldItems() {
        val focusDestination = selectedFieldType == DefaultFieldType
        pickupFieldState.value = pickupFieldState.value.let {
            it.copy(
                inputFieldModel = pickupFieldState.value.inputFieldModel.copy(
                    value = pickupText,
                    isFocused = selectedFieldType == PlaceholderFieldType
                ),
                isAddressSet = selectedRoute.pickup != null
            )
        }
        addressList.forEachIndexed { index, item ->
            addressList[index] = item.first.copy(
                inputFieldModel = item.first.inputFieldModel.copy(
                    value = item.second?.description,
                    isFocused = selectedFieldType == item.first.inputFieldModel.tag
                ),
                isAddressSet = item.second != null
            ) to item.second
        }
        itemsState.value = addressList.map { it.first }
        destinationFieldState.value = destinationFieldState.value.let {
            it.copy(
                inputFieldModel = destinationFieldState.value.inputFieldModel.copy(
                    value = destinationText,
                    isFocused = focusDestination
                ),
                isAddressSet = selectedRoute.destination != null
            )
        }
    }

    /**
     * Via texts are reset to their addresses' descriptions while focus is kept. The toolbar is
     * then recomputed, because the row count or the addresses may have changed.
     */
    internal fun refreshListItems() {
        addressList.forEachIndexed { index, item ->
            addressList[index] = item.first.copy(
                inputFieldModel = item.first.inputFieldModel.copy(value = item.second?.description)
            ) to item.second
        }
        itemsState.value = addressList.map { it.first }
        updateToolbar()
    }

    internal fun setPickupDescription(placeholder: String) {
        pickupText = placeholder
        // Only a plus-code pickup gets its own description rewritten. Other pickups keep theirs,
        // and only the field text changes.
        val pickup = selectedRoute.pickup?.takeIf { it.isPlusCode }
        pickup?.description = placeholder
        pickupFieldState.value = pickupFieldState.value.let {
            it.copy(inputFieldModel = pickupFieldState.value.inputFieldModel.copy(value = pickupText))
        }
        updateToolbar()
    }

    internal fun setDestinationDescription(placeholder: String) {
        destinationText = placeholder
        destinationFieldState.value = destinationFieldState.value.let {
            it.copy(
                inputFieldModel = destinationFieldState.value.inputFieldModel.copy(
                    value = destinationText
                )
            )
        }
        updateToolbar()
    }

    /** Loads the current booking's route into the fields when it is not placed yet (see [ReadyToLoadBookingSuspendLambda]). */
    internal suspend fun readyToLoadBooking() = ReadyToLoadBookingSuspendLambda(this).invokeSuspend()

    /** The route being edited, under the name the item handlers use. */
    internal val booking get() = selectedRoute

    /**
     * Sets the query of the suggestions list: a null query drops the shown suggestions and any
     * search still running; a text is searched like typed text.
     */
    internal fun updateSearchQuery(query: String?) {
        // A null query cancels and clears without calling updateVisibility.
        if (query == null) {
            suggestionsJob?.cancel()
            suggestions.clear()
            suggestionItems.postValue(suggestions.toAddressItems())
        } else {
            fetchSuggestions(query)
        }
    }

    /** A typed pickup is kept as its text and searched. */
    internal fun onPickupTextChanged(text: String) {
        // The pickup address stays set. While the route is complete, fetchSuggestions therefore
        // starts no search.
        pickupText = text
        pickupFieldState.value = pickupFieldState.value.let {
            it.copy(inputFieldModel = it.inputFieldModel.copy(value = text))
        }
        fetchSuggestions(text)
    }

    /** A typed destination is kept as its text and searched. */
    internal fun onDestinationTextChanged(text: String) {
        destinationText = text
        destinationFieldState.value = destinationFieldState.value.let {
            it.copy(inputFieldModel = it.inputFieldModel.copy(value = text))
        }
        fetchSuggestions(text)
    }

    /** A field got the focus: it becomes the selected field, and the change is tracked. */
    internal fun onFieldFocused(isFocused: Boolean, fieldType: Any?) {
        // A field losing focus is ignored.
        if (isFocused) {
            selectFieldType(fieldType as? AddressFieldType)
            trackAsync(this, messageSource, LocationTracking.RoutePointChanged)
            refreshFieldItems()
        }
    }

    /** The clear button of [fieldType]: its address is dropped and suggestions reload. */
    internal fun clearField(fieldType: AddressFieldType) {
        // Sets the type directly and skips the reload in selectFieldType, because
        // applySelectedAddress reloads suggestions anyway.
        selectedFieldType = fieldType
        applySelectedAddress()
        refreshFieldItems()
    }

    /** Adds an empty via row, which takes the focus. */
    internal fun addVia() {
        // A random UUID gives the row a tag unlikely to collide with others. An empty row makes
        // the route incomplete, so the recomputed toolbar shows OK disabled, if it shows it at
        // all.
        addressList.add(createAddressField(java.util.UUID.randomUUID().toString(), null) to null)
        refreshFieldItems()
        refreshListItems()
    }

    /** Removes the via row of [fieldType] and its address from the route. */
    internal fun removeVia(fieldType: AddressFieldType) {
        // If the removed row was selected, nothing is selected afterwards.
        addressList.removeAll { it.first.inputFieldModel.tag == fieldType }
        if (selectedFieldType == fieldType) {
            selectedFieldType = null
        }
        selectedRoute.vias = addressList.mapNotNull { it.second }
        refreshFieldItems()
        refreshListItems()
    }

    /**
     * A suggestion without coordinates was picked: its details are looked up and put in the
     * selected field, then the selection goes on. A failed lookup shows the error state.
     */
    internal suspend fun resolveSuggestion(item: AddressAutoCompleteSuggestion) {
        // With a via or no field selected, the else branch calls replaceSelectedAddress, which
        // ignores the result when no via row is selected. finishSelection still runs in that case.
        when (val result = tripEstimateUseCase(item.id)) {
            is Result.ResultSuccess -> {
                when (selectedFieldType) {
                    PlaceholderFieldType -> selectedRoute.pickup = result.data
                    DefaultFieldType -> selectedRoute.destination = result.data
                    else -> replaceSelectedAddress(result.data)
                }
                finishSelection()
            }
            is Result.ResultError -> updateVisibility(1)
        }
    }
}
