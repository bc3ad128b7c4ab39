/*
 * Runs a time-lapse camera on a MIDP canvas: a background thread walks the user through phone,
 * storage and resolution menus, then takes a set number of JPEG snapshots from the camera preview
 * and writes each one to a numbered file. The run thread drives the sequence by setting a screen
 * flag, calling repaint every 70 ms and waiting until keyPressed or keyRepeated clears that flag,
 * while paint draws whichever screens are flagged. Menu choices are read back from cursor
 * coordinates, so the Y values stored by the key handlers double as the selected option. Each
 * frame goes captureFrame then saveFrame, which share byteArray. Each error handler in run,
 * displayVideo, captureFrame and saveFrame shows an Alert, calls destroyApp and clears fParent,
 * which the capture loop checks before and after each snapshot.
 */
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

// Main Class.
public class LifeCanvas extends Canvas implements Runnable {
    /**
     * The MIDlet that owns this canvas, used to reach its Display and to call destroyApp; it is
     * set to null after each shutdown, and the capture loop returns when it sees that null.
     */
    LifeCapture fParent;
    private Graphics g;

    /**
     * Screen and choice flags written by the key handlers on the event thread and polled by run on
     * its own thread; paint decides which screens to draw from them.
     */
    private boolean displayHelp, drawSmallArrow, programShouldWork, notThisTime,
            clearScreen, showEndScreen, showBlankScreen, securityScreen,
            useNokiaS40, useSony, phoneSelected, showMemoryScreen, showResScreen,
            useHighRes, useMedRes;

    /**
     * frameDelay is built from tenths, secs and mins just before capture starts; each arrow Y
     * value is a menu cursor position that later selects an option, e.g. arrowMemY 75 means the
     * memory card.
     */
    private int frameDelay, numOfFrames, arrowX, arrowY, arrowPhoneX, arrowPhoneY,
            arrowMemX, arrowMemY, arrowResX, arrowResY, tenths, secs, mins, scrl;

    /**
     * Camera player created in displayVideo; its VideoControl both shows the preview on this
     * canvas and supplies the snapshots.
     */
    private Player myPlayer;
    private VideoControl myVideoControl;
    /**
     * Base directory URL; the frames go in its LifeCapture subfolder, appended directly, so the
     * value needs a trailing slash.
     */
    private String photoDir;

    /**
     * Per-file stream and connection; saveFrame nulls both before opening, so its finally block
     * closes only what the current save opened.
     */
    private OutputStream stream;
    private FileConnection connector;

    private boolean showInstructions, memoryCaught, useMemCard;
    /**
     * Half the current font height, used in paint to centre the setting digits vertically on their
     * menu rows.
     */
    private int fontHalf;
    /**
     * Scroll offsets of the help text in pixels, changed in steps of 4 by the arrow keys and
     * subtracted from every line's position in paint.
     */
    private int textX = 0, textY = 0; // Help screen.

    /**
     * picEncoding is the format string passed to getSnapshot; tempNum holds the zero-padded frame
     * number for the current file name.
     */
    private String dirPath, filePath, tempNum, picEncoding;

    /**
     * Loaded from the JAR at the start of run; paint draws each full-screen picture at the
     * top-left corner.
     */
    private Image splashPic, securityPic, arrowImage, arrowImage2, endImage,
            downArrow, phoneImage, saveImage, resImage;
    private Alert myAlert;

    /**
     * Value of the video.snapshot.encodings property, searched with indexOf for exact format
     * strings and also scrolled along the bottom of the start screen.
     */
    private String supports;
    /**
     * The latest snapshot's bytes, filled by captureFrame and written then released by saveFrame,
     * so for each frame the two must run in that order.
     */
    private byte[] byteArray;

    // Constuctor.
    public LifeCanvas(LifeCapture parent) {
        // Full-screen mode gives paint and the camera preview the whole display, and getWidth and
        // getHeight report that size afterwards.
        fParent = parent;
        setFullScreenMode(true);
    }

    // Code to start the drawing thread.
    public void start() {
        // run does all setup, menus and capturing on this thread, leaving the event thread free to
        // deliver the key presses that end each menu wait.
        Thread runner = new Thread(this);
        runner.start();
    }

