package importer

import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import app.model.LocalFile
import cz.lorrolin.netmonster.R
import importing.ImportFileFragment
import java.io.File

/**
 * Lists the files of the app's folder on the import screen; the checked one becomes the file to import.
 * @param checkedIndex the file checked at first, none when out of range
 */
class FileListBinder(private val checkedIndex: Int) {

    fun bind(root: View, files: List<LocalFile>) {
        val group = root.findViewById<RadioGroup>(R.id.file_group) ?: return
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        files.forEach { file ->
            group.addView(RadioButton(root.context).apply {
                id = View.generateViewId()
                text = file.fileName
                tag = file.copy(path = Uri.fromFile(File(file.path)).toString())
            })
        }
        group.setOnCheckedChangeListener { checkedGroup, id ->
            val host = FragmentManager.findFragment<androidx.fragment.app.Fragment>(root)
            (host.childFragmentManager.findFragmentById(R.id.importContainer) as? ImportFileFragment)
                ?.selectFile(checkedGroup.findViewById<View>(id)?.tag as? LocalFile)
        }
        files.getOrNull(checkedIndex)?.let { group.check(group.getChildAt(checkedIndex).id) }
        group.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }
}
