package common.app.feature

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias AppConfig = app.ui.dialog2.AppConfig