    // Drawing thread.
    public void run() {
        try { // Loads menu & splash screen images.
            splashPic = Image.createImage("/splash.png");
            arrowImage = Image.createImage("/arrow.png");
            arrowImage2 = Image.createImage("/arrow2.png");
            endImage = Image.createImage("/end.png");
            securityPic = Image.createImage("/security.png");
            downArrow = Image.createImage("/down.png");
            phoneImage = Image.createImage("/phone.png");
            saveImage = Image.createImage("/save.png");
            resImage = Image.createImage("/res.png");
        } catch (IOException e) { // Catch error.
            myAlert = new Alert("ERROR" + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        }

        // The property lists the snapshot formats the camera accepts, separated by white space; a
        // null or empty value means the camera offers no snapshots.
        supports = System.getProperty("video.snapshot.encodings"); // Resolutions

        // Reset variables.
        numOfFrames = 250; // Total pictures.
        // All flags start false except showMemoryScreen, and each cursor starts on the top entry
        // of its menu.
        notThisTime = false;
        showInstructions = false;
        clearScreen = false;
        showEndScreen = false;
        drawSmallArrow = false;
        displayHelp = false;
        showBlankScreen = false;
        securityScreen = false;
        memoryCaught = false;
        useNokiaS40 = false;
        useSony = false;
        phoneSelected = false;
        // Starting true makes paint draw the storage menu beneath the phone menu and lets the
        // first FIRE clear it along with phoneSelected; run sets it again once the phone loop
        // ends.
        showMemoryScreen = true;
        useMemCard = false;
        useHighRes = false;
        useMedRes = false;
        // The main cursor starts on the tenths row at Y 40; the three option cursors start on
        // their first entry at Y 55.
        arrowX = 4;
        arrowY = 40;
        arrowPhoneX = 12;
        arrowPhoneY = 55;
        arrowMemX = 12;
        arrowMemY = 55;
        arrowResX = 12;
        arrowResY = 55;
        // The default delay is 5 tenths, so 500 ms between frames until the user changes it.
        tenths = 5;
        secs = 0; // Initial time delay.
        mins = 0;
        scrl = 0;

        // If phone is compatible, supprtd string will give several options.
        programShouldWork = false;
        // Only presence is tested here; the exact format strings are matched after the resolution
        // menu.
        if(supports != null && supports.length() > 0) { // not null & >0 chars.
            programShouldWork = true; // Can contiune without reporting error.
        } else { // No encodings, phone not compatible.
            myAlert = new Alert("PHONE INCOMPATIBLE");
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        }

        // On an incompatible phone the alert path above has already shut the app down, and all the
        // steps below are skipped.
        if(programShouldWork) {
            // Ask for phone type. :)
            while(phoneSelected == false) {
                // Each menu waits the same way: repaint every 70 ms until a key handler flips the
                // flag, while paint shows the menu for as long as the flag holds.
                repaint();
                try{Thread.sleep(70);} catch(Exception e) { }
            } // End while.

            // The first FIRE already cleared showMemoryScreen together with phoneSelected, so it
            // is set again here, with the cursor back on the first entry.
            showMemoryScreen = true;
            arrowMemX = 12;
            arrowMemY = 55;
            while(showMemoryScreen) {
                    repaint();
                    try{Thread.sleep(70);} catch(Exception e) { }
            }
            // The storage cursor takes only 55 and 75; 75 is the memory card, and 55 keeps the
            // phone's own picture folder.
            if(arrowMemY == 75) { useMemCard = true; }

            showResScreen = true;
            while(showResScreen) {
                repaint();
                try{Thread.sleep(70);} catch(Exception e) { }
            }
            // The resolution cursor runs 55, 75, 95 in steps of 20: 75 picks medium, 95 high, and
            // 55 leaves both flags false for low.
            if(arrowResY == 75) { useMedRes = true; }
            if(arrowResY == 95) { useHighRes = true; }
            
            // Choose resolution based on user choice and avaliable encodings.
            if(useHighRes) {
                // JPEG 640x480 and 480x640 are Highest quality.
                if(supports.indexOf("encoding=jpeg&width=480&height=640") != -1)
                {picEncoding = "encoding=jpeg&width=480&height=640";}
                // The null test lets the portrait size win when both are listed; if neither is
                // listed, picEncoding stays null and getSnapshot uses the camera's default format,
                // as MMAPI defines for a null type.
                if(picEncoding == null && supports.indexOf("encoding=jpeg&width=640&height=480") != -1)
                {picEncoding = "encoding=jpeg&width=640&height=480";}
            }

            // Same portrait-first check at medium size: 240 by 320 before 320 by 240.
            if(useMedRes) {
                // JPEG 320x240 and 240x320 are medium quality.
                if(supports.indexOf("encoding=jpeg&width=240&height=320") != -1)
                {picEncoding = "encoding=jpeg&width=240&height=320";}
                if(picEncoding == null && supports.indexOf("encoding=jpeg&width=320&height=240") != -1)
                {picEncoding = "encoding=jpeg&width=320&height=240";}
            }

            // Low size is used when neither high nor medium was chosen, again trying the portrait
            // entry first.
            if(useHighRes == false && useMedRes == false) {
                // JPEG 160x120 and 120x160 are low quality.
                if(supports.indexOf("encoding=jpeg&width=120&height=160") != -1)
                {picEncoding = "encoding=jpeg&width=120&height=160";}
                if(picEncoding == null && supports.indexOf("encoding=jpeg&width=160&height=120") != -1)
                {picEncoding = "encoding=jpeg&width=160&height=120";}
            }

            if(useMemCard == false) {
                // Concatenating with an empty string turns a missing property into the text "null"
                // rather than a null reference, so the endsWith call below cannot throw.
                photoDir = "" + System.getProperty("fileconn.dir.photos");
                // When the path ends in the 12-character segment camera_semc/, that segment is cut
                // off, so LifeCapture/ is created in its parent directory.
                if(photoDir.endsWith("camera_semc/")) { // Hack for Sony.
                    // Remove the last 12 letters.
                    photoDir = photoDir.substring(0,photoDir.length() - 12);
                }
            } else { // Memory card.
                // The memory card root comes from fileconn.dir.memorycard, except that the third
                // phone choice (arrowPhoneY 95) replaces it with a fixed drive path.
                photoDir = "" + System.getProperty("fileconn.dir.memorycard");
                // Hack for Sony memory card as IT SHOULD BE THE SAME as above line.
                if(useSony) { photoDir = "file:///e:/dcim/"; }
            }

            // Start screen: the user sets delay and frame count here, and the wait ends when START
            // is chosen with FIRE at arrowX 12, arrowY 140.
            showInstructions = true; // Show splash screen.
            while(showInstructions) { // Wait for user inputs.
                repaint();
                try{Thread.sleep(70);} catch(Exception e) { }
            }

            // Converts tenths to millasecs and sums them with secs ++.
            frameDelay = 0; // Unit is miliseconds.
            // Example: tenths 3, secs 2, mins 1 give 300 + 2000 + 60000 = 62300 ms; the largest
            // setting, 9 tenths, 59 s and 1440 min, gives 86459900 ms, well inside int range.
            frameDelay += tenths * 100; // Tenths are in hundreds of miliseconds.
            frameDelay += secs * 1000;
            frameDelay += mins * 60 * 1000; // 60 secs & 1000 millisecs.
            // All three dials at zero would leave no pause at all between frames.
            if(frameDelay == 0) { frameDelay = 50; } // Minimum delay between frames.

            // Counting from 0, the files run from LifeFrame00000.jpg up to the number numOfFrames
            // - 1.
            int frameNumber = 0;

            System.gc(); // Collect garbage before starting.
            try{Thread.sleep(1500);} catch(Exception e) { } // Wait for GC?

            // Display vieo in camera preview.
            displayVideo();

            // Create the save directory if required.
            try {
                // Opening the folder URL read-write lets exists and mkdir act on it; the folder
                // must exist before saveFrame creates files inside.
                dirPath = photoDir + "LifeCapture/";
                connector = (FileConnection) Connector.open(dirPath, Connector.READ_WRITE);
                if (!connector.exists()) {connector.mkdir(); } // Creat directory if required.
                connector.close(); // saveFrame opens its own connection for each file.
            } catch(IOException e) { // Can't create new connection.
                myAlert = new Alert("Error 1: FILE WRITE " + e);
                Display.getDisplay(fParent).setCurrent(myAlert);
                try{Thread.sleep(3000);}catch(Exception se){}
                fParent.destroyApp(false);
                fParent = null;
            } catch (SecurityException e) { // Security error.
                // Marks that file access was refused; it suppresses the end screen and makes paint
                // show the security picture instead.
                securityScreen = true;
                myAlert = new Alert("Error 2:SECURITY ERROR " + e);
                Display.getDisplay(fParent).setCurrent(myAlert);
                try{Thread.sleep(3000);}catch(Exception se){}
                fParent.destroyApp(false);
                fParent = null;
            } catch (Exception e) { // Catch error
                myAlert = new Alert("Error 3 " + e);
                Display.getDisplay(fParent).setCurrent(myAlert);
                try{Thread.sleep(3000);}catch(Exception se){}
                fParent.destroyApp(false);
                fParent = null;
            } // End try.

            // Each pass captures then saves one frame, for numOfFrames passes unless an error
            // clears fParent.
            while(frameNumber < numOfFrames) {
                // An error above or in the last frame has destroyed the app and cleared fParent.
                if(fParent == null) { return; }

                // Call the captureFrame method.
                captureFrame(frameNumber);
                if(fParent == null) { return; } // The snapshot failed.

                // Save the image to the photo dir.
                saveFrame(frameNumber);

                frameNumber ++; // Inc framenumber by 1.
                // frameDelay is the pause after each save, so the real interval is this pause plus
                // capture and write time.
                try{Thread.sleep(frameDelay);} catch(Exception e) { }
            } // End while.

            // Hiding the preview lets the end screen that paint draws next be seen.
            myVideoControl.setVisible(false); // Hides video on certain phones.
            showBlankScreen = false;
            // After a security error the security screen takes the place of the end screen.
            if(securityScreen == false) { showEndScreen = true; }
            repaint();
            try{Thread.sleep(1000);}catch(Exception e) { }
            // Both waits end only when a DOWN press clears the flag in keyPressed or keyRepeated.
            while(showEndScreen) {
                try{Thread.sleep(200);}catch(Exception e) { }
            }
            while(securityScreen) {
                try{Thread.sleep(200);}catch(Exception e) { }
            }
        } // End if programShouldWork.
        // Normal completion reaches this shutdown once the final screen has been dismissed.
        fParent.destroyApp(false);
        fParent = null;
    } // End drawing thread.

    /**
     * Creates and starts the camera preview; run calls it once before the capture loop, and
     * captureFrame relies on the myVideoControl it sets.
     */
    private void displayVideo() {
        try {
            if(useNokiaS40) {
                myPlayer = Manager.createPlayer("capture://image");
            } else {
                myPlayer = Manager.createPlayer("capture://video");
            }
            // The player must be realized before getControl can return its VideoControl.
            myPlayer.realize(); // allocates required resources.
            myVideoControl = (VideoControl) myPlayer.getControl("VideoControl");

            // USE_DIRECT_VIDEO draws the preview straight onto this canvas rather than returning a
            // separate display item.
            myVideoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);

            // Location 2,2 with the size reduced by 4 leaves a 2-pixel border on each side, e.g.
            // 236 by 316 on a 240 by 320 screen; the full-screen request that follows may override
            // this.
            myVideoControl.setDisplayLocation(2,2);
            myVideoControl.setDisplaySize(getWidth() - 4,getHeight() - 4);
            myVideoControl.setDisplayFullScreen(true);

            myVideoControl.setVisible(true);

            // Start the player.
            myPlayer.start();

        } catch (IOException e) { // Camera can't e sed.
            myAlert = new Alert("ERROR 4: CAMEARA CONNECTION " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        } catch (MediaException e) {
            myAlert = new Alert("ERROR 5: CAMEARA CONNECTION " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        }

    } // End diplay video method.


    // Attempt to capture a frame.
    public void captureFrame(int frameNum) {
        try {
            // getSnapshot returns the encoded image in the chosen format; the bytes stay in
            // byteArray until saveFrame writes them.
            byteArray = myVideoControl.getSnapshot(picEncoding);

        } catch (MediaException e) { // Cannot capture any frames.
            // Any failure here shuts the app down; run then sees the cleared fParent and returns
            // before saveFrame is called.
            myAlert = new Alert("ERROR 6: FRAME CAPTURE " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        } catch (Exception ee) {
            myAlert = new Alert("ERROR 7: FRAME CAPTURE " + ee);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        }
    } // End capture frame.

    /**
     * Closing the player releases the camera; both references are dropped so the objects can be
     * collected.
     */
    public void destroyCamera() { // Release resources.
        myPlayer.close(); // Destroyes the player completely.
        myPlayer = null;
        myVideoControl = null; // Allow to be garbage collected, else if will still exist.
    } // End destroy camera.

    public void addImageToArray() {
    }

    // Save the frame to be encoded into a video later on.
    public void saveFrame(int frameNum) {
        // photoDir is set in run before the capture loop; this guard reports the case where it
        // never was.
        if (photoDir == null) {
            myAlert = new Alert("Error 8: FILE SAVE ERROR.");
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null; 
        }

        try {
            // Will try write once per each frame.
            tempNum = "";

            // Make sure stream and connector are null before each save attempt.
            stream = null;
            connector = null;

            // File names are LifeFrame00000.jpg
            if(frameNum < 10) { tempNum = "0000" + frameNum; }
            // Padding makes every name five digits wide so the files sort in capture order, e.g.
            // frame 7 gives 00007 and frame 123 gives 00123; the 90000 frame cap keeps numbers
            // below 100000.
            if(frameNum > 9 && frameNum < 100) { tempNum = "000" + frameNum; }
            if(frameNum > 99 && frameNum < 1000) { tempNum = "00" + frameNum; }
            if(frameNum > 999 && frameNum < 10000) { tempNum = "0" + frameNum; }
            if(frameNum > 9999) { tempNum = "" + frameNum; }

            // dirPath already ends in a slash, so the name is appended directly.
            filePath = dirPath + "LifeFrame" + tempNum + ".jpg"; // The snapshots are JPEG.

            // Open a connection to a file to write to.
            connector = (FileConnection) Connector.open(filePath, Connector.READ_WRITE);

            // Create a new file if it doesn't exist.
            if(!connector.exists()) {
                connector.create();
            }
            connector.truncate(0); // Drop what an earlier, longer frame of this name left.

            // The output stream starts at the beginning of the file, which truncate has just
            // emptied.
            stream = connector.openOutputStream(); // Creat the output file stream.
            // Writes the whole snapshot in one call, so byteArray must hold what captureFrame just
            // stored.
            stream.write(byteArray);
            stream.close(); // Close the stream.

            connector.close(); // Close the connection so we can try again after release.
            byteArray = null; // Release memory as quick as possible.

            try{Thread.sleep(10);} catch(Exception e) { }


        } catch(IOException e) { // If connection is closed.
            myAlert = new Alert("ERROR 9: FILE WRITE " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        } catch (SecurityException e) { // Security error.
            // Sets the flag that replaces the end screen with the security screen.
            securityScreen = true;
            myAlert = new Alert("Error 10: SECURITY ERROR " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        } catch (Exception e) { // Catch error
            myAlert = new Alert("ERROR 11" + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(Exception se){}
            fParent.destroyApp(false);
            fParent = null;
        } finally { // Closes what a failed write left open. A second close does nothing.
            try{if(stream != null) { stream.close(); }}catch(Exception e){}
            try{if(connector != null) { connector.close(); }}catch(Exception e){}
        }
    } // End save frame to file.

    // Input management.
    protected void keyPressed(int keyCode) {
        // Key codes are mapped to game actions, so the menus respond to whatever keys the device
        // assigns to FIRE, UP, DOWN, LEFT and RIGHT.
        int gameAction = getGameAction(keyCode);

        // OK Button = select.
        if(gameAction == FIRE) {
            // The blocks run one after another within a single press, so one FIRE on the phone
            // screen also clears showMemoryScreen, which is still true from run's initial reset.
            if(phoneSelected == false) {
                arrowX = 4;
                arrowY = 40;
                phoneSelected = true;
                // The phone menu rows sit at Y 55, 75 and 95; 55 leaves both phone flags false.
                if(arrowPhoneY == 75) { useNokiaS40 = true; } // Nokia selected.
                if(arrowPhoneY == 95) { useSony = true; }
            }

            if(showMemoryScreen) {
                arrowX = 4;
                arrowY = 40;
                showMemoryScreen = false; // Exit memory screen.
            } // End show memory screen.

            // Leaving each option screen puts the main cursor back on the tenths row at Y 40.
            if(showResScreen) {
                arrowX = 4;
                arrowY = 40;
                showResScreen = false; // Exit res screen.
            } // End show res screen.

            // Leaving help puts the cursor on the help button at X 52, which the start-screen
            // block below would read as a request to reopen help; notThisTime makes it skip that
            // once.
            if(displayHelp == true) {
                displayHelp = false;
                showInstructions = true;
                textX = 0;
                textY = 0; // To reset text to top of window.
                arrowX = 52; // Back button.
                arrowY = 140;
                notThisTime = true;
                repaint();
            }

            if(showInstructions == true) {
                // START is the leftmost button on row 140.
                if(arrowX == 12 && arrowY == 140) { // Select 'START'.
                    showInstructions = false;
                    clearScreen = true;
                    arrowX = 4;
                    repaint(); // Becuase paint will not be called during pause.
                }
                if(arrowX == 52) { if(notThisTime == false) { displayHelp = true; repaint(); } else { notThisTime = false; } }
                // X 92 on row 140 is the exit button.
                if(arrowX == 92) { fParent.destroyApp(false); fParent = null;}
                if(arrowX == 132) { }

                if(arrowX == 17) {arrowX = 52;} // Move it into alignment with help button.
                 // Row 165 is the search button; platformRequest returns true when the MIDlet must
                 // exit before the device can open the address, and the app is then shut down.
                 if(arrowY == 165) { // Search button which is covered by arrow.
                     boolean needToClose = false;
                     try {
                        needToClose = fParent.platformRequest("http://mobile-one.example/");
                     } catch (ConnectionNotFoundException ex) {
                        ex.printStackTrace();
                     }
                     if(needToClose) {
                         fParent.destroyApp(false);
                         fParent = null;
                     }
                 } // End search button.
            }
        } // End OK.


        // On the option screens the main cursor is moved to -4, -40 so the shared row checks never
        // match; the DOWN step below then takes arrowY to -15, still outside 40 to 165.
        if(gameAction == DOWN) {
            if(showResScreen) {
                // The resolution cursor moves 55, 75, 95 and stops at 95.
                if(arrowResY < 95) { arrowResY +=20; }
                arrowX = -4; // Turn off main controls.
                arrowY = -40;
            }

            if(phoneSelected == false) {
                // The phone cursor uses the same three rows, 55, 75 and 95.
                if(arrowPhoneY < 95) { arrowPhoneY +=20; }
                arrowX = -4; // Turn off main controls.
                 arrowY = -40;
            }

            if(showMemoryScreen) {
                // The storage menu has two entries, so its cursor stops at 75.
                if(arrowMemY < 75) { arrowMemY +=20; }
                arrowX = -4;
                arrowY = -40;
            }
            // Help text scrolls down 4 pixels per press, with no upper limit.
            if(displayHelp == true) {
                // Needs to push more than 240 pixels to see all text.
                textY += 4;
            }

                // Main cursor rows are 40, 65, 90, 115, 140 and 165; the last two are button rows,
                // where the smaller arrow is drawn and X starts at the START button, 12.
                if(arrowY < 165) { // region is 40-165
                    arrowY += 25; // Should be enough to skip the empty space.
                    if(arrowY == 140) { drawSmallArrow = true; arrowX = 12;} // Move it back into default alignment.
                    if(arrowY == 165) { drawSmallArrow = true; arrowX = 12;} // Move it back into default alignment.
                    repaint();
                }
            // DOWN is the key that dismisses the end and security screens run is waiting on.
            if(showEndScreen) { showEndScreen = false; } // Remove end screen.
            if(securityScreen) { securityScreen = false; } // Remove security screen.

        } // End DOWN.


        if(gameAction == UP) {
            if(showResScreen) {
                arrowX = -4; // Turn off main controls.
                arrowY = -40;
                // The resolution cursor stops at its first row, 55.
                if(arrowResY > 55) { arrowResY -=20; }
            }

            if(phoneSelected == false) {
                arrowX = -4; // Turn off main controls.
                arrowY = -40;
                if(arrowPhoneY > 55) { arrowPhoneY -=20; }
            }

            if(showMemoryScreen) {
                arrowX = -4;
                arrowY = -40;
                if(arrowMemY > 55) { arrowMemY -=20; }
            }

            if(displayHelp == true) {
                if(textY > 0) { textY -= 4; }
            }

                // Moving up resets X to 4 and the large arrow; the check after this step restores
                // the button-row layout when the cursor moves from 165 up to 140.
                if(arrowY > 40) {
                    drawSmallArrow = false;
                    arrowX = 4;
                    arrowY -= 25;
                    repaint();
                }
                if(arrowY == 140) { drawSmallArrow = true; arrowX = 12; repaint(); } // Move it back into default alignment.
        } // End UP.


        if(gameAction == RIGHT) { // Right pressed
            if(phoneSelected == false) {
                arrowX = -4; // Turn off main controls.
                arrowY = -40;
            }

            if(displayHelp == true) {
                // Needs to push more than 240 pixels to see all text.
                textX += 4;
            }
            // Row 40 adjusts tenths, wrapping from 9 back to 0.
            if(arrowY == 40) { // Tenths arrow.
                tenths ++;
                if(tenths == 10) { tenths = 0; }
                repaint();
            }
            if(arrowY == 65) { // Secs arrow.
                secs ++;
                // secs wraps from 59 back to 0.
                if(secs == 60) { secs = 0; }
                repaint();
            }
            if(arrowY == 90) { // Mins arrow.
                mins ++;
                // mins runs from 0 to 1440, up to 24 hours, and wraps to 0 past the top.
                if(mins == 1441) { mins = 0; }
                repaint();
            }
            if(arrowY == 115) { // Frames arrow.
                // The frame count moves in steps of 25 and is capped at 90000, which keeps file
                // numbers within five digits.
                numOfFrames += 25;
                if(numOfFrames > 90000) { numOfFrames = 90000; }
                repaint();
            }
            if(arrowY == 140) {
                // On the button row X moves 12, 52, 92 in steps of 40 and stops at 92.
                if(arrowX < 92) { arrowX += 40; }
                drawSmallArrow = true;
                repaint();
            }

        } // End RIGHT.


        if(gameAction == LEFT) { // Left pressed
            if(phoneSelected == false) {
                arrowX = -4; // Turn off main controls.
                arrowY = -40;
            }

            if(displayHelp == true) {
                if(textX > 0) { textX -= 4; }
            }
            if(arrowY == 40) { // Tenths arrow.
                tenths --;
                // tenths wraps from 0 down to 9.
                if(tenths == -1) { tenths = 9; }
                repaint();
            }
            if(arrowY == 65) { // Secs arrow.
                secs --;
                if(secs == -1) { secs = 59; }
                repaint();
            }
            if(arrowY == 90) { // Mins arrow.
                mins --;
                // mins below 0 wraps to 1440.
                if(mins == -1) { mins = 1440; }
                repaint();
            }
            if(arrowY == 115) { // Frames arrow.
                numOfFrames -= 25;
                // The count never drops below 25 frames.
                if(numOfFrames < 25) { numOfFrames = 25; }
                repaint();
            }
            if(arrowY == 140) {
                 // X moves left in steps of 40 and stops at 12.
                 if(arrowX > 12) { arrowX -= 40; }
                drawSmallArrow = true;
                repaint();
            }
        } // End LEFT.

    } // End key pressed.


    /**
     * Handles held keys: the start-screen and help actions repeat as in keyPressed, but the phone,
     * storage and resolution menus have no blocks here, and the frame count moves in steps of 100.
     */
    protected void keyRepeated(int keyCode) {
        int gameAction = getGameAction(keyCode);

        // OK Button = select.
        if(gameAction == FIRE) {

            // Leaving help here sets neither showInstructions nor notThisTime, so the start-screen
            // checks below run with whatever state remains and the cursor on X 52.
            if(displayHelp == true) {
                displayHelp = false;
                textX = 0;
                textY = 0; // To reset text to top of window.
                arrowX = 52; // Back button.
                arrowY = 140;
                repaint();
            }

            if(showInstructions == true) {
                if(arrowX == 12 && arrowY == 140) { // Select 'START'.
                    showInstructions = false;
                    clearScreen = true;
                    arrowX = 4;
                    repaint(); // Becuase paint will not be called during pause.
                }
                if(arrowX == 52) { displayHelp = true; repaint(); } // Help.
                if(arrowX == 92) { fParent.destroyApp(false); fParent = null;} //EXit.
                if(arrowX == 132) { showInstructions = false; clearScreen = true; arrowX = 4; repaint();}

                if(arrowX == 17) {arrowX = 52;} // Move it into alignment with help button.
                 // Row 165 opens its own address here, with the same exit rule after
                 // platformRequest as in keyPressed.
                 if(arrowY == 165) { // Search button which is covered by arrow.
                      boolean needToClose = false;
                     try {
                        needToClose = fParent.platformRequest("http://mobile-two.example/");
                     } catch (ConnectionNotFoundException ex) {
                        ex.printStackTrace();
                     }
                     if(needToClose) {
                         fParent.destroyApp(false);
                         fParent = null;
                     }
                 } // End search button.
            }
        } // End OK.


        if(gameAction == DOWN) {
            if(displayHelp == true) {
                // Needs to push more than 240 pixels to see all text.
                textY += 4;
            }

                if(arrowY < 165) { // region is 40-165
                    arrowY += 25; // Should be enough to skip the empty space.
                    if(arrowY == 140) { drawSmallArrow = true; arrowX = 12;} // Move it back into default alignment.
                    if(arrowY == 165) { drawSmallArrow = true; arrowX = 12;} // Move it back into default alignment.
                    repaint();
                }
            if(showEndScreen) { showEndScreen = false; } // Remove end screen.
            if(securityScreen) { securityScreen = false; } // Remove security screen.

        } // End DOWN.


        if(gameAction == UP) {
            if(displayHelp == true) {
                if(textY > 0) { textY -= 4; }
            }

                if(arrowY > 40) {
                    drawSmallArrow = false;
                    arrowX = 4;
                    arrowY -= 25;
                    repaint();
                }
                if(arrowY == 140) { drawSmallArrow = true; arrowX = 12; repaint(); } // Move it back into default alignment.
        } // End UP.


        if(gameAction == RIGHT) { // Right pressed

            if(displayHelp == true) {
                // Needs to push more than 240 pixels to see all text.
                textX += 4;
            }
            if(arrowY == 40) { // Tenths arrow.
                tenths ++;
                if(tenths == 10) { tenths = 0; }
                repaint();
            }
            if(arrowY == 65) { // Secs arrow.
                secs ++;
                if(secs == 60) { secs = 0; }
                repaint();
            }
            if(arrowY == 90) { // Mins arrow.
                mins ++;
                if(mins == 1441) { mins = 0; }
                repaint();
            }
            if(arrowY == 115) { // Frames arrow.
                // Holding the key moves the count 100 at a time within the same 25 to 90000
                // limits; e.g. holding LEFT from 250 gives 150, 50, then -50, which is raised to
                // 25.
                numOfFrames += 100;
                if(numOfFrames > 90000) { numOfFrames = 90000; }
                repaint();
            }
            if(arrowY == 140) {
                if(arrowX < 92) { arrowX += 40; }
                drawSmallArrow = true;
                repaint();
            }

        } // End RIGHT.


        if(gameAction == LEFT) { // Left pressed
            if(displayHelp == true) {
                if(textX > 0) { textX -= 4; }
            }
            if(arrowY == 40) { // Tenths arrow.
                tenths --;
                if(tenths == -1) { tenths = 9; }
                repaint();
            }
            if(arrowY == 65) { // Secs arrow.
                secs --;
                if(secs == -1) { secs = 59; }
                repaint();
            }
            if(arrowY == 90) { // Mins arrow.
                mins --;
                if(mins == -1) { mins = 1440; }
                repaint();
            }
            if(arrowY == 115) { // Frames arrow.
                numOfFrames -= 100;
                if(numOfFrames < 25) { numOfFrames = 25; }
                repaint();
            }
            if(arrowY == 140) {
                 if(arrowX > 12) { arrowX -= 40; }
                drawSmallArrow = true;
                repaint();
            }
        } // End LEFT.

    } // End key repeated.

    // Draws the screen.
    protected void paint(Graphics g) {
        // Put image to the screen using the graphics object.
        fontHalf = g.getFont().getHeight() / 2;

        // Screens are drawn in this fixed order, so when several flags are set a later block
        // paints over an earlier one; during the phone menu, for example, the storage menu is
        // drawn first and then covered.
        if(showResScreen) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 0, 0);

            g.drawImage(resImage, 0, 0, 0);
            // The arrow is drawn at the cursor position, so the Y the key handlers store is also
            // where the selection marker appears.
            g.drawImage(arrowImage, arrowResX, arrowResY, 0);
        }

        if(showMemoryScreen) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 0, 0);
            g.drawImage(saveImage, 0, 0, 0);
            g.drawImage(arrowImage, arrowMemX, arrowMemY, 0);
        }
        
        if(phoneSelected == false) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 0, 0);

            // The null check skips drawing when the phone image was never loaded.
            if(phoneImage != null) {
                g.drawImage(phoneImage, 0, 0, 0);
                g.drawImage(arrowImage, arrowPhoneX, arrowPhoneY, 0);
            } // End if null phone image.
        } // End if phone not selected.

        if(showInstructions == true) { // Draws initial splash screen.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 0, 0);
            g.drawImage(splashPic, 0, 0, 0);
            // The smaller arrow image marks the button rows 140 and 165.
            if(drawSmallArrow == false) {g.drawImage(arrowImage, arrowX, arrowY, 0);}
            else {g.drawImage(arrowImage2, arrowX, arrowY, 0);}
            // Each value is drawn at x 53, a few pixels below its cursor row, and moved up by half
            // the font height to sit centred on it.
            g.drawString(""+tenths,53,45-fontHalf,0);
            g.drawString(""+secs,53,69-fontHalf,0);
            g.drawString(""+mins,53,95-fontHalf,0);
            g.drawString(""+numOfFrames,53,119-fontHalf,0);

            // The encodings text starts at x 0 and moves one pixel left on every paint of this
            // screen, so it scrolls off to the left while run repaints every 70 ms.
            g.drawString(""+supports,scrl,206,0);
            scrl -- ;
        }


        // Help is drawn over the start screen, which is still flagged, and the cursor is pinned to
        // the help button so FIRE returns from here.
        if(displayHelp == true) {
            arrowX = 52; // Back button.
            arrowY = 140;
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 0, 0);

            // fontHeight starts one line down and grows by one line per string, giving each line
            // its own row, while textX and textY shift the whole block for scrolling.
            int fontHeight = g.getFont().getHeight();

            g.drawString("Press FIRE to go back.", 0-textX, 0-textY, 0);
            g.drawString("Instructions:", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("LifeCapture turns your", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("mobile phone into a", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("time-lapse camera. It", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("can be used to make", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("funny or intersting time-", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("lapse videos. It can", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("also be used like a", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("cctv or spy camera etc.", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("Note that if the phone", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("recieves an imcomming", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("call or text, operation", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("may be interrupted. If", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("you set the phone up for", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("a long period of time, it", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("may be best to use an", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("old SIM card to prevent", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("this.", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();

            // Empty strings add a blank line between paragraphs.
            g.drawString("", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();

            g.drawString("Note that you will need", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to be able to connect", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("your phone to your home", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("computer via a USB cable", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to retrive the captured", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("images. For instructions", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("on how to do this you", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("will need to visit:", 0-textX, fontHeight-textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("www.software-site.example", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("and click 'Phone Applications'.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();

            g.drawString("The first time you use", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("the program, it is", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("reccomended that you use", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("the default settings.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("When the program starts", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("select what type of phone", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("you are using. If it is not", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("listed use the 'Generic'", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("option. Now select whether", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to save the images to the", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("phone or its memory card.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("The pictures will be saved", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("in a folder called 'lifecapture'", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("in the picture folder of your ", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("phone or the root of the memory card.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();

            g.drawString("The saved pictures ", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("may not be visible on", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("your phone's file browser.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();

            g.drawString("Now select the resolution", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("of the pictures to be taken.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("From the main screen,", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("select how often a picture", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("will be taken in 10ths,", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("seconds and minutes with", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("the arrow keys. Then", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("select how many pictures.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to take(NFms).", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("Highlight the green 'Start'", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to begin. '", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("Hold your phone's 'back'", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("or 'red phone' button for", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("a few seconds to exit", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("the program at any time.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("Once started, the program", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("may ask you for permission", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to use the camera and to", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("save the files. If it does,", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("you will need to adjust the", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("java permissions on your", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("phone. If you can't change", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("the permission for saving files", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to 'ask once' you will need", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("to download the standard version", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("of LifeCapture. ", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("You will now need to", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("connect your phone to", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("your home computer and", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("copy the lifecapture", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("folder to it. After you", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("have copied the lifecapture,", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("folder, delete it from", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("your phone. For more detailed", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("instructions and help,", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("visit:", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("www.software-site.example", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("and click 'Phone Applications'.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("You will also find help", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("on how to turn the images", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("into a video and some", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("examples I have done.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();

            g.drawString("", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();

            g.drawString("LifeCaptureSE - copyright", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("2008 Sample Author.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("LifeCaptureSE is provided", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("AS IS without warranty", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();
            g.drawString("of any kind.", 0 - textX, fontHeight - textY, 0);
            fontHeight += g.getFont().getHeight();

            // A black band over the bottom 38 pixels hides the text beneath it, and the down-arrow
            // image is drawn in it 32 pixels left of centre as a scroll hint.
            g.setColor(0, 0, 0);
            g.fillRect(0, getHeight() - 38, getWidth(), getHeight() );
            g.drawImage(downArrow, (getWidth()/2) - 32, getHeight() - 34, 0);
        }

        // clearScreen blanks the display once after START and then resets itself.
        if(clearScreen) { g.setColor(0, 0, 0); g.fillRect(0, 0, getWidth(), getHeight()); clearScreen = false;}

        if(showBlankScreen) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 0, 0);
            g.drawString("Saving Images", 0, 0, 0);
            g.drawString("Please wait...", 0, 40, 0);
        } // ebd blank screen.

        if(showEndScreen) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(endImage, 0, 0, 0);

            g.setColor(0, 255, 0);
            // The reduced-count note is drawn only when memoryCaught is set.
            if(memoryCaught) {
                g.drawString("NFms Reduced to: " + numOfFrames, 0, 115, 0);
                g.drawString("Due to low memory.", 0, 120 + g.getFont().getHeight(), 0);
            }
        } // End end screen.

        // Drawn last, it stays until a DOWN press clears securityScreen, which also ends run's
        // final wait.
        if(securityScreen) { 
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight()); 
            g.setColor(255, 0, 0);
            g.drawImage(securityPic, 0, 0, 0);
        } // End security screen.

    } // End paint.

} // End LifeCanvas.
