/*
 * A mutable holder pairing a text with a list of items, passed to DetailListUpdater.
 */
package app.ui;

import java.util.ArrayList;

public final class ParsedPayload {
    public String text;
    public ArrayList items;
}
