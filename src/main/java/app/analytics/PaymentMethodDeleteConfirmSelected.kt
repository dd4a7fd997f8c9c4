/*
 * Fixed analytics event "payment_method_delete_confirm_selected" for screen "payment_methods", one
 * shared object.
 */
package app.analytics

import analytics.AnalyticsEvent

object PaymentMethodDeleteConfirmSelected : AnalyticsEvent(
    name = "payment_method_delete_confirm_selected",
    screenName = "payment_methods",
)
