package auth

import android.content.Intent
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.auth2.DomainTokens as Tokens
import login.model.LoginRequest
import login.model.LoginResult
import ne.AuthDataSourceApi
import net.openid.appauth.AuthorizationRequest
import vf.AuthRequest
import vf.AuthResult

/**
 * Signs in through the OpenID provider and keeps the tokens it returns in the token store.
 */
class AuthRepositoryImpl(
    private val authDataSource: AuthDataSourceApi,
    private val tokenStore: AuthRepository,
) : AuthRepository {

    override fun loadTokens(accountId: String?): Result<Tokens> = tokenStore.loadTokens(accountId)

    override fun saveTokens(tokens: Tokens): UiState = tokenStore.saveTokens(tokens)

    /**
     * Opens the provider's sign-in page; Success only means the page was started.
     */
    suspend fun authorize(request: LoginRequest): LoginResult =
        when (val result = authDataSource.fetchAuthCode(
            AuthRequest(scopes = request.scopes, prompt = AuthorizationRequest.Prompt.LOGIN)
        )) {
            is AuthResult.Started -> LoginResult.Success
            is AuthResult.Error -> LoginResult.Error(result.error)
            else -> LoginResult.Error(AppError("Unexpected authorization result"))
        }

    /**
     * Exchanges the code carried by the redirect for tokens and stores them.
     */
    suspend fun handleRedirect(intent: Intent?): LoginResult =
        when (val result = authDataSource.exchangeAuthCode(intent)) {
            is AuthResult.Success -> {
                saveTokens(result.tokens)
                LoginResult.Retry
            }
            is AuthResult.Empty -> LoginResult.LoggedIn
            is AuthResult.Cancelled -> LoginResult.Cancelled
            is AuthResult.CorporationDoesNotExist -> LoginResult.CorporationDoesNotExist
            is AuthResult.TooManyAttempts -> LoginResult.TooManyAttempts
            is AuthResult.ChallengeExpired -> LoginResult.ChallengeExpired
            is AuthResult.Error -> LoginResult.Error(result.error)
            is AuthResult.Started -> LoginResult.Error(AppError("Unexpected code exchange result"))
        }
}
