/*
 * Mutable holder pairing a Counter with its Category and a list of items.
 */
package app.counters;

import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;

public final class CounterBundle {
	public Counter counter;
	/**
	 * Raw type, so element types are unchecked.
	 */
	public ArrayList items;
	public Category category;
}
