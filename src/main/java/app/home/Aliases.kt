package app.home

// Names the decompiled Kotlin sources use for classes that exist once, elsewhere.
typealias ShareViewModel = HomeDataViewModel
