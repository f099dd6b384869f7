/*
 * Room entity that ties one event to one action for a counter. The event and the action are each a
 * type string with a parameter string, plus a flag saying whether the app must be in the
 * foreground. Each row references a counter through counter_id, and deleting that counter deletes
 * its rows. equals and hashCode use the same nine fields, id and both timestamps included, so
 * equal objects always hash alike.
 */
package com.syrolio.counter.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Objects;

@Entity(tableName = "counter_event_actions",
        foreignKeys = @ForeignKey(entity = Counter.class,
                parentColumns = "id",
                childColumns = "counter_id",
                onDelete = ForeignKey.CASCADE))
public class CounterEventAction {
    /**
     * Left 0 by the constructor; on insert Room treats 0 as unset and assigns a new id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    // foreign key
    @ColumnInfo(name = "counter_id")
    private long counterId;

    /**
     * Has no ColumnInfo, so its column takes the field name, unlike the snake_case columns around
     * it; queries must use that name.
     */
    private String eventType;

    @ColumnInfo(name = "event_parameter")
    private String eventParameter;

    @ColumnInfo(name = "action_type")
    private String actionType;

    @ColumnInfo(name = "action_parameter")
    private String actionParameter;
    /* 포그라운드 상태에서 동작해야 하는 이벤트인지 여부 */
    @ColumnInfo(name = "foreground_required")
    private boolean foregroundRequired;

    /**
     * Both timestamps are part of equality, so two objects that differ only in updatedAt are not
     * equal.
     */
    @ColumnInfo(name = "created_at")
    private Date createdAt;

    @ColumnInfo(name = "updated_at")
    private Date updatedAt;

    /**
     * Builds a row without an id. counterId must name an existing counter for the foreign key to
     * accept the insert when foreign keys are enforced.
     */
    public CounterEventAction(
            long counterId,
            String eventType,
            String eventParameter,
            String actionType,
            String actionParameter,
            boolean foregroundRequired,
            Date createdAt,
            Date updatedAt
    ) {
        this.counterId = counterId;
        this.eventType = eventType;
        this.eventParameter = eventParameter;
        this.actionType = actionType;
        this.actionParameter = actionParameter;
        this.foregroundRequired = foregroundRequired;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals a CounterEventAction. Objects.equals lets the string and date fields be null on
        // both sides.
        if (obj == null || getClass() != obj.getClass()) return false;
        CounterEventAction other = (CounterEventAction) obj;
        return !(id != other.id
                || counterId != other.counterId
                || foregroundRequired != other.foregroundRequired
                || !Objects.equals(eventType, other.eventType)
                || !Objects.equals(eventParameter, other.eventParameter)
                || !Objects.equals(actionType, other.actionType)
                || !Objects.equals(actionParameter, other.actionParameter)
                || !Objects.equals(createdAt, other.createdAt)
                || !Objects.equals(updatedAt, other.updatedAt));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares; both must change together to keep equal
        // objects hashing alike in sets and maps.
        return Objects.hash(
                this.id,
                this.counterId,
                this.eventType,
                this.eventParameter,
                this.actionType,
                this.actionParameter,
                this.foregroundRequired,
                this.createdAt,
                this.updatedAt
        );
    }

    // getter & setter
    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }

    public long getCounterId() {
        return this.counterId;
    }
    public void setCounterId(long counterId) {
        this.counterId = counterId;
    }

    public String getEventType() {
        return this.eventType;
    }
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventParameter() {
        return this.eventParameter;
    }
    public void setEventParameter(String eventParameter) {
        this.eventParameter = eventParameter;
    }

    public String getActionType() {
        return this.actionType;
    }
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionParameter() {
        return this.actionParameter;
    }
    public void setActionParameter(String actionParameter) {
        this.actionParameter = actionParameter;
    }

    public boolean isForegroundRequired() {
        return this.foregroundRequired;
    }
    public void setForegroundRequired(boolean foregroundRequired) {
        this.foregroundRequired = foregroundRequired;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
