/*
 * Writes and scans size-prefixed entries in an Android Parcel, where each entry starts with an int
 * size slot followed by an int field id. beginEntry closes the previous entry by back-filling its
 * size, then opens a new one. containsValue walks forward from readPosition, hopping by the stored
 * sizes, until it finds the requested id, passes it, or reaches endPosition. createChild opens a
 * nested section at the parcel's current position and shares the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.IntCursor;

public final class ParcelWriter extends ParcelSection {
    public final Parcel parcel;

    public final int startPosition;
    public final int endPosition;
    public int readPosition;
    public final String prefix;
    public int currentFieldId;

    /**
     * Maps each entry index to the parcel position of its size slot, so beginEntry can return
     * later and patch it.
     */
    public final SparseIntArray fieldPositions = new SparseIntArray();
    /**
     * Index of the entry still open, or -1 before any entry has begun.
     */
    public int sizeStartPosition = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IntCursor(0), new IntCursor(0), new IntCursor(0));
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, IntCursor field, IntCursor field2, IntCursor field3) {
        super(field, field2, field3);
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriter createChild() {
        // The child ends where the parent's scan has reached, or at the parent's end if the parent
        // has not read anything yet. Its prefix gains two spaces.
        ParcelWriter writer = new ParcelWriter(this.parcel, this.parcel.dataPosition(), this.readPosition == this.startPosition ? this.endPosition : this.readPosition, this.prefix + "  ", this.firstCache, this.secondCache, this.thirdCache);
        return writer;
    }

    @Override
    public final boolean containsValue(int targetValue) {
        // Continua a leggere finché non raggiungiamo la fine della sezione
        while (true) {
            boolean atEnd = readPosition >= endPosition;

            if (atEnd) {
                break;
            }

            // Controlla se abbiamo già il valore che cerchiamo
            boolean shouldStopHere = currentFieldId == targetValue;
            if (shouldStopHere) {
                // Abbiamo trovato il valore
                return true;
            }

            // Controlla se dobbiamo fermarci (il valore che cerchiamo sarebbe prima)
            String nextValueStr = String.valueOf(currentFieldId);
            String targetValueStr = String.valueOf(targetValue);
            // Ids are compared as decimal strings, not numbers. With current id 10 and target 9,
            // "10" sorts before "9", so the scan goes on instead of stopping.
            boolean shouldStopSearching = nextValueStr.compareTo(targetValueStr) > 0;

            if (shouldStopSearching) {
                // Il valore cercato non esiste
                return false;
            }

            // Leggi il prossimo marker
            int currentPos = readPosition;
            parcel.setDataPosition(currentPos);
            int size = parcel.readInt();
            // The size counts from the start of the entry, including both header ints, as
            // beginEntry writes it.
            currentFieldId = parcel.readInt();

            // Avanza alla prossima posizione
            readPosition = currentPos + size;
        }

        // Fine della sezione, controlla l'ultimo valore
        return currentFieldId == targetValue;
    }

    @Override
    public final void beginEntry(int index) {
        if (sizeStartPosition >= 0) {
            int sizePosition = fieldPositions.get(sizeStartPosition);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(sizePosition);
            // The size is the distance from the size slot to the current end. For example, a slot
            // at 100 and a position of 140 gives 40, after which the write position is restored.
            parcel.writeInt(dataPosition - sizePosition);
            parcel.setDataPosition(dataPosition);
        }
        
        sizeStartPosition = index;
        fieldPositions.put(index, parcel.dataPosition());
        // Placeholder size, patched only when the next beginEntry call runs.
        parcel.writeInt(0);
        parcel.writeInt(index);
    }
}
