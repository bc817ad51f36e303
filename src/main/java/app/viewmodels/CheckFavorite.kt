/*
 * Reads the favorite status on the IO dispatcher, then sets isFavorite back on the caller's
 * context.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SongDetailViewModel.checkFavorite(songId: Long) {
    val isFav = withContext(Dispatchers.IO) {
        favoriteRepository.isFavorite(songId)
    }
    isFavorite.value = isFav
}
