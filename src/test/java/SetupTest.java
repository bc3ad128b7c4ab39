import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each setup choice decides the snapshot format and the folder that the frames land in.
public class SetupTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void mediumTakesPortraitFirstAndTheMemoryCardSavesUnderItsName() throws Exception {
        Phone phone = new Phone(home.getRoot(), Phone.ALL_SIZES, "file:///c/", "e/");
        phone.setUp(0, 1, 1); // Generic, memory card, medium.
        phone.captureQuickly();
        CaptureTest.assertFrames(new File(phone.fileSystem, "e/LifeCapture"), 25, 240, 320);
    }

    @Test
    public void highTakesLandscapeWhenOnlyItIsOfferedAndSonySavesInDcim() throws Exception {
        Phone phone = new Phone(home.getRoot(), "encoding=jpeg&width=640&height=480", "file:///c/", "e/");
        phone.setUp(2, 1, 2); // Sony, memory card, high.
        phone.captureQuickly();
        CaptureTest.assertFrames(new File(phone.fileSystem, "e:/dcim/LifeCapture"), 25, 640, 480);
    }

    @Test
    public void highTakesTheDefaultWhenNeitherIsOfferedAndCameraSemcSavesInItsParent() throws Exception {
        Phone phone = new Phone(home.getRoot(), "encoding=jpeg&width=320&height=240", "file:///c/camera_semc/", "e/");
        phone.setUp(1, 0, 2); // Nokia S40, phone memory, high.
        phone.captureQuickly();
        CaptureTest.assertFrames(new File(phone.fileSystem, "c/LifeCapture"), 25, 160, 120);
    }
}
