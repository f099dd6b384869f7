/*
 * Maps action keywords to ChipTextMapper instances in one static table, filled once when the class
 * loads. create looks up a keyword and applies its mapper to the value string, so each call
 * returns a new ActionTypeLabel built by the mapper kind chosen at registration.
 */
package app.counter.actions;

import app.counter.action.ActionTypeLabel;

import java.util.HashMap;
import java.util.function.Function;

public abstract class ActionTypeFactory {
    public static final HashMap ACTIONS = new HashMap();

    static {
        register("ResetCounter", new ChipTextMapper(0));
        register("IncrementAnotherCounter", new ChipTextMapper(1));
        register("DecrementAnotherCounter", new ChipTextMapper(2));
        register("DoubleCounterValue", new ChipTextMapper(3));
        register("SetCounterColor", new ChipTextMapper(4));
        register("ShowNotification", new ChipTextMapper(5));
        register("SetCounterTitle", new ChipTextMapper(6));
    }

    public static ActionTypeLabel create(String type, String value) {
        Function creator = (Function) ACTIONS.get(type);
        // An unknown keyword throws IllegalArgumentException instead of returning null.
        if (creator == null) {
            throw new IllegalArgumentException("Azione non registrata: " + type);
        }
        return (ActionTypeLabel) creator.apply(value);
    }

    /**
     * HashMap.put overwrites, so registering an existing keyword replaces its earlier provider.
     */
    public static void register(String keyword, Function provider) {
        ACTIONS.put(keyword, provider);
    }
}
