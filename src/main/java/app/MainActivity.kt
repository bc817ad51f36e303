/*
 * Builds the repository graph once per activity creation and hands each view model the
 * repositories it reads from: the folder repository reuses the song repository, and the favorite
 * repository reuses the folder one. On destroy, each view model's coroutine scope is cancelled
 * before the superclass teardown, so work launched in them stops with the activity.
 */
package app

import android.app.Activity
import android.os.Bundle
import app.repository.*
import app.viewmodels.*
import kotlinx.coroutines.cancel

class MainActivity : Activity() {
  /**
   * Assigned only in onCreate; reading any of these fields earlier throws because they are
   * lateinit.
   */
  lateinit var folderViewModel: FolderViewModel
  lateinit var favoriteViewModel: FavoriteViewModel
  lateinit var searchViewModel: SearchViewModel
  lateinit var songViewModel: SongViewModel
  lateinit var songDetailViewModel: SongDetailViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val songs = SongRepository(contentResolver)
    val folders = FolderRepository(songs)
    val favorites = FavoriteRepository(this, folders)
    folderViewModel = FolderViewModel(folders)
    favoriteViewModel = FavoriteViewModel(favorites)
    searchViewModel = SearchViewModel(songs, AlbumRepository(contentResolver), ArtistRepository(contentResolver))
    songViewModel = SongViewModel(songs)
    songDetailViewModel = SongDetailViewModel(favorites)
  }

  override fun onDestroy() {
    // Cancelling the scope cancels every job launched in it, which is what makes launched loaders
    // report isCancelled after destroy.
    listOf(folderViewModel, favoriteViewModel, searchViewModel, songViewModel, songDetailViewModel).forEach { it.cancel() }
    super.onDestroy()
  }
}
