package app.dialogs

/**
 * The create-favourite launcher under the name the delivery coordinator holds it by.
 */
typealias Dialogs = dispatch.ActionDispatcher
