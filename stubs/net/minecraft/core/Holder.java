// Stand-in for the game's registry holder.
package net.minecraft.core;

public interface Holder<T> {

    T value();

    record Reference<T>(T value) implements Holder<T> {}
}
