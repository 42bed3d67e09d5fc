package app.period

// The delivery period under the package these callers import.
typealias DeliveryPeriod = period.DeliveryPeriod
