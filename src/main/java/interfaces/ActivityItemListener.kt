/*
 * Single-method callback that hands the tapped ActivityModel from the list to its host screen.
 */
package interfaces

import com.quaroria.shortcutmaker.datalayers.model.ActivityModel

/**
 * A tap on an activity under an expanded app in ActivitiesOfAllAppsActivity.
 */
interface ActivityItemListener {
    fun onItemClick(activityModel: ActivityModel)
}
