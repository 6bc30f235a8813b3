/* Stand-in for the OSBot client's NPC. */
package org.osbot.rs07.api.model;

import org.osbot.rs07.api.map.Position;
import org.osbot.rs07.script.Script;

public record NPC(String name, Position position, Player interacting) {
    public String getName() { return name; }
    public Player getInteracting() { return interacting; }
    /**
     * Only logs and always returns true; OSBot's interact can return false.
     */
    public boolean interact(String action) {
        Script.log(action + ": " + name);
        return true;
    }
}
