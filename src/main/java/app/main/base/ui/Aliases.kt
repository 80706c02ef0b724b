package app.main.base.ui

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias BaseFragment<T> = app.ui.base.BindingFragment<T>
