/*
 * Groups a list of icon models under one icon type label; both properties can be reassigned.
 */
package com.quaroria.shortcutmaker.datalayers.model

import java.util.ArrayList

class SystemAndGeneralIconModel(var iconType: String,var lstIcons: ArrayList<IconModel>) {
}
