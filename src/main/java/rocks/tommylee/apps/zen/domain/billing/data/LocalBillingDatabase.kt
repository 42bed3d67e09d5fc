/*
 * Room database for purchase data that exposes three DAO accessors and one process-wide instance
 * named purchase_db, built from the application context. Callers obtain it through getInstance and
 * take their DAOs from that shared instance.
 */
package rocks.tommylee.apps.zen.domain.billing.data

import android.app.Application
import androidx.room.Room
import app.billing.BillingRepository
import app.billing.PurchaseSource
import app.billing.PurchaseStore
import app.invalidation.ShortNamedDatabase

abstract class LocalBillingDatabase : ShortNamedDatabase() {
    abstract fun purchaseDao(): PurchaseSource
    abstract fun productDao(): PurchaseStore
    abstract fun subscriptionDao(): BillingRepository

    companion object {
        /**
         * Volatile so that a write made inside the synchronized block is visible to the unlocked
         * first read on other threads.
         */
        @Volatile
        private var INSTANCE: LocalBillingDatabase? = null

        /**
         * Double-checked locking: the fast path returns the cached instance without locking, and
         * the second null check inside synchronized keeps two threads that both saw null from
         * building two databases.
         */
        fun getInstance(context: Application): LocalBillingDatabase =
            INSTANCE ?: synchronized(this) {
                // When the schema version changes with no migration, tables are dropped and
                // recreated, so stored rows are lost instead of the build failing.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalBillingDatabase::class.java,
                    "purchase_db",
                ).fallbackToDestructiveMigration()
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }
    }
}
