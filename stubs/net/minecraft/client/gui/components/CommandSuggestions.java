// Stand-in for Minecraft's suggestion list under the chat input.
package net.minecraft.client.gui.components;

import com.mojang.brigadier.suggestion.Suggestions;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandSuggestions {

    private final EditBox input;
    private CompletableFuture<Suggestions> pendingSuggestions;
    private boolean allowSuggestions;
    private Suggestions shown;

    public CommandSuggestions(EditBox input) {
        this.input = input;
    }

    public void setAllowSuggestions(boolean allowSuggestions) {
        this.allowSuggestions = allowSuggestions;
    }

    /** The game's own pass: plain chat gets no suggestions, so what was shown goes. */
    public void updateCommandInfo() {
        pendingSuggestions = null;
        shown = null;
    }

    public void showSuggestions(boolean narrateFirstSuggestion) {
        if (allowSuggestions && pendingSuggestions != null && pendingSuggestions.isDone()) {
            shown = pendingSuggestions.join();
        }
    }

    public List<String> getShown() {
        return shown == null ? List.of() : shown.list();
    }

    /** Accepts the first suggestion shown, as a click does: it replaces the text from the suggestions' start to the cursor. */
    public void useSuggestion() {
        if (shown == null) return;
        String value = input.getValue();
        input.setValue(value.substring(0, shown.start()) + shown.list().get(0) + value.substring(input.getCursorPosition()));
    }
}
