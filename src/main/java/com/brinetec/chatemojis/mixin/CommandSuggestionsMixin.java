package com.brinetec.chatemojis.mixin;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.brinetec.chatemojis.EmojiRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommandSuggestions.class)
public class CommandSuggestionsMixin {
    
    @Shadow private CompletableFuture<Suggestions> pendingSuggestions;
    @Shadow private EditBox input;
    
    @Shadow public void showSuggestions(boolean narrateFirstSuggestion) {}

    @Inject(method = "updateCommandInfo", at = @At("HEAD"), cancellable = true)
    private void onUpdateCommandInfo(CallbackInfo ci) {
        String text = this.input.getValue();
        int cursor = this.input.getCursorPosition();
        
        // With the cursor at 0 there is no text before it to complete.
        if (text.isEmpty() || cursor == 0) return;

        String textToCursor = text.substring(0, cursor);
        
        // Find the last colon before the cursor
        int lastColon = textToCursor.lastIndexOf(':');
        if (lastColon == -1) return;

        // In a command, a colon inside a word belongs to a namespaced id: let vanilla complete it
        if (text.startsWith("/") && textToCursor.charAt(lastColon - 1) != ' ') return;

        // Includes the colon. For "hi :sm" with the cursor at 6 this gives ":sm", and lastColon is
        // 3.
        String afterColon = textToCursor.substring(lastColon);

        // If there is a space in the word after the colon, or nothing after it, stop here and let vanilla handle it
        if (afterColon.contains(" ") || afterColon.length() < 2) return;

        // Filter emoji tags based on what the user typed
        List<String> matches = new ArrayList<>();
        for (String tag : EmojiRegistry.EMOJIS.keySet()) {
            if (tag.startsWith(afterColon)) {
                matches.add(tag);
            }
        }

        if (matches.isEmpty()) return;

        // The builder offset must start at the last colon so Vanilla knows what range to replace
        SuggestionsBuilder builder = new SuggestionsBuilder(textToCursor, lastColon);
        for (String tag : matches) {
            String emoji = EmojiRegistry.EMOJIS.get(tag);
            // Suggest "<emoji> :tag:" so the user sees and clicks what they want
            builder.suggest(emoji + " " + tag);
        }

        // Set before cancelling, so the list shown is this one and not one built by the vanilla
        // code.
        this.pendingSuggestions = builder.buildFuture();
        this.pendingSuggestions.thenRun(() -> showSuggestions(false));
        ci.cancel(); // Cancel Vanilla logic so it doesn't override our result
    }
}
