// Stand-in for Minecraft's text field: a value, a cursor, and a responder told of each new value.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

public class EditBox {

    private String value = "";
    private int cursor;
    private Consumer<String> responder = value -> { };

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setValue(String value) {
        this.value = value;
        this.cursor = value.length();
        responder.accept(value);
    }

    public String getValue() {
        return value;
    }

    public int getCursorPosition() {
        return cursor;
    }
}
