package base;

import android.app.Application;

/**
 * The application class that MainApplication builds on.
 */
public abstract class MainApplicationBase extends Application {
}
