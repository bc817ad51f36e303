/*
 * Searches albums with maxSize 10 on IO, stores them in the shared results object and re-emits it.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchAlbums(query: String) {
    val albums = withContext(Dispatchers.IO) {
        albumRepository.search(query, maxSize = 10).toList()
    }
    results.albums = albums
    resultsLiveData.value = results
}
