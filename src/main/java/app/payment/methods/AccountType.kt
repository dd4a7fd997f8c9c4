package app.payment.methods

/** Whether a card is the user's own or billed to a business account. */
enum class AccountType {
    PERSONAL,
    BUSINESS,
}
