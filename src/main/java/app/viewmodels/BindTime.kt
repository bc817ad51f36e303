/*
 * Every 100 ms, passes the media controller's playback position to updateTime while state is
 * bound, and returns once state is canceled.
 */
package app.viewmodels

import kotlinx.coroutines.delay

suspend fun SongDetailViewModel.bindTime() {
    delay(100) // genel olarak 100 ms geciktiriyoruz
    while (true) {
        mediaController.value?.let {
            if (state == "state_bound") {
                updateTime(it.playbackState!!.run { position.toInt() })
            }
            if (state == "state_canceled") return
        }
        delay(100)
    }
}
