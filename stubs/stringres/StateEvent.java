package stringres;

// Stand-in for the protection runtime's state event that is not in the repo.
public class StateEvent extends Event {
    private final int code;
    private final boolean active;

    public StateEvent(int code, boolean active) {
        super(EventObserver.STATE);
        this.code = code;
        this.active = active;
    }

    public int getCode() { return code; }

    public boolean isActive() { return active; }
}
