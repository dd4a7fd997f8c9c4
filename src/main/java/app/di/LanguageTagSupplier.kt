package app.di

/** Gives the language tag (e.g. "fi") that requests are sent with; read again on every call. */
interface LanguageTagSupplier : () -> String
