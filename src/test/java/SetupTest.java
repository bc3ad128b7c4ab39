import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each setup choice decides the snapshot format and the folder that the frames land in.
public class SetupTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    // Captures 25 frames with the given settings and choices; checks where they land and their size.
    private void capture(String encodings, String photos, int phoneType, int savePlace, int resolution,
            String folder, int width, int height) throws Exception {
        Phone phone = new Phone(home.getRoot(), encodings, photos);
        phone.setUp(phoneType, savePlace, resolution);
        phone.captureQuickly();
        CaptureTest.assertFrames(new File(phone.fileSystem, folder), 25, width, height);
    }

    @Test
    public void mediumTakesPortraitFirstAndTheMemoryCardSavesInItsFolder() throws Exception {
        capture(Phone.ALL_SIZES, "file:///c/", 0, 1, 1, "e/LifeCapture", 240, 320); // Generic, card, medium.
    }

    @Test
    public void highTakesLandscapeWhenOnlyItIsOfferedAndSonySavesInDcim() throws Exception {
        capture("encoding=jpeg&width=640&height=480", "file:///c/", 2, 1, 2, // Sony, card, high.
                "e:/dcim/LifeCapture", 640, 480);
    }

    @Test
    public void highTakesTheDefaultWhenNeitherIsOfferedAndCameraSemcSavesInItsParent() throws Exception {
        capture("encoding=jpeg&width=320&height=240", "file:///c/camera_semc/", 1, 0, 2, // Nokia S40, phone, high.
                "c/LifeCapture", 160, 120);
    }
}
