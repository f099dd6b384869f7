/*
 * Room entity for one counter row, plus the in-memory logic that changes its value. increment and
 * decrement step by a given amount or by the stored step, clamp to the optional bounds, and report
 * whether a bound was hit; reset restores resetValue. Changes stay in the object, since nothing
 * here writes to the database. The same class also stores view counters (isView with an
 * expression). There are two comparisons: equals checks id and value, and isEquals checks a wider
 * set of fields.
 */
package com.syrolio.counter.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Deleting a category sets category_id of its counters to the column default, the default
 * category (id 1), instead of deleting those counters.
 */
@Entity(tableName = "counters",
        foreignKeys = @ForeignKey(entity = Category.class,
                parentColumns = "id",
                childColumns = "category_id",
                onDelete = ForeignKey.SET_DEFAULT))
public class Counter implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;

    @NonNull
    private String title;

    private int value;

    // 제한값 설정 (null이면 제한 없음)
    @Nullable
    private Integer minValue;
    /**
     * Upper bound, checked only by increment; decrement checks only minValue, and setValue
     * bypasses both.
     */
    @Nullable
    private Integer maxValue;

    // 값 변경 단위 (+1, -1 등)
    private int decrementValue;

    /**
     * Step used by increment() when no amount is passed. decrementValue is the matching step for
     * decrement() and is subtracted, so a positive decrementValue lowers the count.
     */
    private int incrementValue;

    private int resetValue;

    @Nullable
    private String unit;

    @Nullable
    private String color;

    @ColumnInfo(name = "category_id", defaultValue = "1")
    private long categoryId;

    @Nullable
    private String actions;

    @ColumnInfo(name = "is_private")
    private boolean isPrivate;

    @ColumnInfo(name = "is_pinned")
    private boolean isPinned;

    /**
     * Marks a counter that acts as a view; ViewCounterLink rows use such a counter's id as
     * view_id. expression is set only through the longer constructor or setExpression.
     */
    @ColumnInfo(name = "is_view")
    private boolean isView;

    @Nullable
    private String expression;

    @ColumnInfo(name = "created_at")
    @Nullable
    private Date createdAt;

    @ColumnInfo(name = "updated_at")
    @Nullable
    private Date updatedAt;

    /**
     * Shorter form for ordinary counters: delegates with isView false and expression null.
     */
    public Counter(@NonNull String title, int value, @Nullable Integer minValue, @Nullable Integer maxValue,
                   int decrementValue, int incrementValue, int resetValue, @Nullable String unit,
                   @Nullable String color, long categoryId, @Nullable String actions, boolean isPrivate, boolean isPinned,
                   @Nullable Date createdAt, @Nullable Date updatedAt) {
        this(title, value, minValue, maxValue, decrementValue, incrementValue, resetValue, unit, color,
                categoryId, actions, isPrivate, isPinned, false, null, createdAt, updatedAt);
    }

    /**
     * Takes every column but id. The id stays 0 until set, and Room's autoGenerate treats 0 as
     * unset on insert, so a new id is assigned.
     */
    public Counter(@NonNull String title, int value, @Nullable Integer minValue, @Nullable Integer maxValue,
                   int decrementValue, int incrementValue, int resetValue, @Nullable String unit,
                   @Nullable String color, long categoryId, @Nullable String actions, boolean isPrivate, boolean isPinned,
                   boolean isView, @Nullable String expression, @Nullable Date createdAt, @Nullable Date updatedAt) {
        this.title = title;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.decrementValue = decrementValue;
        this.incrementValue = incrementValue;
        this.resetValue = resetValue;
        this.unit = unit;
        this.color = color;
        this.categoryId = categoryId;
        this.actions = actions;
        this.isPrivate = isPrivate;
        this.isPinned = isPinned;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.isView = isView;
        this.expression = expression;
    }

    /**
     * Adds the given amount, or the stored incrementValue when null is passed. Past maxValue the
     * value is clamped and false is returned: value 8, max 10 and step 5 give 13, so value becomes
     * 10 and the call returns false. With no maxValue the sum is always stored and true is
     * returned.
     */
    public boolean increment(@Nullable Integer incrementValue) {
        if (incrementValue == null)
            incrementValue = this.incrementValue;
        int v = this.value + incrementValue;
        if (this.maxValue != null && v > this.maxValue) {
            this.value = this.maxValue;
            return false;
        } else {
            this.value = v;
            return true;
        }
    }

    public boolean increment() {
        return increment(null);
    }

    /**
     * Mirror of increment on the lower side: value 3, min 0 and step 5 give -2, so value becomes 0
     * and false is returned. A negative argument raises the value, and the result is not checked
     * against maxValue.
     */
    public boolean decrement(@Nullable Integer decrementValue) {
        if (decrementValue == null)
            decrementValue = this.decrementValue;
        int v = this.value - decrementValue;
        if (this.minValue != null && v < this.minValue) {
            this.value = this.minValue;
            return false;
        } else {
            this.value = v;
            return true;
        }
    }

    public boolean decrement() {
        return decrement(null);
    }

    /**
     * Writes resetValue directly, without checking minValue or maxValue.
     */
    public void reset() {
        this.value = this.resetValue;
    }

    /**
     * Copies every field except id, which stays 0, so inserting the copy creates a new row. The
     * two dates are new Date objects, so changing them on the copy leaves the original alone.
     */
    public Counter copy() {
        return new Counter(this.title, this.value, this.minValue, this.maxValue,
                this.decrementValue, this.incrementValue, this.resetValue, this.unit,
                this.color, this.categoryId, this.actions, this.isPrivate, this.isPinned,
                this.isView, this.expression,
                this.createdAt != null ? new Date(this.createdAt.getTime()) : null,
                this.updatedAt != null ? new Date(this.updatedAt.getTime()) : null);
    }

    /**
     * Wider than equals: id, value, title, categoryId and isPinned must all match. Bounds, steps,
     * color, isPrivate and the other fields are ignored.
     */
    public boolean isEquals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Counter))
            return false;
        Counter counter = (Counter) obj;
        return !(this.id != counter.id || this.value != counter.value
                || !Objects.equals(this.title, counter.title)
                || this.categoryId != counter.categoryId
                || this.isPinned != counter.isPinned);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Counter))
            return false;
        Counter counter = (Counter) obj;
        // Only id and value decide equality, so two counters with different titles but the same id
        // and value are equal.
        return !(this.id != counter.id || this.value != counter.value);
    }

    // Getters and setters
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Nullable
    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(@Nullable Integer minValue) {
        this.minValue = minValue;
    }

    @Nullable
    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(@Nullable Integer maxValue) {
        this.maxValue = maxValue;
    }

    public int getIncrementValue() {
        return incrementValue;
    }

    public void setIncrementValue(int incrementValue) {
        this.incrementValue = incrementValue;
    }

    public int getDecrementValue() {
        return decrementValue;
    }

    public void setDecrementValue(int decrementValue) {
        this.decrementValue = decrementValue;
    }

    public int getResetValue() {
        return resetValue;
    }

    public void setResetValue(int resetValue) {
        this.resetValue = resetValue;
    }

    @Nullable
    public String getUnit() {
        return unit;
    }

    public void setUnit(@Nullable String unit) {
        this.unit = unit;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    public void setColor(@Nullable String color) {
        this.color = color;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Nullable
    public String getActions() {
        return actions;
    }

    public void setActions(@Nullable String actions) {
        this.actions = actions;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean isView) {
        this.isView = isView;
    }

    @Nullable
    public String getExpression() {
        return expression;
    }

    public void setExpression(@Nullable String expression) {
        this.expression = expression;
    }

    @Nullable
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nullable Date createdAt) {
        this.createdAt = createdAt;
    }

    @Nullable
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(@Nullable Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @NonNull
    @Override
    public String toString() {
        // Title and value only, for example "Water: 3".
        return title + ": " + value;
    }
}
