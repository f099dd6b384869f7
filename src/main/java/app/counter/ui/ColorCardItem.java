/*
 * Shows one signed badge value in a card whose stroke and badge text take the parsed color, and
 * sends clicks on the row through a ClickDispatcher tied to this item.
 */
package app.counter.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.syrolio.counter.R;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import app.ui.CounterDetailHandler;

public final class ColorCardItem extends Item {
    public final int badgeValue;
    public final String colorHex;
    public final CounterDetailHandler listener;

    public ColorCardItem(int badgeValue, String colorHex, CounterDetailHandler counterDetailHandler) {
        // Each instance takes its id from idCounter.decrementAndGet(), so every new item gets a
        // distinct id whatever its badge or color.
        super(idCounter.decrementAndGet());
        this.badgeValue = badgeValue;
        this.colorHex = colorHex;
        this.listener = counterDetailHandler;
    }

    @Override
    public final void bind(GroupieViewHolder itemHolder) {
        View view = itemHolder.itemView;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed colorHex makes bind fail.
        int parseColor = Color.parseColor(this.colorHex);
        ((MaterialCardView) view.findViewById(R.id.color_card)).setStrokeColor(parseColor);
        TextView textView = (TextView) view.findViewById(R.id.color_badge);
        int value = this.badgeValue;
        // Zero counts as positive: 0 shows "+0" and 5 shows "+5", while -3 shows "-3" because
        // String.valueOf keeps the minus sign.
        textView.setText(value >= 0 ? "+" + value : String.valueOf(value));
        textView.setTextColor(parseColor);
        view.setOnClickListener(new ClickDispatcher(1, this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_color_card;
    }
}
