package app.ui.recent.observer

import com.melriza.app.model.entity.Recent
import app.cache.data.insert
import app.cache.data.update

/**
 * Stores an opened item in Recent. The insert is ignored (-1) when the id is already there; the
 * row is then updated, so its new time moves it to the top. Room runs both off the main thread.
 */
suspend fun addRecent(viewModel: RecentViewModel, recent: Recent) {
    if (viewModel.roomRecent.insert(recent) == -1L) {
        // Matches on id and rewrites every column of that row, time included, with this Recent's
        // values.
        viewModel.roomRecent.update(recent)
    }
}
