/*
 * Collects fare-estimate details into a parameter map under snake_case keys, and keeps nullable
 * values in the map as null.
 */
package analytics

/**
 * With FirebaseAnalyticsTracker, null entries are skipped, so vias is the only value sure to be
 * sent.
 */
class FareEstimateParams(
    fareEstimatorAmount: Int?,
    fareEstimatorType: String?,
    paymentType: String?,
    averageEtaValue: Int?,
    fareEstimatorMin: Double?,
    fareEstimatorMax: Double?,
    promoCode: String?,
    vehicleType: String?,
    vias: Int
) : AnalyticsParams(
    mapOf(
        "fare_estimator_amount" to fareEstimatorAmount,
        "fare_estimator_type" to fareEstimatorType,
        "payment_type" to paymentType,
        "average_eta_value" to averageEtaValue,
        "fare_estimator_min" to fareEstimatorMin,
        "fare_estimator_max" to fareEstimatorMax,
        "vehicle_type" to vehicleType,
        "promo_code" to promoCode,
        "vias" to vias
    )
)
