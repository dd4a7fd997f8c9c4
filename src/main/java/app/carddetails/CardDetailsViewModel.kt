/*
 * Holds the state of an add-card form and turns a filled-in card into a saved one.
 * initializeFields builds the toolbar and six input fields inside one MutableStateFlow, wires each
 * field to a handler that receives this view model, and loads the country list in the background
 * to prefill the country field. onSaveClicked asks the subclass for the current card and runs
 * every check through cardValidator, writing each message into its field's errorText. Only when
 * all checks pass does it lock the fields and call saveCardUseCase. The subclass supplies the
 * card, the header texts and the reactions to a finished or failed save, and reset returns the
 * shared state to a blank screen.
 */
package app.carddetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.PostalCodeDescriptor
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.formatting.CardNumberFilter
import app.formatting.ExpiryDateFilter
import locales.CountryProvider
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.payment.PaymentCardGateway
import app.payment.PaymentResult
import app.payment.ValidationError
import app.payment3.CreditCardSaver
import app.result.Result
import app.ui.components.ActionButton
import app.ui2.getAppString
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * dismissAction is run by requestDismiss, which is also the click action of the toolbar's back
 * icon set in initializeFields.
 */
abstract class CardDetailsViewModel(
    app: Application,
    protected val saveCardUseCase: CreditCardSaver,
    val cardValidator: PaymentCardGateway,
    val cardFormatConfig: CardFormatConfig,
    private val countryRepository: CountryProvider,
    internal val postalCodeRepository: PostalCodeDescriptorRepository,
    private val dismissAction: () -> Unit
) : BaseViewModel(app) {

    /**
     * Filled only by the country load in initializeFields and emptied by reset; getCountryLocale
     * searches it, so until the load succeeds no country is matched.
     */
    val countries = ArrayList<Locale>()
    var selectedCountryName: String? = null
    var selectedCard: DomainCard? = null

    /**
     * All screen state lives here. Each change goes through update with copy, so one field can be
     * replaced while the others keep their values.
     */
    val _uiState = MutableStateFlow(AddCreditCardScreenState())

    var cardNumberError: String? = ""
    var expiryDateError: String? = ""
    var cvcError: String? = ""
    var nameError: String? = ""
    var countryError: String? = ""
    var postalCodeError: String? = ""

    /**
     * A null result makes onSaveClicked return without validating or saving.
     */
    abstract fun getCurrentCard(): DomainCard?
    abstract fun onCardSaved(card: DomainCard)
    abstract fun showSaveError()
    abstract fun getHeaderTitle(): String
    abstract fun getHeaderSubtitle(): String

    override fun requestDismiss() {
        dismissAction()
    }

    /**
     * A Failure from cardValidator.validateCard yields the invalid-CVC text, and Empty yields
     * null, meaning no error.
     */
    internal fun getCvcError(card: DomainCard): String? =
        when (cardValidator.validateCard(card)) {
            is PaymentResult.Failure -> getAppString(R.string.payment_method_add_card_invalid_cvc)
            is PaymentResult.Empty -> null
        }

    /**
     * Returns false for a null card without touching the state. Otherwise it runs every check,
     * shows the resulting messages on their fields, and returns true only if none failed.
     */
    private suspend fun validateCard(card: DomainCard?): Boolean {
        if (card == null) return false

        // Each cardValidator result maps the same way: Empty to null and Failure to a message. All
        // checks run before the state update, so every wrong field is marked in one pass.
        val errorCardNumber = when (cardValidator.addCard(card)) {
            is PaymentResult.Empty -> null
            is PaymentResult.Failure -> getAppString(R.string.payment_method_add_card_invalid_card_number)
        }
        val errorExpiry = when (cardValidator.removeCard(card)) {
            is PaymentResult.Empty -> null
            is PaymentResult.Failure -> getAppString(R.string.payment_method_add_card_invalid_expiry_date)
        }
        val errorCvc = getCvcError(card)
        val errorName = when (cardValidator.setDefaultCard(card)) {
            is PaymentResult.Empty -> null
            is PaymentResult.Failure -> getAppString(R.string.payment_method_add_card_invalid_name)
        }
        // The list is destructured by position, postcode error first and country error second,
        // matching the order computePostalCodeAndCountryErrors builds it.
        val (errorPostcode, errorCountry) = computePostalCodeAndCountryErrors(card)

        // A name, country or postal code field that is still null stays null here, so its message
        // is not shown. That error is still counted in the return value below.
        _uiState.update {
            it.copy(
                cardNumberState = it.cardNumberState.copy(
                    errorText = errorCardNumber
                ),
                expirationState = it.expirationState.copy(
                    errorText = errorExpiry
                ),
                cvcState = it.cvcState.copy(
                    errorText = errorCvc
                ),
                nameState = it.nameState?.copy(
                    errorText = errorName
                ),
                countryState = it.countryState?.copy(
                    errorText = errorCountry
                ),
                postalCodeState = it.postalCodeState?.copy(
                    errorText = errorPostcode
                )
            )
        }

        // For example, a wrong expiry alone gives one non-null message and a false result, so
        // onSaveClicked stops before locking the fields.
        return errorCardNumber == null &&
                errorExpiry == null &&
                errorCvc == null &&
                errorName == null &&
                errorPostcode == null &&
                errorCountry == null
    }

    /**
     * Empties the country list and selections and replaces the whole state with a fresh
     * AddCreditCardScreenState.
     */
    open fun reset() {
        countries.clear()
        selectedCountryName = null
        selectedCard = null
        _uiState.update { AddCreditCardScreenState() }
    }


    /**
     * Sets the toolbar first, then each input field in its own update, and finally starts the
     * country load, which prefills the country field when it completes.
     */
    open fun initializeFields() {

        _uiState.update {
            it.copy(
                toolbarModel = ToolbarModel(
                    subtitle = getHeaderSubtitle(),
                    title = getHeaderTitle(),
                    toolbarNavigationIconModel = ActionButton(R.drawable.ic_arrow_left, onClick = ::requestDismiss)
                )
            )
        }

        updateVisibility(2)

        _uiState.update {
            it.copy(
                cardNumberState = InputFieldModel(
                    title = getAppString(R.string.payment_method_add_card_number_placeholder),
                    value = "",
                    hint = getAppString(R.string.payment_method_add_card_number_placeholder).asHint(),
                    visualTransformation = CardNumberFilter(cardFormatConfig),
                    onValueChange = CardNumberInputHandler(this),
                    isFocused = true,
                    isEnabled = true
                ),
            )
        }

        _uiState.update {
            it.copy(
                expirationState = InputFieldModel(
                    title = getAppString(R.string.payment_method_add_card_expiration_date_placeholder),
                    value = "",
                    hint = getAppString(R.string.payment_method_add_card_expiration_date_placeholder)
                        .asHint(),
                    isFocused = false,
                    visualTransformation = ExpiryDateFilter(),
                    onValueChange = ExpirationInputHandler(this),
                )
            )
        }

        _uiState.update {
            it.copy(
                cvcState = InputFieldModel(
                    title = getAppString(R.string.payment_method_add_card_cvc_placeholder),
                    value = "",
                    hint = getAppString(R.string.payment_method_add_card_cvc_placeholder),
                    isFocused = false,
                    onValueChange = CvcInputHandler(this),
                )
            )
        }

        _uiState.update {
            it.copy(
                nameState = InputFieldModel(
                    title = getAppString(R.string.payment_method_add_card_name_placeholder),
                    value = "",
                    hint = getAppString(R.string.payment_method_add_card_name_placeholder)
                        .asHint(),
                    isFocused = false,
                    onValueChange = CardholderNameHandler(this),
                )
            )
        }

        // The country field gets a handler for focus changes as well as for value changes.
        _uiState.update {
            it.copy(
                countryState = InputFieldModel(
                    title = getAppString(R.string.payment_method_add_card_country_placeholder),
                    value = "",
                    hint = getAppString(R.string.payment_method_add_card_country_placeholder)
                        .asHint(),
                    isFocused = false,
                    onValueChange = CountryChangeHandler(this),
                    onFocusChange = PostalCodeAvailabilityHandler(this)
                )
            )
        }

        // The label is computed from the country field as set just above, so it matches only a
        // loaded country whose display name equals that value.
        _uiState.update {
            it.copy(
                postalCodeState = InputFieldModel(
                    title = getPostalCodeLabel(),
                    value = "",
                    hint = getPostalCodeLabel(),
                    isFocused = false,
                    onValueChange = PostalCodeInputHandler(this),
                )
            )
        }

        // Runs on the IO dispatcher. The completion callback runs whether the load succeeded,
        // failed or was cancelled; after a failure selectedCountryName keeps its earlier value,
        // which is null after reset, so the field is set to an empty string.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = countryRepository.getCountries()) {
                is Result.ResultSuccess -> {
                    // Clearing before adding keeps a repeated call from duplicating the list.
                    countries.clear()
                    countries.addAll(result.data)
                    selectedCountryName = countries[0].displayCountry
                }

                is Result.ResultError -> {}
            }
        }.invokeOnCompletion {
            // Prefill the country field once the countries are loaded
            _uiState.update { state ->
                state.copy(countryState = state.countryState?.copy(value = selectedCountryName.orEmpty()))
            }
        }

        updateVisibility(0)
    }

    /**
     * Picks the label by the matched locale's country code. For example, a field value that equals
     * a loaded locale's displayCountry, ignoring case, where that locale's country is "GB"
     * (Locale.UK), gives the postcode label. No match, or any other country, gives the combined
     * zip/postal label.
     */
    internal fun getPostalCodeLabel(): String = getCountryLocale()?.let {
        getAppString(
            when (it.country) {
                Locale.US.country -> R.string.payment_method_add_card_address_label_zip_code
                Locale.UK.country -> R.string.payment_method_add_card_address_label_postcode
                Locale.CANADA.country -> R.string.payment_method_add_card_address_label_postal_code
                else -> R.string.payment_method_add_card_address_label_zip_postal_code
            }
        )
    } ?: getAppString(R.string.payment_method_add_card_address_label_zip_postal_code)

    /**
     * Compares each loaded locale's display name with the country field's current text, ignoring
     * case, and returns the first match or null.
     */
    internal fun getCountryLocale(): Locale? = countries.find {
        it.displayCountry.equals(_uiState.value.countryState?.value, ignoreCase = true)
    }

    /**
     * Returns a two-element list of the postcode error and the country error, each null when that
     * check passed.
     */
    private suspend fun computePostalCodeAndCountryErrors(card: DomainCard): List<String?> {
        // Without a matching locale, a descriptor with shouldShow set to false is passed instead
        // of one from postalCodeRepository.
        val validationResult = cardValidator.processPayment(
            card,
            getCountryLocale()?.let { postalCodeRepository.create(it) }
                ?: PostalCodeDescriptor(shouldShow = false)
        )
        return when (validationResult) {
            is PaymentResult.Failure -> {
                // Messages come only from the errors list. A Failure whose errors are
                // [POSTAL_CODE_VALIDATION_ERROR] with a US locale gives the zip-invalid text and a
                // null country error. A Failure with null errors gives two nulls, so validation
                // still passes.
                val postalCodeError = if (validationResult.errors?.contains(ValidationError.POSTAL_CODE_VALIDATION_ERROR) == true) {
                    getAppString(
                        when (getCountryLocale()?.country) {
                            Locale.US.country -> R.string.payment_method_add_card_address_zip_invalid
                            Locale.UK.country -> R.string.payment_method_add_card_address_postcode_invalid
                            Locale.CANADA.country -> R.string.payment_method_add_card_address_zip_postal_invalid
                            else -> R.string.payment_method_add_card_address_zip_postal_invalid
                        }
                    )
                } else {
                    null
                }
                val countryError = when {
                    validationResult.errors?.contains(ValidationError.COUNTRY_VALIDATION_ERROR) == true ->
                        getAppString(R.string.payment_method_add_card_invalid_country)
                    else -> null
                }
                listOf(postalCodeError, countryError)
            }
            is PaymentResult.Empty -> listOf(null, null)
        }
    }

    /**
     * Runs in viewModelScope. It stops after a null card or failed validation, and otherwise locks
     * the form, saves, and hands the outcome to the subclass.
     */
    fun onSaveClicked() {
        viewModelScope.launch {
            val card = getCurrentCard() ?: return@launch
            if (!validateCard(card)) return@launch

            // Lock the inputs while the card is being saved
            _uiState.update {
                // Disabling every field and showing the button spinner keeps the card from being
                // edited while saveCreditCard runs.
                it.copy(
                    isSaveButtonLoading = true,
                    cardNumberState = it.cardNumberState.copy(
                        isEnabled = false
                    ),
                    expirationState = it.expirationState.copy(
                        isEnabled = false
                    ),
                    cvcState = it.cvcState.copy(
                        isEnabled = false
                    ),
                    nameState = it.nameState?.copy(
                        isEnabled = false
                    ),
                    countryState = it.countryState?.copy(
                        isEnabled = false
                    ),
                    postalCodeState = it.postalCodeState?.copy(
                        isEnabled = false
                    )
                )
            }

            // The card is validated above, and onCardSaved gets the card returned by the save
            // rather than the one that was sent.
            when (val res = saveCardUseCase.saveCreditCard(card)) {
                is Result.ResultSuccess -> {
                    updateVisibility(0)
                    onCardSaved(res.data)
                }
                is Result.ResultError -> {
                    // On failure the subclass's showSaveError runs and a generic error dialog
                    // event is posted as well. Fields are re-enabled and the spinner stops, but
                    // each field's errorText is left as it was.
                    showSaveError()
                    clearFieldErrors()
                    _uiState.update { it.copy(isSaveButtonLoading = false) }

                    messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                }
            }
        }
    }

    /**
     * Only sets isEnabled back to true on every field. It does not change errorText, and null
     * optional fields stay null.
     */
    fun clearFieldErrors() {
        _uiState.update {
            it.copy(
                cardNumberState = it.cardNumberState.copy(
                    isEnabled = true
                ),
                expirationState = it.expirationState.copy(
                    isEnabled = true
                ),
                cvcState = it.cvcState.copy(
                    isEnabled = true
                ),
                nameState = it.nameState?.copy(
                    isEnabled = true
                ),
                countryState = it.countryState?.copy(
                    isEnabled = true
                ),
                postalCodeState = it.postalCodeState?.copy(
                    isEnabled = true
                )
            )
        }
    }

    /** The screen state as the input handlers and the screen read it. */
    val uiState get() = _uiState
    /** The country chosen in the form (by its display name), as the card is built with it. */
    val countryLocale get() = getCountryLocale()
    /** The save button's action under the name the launch lambda calls. */
    fun saveClicked() = onSaveClicked()
    /** The save button (and the keyboard's Done on the last field). */
    fun onLaunchRequested() = onSaveClicked()
}
