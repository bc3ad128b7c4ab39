/*
 * Checks that a capture from the menu writes the expected numbered JPEG frames at the chosen size,
 * and that DOWN on the end screen ends the MIDlet.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CaptureTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    // Checks that folder holds count frames, LifeFrame00000.jpg on, each a JPEG of that size.
    static void assertFrames(File folder, int count, int width, int height) throws Exception {
        String[] names = folder.list();
        // File.list gives null when the folder does not exist, so a missing folder fails here
        // rather than with a NullPointerException.
        assertNotNull("no folder " + folder, names);
        // File.list gives names in no set order, so they are sorted before being compared with the
        // expected run.
        Arrays.sort(names);
        String[] expected = new String[count];
        for (int i = 0; i < count; i++) {
            // For example, i = 3 gives LifeFrame00003.jpg.
            expected[i] = String.format("LifeFrame%05d.jpg", i);
        }
        // Comparing whole arrays also fails on any extra or missing file.
        assertArrayEquals(expected, names);
        for (String name : names) {
            BufferedImage frame = ImageIO.read(new File(folder, name));
            assertEquals(name, width, frame.getWidth());
            assertEquals(name, height, frame.getHeight());
        }
    }

    @Test
    public void savesTheFramesThenEndsOnDown() throws Exception {
        Phone phone = new Phone(home.getRoot(), Phone.ALL_SIZES, "file:///c/");
        // With ALL_SIZES offered, low resolution is expected to give 120 by 160 frames, although
        // 160 by 120 is listed first.
        phone.setUp(0, 0, 0); // Generic, phone memory, low.
        phone.captureQuickly();
        assertFrames(new File(phone.fileSystem, "c/LifeCapture"), 25, 120, 160);
        // DOWN on the end screen ends the MIDlet.
        phone.press(Canvas.DOWN);
        phone.waitForEnd();
    }
}
