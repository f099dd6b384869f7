package u0;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * The LiveData of a Room query: follows the tracking LiveData that Room builds while observed.
 */
public final class w_2 extends MediatorLiveData {
    public w_2(LiveData source) {
        addSource(source, this::setValue);
    }
}
