/* Stand-in for the OSBot client's player. */
package org.osbot.rs07.api.model;

public class Player {}
