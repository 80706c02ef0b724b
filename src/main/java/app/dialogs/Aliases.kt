package app.dialogs

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias LaterClickListener = app.ui.dialog2.DismissClickListener
/**
 * Aliases create no new types: a NeverClickListener is a RateClickListener.
 */
typealias NeverClickListener = app.ui.dialog2.RateClickListener
typealias OkClickListener = app.ui.dialog2.MarketClickListener
