package com.melriza.app.ui.adapter

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias MoreAdapter = app.ui.adapter.MoreItemAdapter
/**
 * RecentAdapter is RecentItemAdapter, a different class from HistoryAdapter's HistoryItemAdapter.
 */
typealias RecentAdapter = app.ui.adapter.RecentItemAdapter
