/*
 * Contract for a suspending account deletion that reports its outcome as a DeleteAccountResult.
 */
package deleteaccount

interface DeleteAccountUseCase {
    suspend fun deleteAccount(): DeleteAccountResult
}
