/*
 * Exposes favorites to the UI: add, remove and lookup go straight to the repository on the calling
 * thread, while the list getters query it on the IO dispatcher and set the result on the main
 * thread. Each getter returns its LiveData at once, and observers receive the list when the query
 * finishes.
 */
package app.viewmodels

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Favorite
import app.model.Song
import app.repository.FavoriteRepository
import app.viewmodels.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteViewModel(private val repository: FavoriteRepository): BaseViewModel(Dispatchers.Main) {

    private val favorites= MutableLiveData<List<Favorite>>()
    fun addFavorite(favorite: Favorite)= repository.addFavorite(favorite)

    fun removeFavorites(ids: LongArray)= repository.removeFavorites(ids)
    fun isFavorite(id:Long): Boolean {
        return repository.isFavorite(id)
    }

    fun getFavorites(): LiveData<List<Favorite>> {
        launch {
            favorites.value= withContext(Dispatchers.IO) {
                // A database error or an illegal state yields an empty list, so observers see no
                // favorites instead of a crash.
                try { repository.getFavorites() } catch (e: SQLiteException){
                    emptyList<Favorite>()

                } catch (e: IllegalStateException) {
                    emptyList<Favorite>()
                }
            }
        }
        return favorites
    }

    val favoriteSongs= MutableLiveData<List<Song>>()
    fun getFavoriteSongs(folderId: Long): LiveData<List<Song>> {
        launch {
            val songs=withContext(Dispatchers.IO){
                repository.getFavoriteSongs(folderId)
            }
            // Repository exceptions are not caught here, and each call overwrites the songs of the
            // previously requested folder.
            favoriteSongs.value=songs
        }
        return favoriteSongs
    }
}
