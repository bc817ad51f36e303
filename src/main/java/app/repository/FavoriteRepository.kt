/*
 * Stores favorite song ids and titles in a local SQLite table and answers membership queries on
 * it. Folder-scoped favorites are built in memory by intersecting that id set with the media-store
 * songs of one folder.
 */
package app.repository

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.*
import app.model.*

class FavoriteRepository(context: Context, private val folders: FolderRepository) : SQLiteOpenHelper(context, "favorites.db", null, 1) {
  // song_id is the primary key, so addFavorite with an existing id replaces its title instead of
  // adding a second row.
  override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE favorites (song_id INTEGER PRIMARY KEY, title TEXT)")

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

  fun addFavorite(favorite: Favorite) =
    writableDatabase.execSQL("INSERT OR REPLACE INTO favorites VALUES (?, ?)", arrayOf(favorite.songId, favorite.title))

  // Runs one DELETE per id; an empty array does nothing, and ids that are not stored delete
  // nothing.
  fun removeFavorites(ids: LongArray) = ids.forEach { writableDatabase.execSQL("DELETE FROM favorites WHERE song_id = ?", arrayOf(it)) }

  // Counts matching rows; because song_id is unique the count is 0 or 1.
  fun isFavorite(id: Long) = DatabaseUtils.longForQuery(readableDatabase, "SELECT COUNT(*) FROM favorites WHERE song_id = ?", arrayOf("$id")) > 0

  fun getFavorites() = readableDatabase.rawQuery("SELECT song_id, title FROM favorites", null).list { Favorite(it.getLong(0), it.getString(1)) }

  // Favorites whose song is not in the folder are dropped; e.g. favorites {2, 3} with folder 7
  // holding songs 1 and 2 gives [song 2].
  fun getFavoriteSongs(folderId: Long): List<Song> {
    val ids = getFavorites().map { it.songId }.toSet()
    return folders.getSongsByFolders(longArrayOf(folderId)).filter { it.id in ids }
  }
}
