/*
 * Polls the repository on the IO dispatcher and assigns to folderSongs, which LiveData requires on
 * the main thread; the loop ends only when the calling coroutine is cancelled.
 */
package app.viewmodels

import app.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Publishes the folders' songs, then reloads them every second.
suspend fun FolderViewModel.loadFolderSongs(folderIds: LongArray) {

  var songList: List<Song> = withContext(Dispatchers.IO) { repository.getSongsByFolders(folderIds) }

  while (true) {
    folderSongs.value = songList
    delay(1000)
    songList = withContext(Dispatchers.IO) { repository.getSongsByFolders(folderIds) }
  }
}
