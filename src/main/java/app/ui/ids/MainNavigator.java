package app.ui.ids;

/**
 * The screen that can hand over to the main screen once the user is logged in.
 */
public interface MainNavigator {
    void showMainScreen();
}
