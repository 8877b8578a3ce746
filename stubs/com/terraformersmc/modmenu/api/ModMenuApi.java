// Stand-in for Mod Menu's entrypoint type: a mod hands over its settings screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract here; in Mod Menu's API this method is a default that returns a factory giving no
     * screen.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
