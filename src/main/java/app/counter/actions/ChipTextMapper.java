/*
 * A single Function whose behaviour is fixed by the int given to its constructor. Kinds 0 to 6
 * build counter actions and kinds 7 to 18 build counter events, both from the value string the
 * factories pass in. Kinds 20 to 26 and the default branch read a field from a bundle, log or
 * chip, or return an empty list.
 */
package app.counter.actions;

import actions.CounterCountAction;
import actions.CounterTextAction;
import actions.CounterValueAction;
import app.counter.ui.CounterChip;
import app.counters.CounterBundle;
import events.CounterPatternEvent;
import events.CounterRangeEvent;
import events.CounterStateEvent;

/*
import com.ezylang.evalex.parser.ASTNode;
*/
import com.syrolio.counter.db.entity.CounterLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ChipTextMapper implements Function {
    /**
     * Selector for apply. It is not range-checked, so any unlisted number, such as 19 or a
     * negative value, takes the default branch.
     */
    public final int kind;

    public ChipTextMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // Cases that cast obj to String expect the factory's value string. Kinds 0, 3 and 8 to 11
        // and 16 to 18 ignore obj, so any value, even null, works for them. Other cases need a
        // CounterBundle, CounterLog or CounterChip, and a mismatched argument fails with
        // ClassCastException.
        switch (i) {
            case 0:
                return new CounterCountAction(1);
            case 1:
                return new CounterValueAction((String) obj, 1);
            case 2:
                return new CounterValueAction((String) obj, 0);
            case 3:
                return new CounterCountAction(0);
            case 4:
                return new CounterTextAction((String) obj, 0);
            case 5:
                return new CounterTextAction((String) obj, 2);
            case 6:
                return new CounterTextAction((String) obj, 1);
            case 7:
                return new CounterRangeEvent((String) obj, 3);
            case 8:
                return new CounterStateEvent(3);
            case 9:
                return new CounterStateEvent(4);
            case 10:
                return new CounterStateEvent(2);
            case 11:
                return new CounterStateEvent(6);
            case 12:
                return new CounterRangeEvent((String) obj, 1);
            case 13:
                return new CounterRangeEvent((String) obj, 2);
            case 14:
                return new CounterRangeEvent((String) obj, 0);
            case 15:
                return new CounterPatternEvent((String) obj);
            case 16:
                return new CounterStateEvent(0);
            case 17:
                return new CounterStateEvent(1);
            case 18:
                return new CounterStateEvent(5);
/*
            case 19:
                return ((ASTNode) obj).toJSON();
*/
            case 20:
                return ((CounterBundle) obj).counter;
            case 21:
                List list = ((CounterBundle) obj).items;
                // Returns true only for a non-null, non-empty items list, boxed as a Boolean.
                return list != null && !list.isEmpty();
            case 22:
                return ((CounterBundle) obj).counter;
            case 23:
                return new ArrayList();
            case 24:
                return new ArrayList();
            case 25:
                return ((CounterLog) obj).getCreatedAt();
            case 26:
                return new ArrayList();
            // Reached by every kind not listed above. It expects a CounterChip.
            default:
                return ((CounterChip) obj).counterId;
        }
    }
}
