/*
 * Room entity for one history entry of a counter: the counter's value after a change, the size of
 * that change, whether an automatic action or a reset caused it, and when it happened. Rows
 * reference counters by counter_id and are deleted together with their counter. The index on
 * counter_id lets per-counter lookups and those cascade deletes find rows without scanning the
 * whole table.
 */
package com.syrolio.counter.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * 카운터 로그 엔티티
 *
 * 각 카운터의 과거 기록을 저장합니다.
 */
@Entity(tableName = "counter_logs",
        foreignKeys = @ForeignKey(entity = Counter.class,
                parentColumns = "id",
                childColumns = "counter_id",
                onDelete = ForeignKey.CASCADE),
        indices = {@Index("counter_id")})
public class CounterLog {
    // Stays 0 until the row is inserted and Room assigns the id.
    @PrimaryKey(autoGenerate = true)
    private long id;

    // Foreign key: 카운터 ID
    @ColumnInfo(name = "counter_id")
    private long counterId;

    // 합계 값 (이벤트 발생 이후 카운터 값)
    private int value;

    // 변경 값
    private int delta;

    // 자동 이벤트 동작으로 변경되었는지 여부
    @ColumnInfo(name = "is_automatic")
    private boolean isAutomatic;

    // Independent of isAutomatic; nothing here stops both flags from being true.
    @ColumnInfo(name = "is_reset")
    private boolean isReset;

    // 기록 시간
    @ColumnInfo(name = "created_at")
    private Date createdAt;

    // Takes every column except id. value and delta are stored as given, and no relation between
    // them or to earlier entries is enforced here.
    public CounterLog(long counterId, int value, int delta, boolean isAutomatic, boolean isReset, Date createdAt) {
        this.counterId = counterId;
        this.value = value;
        this.delta = delta;
        this.isAutomatic = isAutomatic;
        this.isReset = isReset;
        this.createdAt = createdAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCounterId() {
        return counterId;
    }

    public boolean isAutomatic() {
        return isAutomatic;
    }

    public void setAutomatic(boolean automatic) {
        isAutomatic = automatic;
    }

    public void setCounterId(long counterId) {
        this.counterId = counterId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getDelta() {
        return delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
