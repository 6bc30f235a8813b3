/* Stand-in for the OSBot client's script manifest. */
package org.osbot.rs07.script;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptManifest {
    String name();
    double version();
    String info();
    String logo();
    String author();
}
