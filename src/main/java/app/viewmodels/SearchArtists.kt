/*
 * Searches artists on IO; results is shared with the song and album searches, so each emission
 * carries every category found so far.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchArtists(query: String) {
    val artists = withContext(Dispatchers.IO) {
        artistRepository.search(query, maxSize = 10).toList()
    }
    results.artists = artists
    resultsLiveData.value = results
}
