/*
 * Plain value types for media rows and favorites; data class equality lets lists be compared field
 * by field.
 */
package app.model

data class Song(val id: Long, val title: String, val artist: String, val album: String, val folderId: Long)
data class Folder(val id: Long, val name: String)
data class Favorite(val songId: Long, val title: String)
data class Album(val id: Long, val name: String)
data class Artist(val id: Long, val name: String)
