/*
 * Shared marker object implementing the coroutine NotCompleted interface; its only behaviour is a
 * toString text taken from the string table.
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

import org.jetbrains.annotations.NotNull;

import stringres.StringTable;

public final class NotCompletedMarker implements NotCompleted {
    @NotNull
    public static final NotCompletedMarker MARKER = new NotCompletedMarker();

    @Override
    @NotNull
    public String toString() {
        return StringTable.get(5064);
    }
}
