package rocks.tommylee.apps.zen

// The hourly check worker under the name App enqueues.
typealias PeriodicCheckNotifierWorker2 = rocks.tommylee.apps.zen.domain.notification.PeriodicCheckWorker
