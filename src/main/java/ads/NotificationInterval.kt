/*
 * Returns a fixed delay in minutes; nothing here reads settings or changes the value.
 */
package ads

/**
 * Delay before MainActivity's reminder notification.
 */
object NotificationInterval {

    fun getMinutes(): Long = 30L
}
