/*
 * Shows one category header row in a Groupie list: bind fills the title and picks the chevron and
 * expand icons from the expanded flag of the owning CounterSection, then routes taps to
 * ClickDispatcher type 0 and long presses to LongClickDispatcher type 0.
 */
package app.counter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Category;

import java.util.Objects;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class CategoryItem extends Item {

  public final Category category;
  public final CounterSection section;

  public CategoryItem(Category category, CounterSection section) {
    // The category id doubles as the Groupie item id, so two items built for the same category
    // share an id.
    super(category.getId());
    this.category = category;
    this.section = section;
  }

  @Override
  public final boolean equals(Object item) {
    if (this == item) return true;
    if (item == null || CategoryItem.class != item.getClass()) return false;
    CategoryItem other = (CategoryItem) item;
    return Objects.equals(category, other.category) && Objects.equals(section, other.section);
  }

  @Override
  public final void bind(GroupieViewHolder holder) {
    View view = holder.itemView;
    TextView title = (TextView) view.findViewById(R.id.tx_item_title);
    ImageView expand = (ImageView) view.findViewById(R.id.img_expand);

    title.setText(category.getTitle());

    // Both icons are chosen from the same flag, so they flip together when ClickDispatcher toggles
    // it and the row is bound again.
    title.setCompoundDrawablesRelativeWithIntrinsicBounds(section.expanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down, 0, 0, 0);

    expand.setImageResource(section.expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);

    view.setOnClickListener(new ClickDispatcher(0, this));
    view.setOnLongClickListener(new LongClickDispatcher(this, 0));
  }

  @Override
  public final int getLayoutId() {
    return R.layout.item_category;
  }
}
