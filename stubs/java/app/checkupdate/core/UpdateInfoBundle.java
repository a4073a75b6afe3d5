// Stand-in for the vendor update checker's core (app.checkupdate.core), which no registry serves:
// what is known of an update, by key.
package app.checkupdate.core;

import android.os.Bundle;

public class UpdateInfoBundle {
    public final Bundle bundle = new Bundle();
}
