/*
 * Runs an OpenID Connect authorization-code sign-in through AppAuth. fetchAuthCode reads the
 * issuer's discovery document, builds an authorization request and launches it from the current
 * activity. The resulting intent is handled by exchangeAuthCode, which trades the code for tokens,
 * and refreshTokens uses the refresh-token grant. One AuthorizationService is created lazily from
 * the current activity and tied to that activity's simple class name, so dispose only tears it
 * down when given that same name. The last authorization response and exception stay in fields
 * between calls.
 */
package auth

import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import app.result.UiState
import app.result.UiState.UiError as Error
import app.result.UiState.UiIdle as Idle
import app.di.AlwaysTrueProvider
import extensions.logTag
import logging.AppLog
import ne.AuthDataSourceApi
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import vf.AuthRequest
import vf.AuthResult
import app.error.AppError
import app.activitytracking.ActivityContextProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AuthDataSource(
    private val activityProvider: ActivityContextProvider,
    shouldShowLoginPrompt: AlwaysTrueProvider,
) : AuthDataSourceApi {
    /**
     * Kept as a function and asked again on each fetchAuthCode call.
     */
    private val shouldShowLoginPrompt: () -> Boolean = shouldShowLoginPrompt
    private val clientId = "YOUR_OAUTH_CLIENT_ID"
    // -Dpassenger.auth.issuer points sign-in at another issuer (the stand-in in stubs/signin, plain
    // http); only then does AppAuth accept http endpoints and a non-https issuer in the ID token.
    private val issuerOverride: String? = System.getProperty("passenger.auth.issuer")
    private val issuerUri = (issuerOverride ?: "https://accounts.example").toUri()
    /**
     * Without the override, AppAuth's default configuration is used unchanged.
     */
    private val appAuthConfiguration = issuerOverride?.let {
        AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }
            .setSkipIssuerHttpsCheck(true)
            .build()
    } ?: AppAuthConfiguration.DEFAULT
    private val redirectUri = "com.example.mobile://oauth-callback".toUri()
    /**
     * Created by getOrCreateAuthService and cleared only by a successful dispose.
     */
    private var authService: AuthorizationService? = null
    /**
     * Simple class name of the activity the service was built from; dispose compares against it.
     */
    private var activityClassName: String? = null
    /**
     * These two outlive a call: with a null intent, exchangeAuthCode reuses the last response but
     * clears the exception.
     */
    private var authResponse: AuthorizationResponse? = null
    private var authException: AuthorizationException? = null

    /**
     * The callback's exception argument is ignored, so a failed fetch resumes with null, which
     * callers turn into "Service Configuration not found".
     */
    private suspend fun fetchServiceConfiguration() =
        suspendCoroutine<AuthorizationServiceConfiguration?> { cont ->
            AuthorizationServiceConfiguration.fetchFromUrl(
                issuerUri.buildUpon().appendPath(".well-known")
                    .appendPath("openid-configuration")
                    .build(),
                { serviceConfiguration, _ ->
                    cont.resume(serviceConfiguration)
                },
                appAuthConfiguration.connectionBuilder,
            )
        }

    /**
     * Returns an error when no service can be built, such as when there is no current activity;
     * otherwise suspends until AppAuth's callback and maps response and exception through
     * AuthUtils.
     */
    private suspend fun performTokenRequest(request: TokenRequest): AuthResult? {
        val authService = getOrCreateAuthService() ?: run {
            AppLog.error(logTag(), "Error initializing authorization service")
            return AuthResult.Error(AppError("Service initialization error"))
        }

        return suspendCoroutine { cont ->
            authService.performTokenRequest(request) { tokenResponse, authException ->
                cont.resume(
                    AuthUtils.tokenResponseAndExceptionToAuthResult(
                        response = tokenResponse,
                        exception = authException,
                    ),
                )
            }
        }
    }

    override suspend fun refreshTokens(refreshToken: String): AuthResult? {
        // Discovery runs before the empty check, so a missing configuration is reported even for
        // an empty refresh token.
        val serviceConfiguration = fetchServiceConfiguration() ?: return AuthResult.Error(AppError("Service Configuration not found"))
        if (refreshToken.isEmpty()) return AuthResult.Error(AppError("Refresh token is empty"))
        val tokenRequest = TokenRequest
            .Builder(serviceConfiguration, clientId)
            .setRefreshToken(refreshToken)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .build()
        return performTokenRequest(tokenRequest)
    }

    override suspend fun exchangeAuthCode(recentResponseIntent: Intent?): AuthResult {
        // With an intent, both response and exception are read from it.
        recentResponseIntent?.let { intent ->
            authResponse = AuthorizationResponse.fromIntent(intent)
            authException = AuthorizationException.fromIntent(intent)
        } ?: run {
            authException = null
        }
        // A non-null token result is returned at once; the exception cases below are reached only
        // when there is no response or the exchange yields null.
        authResponse?.let { response ->
            performTokenRequest(response.createTokenExchangeRequest())?.let { return it }
        }
        // Matched against AppAuth's predefined error constants.
        return when (authException) {
            AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> {
                AppLog.debug(logTag(), "User cancelled request", authException)
                AuthResult.Cancelled
            }

            AuthorizationException.AuthorizationRequestErrors.INVALID_REQUEST -> {
                AppLog.warn(logTag(), "Invalid authorization request", authException)
                // Known server descriptions map to dedicated results; any other description
                // becomes a generic error.
                when (authException?.errorDescription) {
                    "Corporation Does Not Exist" -> AuthResult.CorporationDoesNotExist
                    "Too Many Attempts" -> AuthResult.TooManyAttempts
                    "Challenge Expired" -> AuthResult.ChallengeExpired
                    else -> AuthResult.Error(AppError("Invalid request code exchange error"))
                }
            }

            // No exception and no usable response gives Empty.
            null -> AuthResult.Empty

            else -> {
                AppLog.warn(logTag(), "Unknown authorization error.", authException)
                AuthResult.Error(AppError("Unknown code exchange error"))
            }
        }
    }

    override fun dispose(contextName: String?): UiState {
        // With no service, or a name that differs from the creating activity's, nothing is
        // disposed and Idle is returned; e.g. a service built from MainActivity survives
        // dispose("SettingsActivity").
        authService?.let { authService ->
            if (contextName == activityClassName) {
                return try {
                    authService.dispose()
                    // Fields are cleared only after dispose succeeds; if it throws they remain
                    // set, so a later call can try again.
                    activityClassName = null
                    this.authService = null

                    AppLog.debug(logTag(), "Disposed authorization service with context from: $contextName")

                    Idle
                } catch (ex: Exception) {
                    AppLog.warn(logTag(), "Something went wrong disposing authorization service", ex)
                    Error(AppError("Failed to dispose auth service"))
                }
            }
        }
        return Idle
    }

    override suspend fun fetchAuthCode(request: AuthRequest): AuthResult {
        // Both configuration and service must exist before anything is built or launched.
        val serviceConfiguration = fetchServiceConfiguration() ?: return AuthResult.Error(AppError("Service Configuration not found"))
        val authService = getOrCreateAuthService() ?: run {
            AppLog.error(logTag(), "Error initializing authorization service")
            return AuthResult.Error(AppError("Service initialization error"))
        }

        val authorizationRequestBuilder = AuthorizationRequest
            .Builder(serviceConfiguration, clientId, ResponseTypeValues.CODE, redirectUri)
            .setLoginHint(request.loginHint)
        // Scopes are set only when the request supplies them.
        request.scopes?.toTypedArray()?.let { scopesArray ->
            authorizationRequestBuilder.setScopes(*scopesArray)
        }

        // Space separated language tags of the user's locales
        val locales = LocaleListCompat.getAdjustedDefault()
        // Each tag is followed by a space, then trimmed: locales en-US and de-DE give "en-US
        // de-DE".
        var uiLocales = ""
        for (i in 0 until locales.size()) {
            uiLocales = "$uiLocales${locales.get(i)?.toLanguageTag()} "
        }
        authorizationRequestBuilder.setUiLocales(uiLocales.trim())

        // A fresh map, so null extras still pass an empty parameter map.
        val extras = mutableMapOf<String?, String?>()
        request.extras?.let(extras::putAll)
        authorizationRequestBuilder.setAdditionalParameters(extras)

        // The prompt is sent only when the request has one and the provider returns true.
        request.prompt?.let { prompt ->
            // Show login prompt only when due.
            if (shouldShowLoginPrompt())
                authorizationRequestBuilder.setPrompt(prompt)
        }
        val authIntent =
            authService.run {
                getAuthorizationRequestIntent(authorizationRequestBuilder.build(), createCustomTabsIntentBuilder().build())
            }

        // Started means only that the request was launched; the outcome arrives later as an intent
        // of the kind exchangeAuthCode reads.
        return activityProvider.currentActivity?.let { activity ->
            activity.startActivityForResult(authIntent, 444)
            AuthResult.Started
        } ?: run {
            AppLog.error(logTag(), "Missing activity context to start authorization request")
            AuthResult.Error(AppError("Missing context to start request"))
        }
    }

    fun getOrCreateAuthService(): AuthorizationService? {
        // Built once from the current activity; with no activity it stays null and callers report
        // a service initialization error.
        if (authService == null) {
            activityProvider.currentActivity?.let { activity ->
                activityClassName = activity.javaClass.simpleName
                authService = AuthorizationService(activity, appAuthConfiguration)
            }
        }
        return authService
    }
}
