package app.counter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 색상 선택 뷰 홀더
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both views are assigned by ColorAdapter after inflation, not here.
     */
    public View swatch; // 색상이 채워진 뷰
    public View check;  // 선택 시에만 보이는 체크 표시

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
