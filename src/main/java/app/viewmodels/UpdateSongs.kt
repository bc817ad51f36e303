/*
 * Loads all songs on the IO dispatcher and publishes them to songs.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SongViewModel.updateSongs() {
    val songList = withContext(Dispatchers.IO) {
        songRepository.getAllSongs()
    }

    // An empty list leaves the previous value in place.
    if (songList.isEmpty()) return
    songs.value = songList
}
