/*
 * Implements the draft DAO over a Room database. Writes go through an INSERT OR REPLACE adapter
 * inside a transaction, and reads run raw SQL and rebuild PublishDraftLocal objects column by
 * column. Nullable text columns map to null fields, an int column maps to the transCode flag, and
 * the tags and topics columns hold JSON text that Moshi writes and the two converters parse back.
 * getDraftById finds columns by name, while getAllDrafts relies on the fixed column order of its
 * explicit select list. Each query acquires a pooled RoomSQLiteQuery, then closes the cursor and
 * releases the statement in a finally block.
 */
package publish2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.publish.model.PublishTagModel;
import app.publish.model.PublishTopicModel;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class PublishDraftDaoImpl implements PublishDraftDao {
	/**
	 * Room database that the insert and every query run against; each method calls its transaction
	 * and query helpers directly.
	 */
	public final RoomDatabase database;
	/**
	 * Built once in the constructor and reused by insertDraft for every insert.
	 */
	public final EntityInsertionAdapter<PublishDraftLocal> insertionAdapter;
	/**
	 * Parses the JSON in the tags column back into a list and is used only on the read paths,
	 * while bind serializes with Moshi, so both must agree on the JSON shape.
	 */
	public final TagConverter tagsConverter = new TagConverter();
	/**
	 * Plays the same role as tagsConverter, for the topics column.
	 */
	public final TopicConverter topicsConverter = new TopicConverter();

	public PublishDraftDaoImpl(RoomDatabase database) {
		this.database = database;
		// The adapter compiles the SQL from createQuery and calls bind to fill its placeholders
		// for each entity it inserts.
		insertionAdapter = new EntityInsertionAdapter<PublishDraftLocal>(database) {
			@Override
			public String createQuery() {
				// Twenty-four columns and twenty-four placeholders; bind fills placeholder n at
				// index n, so adding, removing or reordering a column here must be mirrored in
				// bind. OR REPLACE makes an insert that collides on a unique key delete the old
				// row and write this one.
				return "INSERT OR REPLACE INTO `PublishDraftLocal` (`draftId`,`groupId`,`status`,`publishType`,`sourceType`,`isTransCode`,`createTime`,`editContent`,`fileName`,`filePath`,`duration`,`videoWidth`,`videoHeight`,`tmpVideoPath`,`tmpCoverPath`,`videoFileSize`,`coverFileSize`,`totalUploadSize`,`uploadedVideoSize`,`uploadedCoverSize`,`error`,`showError`,`tags`,`topics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, PublishDraftLocal value) {
				// Each nullable string is checked first so that an absent value becomes SQL NULL,
				// which the read paths turn back into null.
				if (value.getDraftId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getDraftId());
				}
				if (value.getGroupId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getGroupId());
				}
				// Int fields are widened to long for binding, and the read side narrows them back
				// with getInt.
				stmt.bindLong(3, value.getStatus());
				stmt.bindLong(4, value.getPublishType());
				stmt.bindLong(5, value.getSourceType());
				final int _tmp;
				// SQLite has no boolean type, so the flag is stored as 1 or 0.
				_tmp = value.isTransCode() ? 1 : 0;
				stmt.bindLong(6, _tmp);
				stmt.bindLong(7, value.getCreateTime());
				if (value.getEditContent() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getEditContent());
				}
				if (value.getFileName() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getFileName());
				}
				if (value.getFilePath() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getFilePath());
				}
				// Duration and the video dimensions are bound as longs and read back with getLong.
				stmt.bindLong(11, value.getDuration());
				stmt.bindLong(12, value.getVideoWidth());
				stmt.bindLong(13, value.getVideoHeight());
				if (value.getTmpVideoPath() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getTmpVideoPath());
				}
				if (value.getTmpCoverPath() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getTmpCoverPath());
				}
				stmt.bindLong(16, value.getVideoFileSize());
				stmt.bindLong(17, value.getCoverFileSize());
				stmt.bindLong(18, value.getTotalUploadSize());
				stmt.bindLong(19, value.getUploadedVideoSize());
				stmt.bindLong(20, value.getUploadedCoverSize());
				if (value.getError() == null) {
					stmt.bindNull(21);
				} else {
					stmt.bindString(21, value.getError());
				}
				if (value.getShowError() == null) {
					stmt.bindNull(22);
				} else {
					stmt.bindString(22, value.getShowError());
				}
				// tags and topics are stored as JSON arrays
				final String _tmp_1 = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, PublishTagModel.class)).toJson(value.getTags());
				// The JSON from a Moshi adapter built fresh on every bind fills column 23; both
				// read methods parse it back with tagsConverter.
				stmt.bindString(23, _tmp_1);
				final String _tmp_2 = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, PublishTopicModel.class)).toJson(value.getTopics());
				// Topics follow the same path into column 24 and are parsed back with
				// topicsConverter.
				stmt.bindString(24, _tmp_2);
			}
		};
	}

	@Override
	public void insertDraft(final PublishDraftLocal draft) {
		// Room rejects this blocking call inside a coroutine-based suspending transaction, and the
		// check runs before any transaction is opened.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(draft);
			// Marking success before endTransaction commits the write; if insert throws, this step
			// is skipped and endTransaction rolls the write back.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public PublishDraftLocal getDraftById(String draftId) {
		final String sql = "select * from publishdraftlocal where draftId=?";
		// Pooled query sized for one bound argument; it must be released in the finally block so
		// that it returns to the pool.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
		int _argIndex = 1;
		// The single ? in the SQL is argument index 1.
		_statement.bindString(_argIndex, draftId);
		database.assertNotSuspendingTransaction();
		// maySort is false and no cancellation signal is passed; the returned cursor sits before
		// the first row.
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// select * gives no fixed column order, so each index is looked up by name; a missing
			// column throws instead of reading the wrong one.
			final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
			final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
			final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
			final int _cursorIndexOfTransCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransCode");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
			final int _cursorIndexOfEditContent = CursorUtil.getColumnIndexOrThrow(_cursor, "editContent");
			final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
			final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
			final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
			final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoWidth");
			final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHeight");
			final int _cursorIndexOfTmpVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpVideoPath");
			final int _cursorIndexOfTmpCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpCoverPath");
			final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileSize");
			final int _cursorIndexOfCoverFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFileSize");
			final int _cursorIndexOfTotalUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUploadSize");
			final int _cursorIndexOfUploadedVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedVideoSize");
			final int _cursorIndexOfUploadedCoverSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedCoverSize");
			final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
			final int _cursorIndexOfShowError = CursorUtil.getColumnIndexOrThrow(_cursor, "showError");
			final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
			final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
			final PublishDraftLocal _result;
			// Only the first row is mapped; any further matching rows are ignored.
			if (_cursor.moveToFirst()) {
				final String _tmpDraftId;
				if (_cursor.isNull(_cursorIndexOfDraftId)) {
					_tmpDraftId = null;
				} else {
					_tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
				}
				final String _tmpGroupId;
				if (_cursor.isNull(_cursorIndexOfGroupId)) {
					_tmpGroupId = null;
				} else {
					_tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
				}
				final int _tmpStatus;
				_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
				final int _tmpPublishType;
				_tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
				final int _tmpSourceType;
				_tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
				final boolean _tmpIsTransCode;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfTransCode);
				// Any non-zero value counts as true, so a stored 1 gives true and a stored 0 gives
				// false.
				_tmpIsTransCode = _tmp != 0;
				final long _tmpCreateTime;
				_tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
				final String _tmpEditContent;
				if (_cursor.isNull(_cursorIndexOfEditContent)) {
					_tmpEditContent = null;
				} else {
					_tmpEditContent = _cursor.getString(_cursorIndexOfEditContent);
				}
				final String _tmpFileName;
				if (_cursor.isNull(_cursorIndexOfFileName)) {
					_tmpFileName = null;
				} else {
					_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
				}
				final String _tmpFilePath;
				if (_cursor.isNull(_cursorIndexOfFilePath)) {
					_tmpFilePath = null;
				} else {
					_tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
				}
				final long _tmpDuration;
				_tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
				final long _tmpVideoWidth;
				_tmpVideoWidth = _cursor.getLong(_cursorIndexOfVideoWidth);
				final long _tmpVideoHeight;
				_tmpVideoHeight = _cursor.getLong(_cursorIndexOfVideoHeight);
				final String _tmpTmpVideoPath;
				if (_cursor.isNull(_cursorIndexOfTmpVideoPath)) {
					_tmpTmpVideoPath = null;
				} else {
					_tmpTmpVideoPath = _cursor.getString(_cursorIndexOfTmpVideoPath);
				}
				final String _tmpTmpCoverPath;
				if (_cursor.isNull(_cursorIndexOfTmpCoverPath)) {
					_tmpTmpCoverPath = null;
				} else {
					_tmpTmpCoverPath = _cursor.getString(_cursorIndexOfTmpCoverPath);
				}
				final long _tmpVideoFileSize;
				_tmpVideoFileSize = _cursor.getLong(_cursorIndexOfVideoFileSize);
				final long _tmpCoverFileSize;
				_tmpCoverFileSize = _cursor.getLong(_cursorIndexOfCoverFileSize);
				final long _tmpTotalUploadSize;
				_tmpTotalUploadSize = _cursor.getLong(_cursorIndexOfTotalUploadSize);
				final long _tmpUploadedVideoSize;
				_tmpUploadedVideoSize = _cursor.getLong(_cursorIndexOfUploadedVideoSize);
				final long _tmpUploadedCoverSize;
				_tmpUploadedCoverSize = _cursor.getLong(_cursorIndexOfUploadedCoverSize);
				final String _tmpError;
				if (_cursor.isNull(_cursorIndexOfError)) {
					_tmpError = null;
				} else {
					_tmpError = _cursor.getString(_cursorIndexOfError);
				}
				final String _tmpShowError;
				if (_cursor.isNull(_cursorIndexOfShowError)) {
					_tmpShowError = null;
				} else {
					_tmpShowError = _cursor.getString(_cursorIndexOfShowError);
				}
				final List<PublishTagModel> _tmpTags;
				final String _tmp_1;
				if (_cursor.isNull(_cursorIndexOfTags)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _cursor.getString(_cursorIndexOfTags);
				}
				// A NULL tags column, as in rows that existed when the migration added the column
				// with DEFAULT NULL, yields a null list rather than an empty one; only non-null
				// text reaches the converter.
				if (_tmp_1 == null) {
					_tmpTags = null;
				} else {
					_tmpTags = tagsConverter.toTags(_tmp_1);
				}
				final List<PublishTopicModel> _tmpTopics;
				final String _tmp_2;
				if (_cursor.isNull(_cursorIndexOfTopics)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(_cursorIndexOfTopics);
				}
				if (_tmp_2 == null) {
					_tmpTopics = null;
				} else {
					_tmpTopics = topicsConverter.toTopics(_tmp_2);
				}
				// Arguments are positional and must follow the PublishDraftLocal constructor's
				// parameter order; runs of same-typed values, such as the five size longs or
				// editContent, fileName and filePath, would still compile if swapped.
				_result = new PublishDraftLocal(_tmpDraftId, _tmpGroupId, _tmpStatus, _tmpPublishType, _tmpSourceType, _tmpIsTransCode, _tmpCreateTime, _tmpEditContent, _tmpFileName, _tmpFilePath, _tmpDuration, _tmpVideoWidth, _tmpVideoHeight, _tmpTmpVideoPath, _tmpTmpCoverPath, _tmpVideoFileSize, _tmpCoverFileSize, _tmpTotalUploadSize, _tmpUploadedVideoSize, _tmpUploadedCoverSize, _tmpError, _tmpShowError, _tmpTags, _tmpTopics);
			} else {
				// With no matching row the method returns null, so callers must handle a missing
				// draft.
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed before the statement is released back to the pool, and both
			// steps run even if mapping throws.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public ArrayList<PublishDraftLocal> getAllDrafts() {
		// The explicit, aliased select list fixes the column order, so the loop below reads by
		// position 0 to 23 without name lookups; changing this list means renumbering every index.
		final String sql = "select `publishdraftlocal`.`draftId` AS `draftId`, `publishdraftlocal`.`groupId` AS `groupId`, `publishdraftlocal`.`status` AS `status`, `publishdraftlocal`.`publishType` AS `publishType`, `publishdraftlocal`.`sourceType` AS `sourceType`, `publishdraftlocal`.`isTransCode` AS `isTransCode`, `publishdraftlocal`.`createTime` AS `createTime`, `publishdraftlocal`.`editContent` AS `editContent`, `publishdraftlocal`.`fileName` AS `fileName`, `publishdraftlocal`.`filePath` AS `filePath`, `publishdraftlocal`.`duration` AS `duration`, `publishdraftlocal`.`videoWidth` AS `videoWidth`, `publishdraftlocal`.`videoHeight` AS `videoHeight`, `publishdraftlocal`.`tmpVideoPath` AS `tmpVideoPath`, `publishdraftlocal`.`tmpCoverPath` AS `tmpCoverPath`, `publishdraftlocal`.`videoFileSize` AS `videoFileSize`, `publishdraftlocal`.`coverFileSize` AS `coverFileSize`, `publishdraftlocal`.`totalUploadSize` AS `totalUploadSize`, `publishdraftlocal`.`uploadedVideoSize` AS `uploadedVideoSize`, `publishdraftlocal`.`uploadedCoverSize` AS `uploadedCoverSize`, `publishdraftlocal`.`error` AS `error`, `publishdraftlocal`.`showError` AS `showError`, `publishdraftlocal`.`tags` AS `tags`, `publishdraftlocal`.`topics` AS `topics` from publishdraftlocal where status!=2 and status!=3 order by createTime desc ";
		// The query binds no arguments, so the pooled query is acquired with a count of zero.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// getCount only presizes the list; with no rows the loop never runs and an empty list,
			// not null, is returned.
			final ArrayList<PublishDraftLocal> _result = new ArrayList<PublishDraftLocal>(_cursor.getCount());
			// The cursor starts before the first row, so moveToNext visits every row in the
			// query's createTime-descending order.
			while (_cursor.moveToNext()) {
				final PublishDraftLocal _item;
				final String _tmpDraftId;
				if (_cursor.isNull(0)) {
					_tmpDraftId = null;
				} else {
					_tmpDraftId = _cursor.getString(0);
				}
				final String _tmpGroupId;
				if (_cursor.isNull(1)) {
					_tmpGroupId = null;
				} else {
					_tmpGroupId = _cursor.getString(1);
				}
				final int _tmpStatus;
				_tmpStatus = _cursor.getInt(2);
				final int _tmpPublishType;
				_tmpPublishType = _cursor.getInt(3);
				final int _tmpSourceType;
				_tmpSourceType = _cursor.getInt(4);
				final boolean _tmpIsTransCode;
				final int _tmp;
				_tmp = _cursor.getInt(5);
				// Same non-zero-is-true mapping as in getDraftById.
				_tmpIsTransCode = _tmp != 0;
				final long _tmpCreateTime;
				_tmpCreateTime = _cursor.getLong(6);
				final String _tmpEditContent;
				if (_cursor.isNull(7)) {
					_tmpEditContent = null;
				} else {
					_tmpEditContent = _cursor.getString(7);
				}
				final String _tmpFileName;
				if (_cursor.isNull(8)) {
					_tmpFileName = null;
				} else {
					_tmpFileName = _cursor.getString(8);
				}
				final String _tmpFilePath;
				if (_cursor.isNull(9)) {
					_tmpFilePath = null;
				} else {
					_tmpFilePath = _cursor.getString(9);
				}
				final long _tmpDuration;
				_tmpDuration = _cursor.getLong(10);
				final long _tmpVideoWidth;
				_tmpVideoWidth = _cursor.getLong(11);
				final long _tmpVideoHeight;
				_tmpVideoHeight = _cursor.getLong(12);
				final String _tmpTmpVideoPath;
				if (_cursor.isNull(13)) {
					_tmpTmpVideoPath = null;
				} else {
					_tmpTmpVideoPath = _cursor.getString(13);
				}
				final String _tmpTmpCoverPath;
				if (_cursor.isNull(14)) {
					_tmpTmpCoverPath = null;
				} else {
					_tmpTmpCoverPath = _cursor.getString(14);
				}
				final long _tmpVideoFileSize;
				_tmpVideoFileSize = _cursor.getLong(15);
				final long _tmpCoverFileSize;
				_tmpCoverFileSize = _cursor.getLong(16);
				final long _tmpTotalUploadSize;
				_tmpTotalUploadSize = _cursor.getLong(17);
				final long _tmpUploadedVideoSize;
				_tmpUploadedVideoSize = _cursor.getLong(18);
				final long _tmpUploadedCoverSize;
				_tmpUploadedCoverSize = _cursor.getLong(19);
				final String _tmpError;
				if (_cursor.isNull(20)) {
					_tmpError = null;
				} else {
					_tmpError = _cursor.getString(20);
				}
				final String _tmpShowError;
				if (_cursor.isNull(21)) {
					_tmpShowError = null;
				} else {
					_tmpShowError = _cursor.getString(21);
				}
				final List<PublishTagModel> _tmpTags;
				final String _tmp_1;
				if (_cursor.isNull(22)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _cursor.getString(22);
				}
				// NULL tags stay null and non-null JSON goes through tagsConverter, as in
				// getDraftById.
				if (_tmp_1 == null) {
					_tmpTags = null;
				} else {
					_tmpTags = tagsConverter.toTags(_tmp_1);
				}
				final List<PublishTopicModel> _tmpTopics;
				final String _tmp_2;
				if (_cursor.isNull(23)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(23);
				}
				if (_tmp_2 == null) {
					_tmpTopics = null;
				} else {
					_tmpTopics = topicsConverter.toTopics(_tmp_2);
				}
				// Same positional constructor call as in getDraftById, so both must change
				// together with the entity.
				_item = new PublishDraftLocal(_tmpDraftId, _tmpGroupId, _tmpStatus, _tmpPublishType, _tmpSourceType, _tmpIsTransCode, _tmpCreateTime, _tmpEditContent, _tmpFileName, _tmpFilePath, _tmpDuration, _tmpVideoWidth, _tmpVideoHeight, _tmpTmpVideoPath, _tmpTmpCoverPath, _tmpVideoFileSize, _tmpCoverFileSize, _tmpTotalUploadSize, _tmpUploadedVideoSize, _tmpUploadedCoverSize, _tmpError, _tmpShowError, _tmpTags, _tmpTopics);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Cleanup order and guarantees match getDraftById.
			_cursor.close();
			_statement.release();
		}
	}
}
