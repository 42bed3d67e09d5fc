/*
 * Declares an empty class whose companion object holds no members.
 */
package notification

class NotificationConstants {
    companion object
}
