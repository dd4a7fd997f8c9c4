package preferences

/**
 * The analytics event use case as the live location sharing screen holds it.
 */
typealias LocationPreferences = usecases.CancellationFlow
