// Camera stand-in: MicroEmulator has no camera. This is the part of the camera's VideoControl that
// LifeCanvas uses; CameraPlayer implements it.
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

public interface VideoControl extends Control {
    int USE_DIRECT_VIDEO = 1;

    Object initDisplayMode(int mode, Object arg);

    void setDisplayLocation(int x, int y);

    void setDisplaySize(int width, int height) throws MediaException;

    void setDisplayFullScreen(boolean fullScreenMode) throws MediaException;

    void setVisible(boolean visible);

    // Returns one picture in the format that imageType names, or the default format for null.
    byte[] getSnapshot(String imageType) throws MediaException;
}
