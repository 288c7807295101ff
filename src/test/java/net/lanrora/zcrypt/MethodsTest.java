/*
 * Drives Methods.execMethod through the display names in getEncList, which run maps to method ids.
 * The tests cover conversions, password generation, text codings, hashes, ECB and CBC cipher pairs
 * found by name, time formats and the unknown-method reply. Failures are checked as result strings
 * such as "error" or "could not parse timestamp".
 */
package net.lanrora.zcrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class MethodsTest {

    /**
     * A mistyped name here gives null from get, which is then passed to execMethod as the id.
     */
    private static final Map<String, String> LIST = Methods.getInstance().getEncList();

    private static String run(String name, String text, String password) {
        return Methods.getInstance().execMethod(LIST.get(name), text, password);
    }

    @Test
    public void conversions() {
        assertEquals("Hi", run("Conv: Binary to ASCII", "01001000 01101001", ""));
        // Each hex byte is followed by a space, including the last.
        assertEquals("48 69 ", run("Conv: ASCII to Hex", "Hi", ""));
        assertEquals("Hi", run("Conv: Hex to ASCII", "48 69", ""));
        // Tab and newline must survive the hex round trip too.
        assertEquals("a\t\n", run("Conv: Hex to ASCII", run("Conv: ASCII to Hex", "a\t\n", ""), ""));
        assertEquals("48 69 ", run("Conv: Binary to Hex", "01001000 01101001", ""));
        assertEquals("01001000 01101001 ", run("Conv: Hex to Binary", "48 69", ""));
        // Output is lowercase hex with no padding.
        assertEquals("ff", run("Conv: Dec to Hex", "255", ""));
        assertEquals("255", run("Conv: Hex to Dec", "ff", ""));
        // Non-numeric input yields "error".
        assertEquals("error", run("Conv: Dec to Hex", "twelve", ""));
    }

    @Test
    public void passwordGenerator() {
        // The text is the wanted length.
        String pwd = run("Coding: Passwordgen", "20", "");
        assertEquals(20, pwd.length());
        assertTrue(pwd.matches("[abdefhiknrstyzABDEFGHKNQRSTYZ2-9]+"));
        // A non-numeric length falls back to eight characters.
        assertEquals(8, run("Coding: Passwordgen", "many", "").length());
    }

    @Test
    public void textCodings() {
        assertEquals("dlroW olleH", run("Coding: Backwards", "Hello World", ""));
        assertEquals("SGVsbG8gV29ybGQ=", run("Coding: Base 64 Encode", "Hello World", ""));
        assertEquals("Hello World", run("Coding: Base 64 Decode", "SGVsbG8gV29ybGQ=", ""));
        assertEquals("error", run("Coding: Base 64 Decode", "!!", ""));
        // One line per shift from 1 to 25, so index 2 is shift 3: H+3=K, e+3=h, l+3=o, o+3=r.
        String[] lines = run("Coding: Caesar Bruteforce", "Hello World", "").split("\n");
        assertEquals(25, lines.length);
        assertEquals("ROT-3: Khoor Zruog", lines[2]);
        assertEquals("H3ll0 W0rld", run("Coding: l33t 5p34k 3nc0d3", "Hello World", ""));
        assertEquals("Hello World", run("Coding: l33t 5p34k d3c0d3", "H3ll0 W0rld", ""));
        // The leading consonant moves to the end after a hyphen, followed by "ay".
        assertEquals("ello-Hay orld-Way", run("Coding: Pig Latin", "Hello World", ""));
        assertEquals("Uryyb Jbeyq", run("Coding: ROT-13", "Hello World", ""));
    }

    @Test
    public void hashes() {
        // The expected value is fixed, so the salt used for this input must not vary between runs.
        assertEquals("CReWnk4INx5IU", run("Hash: DES Crypt", "Hello World", ""));
        // "abc" is the common test input for these digests.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", run("Hash: MD5", "abc", ""));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", run("Hash: SHA1", "abc", ""));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                run("Hash: SHA-256", "abc", ""));
        assertEquals("8eb208f7e05d987a9b044a8e98c6b087f15a0bfc", run("Hash: RIPEMD 160", "abc", ""));
        // The checksum is eight lowercase hex digits.
        assertEquals("4a17b156", run("Hash: CRC32B", "Hello World", ""));
    }

    @Test
    public void ecbCiphers() {
        for ( String name : LIST.keySet() ) {
            // Each encrypt entry is paired with its decrypt entry by swapping " enc" for " dec" in
            // the name.
            if ( name.startsWith("Encrypt:") && name.contains(" enc") && !name.endsWith("(cbc)") ) {
                String dec = name.replace(" enc", " dec");
                String enc = run(name, "Hello World", "pa55word");
                assertEquals(name, "Hello World", run(dec, enc, "pa55word"));
                // A wrong password must not give back the plaintext.
                assertNotEquals(name, "Hello World", run(dec, enc, "wrong"));
                // Empty text and empty password both give "error".
                assertEquals(name, "error", run(name, "", "pa55word"));
                assertEquals(name, "error", run(name, "Hello World", ""));
            }
        }
    }

    @Test
    public void cbcCiphers() {
        for ( String name : LIST.keySet() ) {
            if ( name.startsWith("Encrypt:") && name.contains(" enc") && name.endsWith("(cbc)") ) {
                String dec = name.replace(" enc", " dec");
                String enc = run(name, "Hello World", "pa55word");
                assertEquals(name, "Hello World", run(dec, enc, "pa55word"));
                // Two encryptions of the same text and password must differ.
                assertNotEquals(name, enc, run(name, "Hello World", "pa55word"));
                // eight bytes: no more than one block for any of the ciphers
                assertEquals(name, "error", run(dec, "QUJDREVGR0g=", "pa55word"));
            }
        }
    }

    @Test
    public void time() {
        // The timestamp is rendered in UTC (+0000).
        assertEquals("Fri, 12 Dec 2025 00:40:00 +0000", run("Time: Unix TS to RFC 2822", "1765500000", ""));
        assertEquals("2025-12-12T00:40:00+00:00", run("Time: Unix TS to ISO 8601", "1765500000", ""));
        // The input is read as UTC and shifted one hour, then divided into 86.4-second beats:
        // (12+1)*3600 = 46800, and 46800/86.4 = 541.67, truncated to 541.
        assertEquals("541", run("Time: Time (HH:MM:SS) to Internet Time", "12:00:00", ""));
        // Time and date are split on the pipe, with the month before the day.
        assertEquals("1765500000", run("Time: HH:MM:SS|MM-DD-YYYY to Unix TS", "00:40:00|12-12-2025", ""));
        assertEquals("00:40:00|12-12-2025", run("Time: Unix TS to HH:MM:SS|MM-DD-YYYY", "1765500000", ""));
        // Unparseable timestamps give this message instead of "error".
        assertEquals("could not parse timestamp", run("Time: Unix TS to ISO 8601", "noon", ""));
    }

    @Test
    public void unknownMethod() {
        // Unknown ids give a reply string, not an exception.
        assertEquals("method not found", Methods.getInstance().execMethod("no_such_method", "x", ""));
    }
}
