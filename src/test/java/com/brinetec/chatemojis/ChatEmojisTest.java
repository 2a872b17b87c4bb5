package com.brinetec.chatemojis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the launcher once, as a user does, and types into the chat of the stand-in client. */
class ChatEmojisTest {

    static final String TYPED = "hi :smile: and :fire:\n:nope:\n😊 :smile: ok\n\n:sm\ngg :fi\t\na: b\n:\n/give @p minecraft:s\n";

    static List<String> shown;
    static String log;

    @BeforeAll
    static void play() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream(), errBytes = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(TYPED.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(outBytes, true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(errBytes, true, StandardCharsets.UTF_8));
        try {
            Knot.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
            System.setErr(err);
        }
        shown = outBytes.toString(StandardCharsets.UTF_8).lines().toList();
        log = errBytes.toString(StandardCharsets.UTF_8);
    }

    static void assertShown(String... lines) {
        assertTrue(Collections.indexOfSubList(shown, List.of(lines)) >= 0, String.join("\n", shown));
    }

    @Test
    void modLoads() {
        assertTrue(log.contains("Chat Emojis loaded!"), log);
    }

    @Test
    void sentTagsBecomeEmoji() {
        assertShown("sent: hi 😊 and 🔥", "suggestions: ", "sent: :nope:", "suggestions: ", "sent: 😊 ok");
    }

    @Test
    void suggestionsWhileTypingATag() {
        assertShown(
            "suggestions: ",                      // the empty line sends nothing
            "suggestions: 😊 :smile:", "sent: :sm",
            "suggestions: 🔥 :fire:, 🎣 :fishing:, 🐟 :fish:", "sent: gg 🔥",
            "suggestions: ", "sent: a: b",
            "suggestions: ", "sent: :",
            "suggestions: ", "sent: /give @p minecraft:s"); // a command's namespaced id is left to the game
    }

    @Test
    void idIsInTheModNamespace() {
        assertEquals("chatemojis:smile", ChatEmojis.id("smile").toString());
    }
}
