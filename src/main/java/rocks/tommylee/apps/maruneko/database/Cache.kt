package rocks.tommylee.apps.maruneko.database

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * id 0 lets Room assign the key on insert. timestamp has no default, so it must always be passed.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Entity(tableName = "cache_table")
data class Cache (
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "value") val value: String= "",
    @ColumnInfo(name = "tag") val tag: String = "",
    @ColumnInfo(name = "created_time") val timestamp: LocalDateTime?,
) : Parcelable
