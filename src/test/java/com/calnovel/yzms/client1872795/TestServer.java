package com.calnovel.yzms.client1872795;

import java.io.File;
import java.io.IOException;
import java.net.*;
import java.util.*;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the content server replacement (stubs/server) on 127.0.0.1:8080, the app's ApiURL, for the
 * tests, and lets the main looper run while the app's worker threads talk to it.
 */
final class TestServer {
	static void start() throws Exception {
		// A server already answering, from an earlier test class or otherwise, is reused.
		if (answers()) {
			return;
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The server source is run by the single-file launcher, with a path relative to the
		// working directory; its output joins the tests'.
		new ProcessBuilder(java, "stubs/server/ContentServer.java").inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(TestServer::stop));
		// Polls at most 300 × 100 ms = 30 s and returns even if nothing answers; callers notice
		// through their own waits.
		for (int i = 0; i < 300 && !answers(); i++) {
			Thread.sleep(100);
		}
	}

	/**
	 * Stops the server this test run started (whichever test class started it).
	 */
	static void stop() {
		// The child process is found by its command line; waiting for each exit keeps a later
		// answers() from seeing it still up.
		ProcessHandle.current().descendants()
				.filter(p -> p.info().commandLine().orElse("").contains("ContentServer.java"))
				.forEach(p -> {
					p.destroy();
					p.onExit().join();
				});
	}

	static boolean answers() {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/utility/Update.json").openConnection();
			c.setConnectTimeout(500);
			// Any failure, a connect timeout of 500 ms or a status other than 200 counts as no
			// server.
			return c.getResponseCode() == 200;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Taken when the class loads, before requests() replaces the default.
	 */
	private static final ProxySelector DIRECT = ProxySelector.getDefault();

	/** Records "thread address" for each request the app opens from now on, until direct(). */
	static List<String> requests() {
		List<String> asked = Collections.synchronizedList(new ArrayList<>());
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// The selector is asked for each connection, so each entry shows which thread
				// opened which address.
				asked.add(Thread.currentThread().getName() + " " + uri);
				return List.of(Proxy.NO_PROXY);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		return asked;
	}

	static void direct() {
		ProxySelector.setDefault(DIRECT);
	}

	/**
	 * Runs the main looper until the condition holds or ten seconds have passed; returns whether
	 * it holds.
	 */
	static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms give about ten seconds.
		for (int i = 0; i < 200; i++) {
			// Idling first runs main-thread work posted by worker threads before the condition is
			// checked.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
