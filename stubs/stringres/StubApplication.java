package stringres;

import android.app.Application;

// Stand-in for the string-protection runtime's Application base that is not in the repo.
public class StubApplication extends Application {
}
