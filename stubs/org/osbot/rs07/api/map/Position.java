/* Stand-in for the OSBot client's tile position. */
package org.osbot.rs07.api.map;

public record Position(int x, int y, int z) {
    public Area getArea(int radius) { return new Area(x - radius, y - radius, x + radius, y + radius); }
}
