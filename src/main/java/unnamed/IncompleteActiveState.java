package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

/**
 * Simple wrapper that implements {@link Incomplete} interface with
 * the specified {@link #isActive()} state.
 * Incomplete state is not required to have a list of nodes.
 */
public final class IncompleteActiveState implements Incomplete {
    /**
     * Set once at construction, so this state never switches between active and inactive.
     */
    public final boolean active;
    
    public IncompleteActiveState(boolean active) {
        this.active = active;
    }
    
    @Override
    public boolean isActive() {
        return active;
    }
    
    @NotNull
    @Override
    public String toString() {
        // Text starts from the table and ends with a closing brace after the state part.
        StringBuilder sb = StringBuilderFactory.create(StringTable.get(2367));
        sb.append(active ? StringTable.get(2368) : StringTable.get(2369));
        sb.append('}');
        return sb.toString();
    }
    
    @Nullable
    @Override
    public NodeList getList() {
        // Always null: this state carries no node list.
        return null;
    }
}
