/* Stand-in for the OSBot client's bank areas. */
package org.osbot.rs07.api.map.constants;

import org.osbot.rs07.api.map.Area;

public class Banks {
    public static final Area DRAYNOR = new Area(3092, 3240, 3097, 3246);
}
