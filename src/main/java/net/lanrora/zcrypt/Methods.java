/*
 * Provides a catalogue of text operations: number-base conversions, simple codings, message
 * digests, block-cipher encryption and Unix-time formatting, each written as a public method
 * taking two Strings and returning a String. The private constructor of the one shared instance
 * fills an ordered map from display labels to method names. getEncList exposes that map, and
 * execMethod takes a method name, the input text and a password, finds the method by reflection
 * and invokes it. Only the cipher methods read the second argument; the others accept it just to
 * fit the uniform signature. Every cipher method goes through one of four private helpers, which
 * fold the password into a fixed-length key and Base64-encode the ciphertext.
 */
package net.lanrora.zcrypt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;

import net.lanrora.zcrypt.util.Crypt;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.digests.GOST3411Digest;
import org.bouncycastle.crypto.digests.MD2Digest;
import org.bouncycastle.crypto.digests.MD4Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD128Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD256Digest;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.TigerDigest;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;
import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.engines.CAST5Engine;
import org.bouncycastle.crypto.engines.CAST6Engine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.GOST28147Engine;
import org.bouncycastle.crypto.engines.RC2Engine;
import org.bouncycastle.crypto.engines.RijndaelEngine;
import org.bouncycastle.crypto.engines.SerpentEngine;
import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.engines.XTEAEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

public class Methods {

    /**
     * Ordered table from label to method name; LinkedHashMap keeps the insertion order of the
     * constructor, so iteration yields the Conv, Coding, Hash, Encrypt and Time groups in that
     * sequence. Each value must name a public method taking two String arguments, or execMethod
     * answers "method not found". The map is static but filled by the instance constructor.
     */
    private static Map<String, String> enclist = new LinkedHashMap<String, String>();

    /**
     * Static fields initialise top to bottom, so enclist already exists when this constructor runs
     * its put calls; moving this line above enclist would make the constructor hit a null map.
     */
    private static Methods instance = new Methods();

    /**
     * Returns the single eagerly built instance; the constructor is private, so no other instance
     * can be made.
     */
    public static Methods getInstance() {
        return instance;
    }

    /**
     * Registers each offered operation under a display label. Labels are the map keys, so a
     * repeated label would replace the earlier entry while keeping its original position. Adding
     * an operation takes both a public (String, String) method and a put here, and the first put
     * of a label decides where it appears in iteration.
     */
    private Methods() {
        //convert
        enclist.put("Conv: Binary to ASCII", "bin2asc");
        enclist.put("Conv: ASCII to Hex", "asc2hex");
        enclist.put("Conv: Hex to ASCII", "hex2asc");
        enclist.put("Conv: Binary to Hex", "bin2hex");
        enclist.put("Conv: Hex to Binary", "hex2bin");
        enclist.put("Conv: Dec to Hex", "dec2hex");
        enclist.put("Conv: Hex to Dec", "hex2dec");
        //coding
        enclist.put("Coding: Passwordgen", "genpassword");
        enclist.put("Coding: Backwards", "backwards");
        enclist.put("Coding: Base 64 Encode", "b64enc");
        enclist.put("Coding: Base 64 Decode", "b64dec");
        enclist.put("Coding: Caesar Bruteforce", "caesarbf");
        enclist.put("Coding: l33t 5p34k 3nc0d3", "l33t");
        enclist.put("Coding: l33t 5p34k d3c0d3", "del33t");
        enclist.put("Coding: Pig Latin", "igpay");
        enclist.put("Coding: ROT-13", "rot_13");
        //hashes
        enclist.put("Hash: DES Crypt", "crypt");
        enclist.put("Hash: MD2", "md2");
        enclist.put("Hash: MD4", "md4");
        enclist.put("Hash: MD5", "md5");
        enclist.put("Hash: SHA1", "sha1");
        enclist.put("Hash: SHA-224", "sha224");
        enclist.put("Hash: SHA-256", "sha256");
        enclist.put("Hash: SHA-384", "sha384");
        enclist.put("Hash: SHA-512", "sha512");
        enclist.put("Hash: RIPEMD 128", "ripemd128");
        enclist.put("Hash: RIPEMD 160", "ripemd160");
        enclist.put("Hash: RIPEMD 256", "ripemd256");
        enclist.put("Hash: RIPEMD 320", "ripemd320");
        enclist.put("Hash: Tiger2", "tiger2");
        enclist.put("Hash: Whirlpool", "whirlpool");
        enclist.put("Hash: GOST", "gost");
        enclist.put("Hash: CRC32B", "crc32b");
        //encrypts
        enclist.put("Encrypt: Tripple DES enc", "enc_trippledes");
        // Cipher operations come in enc/dec pairs that must be given the same password; the dec
        // side expects the Base64 text its enc partner produced.
        enclist.put("Encrypt: Tripple DES dec", "dec_trippledes");
        enclist.put("Encrypt: Blowfish enc", "enc_blowfish");
        enclist.put("Encrypt: Blowfish dec", "dec_blowfish");
        enclist.put("Encrypt: CAST 128 enc", "enc_cast128");
        enclist.put("Encrypt: CAST 128 dec", "dec_cast128");
        enclist.put("Encrypt: CAST 256 enc", "enc_cast256");
        enclist.put("Encrypt: CAST 256 dec", "dec_cast256");
        enclist.put("Encrypt: GOST enc", "enc_gost");
        enclist.put("Encrypt: GOST dec", "dec_gost");
        enclist.put("Encrypt: Rijndael 128 enc", "enc_rijndael128");
        enclist.put("Encrypt: Rijndael 128 dec", "dec_rijndael128");
        enclist.put("Encrypt: Rijndael 192 enc", "enc_rijndael192");
        enclist.put("Encrypt: Rijndael 192 dec", "dec_rijndael192");
        enclist.put("Encrypt: Rijndael 256 enc", "enc_rijndael256");
        enclist.put("Encrypt: Rijndael 256 dec", "dec_rijndael256");
        enclist.put("Encrypt: SERPENT enc", "enc_serpent");
        enclist.put("Encrypt: SERPENT dec", "dec_serpent");
        enclist.put("Encrypt: RC2 enc", "enc_rc2");
        enclist.put("Encrypt: RC2 dec", "dec_rc2");
        enclist.put("Encrypt: XTEA enc", "enc_xtea");
        enclist.put("Encrypt: XTEA dec", "dec_xtea");
        enclist.put("Encrypt: DES enc", "enc_des");
        enclist.put("Encrypt: DES dec", "dec_des");
        enclist.put("Encrypt: Twofish enc", "enc_twofish");
        enclist.put("Encrypt: Twofish dec", "dec_twofish");
        //advanced encrypts with cbc
        enclist.put("Encrypt: Tripple DES enc (cbc)", "enc_trippledes_cbc");
        // The (cbc) variants put a random IV in front of their ciphertext, so their output does
        // not round-trip through the ECB decoders above, nor the reverse.
        enclist.put("Encrypt: Tripple DES dec (cbc)", "dec_trippledes_cbc");
        enclist.put("Encrypt: Blowfish enc (cbc)", "enc_blowfish_cbc");
        enclist.put("Encrypt: Blowfish dec (cbc)", "dec_blowfish_cbc");
        enclist.put("Encrypt: CAST 128 enc (cbc)", "enc_cast128_cbc");
        enclist.put("Encrypt: CAST 128 dec (cbc)", "dec_cast128_cbc");
        enclist.put("Encrypt: CAST 256 enc (cbc)", "enc_cast256_cbc");
        enclist.put("Encrypt: CAST 256 dec (cbc)", "dec_cast256_cbc");
        enclist.put("Encrypt: GOST enc (cbc)", "enc_gost_cbc");
        enclist.put("Encrypt: GOST dec (cbc)", "dec_gost_cbc");
        enclist.put("Encrypt: Rijndael 128 enc (cbc)", "enc_rijndael128_cbc");
        enclist.put("Encrypt: Rijndael 128 dec (cbc)", "dec_rijndael128_cbc");
        enclist.put("Encrypt: Rijndael 192 enc (cbc)", "enc_rijndael192_cbc");
        enclist.put("Encrypt: Rijndael 192 dec (cbc)", "dec_rijndael192_cbc");
        enclist.put("Encrypt: Rijndael 256 enc (cbc)", "enc_rijndael256_cbc");
        enclist.put("Encrypt: Rijndael 256 dec (cbc)", "dec_rijndael256_cbc");
        enclist.put("Encrypt: SERPENT enc (cbc)", "enc_serpent_cbc");
        enclist.put("Encrypt: SERPENT dec (cbc)", "dec_serpent_cbc");
        enclist.put("Encrypt: RC2 enc (cbc)", "enc_rc2_cbc");
        enclist.put("Encrypt: RC2 dec (cbc)", "dec_rc2_cbc");
        enclist.put("Encrypt: XTEA enc (cbc)", "enc_xtea_cbc");
        enclist.put("Encrypt: XTEA dec (cbc)", "dec_xtea_cbc");
        enclist.put("Encrypt: DES enc (cbc)", "enc_des_cbc");
        enclist.put("Encrypt: DES dec (cbc)", "dec_des_cbc");
        enclist.put("Encrypt: Twofish enc (cbc)", "enc_twofish_cbc");
        enclist.put("Encrypt: Twofish dec (cbc)", "dec_twofish_cbc");
        //time
        enclist.put("Time: Unix TS to RFC 2822", "timestamp2rfc");
        // Time entries read and write whole seconds since the Unix epoch and interpret every date
        // in GMT.
        enclist.put("Time: Unix TS to ISO 8601", "timestamp2iso");
        enclist.put("Time: Time (HH:MM:SS) to Internet Time", "time2internet");
        enclist.put("Time: HH:MM:SS|MM-DD-YYYY to Unix TS", "time2timestamp");
        enclist.put("Time: Unix TS to HH:MM:SS|MM-DD-YYYY", "timestamp2time");
    }

