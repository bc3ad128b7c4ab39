import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The MIDlet: shows the LifeCanvas and starts its drawing thread.
public class LifeCapture extends MIDlet {
    private LifeCanvas canvas;

    public void startApp() {
        canvas = new LifeCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
        canvas.start();
    }

    public void pauseApp() {
    }

    // Called by LifeCanvas on exit, at the end of capture and after each error alert, and by the
    // phone when it closes the MIDlet.
    public void destroyApp(boolean unconditional) {
        try {
            canvas.destroyCamera(); // Release the camera.
        } catch (NullPointerException e) {
            // No camera yet: the player is only opened once capture starts.
        }
        notifyDestroyed();
    }
}
