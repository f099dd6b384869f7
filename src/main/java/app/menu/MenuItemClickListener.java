package app.menu;

import androidx.appcompat.widget.Toolbar;

/** The toolbar menu listener of the list and detail screens (Toolbar.OnMenuItemClickListener). */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
