/*
 * Tests that the MIDlet shows an alert and then ends when it cannot run: with no snapshot formats
 * set, and when the photos folder cannot be made.
 */
import static org.junit.Assert.assertFalse;

import java.io.File;

import javax.microedition.lcdui.Canvas;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// What the MIDlet cannot work with is told in an alert, and the MIDlet ends.
public class AlertTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    /**
     * Waits up to 10 s for an alert whose title begins with the given text, then up to 10 s for
     * the MIDlet to end.
     */
    static void assertAlertThenEnd(final Phone phone, final String title) throws Exception {
        Phone.waitFor("the alert " + title, 10000, new Phone.Check() {
            public boolean ok() {
                String shown = phone.alertTitle();
                // A prefix match, so a title with more text after the given one still passes.
                return shown != null && shown.startsWith(title);
            }
        });
        phone.waitForEnd();
    }

    @Test
    public void noSnapshotFormatsMeansPhoneIncompatible() throws Exception {
        // A null encodings leaves video.snapshot.encodings unset.
        assertAlertThenEnd(new Phone(home.getRoot(), null, "file:///c/"), "PHONE INCOMPATIBLE");
    }

    @Test
    public void aPhotosFolderThatCannotBeMadeIsAFileWriteError() throws Exception {
        Phone phone = new Phone(home.getRoot(), Phone.ALL_SIZES, "file:///c/missing/");
        phone.setUp(0, 0, 0);
        // Four DOWNs reach the button row, and FIRE on its first button starts capture with the
        // menu's values.
        phone.press(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
        assertAlertThenEnd(phone, "Error 1: FILE WRITE");
        // The Phone constructor makes only the c, e and e:/dcim folders, so missing must still be
        // absent after the error.
        assertFalse(new File(phone.fileSystem, "c/missing").exists());
    }
}
