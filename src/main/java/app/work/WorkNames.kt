package app.work

import period.DeliveryPeriod

/**
 * The work tag of a period's notification work: NAME_UNIQUE_WORK_NOTIFICATION_ and the period's
 * name.
 */
fun workNameForTag(tag: DeliveryPeriod): String = "NAME_UNIQUE_WORK_NOTIFICATION_${tag.name}"
