/*
 * Drives the main menu through key presses and checks the results by reading LifeCanvas fields
 * through reflection and by painting the canvas. Each test starts a new emulator and goes through
 * setup to the menu.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The main menu: its values, the help, exit and the row under the buttons.
public class MenuTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    /**
     * Made fresh for each test in openMenu.
     */
    private Phone phone;

    @Before
    public void openMenu() throws Exception {
        phone = new Phone(home.getRoot(), Phone.ALL_SIZES, "file:///c/");
        phone.setUp(0, 0, 0);
    }

    @Test
    public void intervalsWrapAndFramesStayInRange() throws Exception {
        // Five LEFTs on the first row, tenths, bring it to the 0 that the loop below starts from.
        phone.press(Canvas.LEFT, Canvas.LEFT, Canvas.LEFT, Canvas.LEFT, Canvas.LEFT);
        String[] rows = { "tenths", "secs", "mins" };
        int[] highest = { 9, 59, 1440 };
        for (int row = 0; row < rows.length; row++) {
            assertEquals(rows[row], 0, phone.field(rows[row]));
            // LEFT at 0 wraps to the highest value of the row.
            phone.press(Canvas.LEFT);
            assertEquals(rows[row], highest[row], phone.field(rows[row]));
            // Held keys wrap the same way: one repeat of RIGHT at the highest value gives 0.
            phone.hold(Canvas.RIGHT, 1);
            assertEquals(rows[row], 0, phone.field(rows[row]));
            phone.hold(Canvas.LEFT, 1);
            assertEquals(rows[row], highest[row], phone.field(rows[row]));
            phone.press(Canvas.RIGHT);
            assertEquals(rows[row], 0, phone.field(rows[row]));
            // DOWN moves to the next row; after the three interval rows it lands on numOfFrames.
            phone.press(Canvas.DOWN);
        }
        assertEquals(250, phone.field("numOfFrames"));
        phone.press(Canvas.RIGHT);
        // A single press steps numOfFrames by 25.
        assertEquals(275, phone.field("numOfFrames"));
        phone.hold(Canvas.RIGHT, 1);
        // A held key steps by 100: 275 + 100 = 375.
        assertEquals(375, phone.field("numOfFrames"));
        phone.hold(Canvas.LEFT, 4);
        // Frames stop at 25 rather than wrapping: 375 - 400 falls below it.
        assertEquals(25, phone.field("numOfFrames"));
        phone.press(Canvas.LEFT);
        assertEquals(25, phone.field("numOfFrames"));
        // 900 repeats would give 25 + 90000, and the count stops at 90000.
        phone.hold(Canvas.RIGHT, 900);
        assertEquals(90000, phone.field("numOfFrames"));
        phone.press(Canvas.RIGHT);
        assertEquals(90000, phone.field("numOfFrames"));
    }

    @Test
    public void helpScrollsAndFireGoesBackToTheMenu() throws Exception {
        // Four DOWNs reach the buttons, and RIGHT picks the second one, which opens the help.
        phone.press(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.RIGHT, Canvas.FIRE);
        assertEquals(Phone.HELP, phone.pixel(88, 200));
        int[] top = phone.screen();
        // Each pair scrolls one way and then back. The screen must change and then match the first
        // one exactly.
        for (int[] keys : new int[][] { { Canvas.DOWN, Canvas.UP }, { Canvas.RIGHT, Canvas.LEFT } }) {
            phone.press(keys[0]);
            assertFalse(Arrays.equals(top, phone.screen()));
            phone.press(keys[1]);
            assertArrayEquals(top, phone.screen());
        }
        phone.press(Canvas.FIRE);
        assertEquals(Phone.MENU, phone.pixel(88, 200));
        // Going back keeps the same button selected, so FIRE opens the help again.
        phone.press(Canvas.FIRE);
        assertEquals(Phone.HELP, phone.pixel(88, 200));
    }

    @Test
    public void exitEndsTheMidlet() {
        // Two RIGHTs pick the third button.
        phone.press(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.RIGHT, Canvas.RIGHT, Canvas.FIRE);
        assertTrue(phone.ended());
    }

    @Test
    public void theRowUnderTheButtonsHandsTheUrlToThePhone() throws Exception {
        // Five DOWNs reach the row under the buttons. A press and then a held FIRE are each
        // expected to pass one of the two URLs to the emulator, which reports them as messages.
        phone.press(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
        phone.hold(Canvas.FIRE, 1);
        Phone.waitFor("both URLs", 5000, new Phone.Check() {
            public boolean ok() {
                String said = phone.messages.toString();
                return said.contains("http://mobile-one.example/") && said.contains("http://mobile-two.example/");
            }
        });
        // Passing a URL does not end the MIDlet.
        assertFalse(phone.ended());
    }
}
