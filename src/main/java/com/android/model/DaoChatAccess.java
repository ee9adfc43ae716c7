package com.android.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DaoChatAccess {

    @Insert
    void insertRecord(List<ChatTabel> list);

    @Query("SELECT * FROM ChatTabel")
    List<ChatTabel> getRecord();

    /** Every row, as getRecord. */
    default List<ChatTabel> getAllChatData() {
        return getRecord();
    }

    /** Newest first; rows with the same date keep their insert order reversed. */
    @Query("SELECT * FROM ChatTabel WHERE chatId = :chatId ORDER BY creationDate DESC, id DESC")
    List<ChatTabel> getLastRecord(int chatId);

    /** Oldest first. */
    @Query("SELECT * FROM ChatTabel WHERE chatId = :chatId ORDER BY creationDate ASC, id ASC")
    List<ChatTabel> getChatListByChatId(int chatId);

    @Query("SELECT * FROM ChatTabel WHERE message LIKE '%' || :search || '%'")
    List<ChatTabel> getSearchRecord(String search);

    @Query("DELETE FROM ChatTabel WHERE chatId = :chatId")
    void deleteRecordByChatId(int chatId);

    @Query("SELECT IFNULL(MAX(chatId), 0) FROM ChatTabel")
    int getChatIdMax();

    /** Rows of an earlier import between the exporting user (sender) and the other party (userName). */
    @Query("SELECT * FROM ChatTabel WHERE ownerName = :sender AND user = :userName")
    List<ChatTabel> checkUsername(String sender, String userName);

    @Query("SELECT chatId FROM ChatTabel WHERE id = :id")
    int getChatIdById(int id);

    /** The row whose stored media path ends with "/" + fileName; null when there is none. */
    @Query("SELECT * FROM ChatTabel WHERE substr(media, length(media) - length(:fileName)) = '/' || :fileName LIMIT 1")
    ChatTabel getMediaList(String fileName);

    @Query("UPDATE ChatTabel SET media = :media WHERE id = :id")
    void updateMediaRecordById(int id, String media);

    @Query("SELECT * FROM ChatTabel WHERE chatId = :chatId AND mediaType = :mediaType")
    List<ChatTabel> getMediaListByChatId(int chatId, String mediaType);

    @Query("SELECT * FROM ChatTabel WHERE media IS NOT NULL AND media != ''")
    List<ChatTabel> getAllMediaList();
}
