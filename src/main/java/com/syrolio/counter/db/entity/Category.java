package com.syrolio.counter.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Objects;

/**
 * A group of counters. Row id 1 is the default category that new counters belong to.
 */
@Entity(tableName = "category", indices = {@Index(value = "title", unique = true)})
public class Category {
    // Zero until Room assigns the generated id on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    // Unique in the table: a second row with the same title breaks the index.
    private String title;

    private boolean isExpanded;

    private Date createdAt;

    public Category(String title, boolean isExpanded, Date createdAt) {
        this.title = title;
        this.isExpanded = isExpanded;
        this.createdAt = createdAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    // Counters are grouped by category in a map, so rows read separately must compare equal.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Category)) return false;
        Category other = (Category) obj;
        // Every field is compared, so two reads of one row are equal, but a changed title or
        // expanded flag makes a different map key.
        return id == other.id && isExpanded == other.isExpanded
                && Objects.equals(title, other.title) && Objects.equals(createdAt, other.createdAt);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, as the map grouping requires.
        return Objects.hash(id, title, isExpanded, createdAt);
    }

    // Shown as the item text of the category spinner.
    @NonNull
    @Override
    public String toString() {
        return title;
    }
}
