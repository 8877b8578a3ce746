// Stand-in for a game registry: ids in the order they were registered, each with its value.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class Registry<T> {

    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

    /**
     * A repeated id replaces the earlier entry here; the game's registries reject a duplicate key.
     */
    public void register(Identifier id, T value) { entries.put(id, new Holder.Reference<>(value)); }

    public Set<Identifier> keySet() { return entries.keySet(); }

    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(entries.get(id)); }
}
