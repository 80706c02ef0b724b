package common.app.feature.screen.actions

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias HelpClickListener = app.detail.actions.HelpClickListener
