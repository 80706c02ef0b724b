package app.main.ui.adapter

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias FavoriteAdapter = app.ui.adapter.FavoriteItemAdapter
typealias HistoryAdapter = app.ui.adapter.HistoryItemAdapter
/**
 * TotalAdapter and MoreAdapter both name the same MoreItemAdapter class.
 */
typealias TotalAdapter = app.ui.adapter.MoreItemAdapter
