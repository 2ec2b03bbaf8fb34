/*
 * Room access to the history table: insert a scan, delete one by id, or read all of them with the
 * newest saved_date first.
 */
package com.dream.qrcode_scan_bar.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dream.qrcode_scan_bar.room.table.EntityHistory;

import java.util.List;

@Dao
public interface DAO {

    @Insert
    void insertHistory(EntityHistory history);

    @Query("DELETE FROM history WHERE id = :id")
    void deleteHistory(long id);

    @Query("SELECT * FROM history ORDER BY saved_date DESC")
    List<EntityHistory> getAllHistory();
}
