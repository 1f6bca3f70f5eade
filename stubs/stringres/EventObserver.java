package stringres;

// Stand-in for the protection runtime's security-event listener that is not in the repo.
public interface EventObserver {
    int FLAG = 0;
    int STATE = 1;
    int TOGGLE = 2;

    void onEvent(Event event);
}
