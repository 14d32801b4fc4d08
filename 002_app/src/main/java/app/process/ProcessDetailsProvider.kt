/*
 * Builds process detail records for crash report sessions through ProcessEntry.Builder. The
 * getProcessDetails overloads all pass to buildProcessDetails, which sets pid and importance to
 * zero when omitted and always marks the process as not foreground. getRunningProcesses lists this
 * app's processes from ActivityManager. getCurrentProcessDetails picks the entry matching the
 * current pid, or falls back to a record named by getProcessName.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Process
import report.CrashReport.Session
import report.ProcessEntry

object ProcessDetailsProvider {

  fun getProcessDetails(processName: String): Session.Application.Process.Details {
    return buildProcessDetails(
      name = processName
    )
  }

  fun getProcessDetails(processName: String, pid: Int): Session.Application.Process.Details {
    return buildProcessDetails(
      name = processName,
      pid = pid
    )
  }

  fun getProcessDetails(
    processName: String,
    pid: Int,
    importance: Int
  ): Session.Application.Process.Details {
    return buildProcessDetails(
      name = processName,
      pid = pid,
      importance = importance
    )
  }

  fun buildProcessDetails(
    name: String,
    pid: Int = 0,
    importance: Int = 0,
    isForeground: Boolean = false
  ) = ProcessEntry.Builder().let {
    it.setName(name)
    it.setPid(pid)
    it.setImportance(importance)
    it.setForeground(isForeground)
    it.build()
  }

  @Suppress("DEPRECATION")
  fun getRunningProcesses(context: Context): List<Session.Application.Process.Details> {
    val uid = context.applicationInfo.uid
    val processName = context.applicationInfo.processName
    // The as? cast gives null if the service is missing or not an ActivityManager, and the elvis
    // below turns that into an empty list.
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    // Only processes that run under this app's uid are reported
    return (activityManager?.runningAppProcesses ?: emptyList())
      .filterNotNull()
      .filter { it.uid == uid }
      .map {
        ProcessEntry.Builder().let { builder ->
          builder.setName(it.processName)
          builder.setPid(it.pid)
          builder.setImportance(it.importance)
          // Foreground here means the process name equals the app's main process name from
          // applicationInfo, so secondary processes such as a ":remote" one report false.
          builder.setForeground(it.processName == processName)
          builder.build()
        }
      }
  }

  fun getCurrentProcessDetails(context: Context): Session.Application.Process.Details {
    val pid = Process.myPid()
    // When the current pid is not listed, the fallback record has importance 0 and foreground
    // false.
    val processDetails = getRunningProcesses(context).firstOrNull {
      it.pid == pid
    } ?: buildProcessDetails(
      name = getProcessName(),
      pid = pid
    )
    return processDetails
  }

  fun getProcessName(): String {
    // Above Tiramisu this uses Process.myProcessName; from P through Tiramisu,
    // Application.getProcessName with null mapped to ""; older releases get "".
    return if (SDK_INT > Build.VERSION_CODES.TIRAMISU) {
      Process.myProcessName()
    } else if (SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName() ?: ""
    } else {
      ""
    }
  }

}
