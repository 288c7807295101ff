package net.lanrora.zcrypt.util;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * Classic Unix DES crypt(3), handed on to commons-codec.
 */
public class Crypt {

    public static String crypt(String salt, String original) {
        // The arguments are swapped here because commons-codec takes the text first and the salt
        // second.
        return UnixCrypt.crypt(original, salt);
    }
}
