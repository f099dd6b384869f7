/*
 * Keyword registry for counter events, mirroring the action factory. A static map filled at class
 * load binds each event keyword to a ChipTextMapper with a kind from 7 to 18. create applies that
 * mapper to the value string and casts the result to EventSourceType.
 */
package app.counter.actions;

import app.counter.action.EventSourceType;

import java.util.HashMap;
import java.util.function.Function;

public abstract class EventTypeFactory {
    public static final HashMap EVENTS = new HashMap();

    static {
        // Registration order differs from kind order. Only the pairing of keyword and kind
        // matters, because a HashMap keeps no order.
        register("CounterReachedValue", new ChipTextMapper(7));
        register("CounterReachedGreaterValue", new ChipTextMapper(12));
        register("CounterReachedLessValue", new ChipTextMapper(13));
        register("CounterMultipleValue", new ChipTextMapper(14));
        register("CounterBetweenValues", new ChipTextMapper(15));
        register("CounterEvenValue", new ChipTextMapper(16));
        register("CounterOddValue", new ChipTextMapper(17));
        register("CounterUpdated", new ChipTextMapper(18));
        register("CounterReachedMaxValue", new ChipTextMapper(8));
        register("CounterReachedMinValue", new ChipTextMapper(9));
        register("CounterPrimeValue", new ChipTextMapper(10));
        register("CounterValuePalindrome", new ChipTextMapper(11));
    }

    public static EventSourceType create(String type, String value) {
        Function creator = (Function) EVENTS.get(type);
        // Unregistered keywords fail at once with IllegalArgumentException. For kinds that ignore
        // the argument, such as CounterEvenValue with kind 16, value may be anything.
        if (creator == null) {
            throw new IllegalArgumentException("Evento non registrato: " + type);
        }
        return (EventSourceType) creator.apply(value);
    }

    public static void register(String keyword, Function provider) {
        EVENTS.put(keyword, provider);
    }
}
