package common.app.feature.adapter

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias ModAdapter = app.ui.adapter.ModAdapter
