/*
 * Join row linking a view counter (view_id) to another counter (counter_id); both columns
 * reference counters.id. The pair is the primary key, so a given link exists at most once, and
 * deleting either counter removes it. The fields are public and set only by the constructor or
 * direct assignment.
 */
package com.syrolio.counter.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Entity(tableName = "view_counter_links",
        primaryKeys = {"view_id", "counter_id"},
        foreignKeys = {
                @ForeignKey(entity = Counter.class,
                        parentColumns = "id",
                        childColumns = "view_id",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Counter.class,
                        parentColumns = "id",
                        childColumns = "counter_id",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {
                @Index(value = "view_id"),
                @Index(value = "counter_id")
        })
public class ViewCounterLink {
    @ColumnInfo(name = "view_id")
    public long viewId;

    @ColumnInfo(name = "counter_id")
    public long counterId;

    public ViewCounterLink(long viewId, long counterId) {
        this.viewId = viewId;
        this.counterId = counterId;
    }
}
