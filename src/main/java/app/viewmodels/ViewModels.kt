/*
 * View models holding LiveData state, each a coroutine scope on the main dispatcher. Loading work
 * such as updateSongs and checkFavorite is written as suspend extensions that read on IO and
 * assign the result back on the calling dispatcher.
 */
package app.viewmodels

import android.media.session.MediaController
import androidx.lifecycle.MutableLiveData
import app.model.*
import app.repository.*
import app.viewmodels.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class SearchViewModel(val songRepository: SongRepository, val albumRepository: AlbumRepository, val artistRepository: ArtistRepository) : BaseViewModel(Dispatchers.Main) {
  /**
   * Mutable holder whose lists are replaced in place on the shared results instance.
   */
  class Results(var songs: List<Song> = emptyList(), var albums: List<Album> = emptyList(), var artists: List<Artist> = emptyList())

  val results = Results()
  val resultsLiveData = MutableLiveData<Results>()
}

class SongViewModel(val songRepository: SongRepository) : BaseViewModel(Dispatchers.Main) {
  val songs = MutableLiveData<List<Song>>()
}

class SongDetailViewModel(val favoriteRepository: FavoriteRepository) : BaseViewModel(Dispatchers.Main) {
  val isFavorite = MutableLiveData<Boolean>()
  val mediaController = MutableLiveData<MediaController>()
  var state: String? = null
  val time = MutableLiveData<Int>()

  /**
   * setValue must be called on the main thread; off it, LiveData throws.
   */
  fun updateTime(position: Int) = time.setValue(position)
}
