/*
 * Fabric mod entry point that holds the mod id and a logger named after it; its initializer does
 * nothing at startup.
 */
package com.obbevia.tickcommand;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TickCommandImprovements implements ModInitializer {
	public static final String MOD_ID = "tick-command-improvements";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
    }
}
