package t0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the app's list rows use for RecyclerView.ViewHolder: a is itemView, b() the adapter
 * position.
 */
public class a0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public a0_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    public final int b() {
        return getBindingAdapterPosition();
    }
}
