package stringres;

// Stand-in for the protection runtime's toggle event that is not in the repo.
public class ToggleEvent extends Event {
    private final boolean on;

    public ToggleEvent(boolean on) {
        super(EventObserver.TOGGLE);
        this.on = on;
    }

    public boolean isOn() { return on; }
}
