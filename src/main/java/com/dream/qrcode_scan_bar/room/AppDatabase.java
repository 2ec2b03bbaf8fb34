/*
 * Declares the Room database with the history table as its only entity and exposes its DAO.
 */
package com.dream.qrcode_scan_bar.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dream.qrcode_scan_bar.room.table.EntityHistory;

@Database(entities = {EntityHistory.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DAO dao();
}
