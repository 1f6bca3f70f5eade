/*
 * Builds random strings with SecureRandom, picking each character from a fixed table string. Only
 * indices 0 to 61 are drawn, so that string needs at least 62 characters.
 */
package com.velbefen.qr.biz.security;

import java.security.SecureRandom;
import java.util.Locale;

import stringres.StringTable;

public class RandomStringGenerator {

        static {
            StringTable.get(13017).toLowerCase(Locale.ROOT);
        }

        public String generateRandomString(int len) {
            SecureRandom rnd = new SecureRandom();
            StringBuilder sb = new StringBuilder( len );
            for(int i = 0; i < len; i++ )
                sb.append(StringTable.get(13018).charAt(rnd.nextInt(62)));

            return sb.toString();
        }
}
