/*
 * Links the payment screens to a backend payment API, a local wallet source and the Stripe SDK,
 * and maps their results into domain payment methods and UiState or Result values. Saving a card
 * fetches a setup secret from the backend, creates a Stripe payment method, confirms its setup
 * intent against the current activity and then maps the result to a DomainCard. Listing puts local
 * methods (optional cash, then wallet methods) before remote ones mapped by type. Activity results
 * resume suspended Stripe callbacks, and a successful setup is then registered with the backend.
 * The provider name from configuration gates every backend call; a missing name or a failed call
 * becomes an error value and is logged.
 */
package app.payment2

import android.content.Intent
import app.result.Result
import app.result.UiState
import app.core.letBothNonNull
import extensions.logTag
import mapper.displayName
import mapper.toDomainCard
import app.payment.datasource.GooglePaymentRepository
import app.payment.datasource.GooglePaymentRepositoryImpl
import app.payment.datasource.PaymentMethodCreator
import datasource.PaymentRemoteDataSource
import datasource.PaymentRemoteDataSourceImpl
import app.payment.datasource.ConfirmPaymentCallback
import app.payment.datasource.SetupIntentCallback
import app.payment.datasource.ConfirmPaymentIntentAction
import app.payment.datasource.ConfirmSetupIntentAction
import app.payment.methods.DomainApplePay
import app.payment.methods.DomainBusinessSolutionPayment
import paymentmethods.DomainCardBrand
import app.payment.methods.DomainCash
import app.payment.methods.DomainGooglePay
import paymentmethods.DomainPaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import app.error.AppError
import com.belronex.core.domain.model.payment.DomainCard
import logging.AppLog
import configuration.ConfigurationRepository
import config.ConfigurationHelper
import com.stripe.android.model.Address
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlin.coroutines.suspendCoroutine

