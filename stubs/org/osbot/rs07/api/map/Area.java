/* Stand-in for the OSBot client's rectangle of tiles. */
package org.osbot.rs07.api.map;

public record Area(int x1, int y1, int x2, int y2) {
    public boolean contains(Position p) { return p.x() >= x1 && p.x() <= x2 && p.y() >= y1 && p.y() <= y2; }
}
