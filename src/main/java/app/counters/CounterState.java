/*
 * Same shape as CounterBundle: public Counter, Category and item fields.
 */
package app.counters;

import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;

public final class CounterState {
	public Counter counter;
	/**
	 * Untyped list, so callers cast its elements.
	 */
	public ArrayList items;
	public Category category;
}
