package stringres;

// Stand-in for the protection runtime's security event that is not in the repo.
public class Event {
    private final int type;

    public Event(int type) { this.type = type; }

    public int getType() { return type; }
}
