// Stand-in for Minecraft's chat screen: it prints what it shows and what it sends.
package net.minecraft.client.gui.screens;

import java.io.PrintStream;

import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;

public class ChatScreen {

    protected EditBox input = new EditBox();
    private CommandSuggestions commandSuggestions = new CommandSuggestions(input);
    private final PrintStream out;

    public ChatScreen(PrintStream out) {
        this.out = out;
        input.setResponder(this::onEdited);
    }

    /** One use of the chat: the line is typed a character at a time, a trailing Tab accepts the first suggestion shown, then Enter. */
    public void type(String line) {
        boolean tab = line.endsWith("\t");
        StringBuilder typed = new StringBuilder();
        (tab ? line.substring(0, line.length() - 1) : line).codePoints().forEach(c -> input.setValue(typed.appendCodePoint(c).toString()));
        out.println("suggestions: " + String.join(", ", commandSuggestions.getShown()));
        if (tab) commandSuggestions.useSuggestion();
        handleChatInput(input.getValue(), true);
    }

    private void onEdited(String value) {
        commandSuggestions.updateCommandInfo();
    }

    public void handleChatInput(String message, boolean addToRecentChat) {
        if (!message.isEmpty()) out.println("sent: " + message);
    }
}
