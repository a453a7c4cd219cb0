/*
 * Static character tests: membership in the Basic Latin or Thai Unicode blocks, and exact
 * membership in a fixed list of Polish letters with diacritics.
 */
package com.mobile.banking.core.util;

import java.util.Arrays;
import java.util.List;

public final class CharClassifier {

    /**
     * Upper- and lowercase forms are listed separately, so matching is case-exact; the list also
     * includes Ƶ and ƶ.
     */
    private static final List<Character> polishLetters = Arrays.asList(
            'Ą', 'Ć', 'Ę', 'Ł', 'Ń', 'Ó', 'Ś', 'Ź', 'Ż',
            'Ƶ', 'ą', 'ć', 'ę', 'ł', 'ń', 'ó', 'ś', 'ź', 'ż', 'ƶ'
    );

    private CharClassifier() {}

    public static boolean isBasicLatinLetter( final Character character ) {
        // Both checks must hold, so only ASCII A–Z and a–z pass; digits and accented letters fail.
        return Character.isLetter( character ) && isInUnicodeBlock( Character.UnicodeBlock.BASIC_LATIN, character );
    }

    private static boolean isInUnicodeBlock( final Character.UnicodeBlock unicodeBlock,
                                             final Character character ) {
        return Character.UnicodeBlock.of( character ) == unicodeBlock;
    }

    public static Boolean isThaiCharacter( final Character character ) {
        return isInUnicodeBlock( Character.UnicodeBlock.THAI, character );
    }

    public static boolean isPolishLetter( final Character ch ) {
        return polishLetters.contains( ch );
    }

}
