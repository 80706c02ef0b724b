package common.app.base.core

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias BaseFragment<T, K> = app.ui.base.BaseFragment<T, K>
