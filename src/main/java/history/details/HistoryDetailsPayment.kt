package history.details

/** The payment section of a ride's details (total, method, bank statement text), under the name the details screen takes it by. */
typealias HistoryDetailsPayment = HistoryDetailsPaymentModel
