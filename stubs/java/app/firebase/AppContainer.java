// Stand-in for FirebaseApp of Firebase (here under the name the app's code calls), which can't be
// had here: Firebase's services can't run on this machine. An app is its name.
package app.firebase;

public final class AppContainer {
    public static final String DEFAULT_NAME = "[DEFAULT]";

    private final String name;

    private AppContainer(String name) {
        this.name = name;
    }

    public static AppContainer forName(String name) {
        return new AppContainer(name);
    }

    public String getName() {
        return name;
    }
}