    public Map<String, String> getEncList() {
        return enclist;
    }

    /**
     * Looks up a public method named methodName whose parameter types are the runtime classes of
     * the two arguments, which for Strings means (String, String). Neither argument may be null,
     * since getClass is called on both. It returns the method's own result; "method not found" if
     * no such method exists; "error" when the invoked method throws, because Method.invoke wraps
     * any thrown exception in InvocationTargetException; and "" after logging a refused lookup or
     * an argument or access failure.
     */
    public String execMethod(String methodName, String toencode, String password) {
        Method methodcall = null;
        try {
            // getMethod searches public members only, inherited ones included, so the private
            // helpers of this class cannot be reached this way.
            methodcall = getClass().getMethod(methodName, toencode.getClass(), password.getClass());
        } catch ( NoSuchMethodException ex ) {
            return "method not found";
        } catch ( SecurityException ex ) {
            // After a SecurityException methodcall stays null, so the invoke block is skipped and
            // control falls through to the empty-string return.
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
        }
        if ( methodcall != null ) {
            try {
                // invoke returns Object, hence the cast; every public (String, String) method in
                // this class declares String as its return type.
                return (String) methodcall.invoke(this, toencode, password);
            } catch ( IllegalArgumentException ex ) {
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            } catch ( IllegalAccessException ex ) {
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            } catch ( InvocationTargetException ex ) {
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
                // For example hex2asc on "zz" throws NumberFormatException inside the target,
                // which arrives here wrapped and becomes "error".
                return "error";
            }
        }
        // Reached only when a failure was logged but not turned into a message.
        return "";
    }

    private static String ltrim(final String s) {
        return s.replaceAll("^\\s+", "");
    }

    private static String rtrim(final String s) {
        return s.replaceAll("\\s+$", "");
    }

    /**
     * Removes a whitespace character only when a word character sits on each side of it, so "41
     * 42" becomes "4142". A run of two or more spaces has no word boundary between its spaces and
     * is left untouched.
     */
    private static String itrim(final String s) {
        return s.replaceAll("\\b\\s\\b", "");
    }

    private static String itrim_spaces2one(final String s) {
        return s.replaceAll("\\b\\s{2,}\\b", " ");
    }

    /**
     * Strips outer whitespace first and then joins single inner spaces, turning " 01000001
     * 01000010 " into "0100000101000010"; the converters below step through this joined text in
     * fixed-width groups.
     */
    private static String trim(final String s) {
        return itrim(ltrim(rtrim(s)));
    }

