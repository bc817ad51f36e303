/*
 * Loads the folder list on the IO dispatcher into a LiveData that is returned at once, and holds
 * folderSongs, which the loadFolderSongs extension fills.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Folder
import app.model.Song
import app.repository.FolderRepository
import app.viewmodels.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewModel(val repository: FolderRepository): BaseViewModel(Dispatchers.Main) {
    private val folders=MutableLiveData<List<Folder>>()
    val folderSongs = MutableLiveData<List<Song>>()

    fun getFolders(): LiveData<List<Folder>> {
        launch {
            // Every call runs a fresh query into the same LiveData, replacing the earlier list.
            folders.value = withContext(Dispatchers.IO) { repository.getFolders() }
        }
        return folders
    }
}
