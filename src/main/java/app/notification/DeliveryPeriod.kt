package app.notification

// The delivery period under the package these callers import.
typealias DeliveryPeriod = period.DeliveryPeriod