    private static String lrtrim(final String s) {
        return ltrim(rtrim(s));
    }

// Convert
    public String bin2asc(String binary, String password) {
        // Chains two conversions: bin2hex turns each 8-bit group into two hex digits and a space,
        // and hex2asc removes the spaces and maps each digit pair to a char. "0100100001101001"
        // becomes "48 69 " and then "Hi".
        return hex2asc(bin2hex(binary, null), null);
    }

    /**
     * Encodes the input's bytes in the platform default charset, each as two lowercase hex digits
     * followed by a space, so "Hi" gives "48 69 " with a trailing space.
     */
    public String asc2hex(String ascii, String password) {
        StringBuilder bytes = new StringBuilder();
        for ( byte octet : ascii.getBytes() ) {
            // octet & 255 turns the signed byte into 0..255 before formatting, so a byte with the
            // high bit set prints as two digits such as "c3".
            bytes.append(String.format("%02x", octet & 255)).append(' ');
        }
        return bytes.toString();
    }

    /**
     * Reads the trimmed text two hex digits at a time and casts each value 0..255 straight to a
     * char, so it maps bytes to code points U+0000..U+00FF instead of decoding them in a charset.
     * A pair that is not hex throws NumberFormatException, which execMethod turns into "error".
     */
    public String hex2asc(String hex, String password) {
        StringBuilder output = new StringBuilder();
        String str = trim(hex);
        // The bound length - 1 drops a final unpaired digit: "4869 7" trims to "48697" and yields
        // "Hi".
        for ( int i = 0; i < str.length() - 1; i += 2 ) {
            output.append((char) Integer.parseInt(str.substring(i, i + 2), 16));
        }
        return output.toString();
    }

    /**
     * Splits the trimmed input into 8-character groups from the left, parses each in base 2 and
     * writes it as two hex digits plus a space. A short final group is parsed as it is, so
     * "1000001" gives "41 " and "0100000101" gives "41 01 ".
     */
    public String bin2hex(String binary, String password) {
        binary = trim(binary);
        StringBuilder hex = new StringBuilder();
        int value, length = binary.length();

        for ( int i = 0; i < length; i += 8 ) {
            try {
                if ( i > length - 8 ) {
                    value = Integer.parseInt(binary.substring(i), 2);
                } else {
                    value = Integer.parseInt(binary.substring(i, i + 8), 2);
                }
                // %2s right-aligns the hex digits in two columns and replace turns the padding
                // space into a zero, so value 5 prints "05".
                hex.append(String.format("%2s", Integer.toHexString(value)).replace(' ', '0'));
            } catch ( NumberFormatException e ) {
                // A group that is not valid binary writes a single "0" in place of its hex pair.
                hex.append("0");
            }
            hex.append(" ");
        }
        return hex.toString();
    }

    /**
     * Takes the trimmed input two hex digits at a time, or one for an odd tail, and writes each as
     * an 8-bit binary group plus a space: "4A5" gives "01001010 00000101 ". The empty catch drops
     * a pair that is not hex without writing anything.
     */
    public String hex2bin(String hex, String password) {
        hex = trim(hex);
        BigInteger biginteger;
        StringBuilder binary = new StringBuilder();
        String part;
        int length = hex.length();
        for ( int i = 0; i < length; i += 2 ) {
            if ( i > length - 2 ) {
                part = hex.substring(i);
            } else {
                part = hex.substring(i, i + 2);
            }
            try {
                biginteger = new BigInteger(part, 16);
                // %8s left-pads the base-2 digits to eight columns and replace turns that padding
                // into zeros, so 0x5 becomes "00000101".
                binary.append(String.format("%8s", biginteger.toString(2)).replace(' ', '0'));
                binary.append(" ");
            } catch ( NumberFormatException e ) {
            }
        }
        return binary.toString();
    }

    /**
     * BigInteger has no size limit, so 2^64 written in decimal becomes "10000000000000000". A
     * leading minus is kept ("-255" gives "-ff"), and anything unparsable, surrounding spaces
     * included, gives "error".
     */
    public String dec2hex(String decimal, String password) {
        try {
            BigInteger biginteger = new BigInteger(decimal);
            return biginteger.toString(16);
        } catch ( NumberFormatException e ) {
            return "error";
        }
    }

    /**
     * Parses the whole string as one base-16 number, so unlike hex2bin it does not accept spaces
     * between bytes: "ff" gives "255" while "ff 00" gives "error".
     */
    public String hex2dec(String hex, String password) {
        try {
            BigInteger biginteger = new BigInteger(hex, 16);
            return biginteger.toString();
        } catch ( NumberFormatException e ) {
            return "error";
        }
    }

    //coding
    public String genpassword(String lengthText, String password) {
        // Alphabet the characters are drawn from; each position picks one of these chars.
        char[] symbols = "abdefhiknrstyzABDEFGHKNQRSTYZ23456789".toCharArray();
        // Fallback length used when the first argument is not a plain integer, so empty input
        // yields 8 characters. Zero or a negative number yields an empty string, because the loop
        // then never runs.
        int length = 8;
        try {
            length = Integer.parseInt(lengthText);
        } catch ( NumberFormatException e ) {
        }
        // nextInt(bound) gives each position an independent, uniform pick from SecureRandom, with
        // no modulo skew across the alphabet.
        SecureRandom random = new SecureRandom();
        StringBuilder pwd = new StringBuilder();
        for ( int i = 0; i < length; i++ ) {
            pwd.append(symbols[random.nextInt(symbols.length)]);
        }
        return pwd.toString();
    }

    public String backwards(String normal, String password) {
        StringBuilder reversed = new StringBuilder();
        // Walks the string from its last char to its first, so "abc" gives "cba".
        for ( int x = normal.length() - 1; x >= 0; x-- ) {
            reversed.append(normal.charAt(x));
        }
        return reversed.toString();
    }

    /**
     * Encodes the text's bytes in the platform default charset and turns the Base64 bytes back
     * into a String; "Hi" gives "SGk=".
     */
    public String b64enc(String normal, String password) {
        byte[] chars = Base64.encode(normal.getBytes());
        return new String(chars);
    }

