package app.main.base.layout

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias ItemLayout = app.ui.annotation.ItemLayout
