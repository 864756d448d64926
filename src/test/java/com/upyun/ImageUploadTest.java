/*
 * Uploads a temporary three-byte file through ImageUploadTask to an image server started on the
 * port named in the properties resource, then checks the success toast and the bytes stored under
 * the save path. It then builds TestActivity, which must report that no image was found, and
 * checks that nothing was stored at its path. Toasts are waited for because the task runs
 * asynchronously.
 */
package com.upyun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.netsports.AppTest;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import upyun.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {

	@Test
	public void uploadStoresTheFileUnderItsSavePathAndTestActivityFindsNoFile() throws Exception {
		Properties settings = new Properties();
		settings.load(getClass().getClassLoader().getResourceAsStream("upyun.properties"));
		// Only the port of the configured service address is used, so the task's uploads reach
		// this server.
		ImageServer images = ImageServer.start(URI.create(settings.getProperty("imageService")).getPort());
		File image = File.createTempFile("head", ".png");
		Files.write(image.toPath(), new byte[] { 9, 8, 7 });
		// The task reads from the local path, stores under the given save path, and shows its
		// result as a toast when it finishes.
		new ImageUploadTask(RuntimeEnvironment.getApplication(), image.getPath(), "/user/head9.png", null).execute();
		AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new byte[] { 9, 8, 7 }, images.get("/user/head9.png"));

		// Resets the toasts so the wait below ends only on TestActivity's own toast, not on the
		// earlier success message.
		ShadowToast.reset();
		Robolectric.buildActivity(TestActivity.class).setup();
		AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传失败：找不到图片", ShadowToast.getTextOfLatestToast());
		assertNull(images.get("/test70.png"));
	}
}
