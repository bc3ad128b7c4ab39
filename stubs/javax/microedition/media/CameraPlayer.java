// Camera stand-in: MicroEmulator has no camera. This player's snapshots are drawn pictures, one
// different from the next, encoded as JPEG at the size that the snapshot format names. It shows
// no preview.
package javax.microedition.media;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.microedition.media.control.VideoControl;

class CameraPlayer implements Player, VideoControl {
    // The camera's default format, used when getSnapshot is given null.
    static final String DEFAULT_FORMAT = "encoding=jpeg&width=160&height=120";

    private int state = UNREALIZED;
    private int frames;

    public byte[] getSnapshot(String imageType) throws MediaException {
        String encoding = null;
        int width = 0, height = 0;
        String[] params = (imageType == null ? DEFAULT_FORMAT : imageType).split("&");
        for (int i = 0; i < params.length; i++) {
            String[] pair = params[i].split("=", 2);
            String value = pair.length == 2 ? pair[1] : "";
            if (pair[0].equals("encoding")) {
                encoding = value;
            } else if (pair[0].equals("width")) {
                width = parse(value);
            } else if (pair[0].equals("height")) {
                height = parse(value);
            }
        }
        if (!"jpeg".equals(encoding) || width <= 0 || height <= 0) {
            throw new MediaException("Unsupported snapshot format " + imageType);
        }
        // Each frame has its own shade and a bar that moves one step along.
        int frame = frames++;
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(frame * 37 % 256, frame * 11 % 256, 128));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillRect(frame * 8 % width, 0, 8, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpeg", out);
        } catch (IOException e) {
            throw new MediaException(e.toString());
        }
        return out.toByteArray();
    }

    private static int parse(String number) throws MediaException {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new MediaException("Bad snapshot size " + number);
        }
    }

    /**
     * Only the short name matches here. MMAPI also accepts the fully qualified
     * javax.microedition.media.control.VideoControl, which this stub answers with null.
     */
    public Control getControl(String controlType) {
        return "VideoControl".equals(controlType) ? this : null;
    }

    public Control[] getControls() {
        return new Control[] { this };
    }

    /**
     * These state methods set the state without checks, whereas a real Player throws
     * IllegalStateException once closed.
     */
    public void realize() {
        state = REALIZED;
    }

    public void prefetch() {
        state = PREFETCHED;
    }

    public void start() {
        state = STARTED;
    }

    public void stop() {
        state = PREFETCHED;
    }

    public void deallocate() {
        state = REALIZED;
    }

    public void close() {
        state = CLOSED;
    }

    public int getState() {
        return state;
    }

    public String getContentType() {
        return "image/jpeg";
    }

    public long setMediaTime(long now) {
        return 0;
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public long getDuration() {
        return TIME_UNKNOWN;
    }

    public void setLoopCount(int count) {
    }

    /**
     * Listeners are dropped here, whereas a real Player sends them events such as STARTED and
     * CLOSED.
     */
    public void addPlayerListener(PlayerListener playerListener) {
    }

    public void removePlayerListener(PlayerListener playerListener) {
    }

    public Object initDisplayMode(int mode, Object arg) {
        return null;
    }

    public void setDisplayLocation(int x, int y) {
    }

    public void setDisplaySize(int width, int height) {
    }

    public void setDisplayFullScreen(boolean fullScreenMode) {
    }

    public void setVisible(boolean visible) {
    }
}
