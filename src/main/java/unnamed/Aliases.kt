package unnamed

// Names the Kotlin sources use for classes that exist once, elsewhere.
typealias DownloadMode = app.detail.actions.DownloadMode
