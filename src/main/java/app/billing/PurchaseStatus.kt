package app.billing

import app.billing2.Professional

/** The stored pro entitlement, as PurchaseSource.observePurchases returns it. */
typealias PurchaseStatus = Professional
