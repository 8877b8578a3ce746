/*
 * Makes the settings screen reachable from Mod Menu: the factory builds a CustomDeathSoundScreen
 * whose parent is the calling screen.
 */
package com.evveren.cds.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CustomDeathSoundScreen::new;
    }
}
