/*
 * Supplies the concrete database behind ZenDB by declaring seven tables and handing out six DAO
 * implementations that all share this instance. The tables are quotes, its FTS4 index quotes_fts
 * kept in step by triggers, authors, storage, cluster, questions and koans. createOpenHelper wraps
 * a RoomOpenHelper around a delegate that creates, drops, migrates and checks that schema, then
 * asks the configured factory for the SQLite helper. createInvalidationTracker registers the same
 * table names, mapping quotes_fts onto quotes so writes to either notify quote observers. Each DAO
 * accessor builds its implementation once on first call, under a lock on this object.
 */
package rocks.tommylee.apps.zen.repository.database;

import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import queries.AuthorDao;
import app.data.queries.AuthorDaoImpl;
import queries.ClusterDao;
import app.data.queries.ClusterDaoImpl;
import queries.KoanDao;
import app.data.queries.KoanDaoImpl;
import queries.QuestionDao;
import app.data.queries.QuestionDaoImpl;
import queries.QuoteDao;
import app.data.queries.QuoteDaoImpl;
import queries.StorageDao;
import app.data.queries.StorageDaoImpl;

/**
 * Room's concrete database: builds the schema callbacks, the invalidation tracker and lazily
 * created DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation", "UnnecessaryLocalVariable"})
public final class ZenDB_Impl extends ZenDB {

  // Cached DAO instances, null until the matching accessor first runs; volatile so the unlocked
  // null check in each accessor sees an instance fully written inside the synchronized block.
  public volatile QuoteDaoImpl quoteDao;
  public volatile AuthorDaoImpl authorDao;
  public volatile QuestionDaoImpl questionDao;
  public volatile KoanDaoImpl koanDao;
  public volatile ClusterDaoImpl clusterDao;
  public volatile StorageDaoImpl storageDao;

  // Builds the tracker that lets observers learn which tables changed after a write transaction.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Maps the FTS table to its content table, so a change recorded on quotes_fts is reported to
    // observers of quotes.
    final HashMap<String, String> shadowTablesMap = new HashMap<>(1);
    shadowTablesMap.put("quotes_fts", "quotes");
    // Empty because the schema declares no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Every table observers may subscribe to must be listed here; a table added to createAllTables
    // but left out of this list cannot be observed.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "quotes", "quotes_fts",
        "authors", "storage", "cluster", "questions", "koans");
  }

  // Builds the helper that opens the database file, with a callback that creates, migrates and
  // validates the schema declared below.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback =
        new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
          @Override
          public final void createAllTables(SupportSQLiteDatabase db) {
            // The id column is a non-autoincrement INTEGER primary key, so it is the rowid and
            // callers supply its value.
            db.execSQL("CREATE TABLE IF NOT EXISTS `quotes` (`id` INTEGER NOT NULL, `authorId` INTEGER, `categoryId` INTEGER, `body` TEXT, `origin` TEXT, `author_name` TEXT, `category` TEXT, `tags` TEXT, `is_bookmark` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `compiled_by` TEXT, PRIMARY KEY(`id`))");
            // onValidateSchema expects exactly this non-unique index on body, so renaming it or
            // changing its columns means changing both places.
            db.execSQL("CREATE INDEX IF NOT EXISTS `body_content` ON `quotes` (`body`)");
            // External-content FTS4 table: it stores only the index and reads column values from
            // quotes by docid, which the triggers set to the quote's rowid, that is its id.
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `quotes_fts` USING FTS4(`authorId` INTEGER, `categoryId` INTEGER, `body` TEXT, `origin` TEXT, `author_name` TEXT, `category` TEXT, `tags` TEXT, `is_bookmark` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `compiled_by` TEXT, content=`quotes`)");
            // The old index entries must be removed before the quotes row changes, because an
            // external-content FTS table reads the current content row to know which tokens to
            // delete.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_BEFORE_UPDATE BEFORE UPDATE ON `quotes` BEGIN DELETE FROM `quotes_fts` WHERE `docid`=OLD.`rowid`; END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_BEFORE_DELETE BEFORE DELETE ON `quotes` BEGIN DELETE FROM `quotes_fts` WHERE `docid`=OLD.`rowid`; END");
            // After an update the new values are indexed again under the same docid, completing
            // the delete-then-insert pair started by the BEFORE UPDATE trigger.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_AFTER_UPDATE AFTER UPDATE ON `quotes` BEGIN INSERT INTO `quotes_fts`(`docid`, `authorId`, `categoryId`, `body`, `origin`, `author_name`, `category`, `tags`, `is_bookmark`, `viewed`, `compiled_by`) VALUES (NEW.`rowid`, NEW.`authorId`, NEW.`categoryId`, NEW.`body`, NEW.`origin`, NEW.`author_name`, NEW.`category`, NEW.`tags`, NEW.`is_bookmark`, NEW.`viewed`, NEW.`compiled_by`); END");
            // Indexes each newly inserted quote, so a quote written with id 7 becomes searchable
            // as docid 7.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_AFTER_INSERT AFTER INSERT ON `quotes` BEGIN INSERT INTO `quotes_fts`(`docid`, `authorId`, `categoryId`, `body`, `origin`, `author_name`, `category`, `tags`, `is_bookmark`, `viewed`, `compiled_by`) VALUES (NEW.`rowid`, NEW.`authorId`, NEW.`categoryId`, NEW.`body`, NEW.`origin`, NEW.`author_name`, NEW.`category`, NEW.`tags`, NEW.`is_bookmark`, NEW.`viewed`, NEW.`compiled_by`); END");
            db.execSQL("CREATE TABLE IF NOT EXISTS `authors` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `born` TEXT, `died` TEXT, `bio` TEXT, `image` TEXT, `occupation` TEXT, `image_credit` TEXT, `is_chosen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // AUTOINCREMENT keeps ids rising; a deleted row's id is not handed out again.
            db.execSQL("CREATE TABLE IF NOT EXISTS `storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `timestamp` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `cluster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `iconId` INTEGER, `authorIds` TEXT, `isUserCreated` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `isChosen` INTEGER NOT NULL)");
            // questions and koans also use AUTOINCREMENT ids, unlike quotes and authors, whose ids
            // come from the caller.
            db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `is_seen` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `koans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT NOT NULL, `origin` TEXT, `comment` TEXT, `notes` TEXT, `is_bookmark` INTEGER NOT NULL, `is_seen` INTEGER NOT NULL)");
            // Holds the identity hash RoomOpenHelper checks on open against the first hash string
            // passed to it below; both must change together.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row under id 42, overwriting the hash on each call
            // instead of failing on the duplicate key.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '671ad583bbf29928c47520bd2d311ff0')");
          }

          @Override
          public final void dropAllTables(SupportSQLiteDatabase db) {
            // Drops every table created above; the quotes triggers go away with the quotes table
            // itself.
            db.execSQL("DROP TABLE IF EXISTS `quotes`");
            db.execSQL("DROP TABLE IF EXISTS `quotes_fts`");
            db.execSQL("DROP TABLE IF EXISTS `authors`");
            db.execSQL("DROP TABLE IF EXISTS `storage`");
            db.execSQL("DROP TABLE IF EXISTS `cluster`");
            db.execSQL("DROP TABLE IF EXISTS `questions`");
            db.execSQL("DROP TABLE IF EXISTS `koans`");
            // Callbacks hear about the destructive migration only after all tables are gone.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(db);
              }
            }
          }

          // Runs after createAllTables when the file is new; only forwards to registered
          // callbacks.
          @Override
          public final void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(db);
              }
            }
          }

          @Override
          public final void onOpen(SupportSQLiteDatabase db) {
            // The connection must be stored and the tracker's own tracking set up on it before
            // user callbacks run, so queries they issue in onOpen are tracked.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(db);
              }
            }
          }

          // Recreates the four sync triggers that onPreMigrate removed; the SQL must match
          // createAllTables exactly, or a migrated file behaves differently from a fresh one.
          @Override
          public final void onPostMigrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_BEFORE_UPDATE BEFORE UPDATE ON `quotes` BEGIN DELETE FROM `quotes_fts` WHERE `docid`=OLD.`rowid`; END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_BEFORE_DELETE BEFORE DELETE ON `quotes` BEGIN DELETE FROM `quotes_fts` WHERE `docid`=OLD.`rowid`; END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_AFTER_UPDATE AFTER UPDATE ON `quotes` BEGIN INSERT INTO `quotes_fts`(`docid`, `authorId`, `categoryId`, `body`, `origin`, `author_name`, `category`, `tags`, `is_bookmark`, `viewed`, `compiled_by`) VALUES (NEW.`rowid`, NEW.`authorId`, NEW.`categoryId`, NEW.`body`, NEW.`origin`, NEW.`author_name`, NEW.`category`, NEW.`tags`, NEW.`is_bookmark`, NEW.`viewed`, NEW.`compiled_by`); END");
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_AFTER_INSERT AFTER INSERT ON `quotes` BEGIN INSERT INTO `quotes_fts`(`docid`, `authorId`, `categoryId`, `body`, `origin`, `author_name`, `category`, `tags`, `is_bookmark`, `viewed`, `compiled_by`) VALUES (NEW.`rowid`, NEW.`authorId`, NEW.`categoryId`, NEW.`body`, NEW.`origin`, NEW.`author_name`, NEW.`category`, NEW.`tags`, NEW.`is_bookmark`, NEW.`viewed`, NEW.`compiled_by`); END");
          }

          @Override
          public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Removing the FTS sync triggers before migrations run keeps migration steps that
            // rewrite quotes from firing index updates half way through.
            DBUtil.dropFtsSyncTriggers(db);
          }

          // Compares each table in the file with the expected layout and returns the first
          // mismatch, with expected and found text; an invalid result makes RoomOpenHelper reject
          // the open.
          @Override
          public final RoomOpenHelper.ValidationResult onValidateSchema(
              SupportSQLiteDatabase db) {
            final HashMap<String, TableInfo.Column> _columnsQuotes = new HashMap<>(11);
            // Column arguments are name, type, not-null, primary key position and default; id is
            // key column 1, while the value 0 marks a column outside the key.
            _columnsQuotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsQuotes.put("authorId", new TableInfo.Column("authorId", "INTEGER", false, 0, null, 1));
            _columnsQuotes.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
            _columnsQuotes.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
            _columnsQuotes.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, 1));
            _columnsQuotes.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, 1));
            _columnsQuotes.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            _columnsQuotes.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
            // true matches the NOT NULL in the CREATE statement; flipping one side alone fails
            // validation.
            _columnsQuotes.put("is_bookmark", new TableInfo.Column("is_bookmark", "INTEGER", true, 0, null, 1));
            _columnsQuotes.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
            _columnsQuotes.put("compiled_by", new TableInfo.Column("compiled_by", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysQuotes = new HashSet<>(0);
            final HashSet<TableInfo.Index> _indicesQuotes = new HashSet<>(1);
            // false marks the index non-unique; it covers body ascending, matching body_content.
            _indicesQuotes.add(new TableInfo.Index("body_content", false, Arrays.asList("body"), Arrays.asList("ASC")));
            final TableInfo _infoQuotes = new TableInfo("quotes", _columnsQuotes, _foreignKeysQuotes, _indicesQuotes);
            // Reads the live layout from the file; a missing table yields an info that cannot
            // equal the expected one.
            final TableInfo _existingQuotes = TableInfo.read(db, "quotes");
            if (!_infoQuotes.equals(_existingQuotes)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "quotes(rocks.tommylee.apps.zen.repository.database.Quote).\n"
                      + " Expected:\n" + _infoQuotes + "\n"
                      + " Found:\n" + _existingQuotes);
            }
            // FTS tables are checked only by column names and CREATE options, not by types; the id
            // column is absent because FTS exposes it as docid.
            final HashSet<String> _columnsQuotesFts = new HashSet<>(11);
            _columnsQuotesFts.add("authorId");
            _columnsQuotesFts.add("categoryId");
            _columnsQuotesFts.add("body");
            _columnsQuotesFts.add("origin");
            _columnsQuotesFts.add("author_name");
            _columnsQuotesFts.add("category");
            _columnsQuotesFts.add("tags");
            _columnsQuotesFts.add("is_bookmark");
            _columnsQuotesFts.add("viewed");
            _columnsQuotesFts.add("compiled_by");
            final FtsTableInfo _infoQuotesFts = new FtsTableInfo("quotes_fts", _columnsQuotesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `quotes_fts` USING FTS4(`authorId` INTEGER, `categoryId` INTEGER, `body` TEXT, `origin` TEXT, `author_name` TEXT, `category` TEXT, `tags` TEXT, `is_bookmark` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `compiled_by` TEXT, content=`quotes`)");
            // Read the existing FTS columns and the options of its CREATE statement
            final Cursor _cursorColumns = db.query("PRAGMA table_info(`quotes_fts`)");
            final HashSet<String> _existingColumnsQuotesFts = new HashSet<>();
            try {
              if (_cursorColumns.getColumnCount() > 0) {
                final int _nameIndex = _cursorColumns.getColumnIndex("name");
                while (_cursorColumns.moveToNext()) {
                  _existingColumnsQuotesFts.add(_cursorColumns.getString(_nameIndex));
                }
              }
            } finally {
              _cursorColumns.close();
            }
            final Cursor _cursorSql = db.query("SELECT * FROM sqlite_master WHERE `name` = 'quotes_fts'");
            final String _createSql;
            try {
              // An empty string stands in when no sqlite_master row exists, so the code still
              // builds a comparable info instead of throwing.
              _createSql = _cursorSql.moveToFirst() ? _cursorSql.getString(_cursorSql.getColumnIndexOrThrow("sql")) : "";
            } finally {
              _cursorSql.close();
            }
            // Options come from the stored CREATE text, such as content=`quotes`, and must match
            // those in the SQL given to the expected info.
            final Set<String> _existingOptionsQuotesFts = FtsTableInfo.parseOptions(_createSql);
            // The expected info holds 10 columns, so an empty existing set, as for a missing
            // table, never compares equal.
            final FtsTableInfo _existingQuotesFts = new FtsTableInfo("quotes_fts", _existingColumnsQuotesFts, _existingOptionsQuotesFts);
            if (!_infoQuotesFts.equals(_existingQuotesFts)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "quotes_fts(rocks.tommylee.apps.zen.repository.database.QuoteFTS).\n"
                      + " Expected:\n" + _infoQuotesFts + "\n"
                      + " Found:\n" + _existingQuotesFts);
            }
            // authors requires name to be non-null; every other text column may be null.
            final HashMap<String, TableInfo.Column> _columnsAuthors = new HashMap<>(10);
            _columnsAuthors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsAuthors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsAuthors.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("born", new TableInfo.Column("born", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("died", new TableInfo.Column("died", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("image_credit", new TableInfo.Column("image_credit", "TEXT", false, 0, null, 1));
            _columnsAuthors.put("is_chosen", new TableInfo.Column("is_chosen", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAuthors = new HashSet<>(0);
            final HashSet<TableInfo.Index> _indicesAuthors = new HashSet<>(0);
            final TableInfo _infoAuthors = new TableInfo("authors", _columnsAuthors, _foreignKeysAuthors, _indicesAuthors);
            // Each remaining table follows the same pattern: expected layout, live read, early
            // return on the first difference.
            final TableInfo _existingAuthors = TableInfo.read(db, "authors");
            if (!_infoAuthors.equals(_existingAuthors)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "authors(rocks.tommylee.apps.zen.repository.database.Author).\n"
                      + " Expected:\n" + _infoAuthors + "\n"
                      + " Found:\n" + _existingAuthors);
            }
            // key and timestamp are required and value is optional, matching the storage CREATE
            // statement.
            final HashMap<String, TableInfo.Column> _columnsStorage = new HashMap<>(4);
            _columnsStorage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsStorage.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
            _columnsStorage.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
            _columnsStorage.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysStorage = new HashSet<>(0);
            final HashSet<TableInfo.Index> _indicesStorage = new HashSet<>(0);
            final TableInfo _infoStorage = new TableInfo("storage", _columnsStorage, _foreignKeysStorage, _indicesStorage);
            final TableInfo _existingStorage = TableInfo.read(db, "storage");
            if (!_infoStorage.equals(_existingStorage)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "storage(rocks.tommylee.apps.zen.repository.database.Storage).\n"
                      + " Expected:\n" + _infoStorage + "\n"
                      + " Found:\n" + _existingStorage);
            }
            // Expected layout of cluster: title and the three integer flag and date columns are
            // required; authorIds is plain text.
            final HashMap<String, TableInfo.Column> _columnsCluster = new HashMap<>(8);
            _columnsCluster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsCluster.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsCluster.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
            _columnsCluster.put("iconId", new TableInfo.Column("iconId", "INTEGER", false, 0, null, 1));
            _columnsCluster.put("authorIds", new TableInfo.Column("authorIds", "TEXT", false, 0, null, 1));
            _columnsCluster.put("isUserCreated", new TableInfo.Column("isUserCreated", "INTEGER", true, 0, null, 1));
            _columnsCluster.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
            _columnsCluster.put("isChosen", new TableInfo.Column("isChosen", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCluster = new HashSet<>(0);
            final HashSet<TableInfo.Index> _indicesCluster = new HashSet<>(0);
            final TableInfo _infoCluster = new TableInfo("cluster", _columnsCluster, _foreignKeysCluster, _indicesCluster);
            final TableInfo _existingCluster = TableInfo.read(db, "cluster");
            if (!_infoCluster.equals(_existingCluster)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "cluster(rocks.tommylee.apps.zen.repository.database.Cluster).\n"
                      + " Expected:\n" + _infoCluster + "\n"
                      + " Found:\n" + _existingCluster);
            }
            // questions needs only its text and the seen flag, both required.
            final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<>(3);
            _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
            _columnsQuestions.put("is_seen", new TableInfo.Column("is_seen", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<>(0);
            final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<>(0);
            final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
            final TableInfo _existingQuestions = TableInfo.read(db, "questions");
            if (!_infoQuestions.equals(_existingQuestions)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "questions(rocks.tommylee.apps.zen.repository.database.Question).\n"
                      + " Expected:\n" + _infoQuestions + "\n"
                      + " Found:\n" + _existingQuestions);
            }
            // koans requires content and both flags; title and the note fields may be null.
            final HashMap<String, TableInfo.Column> _columnsKoans = new HashMap<>(8);
            _columnsKoans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsKoans.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            _columnsKoans.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
            _columnsKoans.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, 1));
            _columnsKoans.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
            _columnsKoans.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
            _columnsKoans.put("is_bookmark", new TableInfo.Column("is_bookmark", "INTEGER", true, 0, null, 1));
            _columnsKoans.put("is_seen", new TableInfo.Column("is_seen", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysKoans = new HashSet<>(0);
            final HashSet<TableInfo.Index> _indicesKoans = new HashSet<>(0);
            final TableInfo _infoKoans = new TableInfo("koans", _columnsKoans, _foreignKeysKoans, _indicesKoans);
            final TableInfo _existingKoans = TableInfo.read(db, "koans");
            if (!_infoKoans.equals(_existingKoans)) {
              return new RoomOpenHelper.ValidationResult(false,
                  "koans(rocks.tommylee.apps.zen.repository.database.Koan).\n"
                      + " Expected:\n" + _infoKoans + "\n"
                      + " Found:\n" + _existingKoans);
            }
            // Reached only when all seven tables match.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "671ad583bbf29928c47520bd2d311ff0", "1ff51fae61a0947b30a60ef5424c9e6b");
    // Checked after the callback is built but before any helper exists, so a missing context fails
    // fast without touching the file.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
        new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory in the configuration decides which SQLite helper implementation wraps the
    // callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations exist; any version change relies on what
    // the configuration supplies.
    return Arrays.asList();
  }

  // Empties every table in one transaction, leaving the schema in place.
  @Override
  public void clearAllTables() {
    // Fetching the writable database first makes sure the file is open before the transaction
    // begins.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // Deleting quotes fires the BEFORE DELETE trigger, which also removes each row's index
      // entries.
      _db.execSQL("DELETE FROM `quotes`");
      // Clears whatever the trigger left in the index, so both tables end empty.
      _db.execSQL("DELETE FROM `quotes_fts`");
      _db.execSQL("DELETE FROM `authors`");
      // DELETE does not reset AUTOINCREMENT counters, so if storage last used id 10, the next row
      // after clearing still gets 11.
      _db.execSQL("DELETE FROM `storage`");
      _db.execSQL("DELETE FROM `cluster`");
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `koans`");
      // Without this mark, endTransaction rolls everything back, so a failing statement leaves all
      // tables as they were.
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of them requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(QuoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AuthorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(QuestionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(KoanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClusterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StorageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final AuthorDao authorDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // check inside the lock stops two threads from each building an instance.
    if (authorDao != null) {
      return authorDao;
    } else {
      synchronized(this) {
        if(authorDao == null) {
          authorDao = new AuthorDaoImpl(this);
        }
        return authorDao;
      }
    }
  }

  // Same once-only creation for the koan DAO, locked on this database.
  @Override
  public final KoanDao koanDao() {
    if (koanDao != null) {
      return koanDao;
    } else {
      synchronized(this) {
        if(koanDao == null) {
          koanDao = new KoanDaoImpl(this);
        }
        return koanDao;
      }
    }
  }

  // Same once-only creation for the storage DAO.
  @Override
  public final StorageDao storageDao() {
    if (storageDao != null) {
      return storageDao;
    } else {
      synchronized(this) {
        if(storageDao == null) {
          storageDao = new StorageDaoImpl(this);
        }
        return storageDao;
      }
    }
  }

  // Same once-only creation for the cluster DAO.
  @Override
  public final ClusterDao clusterDao() {
    if (clusterDao != null) {
      return clusterDao;
    } else {
      synchronized(this) {
        if(clusterDao == null) {
          clusterDao = new ClusterDaoImpl(this);
        }
        return clusterDao;
      }
    }
  }

  // Same once-only creation for the quote DAO, whose queries may read quotes and quotes_fts.
  @Override
  public final QuoteDao quoteDao() {
    if (quoteDao != null) {
      return quoteDao;
    } else {
      synchronized(this) {
        if(quoteDao == null) {
          quoteDao = new QuoteDaoImpl(this);
        }
        return quoteDao;
      }
    }
  }

  // Same once-only creation for the question DAO; every DAO is built with this database as its
  // owner.
  @Override
  public final QuestionDao questionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          questionDao = new QuestionDaoImpl(this);
        }
        return questionDao;
      }
    }
  }
}
