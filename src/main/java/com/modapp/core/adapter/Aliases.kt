package com.modapp.core.adapter

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias FavoriteAdapter = app.ui.adapter.FavoriteItemAdapter
/**
 * HomePagerAdapter and MapItemAdapter are the same class under two names.
 */
typealias HomePagerAdapter = app.ui.adapter.MapItemAdapter
