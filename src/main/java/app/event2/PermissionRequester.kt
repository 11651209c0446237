/*
 * Runs a step-by-step permission flow: system permissions are requested first, then each custom
 * permission is checked, and one whose handler's shouldHandle is false has its perform invoked,
 * which pauses the walk. pendingIndex records where the next requestAll call resumes. Once the
 * list is exhausted, the names passing shouldHandle join collectedNames and go to
 * GrantPermission.Companion.grant.
 */
package app.event2

import androidx.appcompat.app.AppCompatActivity

class PermissionRequester(val activity: AppCompatActivity,
						  val systemPermissions: Array<String>,
						  val customPermissions: List<PermissionType>) {
	var requested = false
	var pendingIndex = 0
	val collectedNames = mutableListOf<String>()

	/**
	 * Returns true only when i is past the last custom permission, after granting; otherwise it
	 * does nothing.
	 */
	fun handleCustomAt(i: Int): Boolean {
		if (i >= customPermissions.size) { // 罗列完成
			customPermissions.joinToString(prefix = "{", postfix = "}") { "${it.name} -- ${it.createHandler().shouldHandle(activity)}" }
			val allNames = customPermissions.filter { it.createHandler().shouldHandle(activity) }.map { it.name }.toTypedArray()
			allNames.joinToString()
			// Appends only names not already collected, so repeated completion passes add no
			// duplicates.
			collectedNames.addAll(allNames.filter { it !in collectedNames })
			collectedNames.joinToString()
			GrantPermission.Companion.grant(collectedNames.toTypedArray())
			return true
		}
		return false
	}

	fun requestAll() {
		if (systemPermissions.isNotEmpty() && !requested) {
			activity.requestPermissions(systemPermissions, 301)
			return
		}
		if (customPermissions.isEmpty()) {
			collectedNames.joinToString()
			GrantPermission.Companion.grant(collectedNames.toTypedArray())
			return
		}
		// Zero means no custom step has been performed yet, so the walk starts at the first entry.
		if (pendingIndex == 0) {
			requestNext()
			return
		}
		customPermissions[pendingIndex - 1].name
		customPermissions[pendingIndex - 1].createHandler().shouldHandle(activity)
		if (handleCustomAt(pendingIndex)) return
		requestNext()
	}

	fun requestNext() {
		for (i in pendingIndex until customPermissions.size) {
			val p = customPermissions[i]
			if (!p.createHandler().shouldHandle(activity)) {
				p.name
				p.createHandler().perform(activity)
				// With three entries, performing index 1 sets pendingIndex to 2, so the next
				// requestAll resumes after it.
				pendingIndex = i + 1
				return
			} else {
				p.name
				pendingIndex = i + 1
				if (handleCustomAt(pendingIndex)) return
			}
		}
	}
}
