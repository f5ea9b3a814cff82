/*
 * Exposes the enter and exit animation resource ids as one pair for screen changes.
 */
package anim

import com.quaroria.shortcutmaker.R

/**
 * Default screen transition of BillingAdActivity.navigateToDifferentScreen.
 */
object TransitionAnims {

    val enterAnim: Int = R.anim.enter_anim

    val exitAnim: Int = R.anim.exit_anim
}
