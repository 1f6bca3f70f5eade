package stringres;

// Stand-in for the protection runtime's flag event that is not in the repo.
public class FlagEvent extends Event {
    private final boolean flag;

    public FlagEvent(boolean flag) {
        super(EventObserver.FLAG);
        this.flag = flag;
    }

    public boolean getFlag() { return flag; }
}
