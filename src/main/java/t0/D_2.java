package t0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the app's list adapters use for RecyclerView.Adapter: a() is getItemCount, j()
 * onCreateViewHolder and h() onBindViewHolder.
 */
public abstract class D_2 extends RecyclerView.Adapter<a0_2> {
    public abstract int a();

    public abstract a0_2 j(ViewGroup parent, int viewType);

    public abstract void h(a0_2 holder, int position);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public a0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return j(parent, viewType);
    }

    @Override
    public void onBindViewHolder(a0_2 holder, int position) {
        h(holder, position);
    }
}