    public String b64dec(String normal, String password) {
        // Malformed Base64 makes the decoder throw, which execMethod reports as "error"; decoded
        // bytes are read back in the default charset.
        byte[] chars = Base64.decode(normal.getBytes());
        return new String(chars);
    }

    /**
     * Lists each Caesar shift from 1 to 25, one per line as "ROT-n: text". Shifts 0 and 26 would
     * repeat the input and are left out. For "abc" the first line is "ROT-1: bcd" and the last
     * "ROT-25: zab".
     */
    public String caesarbf(String normal, String password) {
        StringBuilder result = new StringBuilder();
        for ( int shift = 1; shift < 26; shift++ ) {
            result.append("ROT-");
            result.append(shift);
            result.append(": ");
            result.append(rotation(normal, shift));
            result.append("\n");
        }
        return result.toString();
    }

    public String l33t(String normal, String password) {
        // Each char in tocode is replaced by the char at the same index in withthis, covering both
        // cases, so "Test" becomes "7357"; the two strings must stay equal in length.
        String tocode = "ieastoIEASTO";
        String withthis = "134570134570";
        for ( int i = 0; i < tocode.length(); i++ ) {
            normal = normal.replace(tocode.charAt(i), withthis.charAt(i));
        }
        return normal;
    }

    public String del33t(String normal, String password) {
        // Maps digits back to lower-case letters only, so "7357" gives "test" and the capitals are
        // lost. Digits that were in the text before encoding become letters too: "1990" gives
        // "i99o".
        String tocode = "134570";
        String withthis = "ieasto";
        for ( int i = 0; i < tocode.length(); i++ ) {
            normal = normal.replace(tocode.charAt(i), withthis.charAt(i));
        }
        return normal;
    }

    /**
     * Delegates to pigLatin and ignores the second argument.
     */
    public String igpay(String normal, String password) {
        return pigLatin(normal);
    }

    /**
     * Alternates between copying a run of non-letters unchanged and converting a maximal run of
     * ASCII letters with pigWord, so "Hi, you!" becomes "i-Hay, ou-yay!".
     */
    private static String pigLatin(String text) {
        String result = "";
        int start = 0;
        int end = 0;
        while ( start < text.length() ) {
            while ( start < text.length() && !isLetter(text.charAt(start)) ) {
                result += text.charAt(start);
                start = start + 1;
            }
            // Input that ends in non-letters returns here after copying them, since no word
            // follows.
            if ( start >= text.length() ) {
                return result;
            }
            end = start;
            while ( end < text.length() && isLetter(text.charAt(end)) ) {
                end = end + 1;
            }
            result += pigWord(text.substring(start, end));
            start = end;
        }
        return result;
    }

    /**
     * Only ASCII A-Z and a-z count, so digits, accented letters and apostrophes split words and
     * are copied through as they are.
     */
    private static boolean isLetter(char ch) {
        return ('A' <= ch && ch <= 'Z') || ('a' <= ch && ch <= 'z');
    }

    /**
     * Moves the letters before the first vowel to the end, after a hyphen, and appends "ay":
     * "string" gives "ing-stray" and "apple" gives "apple-ay".
     */
    private static String pigWord(String word) {
        int index = firstVowel(word);
        return word.substring(index) + "-" + word.substring(0, index) + "ay";
    }

    private static int firstVowel(String word) {
        // Lower-casing first lets capital vowels match; y is not treated as a vowel.
        word = word.toLowerCase();
        for ( int i = 0; i < word.length(); i++ ) {
            if ( word.charAt(i) == 'a' || word.charAt(i) == 'e'
                    || word.charAt(i) == 'i' || word.charAt(i) == 'o'
                    || word.charAt(i) == 'u' ) {
                return i;
            }
        }
        // A word with no vowel returns 0, so pigWord leaves it whole: "rhythm" gives "rhythm-ay".
        return 0;
    }

    /**
     * A shift of 13 is its own inverse over 26 letters, so applying rot_13 twice restores the
     * text.
     */
    public String rot_13(String normal, String password) {
        return rotation(normal, 13);
    }

    /**
     * Shifts ASCII letters forward by shift places, wrapping within the alphabet and keeping their
     * case, and passes other characters through. The formula expects shift to be zero or more, as
     * both callers pass; a negative value could leave a negative remainder. Example: 'y' with
     * shift 13 becomes 'Y', index 24, (24 + 13) % 26 = 11, 'L', and then 'l'.
     */
    private String rotation(String normal, int shift) {
        StringBuilder result = new StringBuilder();
        for ( int idx = 0; idx < normal.length(); idx++ ) {
            char ch = normal.charAt(idx);
            // Working in upper case lets one range check and one formula serve both cases.
            int newch = Character.toUpperCase(ch);

            if ( 'A' <= newch && newch <= 'Z' ) {
                newch = newch - 'A';
                newch = (newch + shift) % 26 + 'A';
            }
            // Case is taken from the original char, not from newch, so a shifted lower-case letter
            // comes back lower case.
            if ( Character.isLowerCase(ch) ) {
                newch = Character.toLowerCase((char) newch);
            }
            result.append((char) newch);
        }
        return result.toString();
    }

//hashes
    public String crypt(String inStr, String password) {
        // Delegates to Crypt.crypt with the fixed first argument "CR" and the input text; the
        // second parameter is not passed on.
        return Crypt.crypt("CR", inStr);
    }