class PaymentRepositoryImpl(
  private val host: ConfigurationRepository,
  api: PaymentRemoteDataSourceImpl,
  localSource: GooglePaymentRepositoryImpl,
  private val stripe: PaymentMethodCreator
) : PaymentMethodRepository, ConfigurationHelper {

  /**
   * The constructor takes concrete implementations, but the class uses both only through these
   * interface types.
   */
  private val api: PaymentRemoteDataSource = api
  private val localSource: GooglePaymentRepository = localSource

  override suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): UiState {
    // Turns Stripe's callback-based onPaymentResult into a suspend call: the coroutine stays
    // suspended until ConfirmPaymentCallback resumes cont with a UiState.
    val response = suspendCoroutine<UiState> { cont ->
      stripe.stripe.onPaymentResult(requestCode, data, ConfirmPaymentCallback(cont, stripe))
    }
    // Only an error is logged, and it is logged remotely; the response is returned unchanged in
    // both cases.
    when (response) {
      is UiState.UiIdle -> Unit
      is UiState.UiError -> AppLog.error(
        logTag(),
        "Failed to confirm stripe payment intent result: ${response.error}",
        remote = true
      )
    }
    return response
  }

  override suspend fun confirmPaymentAuthorization(
    clientSecret: String,
    paymentMethodProviderId: String,
  ): UiState {
    // The backend's error detail is dropped, so callers get a UiError whose error is null.
    return when (val response = api.confirmPayment(clientSecret, paymentMethodProviderId)) {
      is Result.ResultSuccess -> UiState.UiIdle
      is Result.ResultError -> UiState.UiError(null)
    }
  }

  override suspend fun saveCreditCard(domainCard: DomainCard): Result<DomainCard> {
    // Null when either the provider name or the backend addPaymentMethod call is missing, so both
    // failures give this same error before any Stripe work starts.
    val providerName = getPaymentMethodSecret()
      ?: return Result.ResultError(AppError("Unable to create payment method without secret"))
    val paymentCard = PaymentMethodCreateParams.Card.Builder()
      .setNumber(domainCard.number)
      .setExpiryMonth(domainCard.expMonth)
      .setExpiryYear(domainCard.expYear)
      .setCvc(domainCard.cvc)
      .build()
    // Each field is read through a null-safe call, so a card with no address still builds an
    // Address with every field null.
    val billingAddress = Address.Builder()
      .setCountry(domainCard.address?.country)
      .setLine1(domainCard.address?.street1)
      .setLine2(domainCard.address?.street2)
      .setCity(domainCard.address?.city)
      .setState(domainCard.address?.state)
      .setPostalCode(domainCard.address?.postalCode)
      .build()
    val paymentMethodCreate = PaymentMethodCreateParams.create(
      paymentCard,
      PaymentMethod.BillingDetails.Builder()
        .setName(domainCard.name)
        .setAddress(billingAddress)
        .build()
    )
    return when (val response = stripe.createPaymentMethod(paymentMethodCreate)) {
      is Result.ResultError -> {
        // The Stripe error is only logged; callers get a generic message.
        AppLog.error(logTag(), "Failed to create payment method: ${response.error}")
        Result.ResultError(AppError("Failed to create payment method"))
      }
      is Result.ResultSuccess -> {
        // Confirmation needs the current activity; if it is null, or the letBothNonNull chain
        // yields null, the elvis fallback produces the UiError.
        val activity = stripe.activityProvider.currentActivity
        val confirmIntentResponse = activity?.let {
          letBothNonNull(
            response.data.id,
            providerName,
            ConfirmSetupIntentAction(stripe, it)
          )
        } ?: UiState.UiError(AppError("Failed to confirm setup with missing activity context or payment method id"))
        // Any state other than UiError counts as a confirmed setup.
        if (confirmIntentResponse is UiState.UiError) {
          AppLog.error(logTag(), "Failed to confirm setup intent: " + confirmIntentResponse.error)
          Result.ResultError(AppError("Failed to create payment method"))
        } else {
          // The returned card holds only what Stripe sends back: last4 as the number, the expiry
          // and the brand. The entered full number, cvc and address are not copied.
          if (response.data.id != null) {
            Result.ResultSuccess(
              DomainCard(
                id = response.data.id!!,
                number = response.data.card?.last4,
                expMonth = response.data.card?.expiryMonth,
                expYear = response.data.card?.expiryYear,
                brand = when (response.data.card?.brand) {
                  // For example, CardBrand.Visa maps to VISA; an unlisted brand, or a missing card
                  // object, falls through to UNKNOWN.
                  CardBrand.AmericanExpress -> DomainCardBrand.AMEX
                  CardBrand.DinersClub -> DomainCardBrand.DINERS_CLUB
                  CardBrand.Discover -> DomainCardBrand.DISCOVER
                  CardBrand.JCB -> DomainCardBrand.JCB
                  CardBrand.MasterCard -> DomainCardBrand.MASTERCARD
                  CardBrand.UnionPay -> DomainCardBrand.UNION_PAY
                  CardBrand.Visa -> DomainCardBrand.VISA
                  else -> DomainCardBrand.UNKNOWN
                },
              )
            )
          } else {
            Result.ResultError(
              AppError("Failed to return get saved payment method after confirming setup intent.")
            )
          }
        }
      }
    }
  }

  override suspend fun getPaymentMethods(): Result<List<DomainPaymentMethod>> {
    // A remote failure fails the whole call, so local methods are never returned on their own; on
    // success the local methods come first.
    return when (val remoteVal = getRemotePaymentMethods()) {
      is Result.ResultError -> Result.ResultError(remoteVal.error)
      is Result.ResultSuccess -> Result.ResultSuccess(getLocalPaymentMethods() + remoteVal.data)
    }
  }

  /** The payment screens' card deletion (ConfigurationHelper): the same as [deleteCreditCard]. */
  override suspend fun deleteCard(card: DomainCard): UiState = deleteCreditCard(card)

  /**
   * The provider name comes from the public overload, which accepts a DomainCard and rejects a
   * blank name.
   */
  override suspend fun deleteCreditCard(methodEntity: DomainCard): UiState {
    val name = when (val providerName = getPaymentProviderName(methodEntity)) {
      is Result.ResultSuccess -> providerName.data
      is Result.ResultError -> return UiState.UiError(AppError("Missing payment provider name"))
    }
    // A backend error is logged as a warning and not sent remotely, and the caller gets a generic
    // message.
    return when (val response = api.deletePaymentMethod(methodEntity.id, PaymentMethodRequestBody(name))) {
      is UiState.UiIdle -> response
      is UiState.UiError -> {
        AppLog.warn(logTag(), "Failed to delete payment method: ${response.error}")
        UiState.UiError(AppError("Failed to delete payment method"))
      }
    }
  }

  override suspend fun getPaymentProviderName(paymentMethod: DomainPaymentMethod): Result<String> {
    // Only cards and Google Pay have a provider name here; cash, Apple Pay and business methods
    // get an error.
    if (paymentMethod !is DomainCard && paymentMethod !is DomainGooglePay) {
      return Result.ResultError(
        AppError("Payment provider name unavailable for provided payment method.")
      )
    }
    // A blank name such as "" or " " is treated like a missing one and gives the same error.
    return getPaymentProviderName()?.takeIf {
      it.isNotBlank()
    }?.let {
      Result.ResultSuccess(it)
    } ?: Result.ResultError(AppError("Payment provider name unavailable."))
  }

  /**
   * Unlike the other confirmation methods this is not suspend, so it returns whatever the action
   * yields at once.
   */
  override fun confirmPayment(paymentIntentClientSecret: String,
    paymentMethodProviderId: String
  ): UiState {
    val activity = stripe.activityProvider.currentActivity
    val confirmResponse = activity?.let {
      letBothNonNull(
        paymentIntentClientSecret,
        paymentMethodProviderId,
        ConfirmPaymentIntentAction(stripe, it),
      )
    } ?: UiState.UiError(
      AppError("Failed to confirm payment with missing activity context or payment method id")
    ).also {
      // Runs only on the fallback path and logs under the Stripe creator's tag.
      AppLog.error(
        stripe.logTag(),
        "Failed to confirm payment with missing activity context or payment method id",
        remote = true
      )
    }
    // Success is logged remotely at debug level; for an error the detail is logged and replaced
    // with a generic message.
    return when (confirmResponse) {
      is UiState.UiIdle -> {
        AppLog.debug(logTag(), "Confirm payment intent success", remote = true)
        confirmResponse
      }
      is UiState.UiError -> {
        AppLog.error(logTag(), "Failed to confirm payment intent: ${confirmResponse.error}", remote = true)
        UiState.UiError(AppError("Failed to confirm payment"))
      }
    }
  }

  override suspend fun onConfirmSetupResult(
    paymentMethodId: String?,
    requestCode: Int,
    data: Intent?,
  ): UiState {
    // A null id fails at once, before the Stripe setup result is read.
    paymentMethodId ?: return UiState.UiError(AppError("Unable to confirm payment method setup"))
    val response = suspendCoroutine<UiState> { cont ->
      stripe.stripe.onSetupResult(requestCode, data, SetupIntentCallback(cont, stripe))
    }
    return when (response) {
      is UiState.UiError -> {
        AppLog.error(logTag(), "Failed to confirm setup intent result: ${response.error}", remote = true)
        UiState.UiError(AppError("Failed to confirm setup result"))
      }
      is UiState.UiIdle -> {
        AppLog.debug(logTag(), "Confirm setup intent success", remote = true)
        // A successful Stripe setup is not the final result; the backend confirmation below
        // decides what the caller gets.
        confirmPaymentMethod(paymentMethodId)
      }
    }
  }

  private suspend fun confirmPaymentMethod(
    paymentMethodId: String,
  ): UiState {
    // This is the private, parameterless overload, so no payment-method type check is done here; a
    // missing name returns before the backend call.
    val providerName = getPaymentProviderName() ?: return UiState.UiError(AppError("Missing payment provider name"))
    return when (val response = api.confirmPaymentMethod(paymentMethodId, PaymentMethodRequestBody(providerName))) {
      is UiState.UiIdle -> response
      is UiState.UiError -> {
        AppLog.error(logTag(), "Failed to confirm payment method: ${response.error}", remote = true)
        UiState.UiError(AppError("Failed to confirm payment method"))
      }
    }
  }

  private suspend fun getLocalPaymentMethods(): List<DomainPaymentMethod> {
    val paymentMethods = ArrayList<DomainPaymentMethod>()
    // A local source failure is swallowed as an empty list, so local errors never fail
    // getPaymentMethods.
    val localMethods = when (val response = localSource.getPaymentMethods()) {
      is Result.ResultSuccess -> response.data
      is Result.ResultError -> emptyList()
    }
    // Cash, when enabled in configuration, always comes before the local methods. Its
    // canUseForBooking is always false.
    if (host.isCashEnabled()) {
      paymentMethods.add(
        DomainCash(
          canUseForBooking = false
        )
      )
    }
    paymentMethods.addAll(localMethods)
    // For example, with cash enabled and one local Google Pay method, the list is cash then Google
    // Pay.
    return paymentMethods
  }

  private suspend fun getPaymentMethodSecret(): String? {
    val providerName = getPaymentProviderName() ?: return null
    // Each call asks the backend to add a payment method and returns only the secret from its
    // response; a backend error becomes null.
    return when (val secret = api.addPaymentMethod(PaymentMethodRequestBody(providerName))) {
      is Result.ResultError -> null
      is Result.ResultSuccess -> secret.data.secret
    }
  }

  private suspend fun getPaymentProviderName(
  ): String? {
    // Configuration errors are turned into null, and each caller maps null to its own error.
    return when (val response = host.getPaymentProviderName()) {
      is Result.ResultSuccess -> response.data
      is Result.ResultError -> null
    }
  }

  private suspend fun getRemotePaymentMethods(): Result<List<DomainPaymentMethod>> {
    // Without a provider name the backend list is never requested.
    val providerName = getPaymentProviderName() ?: return Result.ResultError(
      AppError("Missing payment provider name")
    )
    return when (val response = api.getPaymentMethods(providerName)) {
      is Result.ResultError -> {
        // The backend error is passed through as is.
        Result.ResultError(response.error)
      }
      is Result.ResultSuccess -> {
        // mapNotNull drops entries: Google Pay, Apple Pay and business-invoice entries without an
        // id leave through return@mapNotNull null, and unknown types go to the else branch. For
        // example, [googlePay with null id, card, unknown] keeps only the card's mapping.
        Result.ResultSuccess(
          data = response.data
            .mapNotNull { method ->
              when(method.paymentMethodType) {
                // Cash needs no id, and canUseForBooking is always false, just as for local cash.
                PaymentMethodTypeV2.cash -> DomainCash(
                  canUseForBooking = false,
                )
                // A missing canUseForBooking defaults to true for Google Pay, Apple Pay and
                // business methods.
                PaymentMethodTypeV2.googlePay -> DomainGooglePay(
                  id = method.id ?: return@mapNotNull null,
                  canUseForBooking = method.canUseForBooking ?: true
                )
                PaymentMethodTypeV2.applePay -> DomainApplePay(
                  id = method.id ?: return@mapNotNull null,
                  canUseForBooking = method.canUseForBooking ?: true
                )
                PaymentMethodTypeV2.card,
                PaymentMethodTypeV2.bankAccount,
                -> method.toDomainCard()
                // The business account id stays null when the method has no business account.
                PaymentMethodTypeV2.businessDispatchInvoice -> DomainBusinessSolutionPayment(
                  id = method.id ?: return@mapNotNull null,
                  displayName = method.displayName(),
                  businessAccountId = method.businessAccount?.id,
                  canUseForBooking = method.canUseForBooking ?: true,
                )
                else -> null
              }
            }
        )
      }
    }
  }
}
