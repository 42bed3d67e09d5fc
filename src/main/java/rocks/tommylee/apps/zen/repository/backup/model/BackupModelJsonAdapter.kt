/*
 * Reads and writes BackupModel JSON with six keys: app, createdOn, onVersionName and onVersionCode
 * are required, and the two lists are optional. While reading, a bitmask records which optional
 * keys appeared. When both did, the primary constructor is called. Otherwise Kotlin's synthetic
 * defaults constructor is found by reflection and cached, and the mask tells it which parameters
 * take their defaults. Writing emits all six keys in declaration order.
 */
package rocks.tommylee.apps.zen.repository.backup.model

import java.lang.reflect.Constructor
import le.Moshi
import le.y_2
import me.Util
import rocks.tommylee.apps.zen.repository.backup.BackupBookmarkModel
import rocks.tommylee.apps.zen.repository.database.Cluster

/**
 * A `JsonAdapter` which converts instances of `BackupModel`
 * to and from JSON.
 */
class BackupModelJsonAdapter(moshi: Moshi) : le.JsonAdapter<BackupModel>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 5 must follow this
   * order.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("app", "createdOn", "onVersionName",
      "onVersionCode", "bookmark", "cluster")

  /**
   * One String adapter serves all three string fields.
   */
  private val stringAdapter: le.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app")

  private val intAdapter: le.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "onVersionCode")

  private val nullableMutableListOfBackupBookmarkModelAdapter: le.JsonAdapter<MutableList<BackupBookmarkModel>?>
      = moshi.adapter(y_2.d(BackupBookmarkModel::class.java),
      emptySet(), "bookmark")

  private val nullableMutableListOfClusterAdapter: le.JsonAdapter<MutableList<Cluster>?> =
      moshi.adapter(y_2.d(Cluster::class.java),
      emptySet(), "cluster")

  /**
   * Caches the reflected defaults constructor after the first lookup; volatile so other threads
   * see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<BackupModel>? = null

  override fun fromJson(reader: le.JsonReader): BackupModel {
    // All 32 bits start set, and bit n set means constructor parameter n takes its default. Only
    // bits 4 and 5 (bookmark, cluster) are ever cleared.
    var bitmask = 0xFFFFFFFF.toInt()
    var app: String? = null
    var createdOn: String? = null
    var onVersionName: String? = null
    var onVersionCode: Int? = null
    var bookmark: MutableList<BackupBookmarkModel>? = null
    var cluster: MutableList<Cluster>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
        }
        1 -> {
          createdOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
              "createdOn", reader)
        }
        2 -> {
          onVersionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onVersionName",
              "onVersionName", reader)
        }
        3 -> {
          onVersionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onVersionCode",
              "onVersionCode", reader)
        }
        4 -> {
          bookmark = nullableMutableListOfBackupBookmarkModelAdapter.fromJson(reader)
          // Clears bit 4 even when the JSON value is null, so an explicit null counts as supplied.
          bitmask = bitmask and 0xffffffef.toInt()
        }
        5 -> {
          cluster = nullableMutableListOfClusterAdapter.fromJson(reader)
          bitmask = bitmask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is all ones minus bits 4 and 5, which is reached only when both the bookmark and
    // cluster keys were read.
    if (bitmask == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BackupModel(
          app = app ?: throw Util.missingProperty("app", "app", reader),
          createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
          onVersionName = onVersionName ?: throw Util.missingProperty("onVersionName",
              "onVersionName", reader),
          onVersionCode = onVersionCode ?: throw Util.missingProperty("onVersionCode",
              "onVersionCode", reader),
          bookmark = bookmark,
          cluster = cluster
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BackupModel> = this.constructorRef
          ?: BackupModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java,
            Int::class.javaPrimitiveType, MutableList::class.java,
            MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      // Example: input with bookmark but no cluster leaves the mask at 0xffffffef, and bit 5 is
      // still set, so cluster gets its default null. The trailing null fills the marker parameter.
      val `instance` = localConstructor.newInstance(
          app ?: throw Util.missingProperty("app", "app", reader),
          createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
          onVersionName ?: throw Util.missingProperty("onVersionName", "onVersionName", reader),
          onVersionCode ?: throw Util.missingProperty("onVersionCode", "onVersionCode", reader),
          bookmark,
          cluster,
          bitmask,
          null
      )
      return `instance`
    }
  }

  /**
   * Both lists are written under their keys even when null, with the value left to the list
   * adapters.
   */
  override fun toJson(writer: le.JsonWriter, value_: BackupModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    stringAdapter.toJson(writer, value_.app)
    writer.name("createdOn")
    stringAdapter.toJson(writer, value_.createdOn)
    writer.name("onVersionName")
    stringAdapter.toJson(writer, value_.onVersionName)
    writer.name("onVersionCode")
    intAdapter.toJson(writer, value_.onVersionCode)
    writer.name("bookmark")
    nullableMutableListOfBackupBookmarkModelAdapter.toJson(writer, value_.bookmark)
    writer.name("cluster")
    nullableMutableListOfClusterAdapter.toJson(writer, value_.cluster)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 prefix characters, 11 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BackupModel").append(')') }
}
