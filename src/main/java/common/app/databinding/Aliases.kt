package common.app.databinding

// Names the decompiled Kotlin sources use for classes that exist once, elsewhere.
typealias DetailBinding = app.databinding.DetailBinding
