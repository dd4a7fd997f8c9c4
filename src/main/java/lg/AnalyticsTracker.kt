package lg

import usecases.CancellationFlow

/**
 * The analytics event use case as the view models hold it.
 */
interface AnalyticsTracker : CancellationFlow
