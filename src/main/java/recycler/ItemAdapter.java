package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the app's adapters use for RecyclerView.Adapter over ItemViewHolder rows.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
}
