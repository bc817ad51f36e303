/*
 * Same pattern for songs: an IO search, then results.songs is replaced and results is re-emitted.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchSongs(query: String) {
    val songs = withContext(Dispatchers.IO) {
        songRepository.search(query, maxSize = 10).toList()
    }
    results.songs = songs
    resultsLiveData.value = results
}
