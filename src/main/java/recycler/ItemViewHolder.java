package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the app's adapters use for RecyclerView.ViewHolder.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