    /**
     * Hashes the default-charset bytes of the input, so non-ASCII text can hash differently under
     * another default charset. doFinal writes the 16-byte MD2 digest into msg, which is sized by
     * getDigestSize, and Hex.encode yields 32 lowercase hex chars. Empty input still hashes to a
     * full digest.
     */
    public String md2(String s, String password) {
        MD2Digest dig = new MD2Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * Same steps as md2; MD4 yields 16 bytes, shown as 32 hex characters.
     */
    public String md4(String s, String password) {
        MD4Digest dig = new MD4Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * MD5 yields 16 bytes, shown as 32 hex characters.
     */
    public String md5(String s, String password) {
        MD5Digest dig = new MD5Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * SHA-1 yields 20 bytes, shown as 40 hex characters.
     */
    public String sha1(String s, String password) {
        SHA1Digest dig = new SHA1Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * SHA-224 yields 28 bytes, shown as 56 hex characters.
     */
    public String sha224(String s, String password) {
        SHA224Digest dig = new SHA224Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * SHA-256 yields 32 bytes, shown as 64 hex characters.
     */
    public String sha256(String s, String password) {
        SHA256Digest dig = new SHA256Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * SHA-384 yields 48 bytes, shown as 96 hex characters.
     */
    public String sha384(String s, String password) {
        SHA384Digest dig = new SHA384Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * SHA-512 yields 64 bytes, shown as 128 hex characters.
     */
    public String sha512(String s, String password) {
        SHA512Digest dig = new SHA512Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * RIPEMD-128 yields 16 bytes, shown as 32 hex characters.
     */
    public String ripemd128(String s, String password) {
        RIPEMD128Digest dig = new RIPEMD128Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * RIPEMD-160 yields 20 bytes, shown as 40 hex characters.
     */
    public String ripemd160(String s, String password) {
        RIPEMD160Digest dig = new RIPEMD160Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * RIPEMD-256 yields 32 bytes, shown as 64 hex characters.
     */
    public String ripemd256(String s, String password) {
        RIPEMD256Digest dig = new RIPEMD256Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * RIPEMD-320 yields 40 bytes, shown as 80 hex characters.
     */
    public String ripemd320(String s, String password) {
        RIPEMD320Digest dig = new RIPEMD320Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * TigerDigest yields 24 bytes, shown as 48 hex characters.
     */
    public String tiger2(String s, String password) {
        TigerDigest dig = new TigerDigest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * Whirlpool yields 64 bytes, shown as 128 hex characters.
     */
    public String whirlpool(String s, String password) {
        WhirlpoolDigest dig = new WhirlpoolDigest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * GOST 34.11 yields 32 bytes, shown as 64 hex characters.
     */
    public String gost(String s, String password) {
        GOST3411Digest dig = new GOST3411Digest();
        byte[] msg = new byte[dig.getDigestSize()];
        dig.update(s.getBytes(), 0, s.getBytes().length);
        dig.doFinal(msg, 0);
        return new String(Hex.encode(msg));
    }

    /**
     * Computes the CRC-32 of the default-charset bytes; getValue returns the unsigned 32-bit
     * checksum in a long.
     */
    public String crc32b(String s, String password) {
        CRC32 crc32 = new CRC32();
        crc32.update(s.getBytes(), 0, s.getBytes().length);
        // The checksum goes through its decimal string into dec2hex, so the result is lowercase
        // hex without leading zeros: 255 prints "ff", not "000000ff", and the length ranges from 1
        // to 8 chars.
        return dec2hex("" + crc32.getValue(), null);
    }

// encryption
    //tripledes encryption ecb
    public String enc_trippledes(String plain, String password) {
        // Folds the password into a 24-byte DESede key and encrypts in ECB mode. The helper
        // returns Base64 bytes, which are ASCII, so making a String of them loses nothing. Empty
        // text or an empty password gives "error".
        byte[] enc = encrypt_ecb(new DESedeEngine(), plain.getBytes(), password.getBytes(), 24);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    /**
     * Takes the Base64 text from enc_trippledes and the same password; a padding or length failure
     * returns "error", and recovered bytes are read in the default charset.
     */
    public String dec_trippledes(String enc, String password) {
        byte[] dec = decrypt_ecb(new DESedeEngine(), enc.getBytes(), password.getBytes(), 24);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //blowfish encryption ecb
    public String enc_blowfish(String plain, String password) {
        // Blowfish with the password folded into 56 bytes; its block is 8 bytes, so 1 to 7 input
        // bytes give one block and exactly 8 give two.
        byte[] enc = encrypt_ecb(new BlowfishEngine(), plain.getBytes(), password.getBytes(), 56);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_blowfish(String enc, String password) {
        byte[] dec = decrypt_ecb(new BlowfishEngine(), enc.getBytes(), password.getBytes(), 56);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //CAST 128 encryption ecb
    public String enc_cast128(String plain, String password) {
        // CAST5 with a 16-byte folded key and 8-byte blocks.
        byte[] enc = encrypt_ecb(new CAST5Engine(), plain.getBytes(), password.getBytes(), 16);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_cast128(String enc, String password) {
        byte[] dec = decrypt_ecb(new CAST5Engine(), enc.getBytes(), password.getBytes(), 16);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //CAST 256 encryption ecb
    public String enc_cast256(String plain, String password) {
        // CAST6 with a 32-byte folded key and 16-byte blocks.
        byte[] enc = encrypt_ecb(new CAST6Engine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_cast256(String enc, String password) {
        byte[] dec = decrypt_ecb(new CAST6Engine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //GOST encryption ecb
    public String enc_gost(String plain, String password) {
        // GOST 28147 needs a 32-byte key, which the fold supplies; its block is 8 bytes.
        byte[] enc = encrypt_ecb(new GOST28147Engine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_gost(String enc, String password) {
        byte[] dec = decrypt_ecb(new GOST28147Engine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rijndael 128 encryption ecb
    public String enc_rijndael128(String plain, String password) {
        // RijndaelEngine built with no argument uses a 128-bit block, so the three Rijndael pairs
        // differ only in key length (16, 24 or 32 bytes) and keep 16-byte blocks.
        byte[] enc = encrypt_ecb(new RijndaelEngine(), plain.getBytes(), password.getBytes(), 16);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rijndael128(String enc, String password) {
        byte[] dec = decrypt_ecb(new RijndaelEngine(), enc.getBytes(), password.getBytes(), 16);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rijndael 192 encryption ecb
    public String enc_rijndael192(String plain, String password) {
        byte[] enc = encrypt_ecb(new RijndaelEngine(), plain.getBytes(), password.getBytes(), 24);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rijndael192(String enc, String password) {
        byte[] dec = decrypt_ecb(new RijndaelEngine(), enc.getBytes(), password.getBytes(), 24);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rijndael 256 encryption ecb
    public String enc_rijndael256(String plain, String password) {
        byte[] enc = encrypt_ecb(new RijndaelEngine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rijndael256(String enc, String password) {
        byte[] dec = decrypt_ecb(new RijndaelEngine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //serpent encryption ecb
    public String enc_serpent(String plain, String password) {
        // Serpent with a 32-byte folded key and 16-byte blocks.
        byte[] enc = encrypt_ecb(new SerpentEngine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_serpent(String enc, String password) {
        byte[] dec = decrypt_ecb(new SerpentEngine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rc2 encryption ecb
    public String enc_rc2(String plain, String password) {
        // RC2 with the password folded into 128 bytes and 8-byte blocks.
        byte[] enc = encrypt_ecb(new RC2Engine(), plain.getBytes(), password.getBytes(), 128);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rc2(String enc, String password) {
        byte[] dec = decrypt_ecb(new RC2Engine(), enc.getBytes(), password.getBytes(), 128);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //xtea encryption ecb
    public String enc_xtea(String plain, String password) {
        // XTEA with a 16-byte folded key and 8-byte blocks.
        byte[] enc = encrypt_ecb(new XTEAEngine(), plain.getBytes(), password.getBytes(), 16);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_xtea(String enc, String password) {
        byte[] dec = decrypt_ecb(new XTEAEngine(), enc.getBytes(), password.getBytes(), 16);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //des encryption ecb
    public String enc_des(String plain, String password) {
        // Single DES with an 8-byte folded key and 8-byte blocks.
        byte[] enc = encrypt_ecb(new DESEngine(), plain.getBytes(), password.getBytes(), 8);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_des(String enc, String password) {
        byte[] dec = decrypt_ecb(new DESEngine(), enc.getBytes(), password.getBytes(), 8);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //twofish encryption ecb
    public String enc_twofish(String plain, String password) {
        // Twofish with a 32-byte folded key and 16-byte blocks.
        byte[] enc = encrypt_ecb(new TwofishEngine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_twofish(String enc, String password) {
        byte[] dec = decrypt_ecb(new TwofishEngine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //tripledes encryption cbc
    public String enc_trippledes_cbc(String plain, String password) {
        // Same key handling as enc_trippledes but in CBC mode with a fresh random IV, so
        // encrypting the same text twice gives different output; the result is Base64 of the IV
        // followed by the ciphertext.
        byte[] enc = encrypt_cbc(new DESedeEngine(), plain.getBytes(), password.getBytes(), 24);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    /**
     * Reads the first 8 decoded bytes as the IV, so it accepts only output of enc_trippledes_cbc.
     */
    public String dec_trippledes_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new DESedeEngine(), enc.getBytes(), password.getBytes(), 24);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //blowfish encryption cbc
    public String enc_blowfish_cbc(String plain, String password) {
        // With an 8-byte IV, 5 plaintext bytes give 8 + 8 = 16 bytes, which Base64 writes as 24
        // characters.
        byte[] enc = encrypt_cbc(new BlowfishEngine(), plain.getBytes(), password.getBytes(), 56);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_blowfish_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new BlowfishEngine(), enc.getBytes(), password.getBytes(), 56);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //CAST 128 encryption cbc
    public String enc_cast128_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new CAST5Engine(), plain.getBytes(), password.getBytes(), 16);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_cast128_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new CAST5Engine(), enc.getBytes(), password.getBytes(), 16);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //CAST 256 encryption cbc
    public String enc_cast256_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new CAST6Engine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_cast256_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new CAST6Engine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //GOST encryption cbc
    public String enc_gost_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new GOST28147Engine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_gost_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new GOST28147Engine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rijndael 128 encryption cbc
    public String enc_rijndael128_cbc(String plain, String password) {
        // A 16-byte IV plus at least one 16-byte block makes the shortest output 32 bytes, or 44
        // Base64 characters.
        byte[] enc = encrypt_cbc(new RijndaelEngine(), plain.getBytes(), password.getBytes(), 16);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rijndael128_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new RijndaelEngine(), enc.getBytes(), password.getBytes(), 16);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rijndael 192 encryption cbc
    public String enc_rijndael192_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new RijndaelEngine(), plain.getBytes(), password.getBytes(), 24);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rijndael192_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new RijndaelEngine(), enc.getBytes(), password.getBytes(), 24);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rijndael 256 encryption cbc
    public String enc_rijndael256_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new RijndaelEngine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rijndael256_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new RijndaelEngine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //serpent encryption cbc
    public String enc_serpent_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new SerpentEngine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_serpent_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new SerpentEngine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //rc2 encryption cbc
    public String enc_rc2_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new RC2Engine(), plain.getBytes(), password.getBytes(), 128);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_rc2_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new RC2Engine(), enc.getBytes(), password.getBytes(), 128);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //xtea encryption cbc
    public String enc_xtea_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new XTEAEngine(), plain.getBytes(), password.getBytes(), 16);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_xtea_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new XTEAEngine(), enc.getBytes(), password.getBytes(), 16);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //des encryption cbc
    public String enc_des_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new DESEngine(), plain.getBytes(), password.getBytes(), 8);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_des_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new DESEngine(), enc.getBytes(), password.getBytes(), 8);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    //twofish encryption cbc
    public String enc_twofish_cbc(String plain, String password) {
        byte[] enc = encrypt_cbc(new TwofishEngine(), plain.getBytes(), password.getBytes(), 32);
        if ( enc == null )
            return "error";
        return new String(enc);
    }

    public String dec_twofish_cbc(String enc, String password) {
        byte[] dec = decrypt_cbc(new TwofishEngine(), enc.getBytes(), password.getBytes(), 32);
        if ( dec == null )
            return "error";
        return new String(dec);
    }

    /**
     * Shared ECB encryptor: returns null for empty input or key, otherwise the Base64 of the
     * padded ciphertext. PaddedBufferedBlockCipher pads with PKCS7 by default, so the ciphertext
     * is a whole number of blocks and a full extra block is added when the input already fills
     * one.
     */
    private byte[] encrypt_ecb(BlockCipher cipher, byte[] in, byte[] keyBytes, int keyLength) {
        if ( in.length > 0 && keyBytes.length > 0 ) {
            PaddedBufferedBlockCipher pcipher = new PaddedBufferedBlockCipher(cipher);
            byte[] xor_pad;
            if ( keyLength == 0 ) {
                xor_pad = keyBytes;
            } else {
                // Folds the password into exactly keyLength bytes by XORing byte i into slot i %
                // keyLength: key bytes 01 02 03 with keyLength 2 give 02 02 (01^03, then 02).
                // Slots past a short password stay zero, and a longer password wraps round and
                // still affects each slot it reaches. The engine thus always gets the fixed key
                // length the calling method chose.
                xor_pad = new byte[keyLength];
                for ( int i = 0; i < keyBytes.length; i++ ) {
                    xor_pad[i % keyLength] ^= keyBytes[i];
                }
            }

            pcipher.init(true, new KeyParameter(xor_pad));
            // getOutputSize gives the padded ciphertext length for in.length bytes, for example 16
            // for 9 bytes with an 8-byte block.
            byte[] out = new byte[pcipher.getOutputSize(in.length)];
            // processBytes emits only whole blocks and buffers the rest; doFinal then pads and
            // flushes that remainder and adds its count to olen.
            int olen = pcipher.processBytes(in, 0, in.length, out, 0);
            try {
                olen += pcipher.doFinal(out, olen);
            } catch ( CryptoException e ) {
                return null;
            }
            // The whole out array is encoded; when encrypting, its size equals the bytes produced,
            // so nothing needs trimming.
            return Base64.encode(out);
        }
        return null;
    }

    private byte[] decrypt_ecb(BlockCipher cipher, byte[] in, byte[] keyBytes, int keyLength) {
        if ( in.length > 0 && keyBytes.length > 0 ) {
            // The Base64 decoding below runs outside the try, so malformed text throws out of this
            // method and execMethod reports it as "error".
            PaddedBufferedBlockCipher pcipher = new PaddedBufferedBlockCipher(cipher);
            byte[] xor_pad;
            in = Base64.decode(in);
            if ( keyLength == 0 ) {
                xor_pad = keyBytes;
            } else {
                xor_pad = new byte[keyLength];
                for ( int i = 0; i < keyBytes.length; i++ ) {
                    xor_pad[i % keyLength] ^= keyBytes[i];
                }
            }

            // Rebuilds the same folded key as encrypt_ecb; a different password gives a different
            // key and normally a padding failure.
            pcipher.init(false, new KeyParameter(xor_pad));
            // When decrypting, getOutputSize is an upper bound that still counts the padding
            // bytes, so out may be longer than the plaintext.
            byte[] out = new byte[pcipher.getOutputSize(in.length)];
            int olen = pcipher.processBytes(in, 0, in.length, out, 0);
            try {
                // Any exception here, a bad padding block or a length that is not a multiple of
                // the block size included, makes the method return null.
                olen += pcipher.doFinal(out, olen);
            } catch ( Exception e ) {
                return null;
            }
            // Copies only the olen bytes left after the padding is removed: a 16-byte ciphertext
            // holding 9 plaintext bytes leaves olen at 9.
            byte[] realOut = new byte[olen];
            System.arraycopy(out, 0, realOut, 0, olen);
            return realOut;
        }
        return null;
    }

    /**
     * CBC counterpart of encrypt_ecb with the same key fold and PKCS7 padding; each call draws a
     * fresh random IV one block long and returns Base64 of the IV followed by the ciphertext.
     */
    private byte[] encrypt_cbc(BlockCipher cipher, byte[] in, byte[] keyBytes, int keyLength) {
        if ( in.length > 0 && keyBytes.length > 0 ) {
            CBCBlockCipher cbccipher = new CBCBlockCipher(cipher);
            PaddedBufferedBlockCipher pcipher = new PaddedBufferedBlockCipher(cbccipher);
            byte[] xor_pad;
            if ( keyLength == 0 ) {
                xor_pad = keyBytes;
            } else {
                xor_pad = new byte[keyLength];
                for ( int i = 0; i < keyBytes.length; i++ ) {
                    xor_pad[i % keyLength] ^= keyBytes[i];
                }
            }
            // getBlockSize reports the engine's block size through the CBC layer, so the IV is 8
            // bytes for DES, DESede, Blowfish, CAST5, GOST, RC2 and XTEA and 16 for Rijndael,
            // Serpent, CAST6 and Twofish.
            byte[] iv = new byte[pcipher.getBlockSize()];
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(iv);
            // ParametersWithIV hands both key and IV to the CBC layer; decryption needs the same
            // IV, which is why it is stored in front of the output.
            pcipher.init(true, new ParametersWithIV(new KeyParameter(xor_pad), iv));
            byte[] out = new byte[pcipher.getOutputSize(in.length)];
            int olen = pcipher.processBytes(in, 0, in.length, out, 0);
            try {
                olen += pcipher.doFinal(out, olen);
            } catch ( CryptoException e ) {
                return null;
            }
            // the IV is prepended to the ciphertext
            byte[] realout = new byte[out.length + iv.length];
            System.arraycopy(iv, 0, realout, 0, iv.length);
            System.arraycopy(out, 0, realout, iv.length, out.length);

            return Base64.encode(realout);
        }
        return null;
    }

    /**
     * Base64-decodes the input, takes its first block as the IV and decrypts the rest with the
     * folded key. It returns null for empty input or key, for decoded data no longer than one
     * block, and when doFinal rejects the length or the padding.
     */
    private byte[] decrypt_cbc(BlockCipher cipher, byte[] in, byte[] keyBytes, int keyLength) {
        if ( in.length > 0 && keyBytes.length > 0 ) {
            CBCBlockCipher cbccipher = new CBCBlockCipher(cipher);
            PaddedBufferedBlockCipher pcipher = new PaddedBufferedBlockCipher(cbccipher);
            byte[] xor_pad;
            if ( keyLength == 0 ) {
                xor_pad = keyBytes;
            } else {
                xor_pad = new byte[keyLength];
                for ( int i = 0; i < keyBytes.length; i++ ) {
                    xor_pad[i % keyLength] ^= keyBytes[i];
                }
            }
            // Decode the Base64-encoded ciphertext
            byte[] all = Base64.decode(in);
            int blockSize = pcipher.getBlockSize();
            // With an 8-byte block, 8 decoded bytes hold only the IV and give null, while 16 bytes
            // split into an 8-byte IV and one ciphertext block.
            if ( all.length <= blockSize )
                return null;
            byte[] iv = Arrays.copyOfRange(all, 0, blockSize);
            in = Arrays.copyOfRange(all, blockSize, all.length);
            pcipher.init(false, new ParametersWithIV(new KeyParameter(xor_pad), iv));

            byte[] out = new byte[pcipher.getOutputSize(in.length)];
            int olen = pcipher.processBytes(in, 0, in.length, out, 0);
            try {
                olen += pcipher.doFinal(out, olen);
            } catch ( Exception e ) {
                return null;
            }
            // Trims to the plaintext length left after padding removal, as decrypt_ecb does.
            byte[] realOut = new byte[olen];
            System.arraycopy(out, 0, realOut, 0, olen);
            return realOut;
        }
        return null;
    }

//time and date
    public String timestamp2rfc(String unxts, String password) {
        // Treats the input as whole seconds since the epoch, multiplies by 1000 for Date's
        // milliseconds and formats in GMT: "0" gives "Thu, 1 Jan 1970 00:00:00 +0000". Day and
        // month names follow the default locale, since the formatter is built without one.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = new Date(Long.parseLong(unxts) * 1000);
            return sdf.format(date);
        } catch ( NumberFormatException e ) {
            return "could not parse timestamp";
        }
    }

    public String timestamp2iso(String unxts, String password) {
        // The "+00:00" in the pattern is literal text, which matches the real offset because the
        // zone is fixed to GMT; "0" gives "1970-01-01T00:00:00+00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = new Date(Long.parseLong(unxts) * 1000);
            return sdf.format(date);
        } catch ( NumberFormatException e ) {
            return "could not parse timestamp";
        }
    }

    /**
     * Parsing HH:mm:ss in GMT gives a Date on 1 January 1970, so getTime() / 1000 is seconds since
     * midnight GMT. Adding 3600 shifts the day start by one hour, % 86400 wraps into one day and
     * dividing by 86.4 splits the day into 1000 units: "12:00:00" gives 43200 + 3600 = 46800, then
     * 541.67, floored to "541".
     */
    public String time2internet(String time, String password) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // The formatter is lenient, so "25:00:00" parses into the next day; the % 86400 below
            // folds it back to the result of "01:00:00", which is 83.
            Date date = sdf.parse(time);
            return "" + Math.round(Math.floor((((date.getTime() / 1000L) + 3600L) % 86400) / 86.4));
        } catch ( ParseException ex ) {
            return "could not parse time";
        }
    }

    /**
     * Parses "HH:mm:ss|MM-dd-yyyy" in GMT and returns whole seconds: "00:00:01|01-01-1970" gives
     * "1". Only a match at the start is needed, so text after the year is ignored, and lenient
     * parsing rolls out-of-range fields over rather than failing.
     */
    public String time2timestamp(String time, String password) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss|MM-dd-yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return "" + (sdf.parse(time).getTime() / 1000L);
        } catch ( ParseException ex ) {
            return "could not parse time and date";
        }
    }

    /**
     * Inverse of time2timestamp: "1" gives "00:00:01|01-01-1970", which time2timestamp parses back
     * to "1".
     */
    public String timestamp2time(String unxts, String password) {
        try {
            Date date = new Date(Long.parseLong(unxts) * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss|MM-dd-yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.format(date);
        } catch ( NumberFormatException e ) {
            return "could not parse timestamp";
        }
    }

// no code / no working
    public String crc32(String s, String password) {
        return "method not implemented yet";
    }

    public String adler32(String s, String password) {
        return "method not implemented yet";
    }

    public String tiger(String s, String password) {
        return "method not implemented yet";
    }

    public String tiger128(String s, String password) {
        return "method not implemented yet";
    }

    public String tiger160(String s, String password) {
        return "method not implemented yet";
    }

    public String enc_loki97(String s, String password) {
        return "method not implemented yet";
    }

    public String dec_loki97(String s, String password) {
        return "method not implemented yet";
    }

    public String enc_saferplus(String s, String password) {
        return "method not implemented yet";
    }

    public String dec_saferplus(String s, String password) {
        return "method not implemented yet";
    }

    public String enc_loki97_cbc(String s, String password) {
        return "method not implemented yet";
    }

    public String dec_loki97_cbc(String s, String password) {
        return "method not implemented yet";
    }

    public String enc_saferplus_cbc(String s, String password) {
        return "method not implemented yet";
    }

    public String dec_saferplus_cbc(String s, String password) {
        return "method not implemented yet";
    }

    public String haval128(String s, String password) {
        return "method not implemented yet";
    }

    public String haval160(String s, String password) {
        return "method not implemented yet";
    }

    public String haval192(String s, String password) {
        return "method not implemented yet";
    }

    public String haval224(String s, String password) {
        return "method not implemented yet";
    }

    public String haval256(String s, String password) {
        return "method not implemented yet";
    }

    public String roman2dec(String s, String password) {
        return "method not implemented yet";
    }

    public String dec2roman(String s, String password) {
        return "method not implemented yet";
    }

    public String hex2ip(String s, String password) {
        return "method not implemented yet";
    }

    public String ip2hex(String s, String password) {
        return "method not implemented yet";
    }

    public String ip2dec(String s, String password) {
        return "method not implemented yet";
    }

    public String dec2ip(String s, String password) {
        return "method not implemented yet";
    }

    public String entityenc(String s, String password) {
        return "method not implemented yet";
    }

    public String entitydec(String s, String password) {
        return "method not implemented yet";
    }

    public String urlenc(String s, String password) {
        return "method not implemented yet";
    }

    public String urldec(String s, String password) {
        return "method not implemented yet";
    }

    public String ip6compress(String s, String password) {
        return "method not implemented yet";
    }

    public String ip6uncompress(String s, String password) {
        return "method not implemented yet";
    }

    public String ipcalc(String s, String password) {
        return "method not implemented yet";
    }
    public String ip6check(String s, String password) {
        return "method not implemented yet";
    }
}
