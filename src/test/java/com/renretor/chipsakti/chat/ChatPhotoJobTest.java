/*
 * Tests a photo sent in an open conversation, reaching PreviewActivity by two routes. One is a
 * gallery pick answered through Robolectric's shadow of the activity result; the other is a camera
 * capture injected by calling the capture view's private listener. Both first open a topic through
 * openChat. The gallery test follows the upload into State and compares the bytes received with
 * the file written under CHIPSAKTI/chat/send. The camera test checks that going back from the
 * preview deletes that file and starts a pick intent.
 */
package com.renretor.chipsakti.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.chat.main.PreviewActivity;
import com.renretor.chipsakti.component.camera.CameraActivity;
import com.renretor.chipsakti.component.camera.SelfieCaptureView;
import com.renretor.chipsakti.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;

import standin.StandIn;
import standin.State;
import standin.run.AppDriver;

/** A photo in an open conversation: picked from the gallery or taken with the camera, previewed, sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChatPhotoJobTest {
    /**
     * Taken from the standin.port system property, or 50061 when it is unset.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void galleryPhotoIsPreviewedUploadedAndShown() throws Exception {
        // The gallery's image: a real PNG file behind its MediaStore row.
        File png = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_1.png");
        // Creates DCIM/Camera on the shadow external storage so the PNG can be written there.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 64 by 40 bitmap; the preview must show the width 64 unchanged.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Row id 7 is only a key. The supplier below makes opening this URI through the content
        // resolver read the PNG file.
        Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(row, () -> {
            // Each open gets a fresh FileInputStream. The checked exception is rethrown unchecked
            // because the supplier lambda cannot throw it.
            try { return new FileInputStream(png); } catch (Exception e) { throw new RuntimeException(e); }
        });
        Activity chat = openChat();
        chat.findViewById(R.id.mrly_attech_00).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_galery_00).performClick();
        // Tapping the gallery item must have started an activity for result whose action is
        // ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row)); // the system gallery's answer

        assertTrue(driver.runUntilScreen(PreviewActivity.class, 3000));
        Activity preview = driver.current();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imvw_prev_00)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        ((EditText) preview.findViewById(R.id.edtx_chat_00)).setText("Bukti transfer");
        preview.findViewById(R.id.mrly_send_00).performClick();

        // Done once chat is current again and the captioned message has reached State.
        assertTrue(driver.runUntil(() -> driver.current() == chat && sent() != null, 8000));
        JSONObject up = State.arr("attachments").getJSONObject(0);
        // The file the preview sent is named by the preview's NAME extra, under
        // CHIPSAKTI/chat/send.
        File sent = new File(Environment.getExternalStorageDirectory(), "CHIPSAKTI/chat/send/" + preview.getIntent().getStringExtra("NAME"));
        // The upload carries the file base64-encoded in data, so decoding it must give back
        // exactly the file's bytes.
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Base64.getDecoder().decode(up.getString("data")));
        // The message's attachment_url must end in /storage/ plus the stored upload's path.
        assertTrue(sent().getString("attachment_url").endsWith("/storage/" + up.getString("path")));
        assertTrue(driver.describe().contains("Bukti transfer"));
    }

    @Test
    public void cameraPhotoIsPreviewed() throws Exception {
        Activity chat = openChat();
        chat.findViewById(R.id.mrly_attech_00).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mrly_camera_00).performClick();
        assertTrue(driver.runUntilScreen(CameraActivity.class, 3000));
        Activity camera = driver.current();
        camera.findViewById(R.id.mrly_foto_00).performClick();
        // The device's camera hands its picture to the capture view's listener.
        java.lang.reflect.Field f = CameraActivity.class.getDeclaredField("mScannerView");
        f.setAccessible(true);
        java.lang.reflect.Field l = SelfieCaptureView.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((SelfieCaptureView.OnCaptureListener) l.get(f.get(camera))).OnCaptureListener(Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888));

        assertTrue(driver.runUntilScreen(PreviewActivity.class, 3000));
        ImageView shown = driver.current().findViewById(R.id.imvw_prev_00);
        assertNotNull(shown.getDrawable());
        // Height 80 shows the preview holds the bitmap that was handed to the listener.
        assertEquals(80, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
        // Back from the preview drops the photo and offers the gallery instead.
        File photo = new File(Environment.getExternalStorageDirectory(), "CHIPSAKTI/chat/send/" + driver.current().getIntent().getStringExtra("ID"));
        assertTrue(photo.exists());
        driver.current().findViewById(R.id.mrly_back_00).performClick();
        assertTrue(driver.runUntil(() -> driver.current() == chat, 3000));
        assertTrue(!photo.exists());
        // After back, the next activity that chat started must be an ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, shadowOf(chat).getNextStartedActivity().getAction());
    }

    /** Opens ZON1001's topic from the chat inbox on the home menu. */
    private Activity openChat() throws Exception {
        new standin.ResolutionCenterSvc().CreateTopic(new JSONObject().put("user", "ZON1001").put("title", "Saldo").put("type", 1)
                .put("topics_message", new JSONObject().put("message", "Saldo terpotong")));
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        driver.runUntil(() -> false, 1000);
        home.findViewById(R.id.lnly_menu_03).performClick();
        // findShown with null text accepts any shown mrly_action_00, so a shown topic row is
        // enough here.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(home.getWindow().getDecorView(), R.id.mrly_action_00, null) != null, 5000));
        AppDriver.tap(AppDriver.findShown(home.getWindow().getDecorView(), R.id.mrly_action_00, null));
        assertTrue(driver.runUntilScreen(ChatActivity.class, 3000));
        return driver.current();
    }

    /** The member's message with the caption, as the stand-in keeps it. */
    private static JSONObject sent() {
        // Scans topic_messages in order and returns the first whose message is Bukti transfer, or
        // null. A null return keeps the wait above polling.
        for (int i = 0; i < State.arr("topic_messages").length(); i++)
            if (State.arr("topic_messages").optJSONObject(i).optString("message").equals("Bukti transfer")) return State.arr("topic_messages").optJSONObject(i);
        return null;
    }
}
