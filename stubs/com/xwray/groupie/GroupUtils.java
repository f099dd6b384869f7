/*
 * Sums the groups' item counts.
 */
package com.xwray.groupie;

import java.util.Collection;

/** Stand-in for Groupie's GroupUtils. */
public final class GroupUtils {
    public static int getItemCount(Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }
}
