// Stand-in for the game's namespaced id.
package net.minecraft.resources;

/**
 * Any namespace and path are accepted; the game's id class throws on characters it does not allow.
 */
public record Identifier(String namespace, String path) {

    @Override
    public String toString() { return namespace + ":" + path; }
}
