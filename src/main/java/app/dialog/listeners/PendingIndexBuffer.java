/*
 * Holds two growable lists, one of Integer values and one of int arrays, which start empty and are
 * reachable through public final fields.
 */
package app.dialog.listeners;

import java.util.ArrayList;
import java.util.List;

public final class PendingIndexBuffer {
    public final List<Integer> colors = new ArrayList();
    public final List<int[]> states = new ArrayList();
}
