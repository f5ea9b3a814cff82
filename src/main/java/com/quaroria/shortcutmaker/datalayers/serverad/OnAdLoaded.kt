/*
 * Callback interface carrying the single boolean outcome of the server ads load.
 */
package com.quaroria.shortcutmaker.datalayers.serverad

/**
 * The end of BillingAdActivity.loadServerAds: true when the server's ads data was cached.
 */
interface OnAdLoaded {
    fun adLoad(isAdLoaded: Boolean)
}
