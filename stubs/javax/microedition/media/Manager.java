// Camera stand-in: MicroEmulator's own Manager opens no camera. This one takes its place on the
// classpath and opens the CameraPlayer for the capture locators.
package javax.microedition.media;

import java.io.IOException;

public final class Manager {
    public static Player createPlayer(String locator) throws IOException, MediaException {
        if ("capture://video".equals(locator) || "capture://image".equals(locator)) {
            return new CameraPlayer();
        }
        throw new MediaException("No player for " + locator);
    }
}
