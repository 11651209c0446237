/*
 * Declares the Room access contract for locally saved publish drafts: insert that replaces on
 * conflict, lookup by draftId, and a status-filtered listing.
 */
package publish2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public interface PublishDraftDao {

	/**
	 * 本地发布草稿
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertDraft(PublishDraftLocal draft);

	@Query("select * from publishdraftlocal where draftId=:draftId")
	PublishDraftLocal getDraftById(String draftId);

	/**
	 * 不返回状态为2和3的草稿, 按创建时间倒序
	 */
	@Query("select * from publishdraftlocal where status!=2 and status!=3 order by createTime desc ")
	ArrayList<PublishDraftLocal> getAllDrafts();
}
