package app.pickup

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.AddressRepository
import app.address.AddressRepositoryImpl
import app.analytics.AnalyticsCardTracker
import app.analytics.AnalyticsCardTrackerImpl
import app.api.ApiRepository
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteSearch
import app.banners.BannerRepository
import app.banners.BannerRepositoryImpl
import app.booking.domain.DomainBooking
import app.bookings.FetchBookingUseCase
import app.model.BannerModel
import app.model.BannerType
import app.ui.components.ActionButton
import message.MessageContent
import app.model.ChipModel
import app.model.DrawableResourceImageModel
import app.model.ImageModel
import app.model.UrlImageModel
import app.core.OneShotEvent
import app.core.letBothNonNull
import app.delivery.ShouldShowDeliveryChipUseCase
import app.booking.ContentAction
import app.booking.DeliveryType
import app.dialogs.LocationEvent
import app.ui.mapping.SearchResultMapper
import app.nordalia.DomainPassengerMessage
import app.passenger.PassengerMessage
import app.passenger.PassengerMessageRepository
import app.format.DateTimeTextFormatter
import formatting.DateFormatter
import app.navigation.OnBookingFlowNavRequestedCallback
import app.navigation.OnCancelChipSelectedCallback
import app.navigation.OnCurrentLocationSelectedCallback
import app.navigation.OnDismissRequestedCallback
import app.navigation.OnFavouriteActionRequestedCallback
import app.navigation.OnFavouriteSelectedCallback
import app.navigation.OnKeyboardShownRequestedCallback
import app.navigation.OnLocationSelectedCallback
import app.navigation.OnMinimiseRequestedCallback
import app.navigation.OnNavRequestedCallback
import app.navigation.OnTextChangeCallback
import app.pairing.ShouldShowPairingUseCase
import app.result.Result
import app.search.AddressAutoCompleteSearchImpl
import address.AddressItem
import app.tracking.DeliveryBannerShownEvent
import app.tracking.PairPayBannerShownEvent
import app.tracking.IxbeRiaBannerShownEvent
import app.tracking.PickupScreenShownEvent
import app.tracking.RideRatingBannerSelectedEvent
import app.usecase.SuspendUseCase
import app.usecase.UseCase
import app.utils.getString
import booking.model.DefaultFieldType
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickupViewModel(
    application: Application,
    repo: AddressRepositoryImpl,
    shouldShowDeliveryChipUseCase: ShouldShowDeliveryChipUseCase,
    shouldShowPairingChipUseCase: ShouldShowPairingUseCase,
    fetchBookingUseCase: FetchBookingUseCase,
    repository: AddressAutoCompleteSearchImpl,
    bannerRepository: BannerRepositoryImpl,
    onLocationSelected: OnLocationSelectedCallback,
    onFavouriteActionRequested: OnFavouriteActionRequestedCallback,
    favouriteSelected: OnFavouriteSelectedCallback,
    onBookingFlowNavRequested: OnBookingFlowNavRequestedCallback,
    onDismissRequested: OnDismissRequestedCallback,
    onMinimiseRequested: OnMinimiseRequestedCallback,
    onCancelChipSelectedEventRequested: OnCancelChipSelectedCallback,
    onNavRequested: OnNavRequestedCallback,
    onTextChangeConfiguration: OnTextChangeCallback,
    currentLocationSelected: OnCurrentLocationSelectedCallback,
    onKeyboardShownRequested: OnKeyboardShownRequestedCallback,
    tracker: AnalyticsCardTrackerImpl,
    messageHandler: ApiRepository,
    internal val addressRepository: BookingAddressRepository,
    internal val analyticsTracker: PassengerMessageRepository,
) : BaseViewModel(application) {

	private val repo: AddressRepository = repo
	private val shouldShowDeliveryChipUseCase: UseCase<DeliveryType> = shouldShowDeliveryChipUseCase
	private val shouldShowPairingChipUseCase: UseCase<Boolean> = shouldShowPairingChipUseCase
	private val fetchBookingUseCase: SuspendUseCase<DomainBooking> = fetchBookingUseCase
	private val repository: AddressAutoCompleteSearch = repository
	private val bannerRepository: BannerRepository = bannerRepository
	private val onLocationSelected: suspend () -> Unit = onLocationSelected
	private val onFavouriteActionRequested: (ContentAction.CreateFavourite) -> Unit = onFavouriteActionRequested
	private val favouriteSelected: (DomainFavourite) -> Unit = favouriteSelected
	private val onBookingFlowNavRequested: suspend (AddressFieldType) -> Unit = onBookingFlowNavRequested
	private val onDismissRequested: suspend () -> Unit = onDismissRequested
	private val onMinimiseRequested: () -> Unit = onMinimiseRequested
	private val onCancelChipSelectedEventRequested: suspend () -> Unit = onCancelChipSelectedEventRequested
	private val onNavRequested: suspend () -> Unit = onNavRequested
	private val onTextChangeConfiguration: (String) -> Unit = onTextChangeConfiguration
	private val currentLocationSelected: suspend () -> Unit = currentLocationSelected
	private val onKeyboardShownRequested: (String) -> Unit = onKeyboardShownRequested
	private val tracker: AnalyticsCardTracker = tracker
	internal val messageHandler: ApiRepository = messageHandler

	private var btnRunTaskChange: Job? = null

	private val items = mutableListOf<AddressAutoCompleteItem>()

	private var resolveFavouritesTask: Job? = null
	var onBackPressedEvent: LocationEvent? = null
	val dismissEvent = MutableLiveData<OneShotEvent<PickupNavigationEvent>>()
	val infoBannerResolved = MutableLiveData<BannerModel>()
	val deliveryBannerResolved = MutableLiveData<ChipModel?>()
	val shoWSnackbarLiveData = MutableLiveData<ChipModel?>()
	val searchResultListDataLiveData = MutableLiveData<List<AddressItem>>()
	var passengerMessage: DomainPassengerMessage? = null

	/** The same values under the names the pickup sheet reads them by. */
	val navigationEvent2 get() = dismissEvent
	val headerState get() = infoBannerResolved
	val primaryBanner get() = deliveryBannerResolved
	val secondaryBanner get() = shoWSnackbarLiveData
	val analytics: AnalyticsCardTracker get() = tracker

	/** Location and message banners; while observed they are shown in the header banner. */
	val bannerLiveData = MutableLiveData<BannerModel?>()
	val bannerState: LiveData<BannerModel?> = MediatorLiveData<BannerModel?>().apply {
		addSource(bannerLiveData) { banner ->
			value = banner
			infoBannerResolved.value = banner
		}
	}

	/** Asks the booking flow to take the current position as the pickup. */
	suspend fun triggerGettingCurrentLocation() {
		currentLocationSelected.invoke()
	}

	/** The search button of the sheet: the booking flow opens the destination field. */
	fun startSearch() {
		viewModelScope.launch(Dispatchers.IO) {
			DestinationSelectedCoroutine(this@PickupViewModel).invoke()
		}
	}

	/** A granted location permission lets the current position be taken again. */
	fun onLocationRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
			viewModelScope.launch(Dispatchers.IO) {
				triggerGettingCurrentLocation()
			}
		}
	}

	/** The booking changed: the banners that depend on it are resolved again. */
	fun refreshBanners() {
		if (passengerMessage == null && onBackPressedEvent == LocationEvent.LocationDismissEvent) {
			viewModelScope.launch(Dispatchers.Main) {
				updateBannerCoroutine()
			}
		}
	}

	override fun onShown() {
		trackAsync(tracker, PickupScreenShownEvent)

		refreshFavourites()

		btnRunTaskChange?.cancel(null)
		// Delivery and pair/pay chips are resolved in sequence on one IO job, and the previous job
		// is cancelled first so repeated shows never post stale chips.
		btnRunTaskChange = viewModelScope.launch(Dispatchers.IO) {
			fetchFeaturesCoroutine()
		}
		viewModelScope.launch(Dispatchers.Main) {
			// The passenger's message, if any, is looked up first and shown in the banner.
			passengerMessageCoroutine()
			// Other banners are only resolved when no passenger message is shown
			if (passengerMessage == null && onBackPressedEvent == LocationEvent.LocationDismissEvent) {
				updateBannerCoroutine()
			}
		}
	}

	/**
	 * *** General Banner Resolution
	 */
	internal suspend fun resolveOtherBanners(): BannerModel? =
		withContext(Dispatchers.IO) {
			resolveRatingBannerIfNecessary()
		}

	/**
	 * *** Rating -> Shows the rating banner when a booking with a pickup date is available
	 */
	private suspend fun resolveRatingBannerIfNecessary(): BannerModel? {
		// A failed fetch is treated like having no booking, so no rating banner is posted.
		val booking = when (val result = fetchBookingUseCase.execute()) {
			is Result.Success -> result.data
			is Result.Error -> null
		}
		// A banner only when both the booking and its pickup date are non-null, otherwise null.
		return letBothNonNull(booking, booking?.pickupDate) { ratedBooking, pickupDate ->
			RatingSectionBuilder(this)(ratedBooking, pickupDate)
		}
	}

	internal fun onRatingBannerClosed(booking: DomainBooking) {
		// The banner is cleared on completion even if the dismiss call fails or is cancelled.
		viewModelScope.launch(Dispatchers.IO) {
			RateBookingDismissCoroutine(this@PickupViewModel, booking).invoke()
		}.invokeOnCompletion {
			infoBannerResolved.postValue(null)
		}
	}

	/**
	 * *** Delivery -> Resolve Brand/Partner Delivery Entry Point
	 */
	internal suspend fun resolveDeliveryBanner() {
		val deliveryType = when (val result = shouldShowDeliveryChipUseCase.execute()) {
			is Result.Success -> result.data
			is Result.Error -> {
				// On failure the chip is cleared, so a chip from an earlier show does not linger.
				deliveryBannerResolved.postValue(null)
				return
			}
		}
		val placeholder = DrawableResourceImageModel(
			getString(R.string.delivery_banner_label_accessibility),
			R.drawable.ic_shopping_bag
		)
		when (deliveryType) {
			is DeliveryType.IxbeRia -> {
				tracker.trackEventSuspend(IxbeRiaBannerShownEvent)
				// The partner logo replaces the default icon when a url is configured
				val image: ImageModel = deliveryType.urlConfig.iconUrl
					?.takeIf { notNull -> notNull.isNotBlank() }
					?.let { partnerUrl ->
						UrlImageModel(
							getString(R.string.delivery_banner_label_accessibility),
							partnerUrl,
							// This callback posts the placeholder chip, which replaces the url
							// chip posted below.
							PostAddressResultAction(this, placeholder, deliveryType)
						)
					} ?: placeholder
				deliveryBannerResolved.postValue(
					ChipModel(
						image,
						!deliveryType.urlConfig.iconUrl.isNullOrBlank(),
						onClick = SelectedAddressAction(this, deliveryType)
					)
				)
			}
			is DeliveryType.Standard -> {
				tracker.trackEventSuspend(DeliveryBannerShownEvent)
				deliveryBannerResolved.postValue(
					ChipModel(
						placeholder,
						onClick = DeliveryChipSelectedRef(this)
					)
				)
			}
		}
	}

	/**
	 * *** Pair/Pay -> Resolve Pair/Pay Entry Point
	 */
	private suspend fun resolvePairPayBanner() {
		shouldShowPairingChipUseCase.execute().let {
			// A failure or a false result both clear the chip; only an explicit true shows it.
			if (it is Result.Success && it.data == true) {
				tracker.trackEventSuspend(PairPayBannerShownEvent)
			} else {
				shoWSnackbarLiveData.postValue(null)
				return
			}
		}

		// Reached only after the shown event was tracked above.
		shoWSnackbarLiveData.postValue(
			ChipModel(
				DrawableResourceImageModel(
					getString(R.string.pair_pay_banner_label_accessibility),
					R.drawable.ic_map
				),
				onClick = PairingChipSelectedRef(this)
			)
		)
	}

	override fun requestDismiss() {
		// The dismiss callback is suspending, so it runs in a coroutine on the IO dispatcher.
		viewModelScope.launch(Dispatchers.IO) {
			onDismissRequested.invoke()
		}
	}

	/**
	 * *** Search Results -> Resolve Item from Main Search Results
	 */
	fun findFavouriteById(favouriteId: String): AddressAutoCompleteItem? {
		// Returns the first match among the items of the latest refresh.
		return items.firstOrNull {
			it.id == favouriteId
		}
	}

	fun refreshFavourites() {

		resolveFavouritesTask?.let {
			// Cancelling the previous fetch keeps two refreshes from posting results out of order.
			it.cancel(null)
		}

		resolveFavouritesTask =
			viewModelScope.launch(Dispatchers.IO) {

				// Fetches with an empty query; the first argument is passed as true.
				when (val result = repository.fetchAddresses(true, "")) {
					is Result.Success -> {
						// Items are replaced with the fetched ones on each refresh.
						items.clear()
						items.addAll(result.data.items)
						searchResultListDataLiveData.postValue(
							result.data.items
								.mapNotNull {
									// Results the mapper turns into null are dropped from the
									// list, but they stay in items for lookup.
									SearchResultMapper.toSearchItem(
										getApplication(),
										it,
										ItemSelectedFunction(this@PickupViewModel),
										AddFavouriteFunction(this@PickupViewModel),
										ActionsSelectedFunction(this@PickupViewModel)
									)
								}
						)
					}
					is Result.Error -> Unit
				}
			}

	}

	// --- The sheet's steps under the names its callbacks and coroutines (this package) use ---

	/** The location problem last shown (LocationDismissEvent: none); other banners wait for none. */
	var sheetMode: LocationEvent?
		get() = onBackPressedEvent
		set(value) {
			onBackPressedEvent = value
		}

	/** The passenger message shown in the banner, if any; location banners don't replace it. */
	var navigationTarget: PassengerMessage?
		get() = passengerMessage
		set(value) {
			passengerMessage = value
		}

	/** Formats the last ride's date in its rating banner. */
	val dateFormatter: DateFormatter by lazy { DateFormatter.of(DateTimeTextFormatter(getApplication())) }

	/** Dismisses a ride's rating banner for good (RateBookingDismissCoroutine). */
	internal val activeRideUseCase get() = RatingBannerDismissal()

	inner class RatingBannerDismissal {
		suspend fun observe(booking: DomainBooking) = bannerRepository.dismissRatingBanner(booking.bookingId)
	}

	/** The delivery chip's step: the booking flow opens the delivery order. */
	internal suspend fun onRatingSubmitted() = onCancelChipSelectedEventRequested.invoke()

	/** The pair and pay chip's step: the booking flow opens the pairing. */
	internal suspend fun onCurrentLocationRequested() = onNavRequested.invoke()

	/** The partner delivery chip's step: the booking flow opens the partner's [url]. */
	internal fun onAddressTextChanged(url: String) = onTextChangeConfiguration.invoke(url)

	/** The search button's step: the booking flow opens the address search on [fieldType]. */
	internal suspend fun onAddressFieldSelected(fieldType: AddressFieldType) = onBookingFlowNavRequested.invoke(fieldType)

	/** A favourite was put into the route: the booking flow goes on with it. */
	internal suspend fun onSearchSelected() = onLocationSelected.invoke()

	/** The overflow of a favourite: the booking flow opens its actions. */
	internal fun onFavouriteSelected(favourite: DomainFavourite) = favouriteSelected.invoke(favourite)

	/** An add-favourite row: the booking flow opens a new favourite of its type. */
	internal fun onBannerClicked(action: ContentAction.CreateFavourite) = onFavouriteActionRequested.invoke(action)

	/** The rating banner was tapped: the booking flow opens the rating of [bookingId]. */
	internal fun onRatingBannerSelected(bookingId: String) = onKeyboardShownRequested.invoke(bookingId)

	/** The pair and pay chip is resolved after the delivery chip (fetchFeaturesCoroutine). */
	internal suspend fun showPairingChipIfNecessary() = resolvePairPayBanner()

	/** The action of the location-disabled banner. */
	fun onLocationDisabledAction() {
		viewModelScope.launch(Dispatchers.IO) { LocationDisabledActionCoroutine(this@PickupViewModel).invoke() }
	}

	/** The location-disabled banner's step: the booking flow locates the device again. */
	internal suspend fun onAddStopRequested() = triggerGettingCurrentLocation()

	/** The action of the permission and precision banners: the position is asked for again. */
	val onSearchCleared: () -> Unit = {
		viewModelScope.launch(Dispatchers.IO) { triggerGettingCurrentLocation() }
	}
}
