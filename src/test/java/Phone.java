import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// Starts LifeCapture in MicroEmulator, in this JVM, and presses its keys as a user would.
class Phone {
    static final String ALL_SIZES = "encoding=jpeg&width=160&height=120 encoding=jpeg&width=120&height=160 "
            + "encoding=jpeg&width=320&height=240 encoding=jpeg&width=240&height=320 "
            + "encoding=jpeg&width=640&height=480 encoding=jpeg&width=480&height=640";

    // The colours of the placeholder images, as the screens show them.
    static final int PHONE_SCREEN = 0x003040, SAVE_SCREEN = 0x004020, RESOLUTION_SCREEN = 0x300040,
            MENU = 0x000040, HELP = 0x606060, END_SCREEN = 0x403000;

    final File fileSystem;
    final LifeCapture midlet;
    final LifeCanvas canvas;
    final List<String> messages = new Vector<String>();

    // home stands for the user's home folder; the emulator's file system, roots c/ and e/ (the
    // memory card) and the Sony card's e:/dcim/, is made in it. A null setting leaves that system
    // property unset.
    Phone(File home, String encodings, String photos) throws Exception {
        fileSystem = new File(home, ".microemulator/filesystem");
        assertTrue(new File(fileSystem, "c").mkdirs() && new File(fileSystem, "e:/dcim").mkdirs()
                && new File(fileSystem, "e").mkdirs());
        System.setProperty("user.home", home.getPath());
        set("video.snapshot.encodings", encodings);
        set("fileconn.dir.photos", photos);
        set("fileconn.dir.memorycard", "file:///e/");
        set("fileconn.dir.memorycard.name", "Memory card"); // A name to show, not a folder.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.add(text);
            }
        });
        Headless.main(new String[] { "--impl", "org.microemu.cldc.file.FileSystem",
                "--appclassloader", "system", "LifeCapture" });
        midlet = (LifeCapture) MIDletBridge.getCurrentMIDlet();
        waitFor("the canvas", 5000, new Check() {
            public boolean ok() {
                return Display.getDisplay(midlet).getCurrent() != null;
            }
        });
        // An alert may already stand in its place; then there is no canvas to press keys on.
        Displayable current = Display.getDisplay(midlet).getCurrent();
        canvas = current instanceof LifeCanvas ? (LifeCanvas) current : null;
    }

    private static void set(String name, String value) {
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }

    // Presses a key once for each game action given.
    void press(int... gameActions) {
        for (int action : gameActions) {
            canvas.keyPressed(canvas.getKeyCode(action));
        }
    }

    // Holds a key down: the phone repeats it count times.
    void hold(int gameAction, int count) {
        for (int i = 0; i < count; i++) {
            canvas.keyRepeated(canvas.getKeyCode(gameAction));
        }
    }

    // Picks the phone type, save place and resolution: each is the n-th choice, counting from 0.
    void setUp(int phoneType, int savePlace, int resolution) throws Exception {
        int[] screens = { PHONE_SCREEN, SAVE_SCREEN, RESOLUTION_SCREEN };
        int[] choices = { phoneType, savePlace, resolution };
        for (int i = 0; i < screens.length; i++) {
            waitForScreen(screens[i]);
            Thread.sleep(100); // The drawing thread sets the screen's first choice just after.
            for (int down = 0; down < choices[i]; down++) {
                press(Canvas.DOWN);
            }
            press(Canvas.FIRE);
        }
        waitForScreen(MENU);
    }

    // From the menu: 0 tenths, 25 frames, START; waits for the end screen.
    void captureQuickly() throws Exception {
        press(Canvas.LEFT, Canvas.LEFT, Canvas.LEFT, Canvas.LEFT, Canvas.LEFT, Canvas.DOWN, Canvas.DOWN,
                Canvas.DOWN);
        hold(Canvas.LEFT, 3);
        press(Canvas.DOWN, Canvas.FIRE);
        waitForScreen(END_SCREEN);
    }

    // Screens are told apart by their colour at a point that no arrow or number covers.
    void waitForScreen(final int colour) throws Exception {
        waitFor("the screen coloured " + Integer.toHexString(colour), 30000, new Check() {
            public boolean ok() {
                return pixel(88, 200) == colour;
            }
        });
    }

    // The colour at x, y of the screen as the canvas paints it now.
    int pixel(int x, int y) {
        return screen()[y * canvas.getWidth() + x] & 0xFFFFFF;
    }

    int[] screen() {
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(image.getGraphics());
        int[] rgb = new int[canvas.getWidth() * canvas.getHeight()];
        image.getRGB(rgb, 0, canvas.getWidth(), 0, 0, canvas.getWidth(), canvas.getHeight());
        return rgb;
    }

    String alertTitle() {
        Displayable current = Display.getDisplay(midlet).getCurrent();
        return current instanceof Alert ? current.getTitle() : null;
    }

    boolean ended() {
        return MIDletBridge.getMIDletContext(midlet) == null;
    }

    void waitForEnd() throws Exception {
        waitFor("the MIDlet to end", 10000, new Check() {
            public boolean ok() {
                return ended();
            }
        });
    }

    int field(String name) throws Exception {
        Field field = LifeCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(canvas);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(String what, long millis, Check check) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
