package com.syrolio.counter.db.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

// AppState - 애플리케이션 전체 상태 관리

@Entity(tableName = "app_state")
public class AppState {

    /**
     * The id is not generated. The constructor leaves it at 1, so every new AppState maps to the
     * same row unless setId changes it.
     */
    @PrimaryKey(autoGenerate = false)
    private int id = 1; // 기본값 1

    @Nullable
    private Date lastProcessedDate;

    public AppState(@Nullable Date lastProcessedDate) {
        this.lastProcessedDate = lastProcessedDate;
    }

    public int getId() {
        return id;
    }

    @Nullable
    public Date getLastProcessedDate() {
        return lastProcessedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastProcessedDate(@Nullable Date lastProcessedDate) {
        this.lastProcessedDate = lastProcessedDate;
    }
}
