/*
 * Runs UpdateService against a local proxy and drives it by hand: start launches it, joins its
 * download thread, and leaves the main-thread messages queued until the test idles the looper. The
 * success test then checks the Authorization headers, the progress notification, unpacking into
 * the MAIN folder with renames and deletions, the cleared notification and the update broadcast.
 * The failure tests use a closed port: one idles the looper to see the retry notification, the
 * other sends a canceled broadcast before idling to see the service stop.
 */
package com.cyritro.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyritro.mobi.R;
import com.cyritro.model.Global;

import java.io.File;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Application app;
	private ShadowNotificationManager notes;
	private ServerStandIn server;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Files land in a per-test temporary folder, which JUnit deletes afterwards.
		Global.HTML_MAIN = tmp.getRoot().getAbsolutePath();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** 启动服务并等它的下载线程结束（主线程的消息尚未处理） */
	private UpdateService start(Intent intent) throws Exception {
		// Threads alive before the start are recorded, so only threads started by the service are
		// joined below.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		// 直接调用 onStartCommand：控制器的 startCommand 之后会处理主线程消息，快的机器上失败消息已到
		UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().get();
		service.onStartCommand(intent, 0, 1);
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Only unnamed threads, whose default names begin with "Thread-", are joined, each for
			// at most 20 s.
			if (!before.contains(t) && t.getName().startsWith("Thread-")) {
				t.join(20000);
			}
		}
		return service;
	}

	private static int closedPort() throws Exception {
		ServerSocket s = new ServerSocket(0);
		// The port is freed right after binding, so connecting there most likely fails at once.
		s.close();
		return s.getLocalPort();
	}

	@Test
	public void downloadsUnpacksAndAppliesList() throws Exception {
		server = ServerStandIn.start(0);
		proxyTo(server.port());
		File outside = tmp.newFile("outside.txt");
		File main = new File(tmp.getRoot(), UpdateService.MAIN);

		start(new Intent(app, UpdateService.class));
		// Both the list and the package request must carry Global.auth as their Authorization
		// header.
		assertEquals(Global.auth, server.authorizationOf("/update/list"));
		assertEquals(Global.auth, server.authorizationOf("/update/package.zip"));
		// 进度通知已发出，布局可由 RemoteViews 展开
		Notification progress = notes.getNotification(1);
		assertNotNull(progress);
		FrameLayout parent = new FrameLayout(app);
		TextView name = progress.contentView.apply(app, parent).findViewById(R.id.name);
		assertEquals("正在更新基础数据中", name.getText().toString());

		// Unpacking and applying the list only show up after the main looper runs the service's
		// messages.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(main, "index.html").isFile());
		assertTrue(new File(main, "css/app.css").isFile());
		// 改名与删除
		assertTrue(new File(main, "new.html").isFile());
		assertFalse(new File(main, "old.html").exists());
		assertFalse(new File(main, "gone.txt").exists());
		// 指向文件夹之外的改名与删除被跳过
		assertTrue(new File(main, "keep.html").isFile());
		assertFalse(new File(tmp.getRoot(), "keep.html").exists());
		assertTrue(outside.exists());

		// After success the progress notification is removed and com.update.broadcast is sent.
		assertEquals(0, notes.size());
		boolean sent = false;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			sent |= "com.update.broadcast".equals(i.getAction());
		}
		assertTrue(sent);
	}

	@Test
	public void failedDownloadPostsRetry() throws Exception {
		proxyTo(closedPort());
		// restarted by the system after its process died: no intent
		UpdateService service = start(null);
		shadowOf(Looper.getMainLooper()).idle();

		Notification n = notes.getNotification(1);
		assertEquals("更新", shadowOf(n).getContentTitle().toString());
		assertEquals("尊敬的用户，数据更新失败！请点击重试", shadowOf(n).getContentText().toString());
		// Tapping the failure notification restarts UpdateService through a service PendingIntent
		// with build=true.
		assertTrue(shadowOf(n.contentIntent).isServiceIntent());
		Intent retry = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(UpdateService.class.getName(), retry.getComponent().getClassName());
		assertTrue(retry.getBooleanExtra("build", false));
		assertTrue(shadowOf(service).isStoppedBySelf());
		// A failed download must not create the MAIN folder.
		assertFalse(new File(tmp.getRoot(), UpdateService.MAIN).exists());
	}

	@Test
	public void canceledBroadcastStops() throws Exception {
		proxyTo(closedPort());
		UpdateService service = start(new Intent(app, UpdateService.class).putExtra("build", true));
		// Before idling, only the progress notification exists and the service is still running.
		assertEquals(1, notes.size());
		assertFalse(shadowOf(service).isStoppedBySelf());

		// 在主线程处理下载线程的消息之前送达 canceled 广播
		Intent canceled = new Intent("canceled").putExtra("canceled", "canceled");
		// Exactly one registered receiver must match; it is called directly so the cancel arrives
		// before the queued failure message is handled.
		assertEquals(1, shadowOf(app).getReceiversForIntent(canceled).size());
		shadowOf(app).getReceiversForIntent(canceled).get(0).onReceive(app, canceled);
		assertEquals(0, notes.size());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
