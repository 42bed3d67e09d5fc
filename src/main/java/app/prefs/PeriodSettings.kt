package app.prefs

import period.DeliveryPeriod

/**
 * Groups the seven preference entries that make up one delivery period.
 */
class PeriodSettings(
    val period: DeliveryPeriod,
    val enabled: BooleanData,
    val hour: IntegerData,
    val minute: IntegerData,
    val sound: BooleanData,
    val timestamp: LongData,
    val scheduledTimestamp: LongData
)
