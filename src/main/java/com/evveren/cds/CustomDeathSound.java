/*
 * Common entry point that, when the mod initializes, only writes one startup line through the
 * logger the client code also uses.
 */
package com.evveren.cds;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomDeathSound implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("customdeathsound");

    @Override
    public void onInitialize() {
        LOGGER.info("[CustomDeathSound] Initialized.");
    }
}
