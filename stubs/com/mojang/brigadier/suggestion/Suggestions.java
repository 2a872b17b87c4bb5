// Stand-in for Brigadier's Suggestions: where the suggested texts start in the input, and the texts.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(int start, List<String> list) {
}
