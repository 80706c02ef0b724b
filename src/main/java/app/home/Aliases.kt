package app.home

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias ShareViewModel = HomeDataViewModel
