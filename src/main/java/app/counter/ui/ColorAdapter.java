/*
 * Shows a palette of color strings as swatches and marks one of them as selected with a check
 * view. Each bind parses the string at that position, tints the swatch with it, and shows the
 * check only when the holder's position equals selected. Tapping a cell hands the adapter, the
 * holder and the color string to a ClickActionListener of kind 1.
 */
package app.counter.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.counter.R;

import java.util.List;

import app.ui.NewCounterCallbacks;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 색상 팔레트를 위한 어댑터
 */
public final class ColorAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> colors;
    /**
     * Adapter position of the checked swatch; it starts at 0, so the first color is checked before
     * any tap.
     */
    public int selected;
    public final NewCounterCallbacks listener;

    public ColorAdapter(List<String> colors,
                        NewCounterCallbacks listener) {
        this.colors = colors;
        this.selected = 0;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_list_view, parent, false);
        ColorViewHolder holder = new ColorViewHolder(v);
        holder.swatch = v.findViewById(R.id.color_swatch);
        holder.check = v.findViewById(R.id.color_check);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        final String colorHex = colors.get(position);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // entry in colors must be a valid color string.
        int color = Color.parseColor(colorHex);
        // 스와치에 색상 표시
        holder.swatch.setBackgroundTintList(ColorStateList.valueOf(color));
        // 선택된 셀만 체크 표시
        if (selected == holder.getBindingAdapterPosition()) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.INVISIBLE);
        }

        ClickActionListener eventListener = new ClickActionListener(this, holder, colorHex, 1);
        holder.itemView.setOnClickListener(eventListener);
    }

}
