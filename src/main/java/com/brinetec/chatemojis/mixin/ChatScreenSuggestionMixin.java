/*
 * Turns chat suggestions back on while the text after the last colon is a partial emoji tag. It
 * hooks the start of the chat screen's edit handler and checks that fragment against the
 * registry's tag keys.
 */
package com.brinetec.chatemojis.mixin;

import com.brinetec.chatemojis.EmojiRegistry;

import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatScreen.class)
public class ChatScreenSuggestionMixin {

    @Shadow protected EditBox input;
    @Shadow private CommandSuggestions commandSuggestions;

    @Inject(method = "onEdited", at = @At("HEAD"))
    private void onChatEdited(String value, CallbackInfo ci) {
        if (value == null || !value.contains(":")) return;

        int lastColon = value.lastIndexOf(':');
        // The substring keeps the colon itself, so for "hi :sm" afterColon is ":sm", which is
        // matched against tags as a prefix.
        String afterColon = value.substring(lastColon);

        // A bare colon (length 1) or a space after it means no tag is being typed.
        if (afterColon.contains(" ") || afterColon.length() < 2) return;

        boolean hasMatch = false;
        for (String tag : EmojiRegistry.EMOJIS.keySet()) {
            // An exact full tag is excluded, so a finished tag leaves suggestions unchanged.
            if (tag.startsWith(afterColon) && !tag.equals(afterColon)) {
                hasMatch = true;
                break;
            }
        }

        if (hasMatch) {
            // This hook only ever enables suggestions and never turns them off.
            commandSuggestions.setAllowSuggestions(true);
        }
    }
}
