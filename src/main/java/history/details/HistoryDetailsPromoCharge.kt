package history.details

/** A promo discount line of a ride's receipt, under the name the details screen takes it by. */
typealias HistoryDetailsPromoCharge = HistoryDetailsPromoChargeModel
