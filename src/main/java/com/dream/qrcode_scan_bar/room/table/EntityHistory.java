package com.dream.qrcode_scan_bar.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One saved scan. type holds a CodeType name and saved_date epoch milliseconds.
 */
@Entity(tableName = "history")
public class EntityHistory implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String type;
    public String title;
    public String content;
    public long saved_date;

    public String getType() {
        return type;
    }
}
