/*
 * Groups the seven preference entries of one delivery period. The extra getters are aliases:
 * timingTimestamp and timeStamp both return timestamp, nextNotificationTime returns
 * scheduledTimestamp and active returns enabled.
 */
package app.prefs

import period.DeliveryPeriod

class PeriodSettings(
    val period: DeliveryPeriod,
    val enabled: BooleanData,
    val hour: IntegerData,
    val minute: IntegerData,
    val sound: BooleanData,
    val timestamp: LongData,
    val scheduledTimestamp: LongData
) {
    val timingTimestamp: LongData get() = timestamp

    val timeStamp: LongData get() = timestamp

    val nextNotificationTime: LongData get() = scheduledTimestamp

    val active: BooleanData get() = enabled
}
