/*
 * Runs Main in-process with standard output captured, checking the job listing, one Blowfish round
 * trip and the unknown-method reply.
 */
package net.lanrora.zcrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

    private static String main(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Main.main(args);
        } finally {
            // Restoring System.out in finally keeps a failing run from leaving later output in the
            // buffer.
            System.setOut(out);
        }
        // trim drops the line break that println adds.
        return buffer.toString().trim();
    }

    @Test
    public void listsTheJobsAndRunsOne() {
        // \R matches any line break, so the split works whatever the platform separator.
        String[] names = main().split("\\R");
        assertEquals(90, names.length);
        assertArrayEquals(Methods.getInstance().getEncList().keySet().toArray(), names);

        String enc = main("Encrypt: Blowfish enc", "Hello World", "pa55word");
        assertEquals("Hello World", main("Encrypt: Blowfish dec", enc, "pa55word"));
        assertEquals("method not found", main("no-such-method", "x"));
    }
}
