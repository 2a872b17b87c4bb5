/*
 * Client entry point that logs a line at client start-up and builds identifiers in the mod's
 * namespace.
 */
package com.brinetec.chatemojis;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatEmojis implements ClientModInitializer {

    /**
     * Doubles as the logger name and as the namespace id uses, so changing it changes both.
     */
    public static final String MOD_ID = "chatemojis";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Chat Emojis loaded!");
    }

    /** Convenience helper – builds an Identifier for this mod namespace. */
    public static Identifier id(String path) {
        // For example, id("smile") yields chatemojis:smile.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
