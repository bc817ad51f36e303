// Stand-in for the device's media store: keeps each audio table's rows in SQLite and answers queries.
import android.content.*
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class MediaStoreStub : ContentProvider() {
  private val db = SQLiteDatabase.create(null)

  private fun table(uri: Uri) = uri.pathSegments.joinToString("_")

  override fun onCreate() = true

  override fun insert(uri: Uri, values: ContentValues?): Uri {
    db.execSQL("CREATE TABLE IF NOT EXISTS ${table(uri)} (_id INTEGER PRIMARY KEY, ${(values!!.keySet() - "_id").joinToString { "$it NUMERIC" }})")
    return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))
  }

  // A table with no rows yet answers no cursor.
  override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
    runCatching { db.query(table(uri), projection, selection, args, null, null, order) }.getOrNull()

  override fun getType(uri: Uri) = null

  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

  override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
