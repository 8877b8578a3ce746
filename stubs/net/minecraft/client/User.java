// Stand-in for the game's session user.
package net.minecraft.client;

public class User {

    private final String name;

    public User(String name) { this.name = name; }

    public String getName() { return name; }
}
