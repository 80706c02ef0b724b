package common.app.databinding

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias DetailBinding = app.databinding.DetailBinding
