package com.brinetec.chatemojis.mixin;

import com.brinetec.chatemojis.EmojiRegistry;

import java.util.Map;

import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ChatScreen.class)
public class EmojiChatMixin {

    /**
     * Index 1 is the first String parameter, because slot 0 holds this.
     */
    @ModifyVariable(
        method = "handleChatInput",
        at = @At("HEAD"),
        argsOnly = true,
        index = 1
    )
    private String replaceEmojis(String msg) {
        // 1. Detect autocompletion (Emoji + Space + :tag:) and revert to text for the server
        for (Map.Entry<String, String> entry : EmojiRegistry.EMOJIS.entrySet()) {
            String preview = entry.getValue() + " " + entry.getKey();
            msg = msg.replace(preview, entry.getKey());
        }
        
        // 2. Replace remaining standalone tags for the server
        return EmojiRegistry.replace(msg);
    }
}
