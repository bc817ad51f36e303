/*
 * Robolectric tests that register MediaStoreStub for the media-store authority, build
 * MainActivity, insert rows through its content resolver and then poll view model state until the
 * expected value appears.
 */
package app

import MediaStoreStub
import android.content.ContentValues
import android.media.session.*
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.*
import app.model.*
import app.progress.attrs.ProgressBarAttributes
import app.viewmodels.*
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
  /**
   * Init blocks and property initializers run in textual order, so the provider is registered
   * before the activity below is built.
   */
  init { Robolectric.setupContentProvider(MediaStoreStub::class.java, MediaStore.AUTHORITY) }
  val app = Robolectric.buildActivity(MainActivity::class.java).setup()
  val activity = app.get()

  /**
   * Every value is stored as its string form.
   */
  fun put(uri: Uri, vararg values: Pair<String, Any>) =
    activity.contentResolver.insert(uri, ContentValues().apply { values.forEach { put(it.first, "${it.second}") } })

  fun song(id: Int, folder: Int) =
    put(Media.EXTERNAL_CONTENT_URI, "_id" to id, "title" to "s$id", "artist" to "a", "album" to "b", "bucket_id" to folder, "bucket_display_name" to "f$folder")

  /**
   * Up to 900 rounds: advance the paused main looper by ms, check, then sleep 10 ms so IO work on
   * other threads can finish; fails after roughly nine seconds.
   */
  fun until(ms: Long = 0, done: () -> Boolean) {
    repeat(900) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms)); if (done()) return; Thread.sleep(10) }
    fail()
  }

  @Test fun folders() {
    // Songs 1 and 2 share bucket 7, so two folders are expected, not three.
    song(1, 7); song(2, 7); song(3, 8)
    val folders = activity.folderViewModel.getFolders()
    until { folders.value == listOf(Folder(7, "f7"), Folder(8, "f8")) }
  }

  @Test fun folderSongs() {
    song(1, 7); song(2, 8)
    val vm = activity.folderViewModel
    val job = vm.launch { vm.loadFolderSongs(longArrayOf(7)) }
    until { vm.folderSongs.value == listOf(Song(1, "s1", "a", "b", 7)) }
    // Adding a song to folder 7 without relaunching expects the already running load to pick up
    // the new row.
    song(3, 7)
    until(1000) { vm.folderSongs.value?.size == 2 }
    app.destroy()
    // Destroying the activity cancels the folder view model's scope, which cancels the launched
    // job.
    assertTrue(job.isCancelled)
  }

  @Test fun favorites() {
    val vm = activity.favoriteViewModel
    vm.addFavorite(Favorite(1, "a")); vm.addFavorite(Favorite(2, "b"))
    vm.removeFavorites(longArrayOf(1))
    // Favorite 1 was removed and favorite 2 kept.
    assertFalse(vm.isFavorite(1)); assertTrue(vm.isFavorite(2))
    val favorites = vm.getFavorites()
    until { favorites.value == listOf(Favorite(2, "b")) }
  }

  @Test fun folderFavoriteSongs() {
    song(1, 7); song(2, 7); song(3, 8)
    val vm = activity.favoriteViewModel
    vm.addFavorite(Favorite(2, "s2")); vm.addFavorite(Favorite(3, "s3"))
    // Folder 7 holds songs 1 and 2 and the favorites are 2 and 3, so only song 2 is expected.
    val songs = vm.getFavoriteSongs(7)
    until { songs.value?.map { it.id } == listOf(2L) }
  }

  @Test fun search() {
    // Eleven titles and names all contain "s", but each result list is expected to hold ten.
    for (i in 1..11) { song(i, 1); put(Albums.EXTERNAL_CONTENT_URI, "album" to "s$i"); put(Artists.EXTERNAL_CONTENT_URI, "artist" to "s$i") }
    val vm = activity.searchViewModel
    fun search(query: String) = vm.launch { vm.searchSongs(query); vm.searchAlbums(query); vm.searchArtists(query) }.let { until { it.isCompleted } }
    search("s")
    // resultsLiveData is expected to be set after the searches complete.
    vm.resultsLiveData.value!!.run { assertEquals(listOf(10, 10, 10), listOf(songs.size, albums.size, artists.size)) }
    search("x")
    // After "x" matches nothing, the shared results holder is expected to be emptied.
    vm.results.run { assertEquals(0, songs.size + albums.size + artists.size) }
  }

  @Test fun songs() {
    val vm = activity.songViewModel
    // No audio row exists yet, so the provider returns no cursor, updateSongs gets an empty list
    // and leaves songs unset.
    val empty = vm.launch { vm.updateSongs() }
    until { empty.isCompleted }
    assertNull(vm.songs.value)
    song(1, 7)
    vm.launch { vm.updateSongs() }
    until { vm.songs.value?.size == 1 }
  }

  @Test fun songDetail() {
    val vm = activity.songDetailViewModel
    activity.favoriteViewModel.addFavorite(Favorite(1, "a"))
    vm.launch { vm.checkFavorite(1) }
    until { vm.isFavorite.value == true }
    vm.launch { vm.checkFavorite(2) }
    until { vm.isFavorite.value == false }
    val controller = MediaSession(activity, "t").controller
    // The playing state reports position 5000, which bindTime is expected to copy into time.
    shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 5000, 1f).build())
    vm.mediaController.value = controller
    vm.state = "state_bound"
    val job = vm.launch { vm.bindTime() }
    until(100) { vm.time.value == 5000 }
    // Changing state is expected to end the bindTime loop.
    vm.state = "state_canceled"
    until(100) { job.isCompleted }
  }

  @Test fun progressAttributes() {
    // Expects each underscore-named static int on ProgressBarAttributes to be an index into the
    // CircularProgressBar styleable array that reads back the attribute named after the
    // underscore.
    val fields = ProgressBarAttributes::class.java.fields.filter { it.name.contains('_') }
    val names = fields.map { it.name.substringAfter('_') }
    val set = Robolectric.buildAttributeSet()
    names.forEach { set.addAttribute(activity.resources.getIdentifier(it, "attr", activity.packageName), it) }
    val values = activity.obtainStyledAttributes(set.build(), ProgressBarAttributes.CircularProgressBar)
    assertEquals(names, fields.map { values.getString(it.getInt(null)) })
  }
}
