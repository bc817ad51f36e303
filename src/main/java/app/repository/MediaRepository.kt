/*
 * Reads media-store tables as model lists. Each subclass fixes a content URI, a column projection
 * and a cursor-to-model mapper, and query runs them through the list extension, which closes the
 * cursor and returns an empty list when the provider gives no cursor.
 */
package app.repository

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore.Audio.*
import app.model.*

fun <T> Cursor?.list(map: (Cursor) -> T) =
  this?.use { generateSequence { if (it.moveToNext()) map(it) else null }.toList() } ?: emptyList()

/**
 * The mapper reads columns by position, so it must match the order of the columns array.
 */
open class MediaRepository<T>(val resolver: ContentResolver, val uri: Uri, val columns: Array<String>, val map: (Cursor) -> T) {
  // No sort order is passed, so rows come back in whatever order the provider returns them.
  fun query(selection: String? = null, args: Array<String>? = null) = resolver.query(uri, columns, selection, args, null).list(map)

  // Matches a substring of the second projected column (title, album or artist name) and keeps at
  // most maxSize of the matches.
  fun search(query: String, maxSize: Int) = query("${columns[1]} LIKE ?", arrayOf("%$query%")).take(maxSize)
}

class SongRepository(resolver: ContentResolver) : MediaRepository<Song>(resolver, Media.EXTERNAL_CONTENT_URI,
  arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.BUCKET_ID),
  { Song(it.getLong(0), it.getString(1), it.getString(2), it.getString(3), it.getLong(4)) }) {
  fun getAllSongs() = query()
}

class AlbumRepository(resolver: ContentResolver) : MediaRepository<Album>(resolver, Albums.EXTERNAL_CONTENT_URI,
  arrayOf(Albums._ID, Albums.ALBUM), { Album(it.getLong(0), it.getString(1)) })

class ArtistRepository(resolver: ContentResolver) : MediaRepository<Artist>(resolver, Artists.EXTERNAL_CONTENT_URI,
  arrayOf(Artists._ID, Artists.ARTIST), { Artist(it.getLong(0), it.getString(1)) })

/**
 * Queries the same audio table as songs but only the bucket columns, so it yields one row per song
 * rather than one per folder.
 */
class FolderRepository(private val songs: SongRepository) : MediaRepository<Folder>(songs.resolver, songs.uri,
  arrayOf(Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME), { Folder(it.getLong(0), it.getString(1)) }) {
  // distinct collapses songs sharing a bucket; two songs in bucket 7 give a single Folder(7,
  // name).
  fun getFolders() = query().distinct()

  // Emits one placeholder per id: [7, 8] becomes "bucket_id IN (?, ?)" with args ["7", "8"].
  fun getSongsByFolders(ids: LongArray) =
    songs.query("${Media.BUCKET_ID} IN (${ids.joinToString { "?" }})", Array(ids.size) { "${ids[it]}" })
}
